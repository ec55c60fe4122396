package com.cydabex.app.data.remote

import com.cydabex.app.utils.AppLog
import converter.ConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.prefs.AppPrefs
import retrofit2.Retrofit

/**
 * All three Retrofit instances share one OkHttpClient, so its connection pool, 10-second timeouts
 * and logging apply to every base URL.
 */
object RetrofitClient {

    private val client: OkHttpClient
    private val retrofit: Retrofit
        get() = build(AppPrefs.baseUrl)
    private val retrofitAlt: Retrofit
        get() = build(AppPrefs.baseUrl8888)
    private val retrofitV1: Retrofit
        get() = build(AppPrefs.baseUrlV1)

    /**
     * Base URLs are read from AppPrefs on every use, so a changed setting reaches the next call.
     */
    init {
        val logging = HttpLoggingInterceptor { message ->
            AppLog.logDebug(message)
        }
        // Only request lines are logged, so credentials in headers and bodies stay out of the log
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

        client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
    }

    // Retrofit throws on a base URL that does not end in '/'.
    private fun build(baseUrl: String): Retrofit {
        AppLog.logDebug("当前baseUrl:$baseUrl")
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(ConverterFactory.create())
            .build()
    }

    /**
     * Each read calls create again and returns a new proxy.
     */
    @JvmStatic
    val remoteDataSource: RemoteDataSource
        get() = retrofit.create(RemoteDataSource::class.java)

    @JvmStatic
    val remoteDataSourceV1: ApiServiceV1
        get() = retrofitV1.create(ApiServiceV1::class.java)
}
