package dagger.hilt.android.internal.managers;

/** The renamed ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory. */
public final class c_2 {
  private c_2() {
  }

  public static w8.a_2 a() {
    return new w8.a_2(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle());
  }
}
