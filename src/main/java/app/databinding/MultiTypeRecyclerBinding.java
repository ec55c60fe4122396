/*
 * View binding for R.layout.multi_type_recycler, whose root view is itself the
 * MultiTypeRecyclerView, so rootView and recyclerView refer to the same object. inflate inflates
 * without attaching, adds the view to the parent only when asked, and passes the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydabex.app.R;
import com.cydabex.app.widget.MultiTypeRecyclerView;

public final class MultiTypeRecyclerBinding implements ViewBinding {
  @NonNull
  private final MultiTypeRecyclerView rootView;

  @NonNull
  public final MultiTypeRecyclerView recyclerView;

  private MultiTypeRecyclerBinding(@NonNull MultiTypeRecyclerView rootView,
      @NonNull MultiTypeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MultiTypeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTypeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTypeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_type_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTypeRecyclerBinding bind(@NonNull View rootView) {
    // Checked explicitly because bind does no child lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, with no id lookup; a root of any other type throws
    // ClassCastException.
    MultiTypeRecyclerView recyclerView = (MultiTypeRecyclerView) rootView;

    return new MultiTypeRecyclerBinding((MultiTypeRecyclerView) rootView, recyclerView);
  }
}
