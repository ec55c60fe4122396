/*
 * Wraps a single view as a ViewBinding whose root is that view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class RootViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  protected RootViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding bind(@NonNull View rootView) {
    // Checked at run time, because the NonNull annotation by itself does not reject a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootViewBinding(rootView);
  }
}
