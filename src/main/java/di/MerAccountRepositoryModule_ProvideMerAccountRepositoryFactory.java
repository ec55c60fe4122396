/*
 * Gets the MerAccountRepository from RepositoryProvider for the given RemoteDataSource.
 * checkNotNullFromProvides throws if the result is null, and the private constructor leaves only
 * the static call.
 */
package di;

import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.data.repository.MerAccountRepository;

/** Dagger's factory for this binding; the work is done by RepositoryProvider. */
public final class MerAccountRepositoryModule_ProvideMerAccountRepositoryFactory {
  private MerAccountRepositoryModule_ProvideMerAccountRepositoryFactory() {
  }

  public static MerAccountRepository provideMerAccountRepository(RemoteDataSource remoteDataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryProvider.INSTANCE.provideMerAccountRepository(remoteDataSource));
  }
}
