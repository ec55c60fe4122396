package di;

import com.cydabex.app.data.local.AppDatabase;
import dao.SecondDao;

/** Dagger's factory for this binding; the work is done by DatabaseProvider. */
public final class DynamicDaoModule_ProvideDynamicDaoFactory {
  private DynamicDaoModule_ProvideDynamicDaoFactory() {
  }

  public static SecondDao provideDynamicDao(AppDatabase appDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseProvider.INSTANCE.provideSecondaryDao(appDatabase));
  }
}
