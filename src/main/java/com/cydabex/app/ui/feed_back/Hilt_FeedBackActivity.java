/*
 * Base for FeedBackActivity that injects it as soon as it has a context. The constructor adds a
 * listener that calls inject(). inject() takes the component from a lazily created
 * ActivityComponentManager, casts it to FeedBackActivityInjector and injects the activity on the
 * first call only. ViewModels requested without an explicit factory go through the Hilt activity
 * factory, which wraps the platform default.
 */
package com.cydabex.app.ui.feed_back;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cydabex.app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FeedBackActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so a repeated context callback finds it true and returns.
     */
    private boolean injected = false;

    Hilt_FeedBackActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FeedBackActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Skips the lock once the manager exists; the second null test inside the lock keeps
        // racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FeedBackActivityInjector) generatedComponent()).inject((FeedBackActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
