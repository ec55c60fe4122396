/*
 * Declares the views of the details screen (title, header, recycler view and an included title
 * bar) and an actions variable whose setter a subclass supplies. It also inflates the layout
 * through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.ui.details.DetailsActivity;
import com.cydabex.app.widget.MultiTypeRecyclerView;

public abstract class DetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final MultiTypeRecyclerView recyclerView;

  @NonNull
  public final TitleBarBinding includedBar;

  /** includedBar under the name DetailsActivity uses. */
  @NonNull
  public final TitleBarBinding toolbar;

  @Bindable
  protected DetailsActivity.DetailsActions actions;

  protected DetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayoutCompat header, MultiTypeRecyclerView recyclerView,
      TitleBarBinding includedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.header = header;
    this.recyclerView = recyclerView;
    this.includedBar = includedBar;
    // toolbar and includedBar hold the same binding object, so either name reaches the same views.
    this.toolbar = includedBar;
  }

  @NonNull
  public static DetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<DetailsActivityBinding>inflateInternal(inflater, 2131427362, null, false, component);
  }

  @Nullable
  public DetailsActivity.DetailsActions getActions() {
    return actions;
  }

  public abstract void setActions(@Nullable DetailsActivity.DetailsActions actions);
}
