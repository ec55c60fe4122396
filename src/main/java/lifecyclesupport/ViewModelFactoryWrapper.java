/*
 * Passes the activity and its default factory straight to Hilt's DefaultViewModelFactories and
 * returns the factory Hilt builds. The private constructor leaves only the static call.
 */
package lifecyclesupport;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories.getActivityFactory under the name Hilt_AdminActivity uses. */
public final class ViewModelFactoryWrapper {
  private ViewModelFactoryWrapper() {
  }

  public static ViewModelProvider.Factory wrap(ComponentActivity activity, ViewModelProvider.Factory delegate) {
    return DefaultViewModelFactories.getActivityFactory(activity, delegate);
  }
}
