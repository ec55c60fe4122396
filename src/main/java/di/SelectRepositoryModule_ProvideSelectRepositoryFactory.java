package di;

import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.data.repository.SelectRepository;

/** Dagger's factory for this binding; the work is done by RepositoryProvider. */
public final class SelectRepositoryModule_ProvideSelectRepositoryFactory {
  private SelectRepositoryModule_ProvideSelectRepositoryFactory() {
  }

  public static SelectRepository provideSelectRepository(RemoteDataSource remoteDataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryProvider.INSTANCE.provideSelectRepository(remoteDataSource));
  }
}
