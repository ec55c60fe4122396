package di;

import com.cydabex.app.data.remote.RemoteDataSource;
import okhttp3.OkHttpClient;

/** Dagger's factory for this binding; the work is done by NetworkProvider. */
public final class RemoteDataSourceModule_ProvideRemoteDataSourceFactory {
  private RemoteDataSourceModule_ProvideRemoteDataSourceFactory() {
  }

  public static RemoteDataSource provideRemoteDataSource(OkHttpClient okHttp) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkProvider.INSTANCE.provideApiService(okHttp));
  }
}
