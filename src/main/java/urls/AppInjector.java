package urls;

import com.cydabex.app.App;

/** Implemented by the application component; Hilt_App.onCreate() casts to it to inject App. */
public interface AppInjector {
  void injectApp(App app);
}
