/*
 * Builds this admin activity's component manager lazily and injects the activity's dependencies
 * once, when a context becomes available. componentManager creates the manager on first use, and
 * inject asks the resulting component to inject the unwrapped activity. The default view-model
 * factory is passed through a wrapper.
 */
package com.cydabex.app.ui.admin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cydabex.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import lifecyclesupport.ViewModelFactoryWrapper;

import componentsupport.ActivityUnwrapper;
import componentsupport.GeneratedComponentOwner;

public abstract class Hilt_AdminActivity extends BaseActivity implements GeneratedComponentOwner {
  /**
   * Volatile so that threads skipping the lock still see a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_AdminActivity() {
    super();

    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        // The second check stops two threads that both saw null from each creating a manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return ViewModelFactoryWrapper.wrap(this, defaultFactory);
  }

  protected void inject() {
    // The flag turns later calls into no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((AdminActivityComponent) generatedComponent()).inject((AdminActivity) ActivityUnwrapper.unwrap(this));
    }
  }
}
