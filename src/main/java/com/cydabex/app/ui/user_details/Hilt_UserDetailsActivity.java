/*
 * Connects Hilt injection to the user details activity. The constructor registers a listener, so
 * inject() runs as soon as the activity has a context. inject() takes the component from a lazily
 * created ActivityComponentManager and passes it this activity, cast unchecked to
 * UserDetailsActivity. The injected flag turns later calls into no-ops, so the activity is
 * injected exactly once.
 */
package com.cydabex.app.ui.user_details;

import androidx.lifecycle.ViewModelProvider;

import com.cydabex.app.base.BaseActivity;

public abstract class Hilt_UserDetailsActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked lock in componentManager() hands every thread a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerCreationLock = new Object();

  private boolean injected = false;

  Hilt_UserDetailsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerCreationLock) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserDetailsComponent) generatedComponent()).inject((UserDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
