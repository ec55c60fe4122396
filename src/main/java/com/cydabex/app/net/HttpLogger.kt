package com.cydabex.app.net

import com.cydabex.app.utils.AppLog
import okhttp3.logging.HttpLoggingInterceptor

/** Sends OkHttp's log lines to the app log. */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        AppLog.logDebug(message)
    }
}
