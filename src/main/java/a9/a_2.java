package a9;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The renamed Hilt DefaultViewModelFactories: a() = getActivityFactory, b() = getFragmentFactory. */
public final class a_2 {
  private a_2() {
  }

  public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
    return DefaultViewModelFactories.getActivityFactory(activity, delegate);
  }

  public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
  }

  /** The renamed DefaultViewModelFactories.InternalFactoryFactory (holds the real one). */
  public static final class c_2 {
    public final DefaultViewModelFactories.InternalFactoryFactory factory;

    c_2(DefaultViewModelFactories.InternalFactoryFactory factory) {
      this.factory = factory;
    }
  }
}
