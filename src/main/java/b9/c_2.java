/*
 * Reads the Application that an a_2 holds and returns it as a Context.
 */
package b9;

import android.content.Context;

/** The renamed ApplicationContextModule_ProvideContextFactory. */
public final class c_2 {
  private c_2() {
  }

  public static Context a(a_2 module) {
    return module.application;
  }
}
