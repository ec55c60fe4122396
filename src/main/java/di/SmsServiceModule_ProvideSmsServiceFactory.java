package di;

import com.cydabex.app.data.remote.SmsService;
import okhttp3.OkHttpClient;

/** Dagger's factory for this binding; the work is done by NetworkProvider. */
public final class SmsServiceModule_ProvideSmsServiceFactory {
  private SmsServiceModule_ProvideSmsServiceFactory() {
  }

  public static SmsService provideSmsService(OkHttpClient okHttp) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkProvider.INSTANCE.provideApiServiceSecondary(okHttp));
  }
}
