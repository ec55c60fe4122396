/*
 * Declares the views of the people screen (title, three clickable rows, recycler view and count
 * text) and three bindable variables: view model, actions and visitor list. It inflates the layout
 * through the default component, offers getters for the view model and actions, and leaves their
 * setters to a subclass.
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

import com.cydabex.app.data.bean.VisitorList;
import com.cydabex.app.ui.people.PeopleFragment;
import com.cydabex.app.ui.people.PeopleViewModel;
import com.cydabex.app.widget.MultiTypeRecyclerView;

public abstract class PeopleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final LinearLayoutCompat filterLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final MultiTypeRecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @Bindable
  protected PeopleViewModel mViewModel;

  /**
   * The navigator whose methods the subclass calls when the rows are clicked.
   */
  @Bindable
  protected PeopleFragment.PeopleSearchNavigator mActions;

  /**
   * Has no getter or abstract setter here; the subclass adds setVisitor.
   */
  @Bindable
  protected VisitorList mVisitor;

  /**
   * The view arguments must follow the order the subclass passes them from its bindings array.
   */
  protected PeopleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayoutCompat headerLayout, LinearLayoutCompat filterLayout,
      LinearLayoutCompat footerLayout, MultiTypeRecyclerView recyclerView, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.headerLayout = headerLayout;
    this.filterLayout = filterLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }

  @NonNull
  public static PeopleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PeopleFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the root.
    return ViewDataBinding.<PeopleFragmentBinding>inflateInternal(inflater, 2131427424, null, false, component);
  }

  /**
   * The subclass decides whether this setter marks anything dirty.
   */
  public abstract void setViewModel(@Nullable PeopleViewModel viewModel);

  @Nullable
  public PeopleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores this value and uses it when a row click arrives.
   */
  public abstract void setActions(@Nullable PeopleFragment.PeopleSearchNavigator actions);

  @Nullable
  public PeopleFragment.PeopleSearchNavigator getActions() {
    return mActions;
  }
}
