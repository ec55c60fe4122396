package di;

import android.content.Context;
import com.cydabex.app.data.local.AppDatabase;

/** Dagger's factory for this binding; the work is done by DatabaseProvider. */
public final class DatabaseModule_ProvideAppDatabaseFactory {
  private DatabaseModule_ProvideAppDatabaseFactory() {
  }

  public static AppDatabase provideAppDatabase(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseProvider.INSTANCE.provideDatabase(context));
  }
}
