package a9;

import android.app.Application;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

/** The renamed DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance (Hilt 2.50 no longer takes the application). */
public final class b_2 {
  private b_2() {
  }

  public static a_2.c_2 a(Application application, Set<String> keySet, z8.d_2 viewModelComponentBuilder) {
    return new a_2.c_2(DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder));
  }
}
