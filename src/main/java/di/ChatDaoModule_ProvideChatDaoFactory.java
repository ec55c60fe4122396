package di;

import com.cydabex.app.data.local.AppDatabase;
import dao.ChatDao;

/** Dagger's factory for this binding; the work is done by DatabaseProvider. */
public final class ChatDaoModule_ProvideChatDaoFactory {
  private ChatDaoModule_ProvideChatDaoFactory() {
  }

  public static ChatDao provideChatDao(AppDatabase appDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseProvider.INSTANCE.provideDynamicDao(appDatabase));
  }
}
