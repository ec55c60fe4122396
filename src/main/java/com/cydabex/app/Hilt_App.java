/*
 * Base application class that builds the dependency graph on demand through an
 * ApplicationComponentManager, then uses that graph in onCreate to inject the App subclass before
 * normal startup continues.
 */
package com.cydabex.app;

import androidx.annotation.CallSuper;

import modules.ApplicationModule;

import hilt.ComponentSource;
import hilt.UnsafeCasts;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import urls.AppInjector;

public abstract class Hilt_App extends android.app.Application implements ComponentSource {
  /**
   * The manager calls this supplier when the component is requested, building it with an
   * ApplicationModule that holds this application instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationModule(new ApplicationModule(Hilt_App.this))
              .build();
        }
      }
  );

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Inject the application's members before the superclass starts up
    AppInjector appInjector = (AppInjector) generatedComponent();
    appInjector.injectApp((App) UnsafeCasts.<App>unsafeCast(this));
    super.onCreate();
  }
}
