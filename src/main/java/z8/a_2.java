package z8;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** The renamed Hilt ActivityComponentBuilder: a() = activity(). */
public interface a_2 extends ActivityComponentBuilder {
  a_2 a(Activity activity);

  @Override
  default ActivityComponentBuilder activity(Activity activity) {
    return a(activity);
  }
}
