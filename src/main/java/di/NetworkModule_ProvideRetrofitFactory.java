package di;

import okhttp3.OkHttpClient;

/** Dagger's factory for this binding; the work is done by NetworkProvider. */
public final class NetworkModule_ProvideRetrofitFactory {
  private NetworkModule_ProvideRetrofitFactory() {
  }

  public static OkHttpClient provideRetrofit() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkProvider.INSTANCE.provideOkHttpClient());
  }
}
