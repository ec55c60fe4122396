/*
 * MarginActivity is injected from a context-available listener. The listener's inject() lazily
 * builds the ActivityComponentManager under double-checked locking and casts its component to
 * MarginActivity_GeneratedInjector. The injected flag allows just one injection.
 */
package com.cydabex.app.ui.margin;

import androidx.lifecycle.ViewModelProvider;

import com.cydabex.app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MarginActivity (what Hilt generates for an @AndroidEntryPoint activity): injects it through the activity
 * component once it has a context, and gives its view models the Hilt factory.
 */
public abstract class Hilt_MarginActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MarginActivity() {
    // Context-available listeners fire at the start of onCreate, so the @Inject fields are ready
    // before the subclass's onCreate body runs.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check is the fast path; the check inside the lock lets only one thread create
    // the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the Hilt factory; others fall through to the default one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against a second injection if the listener fires again.
    if (!injected) {
      injected = true;
      ((MarginActivity_GeneratedInjector) generatedComponent()).injectMarginActivity(UnsafeCasts.<MarginActivity>unsafeCast(this));
    }
  }
}
