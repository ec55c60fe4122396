/*
 * Builds the UserRepository from both the RemoteDataSource and the SmsService through
 * RepositoryProvider. checkNotNullFromProvides makes a null result fail here instead of entering
 * the graph, and the private constructor leaves only the static call.
 */
package di;

import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.data.remote.SmsService;
import com.cydabex.app.data.repository.UserRepository;

/** Dagger's factory for this binding; the work is done by RepositoryProvider. */
public final class UserRepositoryModule_ProvideUserRepositoryFactory {
  private UserRepositoryModule_ProvideUserRepositoryFactory() {
  }

  public static UserRepository provideUserRepository(RemoteDataSource remoteDataSource, SmsService smsService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryProvider.INSTANCE.provideUserRepository(remoteDataSource, smsService));
  }
}
