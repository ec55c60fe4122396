package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;

/**
 * The bottom-bar include: a single-view include like RootViewBinding, under the name some bindings
 * use for it.
 */
public final class BottomBarBinding extends RootViewBinding {
  private BottomBarBinding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomBarBinding(rootView);
  }
}
