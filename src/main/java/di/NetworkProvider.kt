/*
 * Builds the HTTP stack. provideOkHttpClient makes a client with basic logging and a 10-second
 * connect timeout. The three service functions each wrap the client they are given in a Retrofit
 * with the same ConverterFactory, differing only in base URL. Each base URL is read from AppPrefs
 * when the function runs, so a later change in AppPrefs affects only services created after it.
 */
package di

import com.cydabex.app.data.remote.ApiServiceV1
import com.cydabex.app.data.remote.RemoteDataSource
import com.cydabex.app.data.remote.SmsService
import com.cydabex.app.utils.AppLog
import converter.ConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.prefs.AppPrefs
import retrofit2.Retrofit

object NetworkProvider {
    // 提供 OkHttpClient 实例
    fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // BASIC logs each request and response line with its size and timing, but not headers or
        // bodies.
        val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        // Only the connect timeout is set here; read and write timeouts keep OkHttp's defaults.
        return builder
            .addInterceptor(interceptor)
            // 连接超时
            .connectTimeout(10L, TimeUnit.SECONDS)
            .build()
    }


    /** 创建 Retrofit实例(主接口)
     * @param okHttp 给其自身做[http网络请求]
     * @return 返回Service实例，以供[数据请求]操作手动管理
     * */
    fun provideApiService(
        okHttp: OkHttpClient
    ): RemoteDataSource {
        AppLog.logDebug("provideRetrofit当前baseUrl:" + AppPrefs.baseUrl)
        // Retrofit's build throws if the base URL is not valid or its path does not end in "/", so
        // AppPrefs.baseUrl must meet that rule.
        val retrofit = Retrofit.Builder()
            .client(okHttp)
            .addConverterFactory(ConverterFactory.create())
            .baseUrl(AppPrefs.baseUrl)
            .build()
        // Every service method goes through the converter registered
        // above.
        return retrofit.create(RemoteDataSource::class.java)
    }

    /** 创建 Retrofit实例(次级接口)
     * @param okHttp 给其自身做[http网络请求]
     * @return 返回Service实例，以供[数据请求]操作手动管理
     * */
    fun provideApiServiceSecondary(
        okHttp: OkHttpClient
    ): SmsService {
        // Same construction as the main service, but pointed at AppPrefs.baseUrl8888 and exposing
        // SmsService.
        AppLog.logDebug("provideRetrofit8888当前baseUrl:" + AppPrefs.baseUrl8888)
        val retrofit = Retrofit.Builder()
            .client(okHttp)
            .addConverterFactory(ConverterFactory.create())
            .baseUrl(AppPrefs.baseUrl8888)
            .build()
        return retrofit.create(SmsService::class.java)
    }

    /** 创建 Retrofit实例(V1接口)
     * @param okHttp 给其自身做[http网络请求]
     * @return 返回Service实例，以供[数据请求]操作手动管理
     * */
    fun provideApiServiceV1(
        okHttp: OkHttpClient
    ): ApiServiceV1 {
        // Same construction again, this time against AppPrefs.baseUrlV1 for ApiServiceV1.
        AppLog.logDebug("provideRetrofitV1当前baseUrl:" + AppPrefs.baseUrlV1)
        val retrofit = Retrofit.Builder()
            .client(okHttp)
            .addConverterFactory(ConverterFactory.create())
            .baseUrl(AppPrefs.baseUrlV1)
            .build()
        return retrofit.create(ApiServiceV1::class.java)
    }
}
