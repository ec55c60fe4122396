/*
 * A static helper whose wrapFactory hands back Hilt's activity factory for parent, which wraps
 * delegateFactory.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories.getActivityFactory under the name Hilt_UserManagerActivity uses. */
public final class ViewModelFactoryHelper {
  /**
   * Private, so the class is used only through its static method.
   */
  private ViewModelFactoryHelper() {
  }

  public static ViewModelProvider.Factory wrapFactory(ComponentActivity parent, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getActivityFactory(parent, delegateFactory);
  }
}
