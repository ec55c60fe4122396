package di;

import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.data.repository.ChatRepository;

/** Dagger's factory for this binding; the work is done by RepositoryProvider. */
public final class ChatRepositoryModule_ProvideChatRepositoryFactory {
  private ChatRepositoryModule_ProvideChatRepositoryFactory() {
  }

  public static ChatRepository provideChatRepository(RemoteDataSource remoteDataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryProvider.INSTANCE.provideChatRepository(remoteDataSource));
  }
}
