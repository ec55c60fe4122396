package di;

import com.cydabex.app.data.local.AppDatabase;
import dao.DynamicDao;

/** Dagger's factory for this binding; the work is done by DatabaseProvider. */
public final class DynamicDaoModule_ProvideDynamicDaoFactory {
  private DynamicDaoModule_ProvideDynamicDaoFactory() {
  }

  public static DynamicDao provideDynamicDao(AppDatabase appDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides((DynamicDao) DatabaseProvider.INSTANCE.provideSecondaryDao(appDatabase));
  }
}
