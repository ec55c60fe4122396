package w8;

import dagger.hilt.android.ActivityRetainedLifecycle;

/** The renamed Hilt ActivityRetainedLifecycle (holds Hilt's own, which Hilt clears when the activity finishes). */
public final class a_2 {
  public final ActivityRetainedLifecycle lifecycle;

  public a_2(ActivityRetainedLifecycle lifecycle) {
    this.lifecycle = lifecycle;
  }
}
