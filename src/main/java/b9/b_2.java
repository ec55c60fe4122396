package b9;

import android.app.Application;

/** The renamed ApplicationContextModule_ProvideApplicationFactory. */
public final class b_2 {
  private b_2() {
  }

  public static Application a(a_2 module) {
    return module.application;
  }
}
