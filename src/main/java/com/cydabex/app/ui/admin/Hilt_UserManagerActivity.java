package com.cydabex.app.ui.admin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cydabex.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import inject.GeneratedComponentHolder;
import inject.InjectHelper;
import viewmodel.ViewModelFactoryHelper;

/**
 * Injection base class, and the cast in inject() requires this instance to be a
 * UserManagerActivity.
 */
public abstract class Hilt_UserManagerActivity extends BaseActivity
        implements GeneratedComponentHolder {
    /** The lock for {@code componentManagerInstance} */
    private final Object componentLock = new Object();

    /**
     * The component manager instance for this Activity, or {@code null} if it has not been
     * created yet.
     */
    private volatile ActivityComponentManager componentManagerInstance = null;

    // True once injection has been done, so that it only happens once.
    private boolean injected = false;

    Hilt_UserManagerActivity() {
        // The listener is registered in the constructor, so members are injected while
        // ComponentActivity.onCreate runs. They are ready before the subclass's code after
        // super.onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Register the OnContextAvailableListener
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager, creating it lazily with double-checked locking.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the component manager for this Activity. This can be overridden to return a
     * different manager for this Activity type.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels made without an explicit factory go through
        // ViewModelFactoryHelper.wrapFactory around the default factory.
        return ViewModelFactoryHelper.wrapFactory(/*parent=*/ this,
              /*delegateFactory=*/ super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this activity's members once.
     */
protected void inject() {
    // The flag makes a repeated context-available callback harmless.
    if (!injected) {
        injected = true;
        ((UserManagerComponent) generatedComponent())
                .inject(
                        ((UserManagerActivity)InjectHelper.cast(this)));
    }
}
}
