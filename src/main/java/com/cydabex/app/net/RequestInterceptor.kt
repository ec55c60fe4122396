package com.cydabex.app.net

import okhttp3.Interceptor
import okhttp3.Response

/** Asks for JSON on every request that doesn't say what it accepts (every reply of these APIs is JSON). */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
