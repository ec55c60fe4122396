package dagger.hilt.android.internal.managers;

import android.app.Activity;

/** The renamed ActivityComponentManager, as the generated code names it (placed in Hilt's package like the original). */
public class a_2 extends ActivityComponentManager {
  public a_2(Activity activity) {
    super(activity);
  }
}
