/*
 * Wraps a single view as a ViewBinding whose root and view field are the same object.
 * CompanyInfoBindingImpl uses it for its optional slot 6.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View view;

  private IncludeViewBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View view = rootView;
    return new IncludeViewBinding(rootView, view);
  }
}
