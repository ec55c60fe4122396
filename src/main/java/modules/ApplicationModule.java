package modules;

import android.app.Application;

/** The application's context module under the name Hilt_App uses (b9.a_2 is the same module). */
public class ApplicationModule extends b9.a_2 {
  public ApplicationModule(Application application) {
    super(application);
  }
}
