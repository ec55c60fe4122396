package di;

import com.cydabex.app.data.remote.ApiServiceV1;
import okhttp3.OkHttpClient;

/** Dagger's factory for this binding; the work is done by NetworkProvider. */
public final class ApiServiceModule_ProvideFileApiFactory {
  private ApiServiceModule_ProvideFileApiFactory() {
  }

  public static ApiServiceV1 provideFileApi(OkHttpClient okHttp) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkProvider.INSTANCE.provideApiServiceV1(okHttp));
  }
}
