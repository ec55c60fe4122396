/*
 * ChatListFragment gets its fields when it attaches: inject() lazily builds the
 * FragmentComponentManager and casts its component to ChatListFragment_GeneratedInjector. The
 * injected flag keeps that to one call however often the fragment re-attaches. componentContext
 * wraps the host context so that getContext() and inflated views reach the fragment's component.
 */
package com.cydabex.app.ui.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cydabex.app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ChatListFragment (what Hilt generates for an @AndroidEntryPoint fragment): injects it on attach, wraps
 * its context, and gives its view models the Hilt factory.
 */
public abstract class Hilt_ChatListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile so that the double-checked creation in componentManager() publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is made on the first attach and reused on later ones.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach and whenever the fragment is detached.
    if (super.getContext() == null || componentContext == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped with the fragment, so they can reach
    // its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check skips the lock once the manager exists; the second stops two threads
    // from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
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
    // The Hilt factory builds the Hilt view models and hands any other to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Only the first call injects.
    if (!injected) {
      injected = true;
      ((ChatListFragment_GeneratedInjector) generatedComponent()).injectChatListFragment(UnsafeCasts.<ChatListFragment>unsafeCast(this));
    }
  }
}
