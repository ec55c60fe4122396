/*
 * Retrofit contract with one form-encoded POST whose relative path resolves against the base URL
 * of whichever Retrofit instance creates it.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.Common
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SmsService {

    @POST("api/v1/ding/sendSms")
    @FormUrlEncoded
    suspend fun sendSms(@FieldMap params: Map<String, String?>): Common

}
