/*
 * Hilt base for ChatActivity: construction registers a context-available listener whose callback
 * runs inject(), which casts the lazily built activity component to ChatActivity_GeneratedInjector
 * and hands it the subclass for field injection. It also redeclares getLayoutView as abstract, so
 * ChatActivity must supply it.
 */
package com.cydabex.app.ui.chat;

import android.view.View;

import com.cydabex.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager _innerComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ChatActivity() {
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

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (_innerComponentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // building a manager.
      synchronized (componentManagerLock) {
        if (_innerComponentManager == null) {
          _innerComponentManager = createComponentManager();
        }
      }
    }
    return _innerComponentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the Hilt-aware factory first, with the default factory as the fallback for ViewModels
    // that Hilt does not provide.
    androidx.lifecycle.ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  protected void inject() {
    // The guard flag makes injection happen at most once per activity, even if inject() is called
    // again.
    if (!injected) {
      injected = true;
      ChatActivity_GeneratedInjector injector = (ChatActivity_GeneratedInjector) generatedComponent();
      ChatActivity bindingActivity = (ChatActivity) UnsafeCasts.unsafeCast(this);
      injector.injectChatActivity(bindingActivity);
    }
  }

  @Override
  public abstract View getLayoutView();
}
