package di;

import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.data.repository.PayRepository;

/** Dagger's factory for this binding; the work is done by RepositoryProvider. */
public final class PayRepositoryModule_ProvidePayRepositoryFactory {
  private PayRepositoryModule_ProvidePayRepositoryFactory() {
  }

  public static PayRepository providePayRepository(RemoteDataSource remoteDataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryProvider.INSTANCE.providePayRepository(remoteDataSource));
  }
}
