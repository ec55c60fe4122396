package b9;

import android.app.Application;

/** The renamed Hilt ApplicationContextModule: holds the application the component is built for. */
public class a_2 {
  final Application application;

  public a_2(Application application) {
    this.application = application;
  }
}
