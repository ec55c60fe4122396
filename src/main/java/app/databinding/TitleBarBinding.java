package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The title-bar include: the same MaterialToolbar root as ToolbarBinding, under the name some
 * bindings use for it, so either name can be passed where the other is expected.
 */
public final class TitleBarBinding extends ToolbarBinding {
  private TitleBarBinding(@NonNull MaterialToolbar rootView) {
    super(rootView, rootView);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TitleBarBinding((MaterialToolbar) rootView);
  }
}
