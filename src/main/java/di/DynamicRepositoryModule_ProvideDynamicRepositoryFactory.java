package di;

import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.data.repository.DynamicRepository;

/** Dagger's factory for this binding; the work is done by RepositoryProvider. */
public final class DynamicRepositoryModule_ProvideDynamicRepositoryFactory {
  private DynamicRepositoryModule_ProvideDynamicRepositoryFactory() {
  }

  public static DynamicRepository provideDynamicRepository(RemoteDataSource remoteDataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryProvider.INSTANCE.provideDynamicRepository(remoteDataSource));
  }
}
