/*
 * Passes the string params and one file part to uploadFile on a V1 source built from the current
 * AppPrefs.baseUrlV1.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT
import okhttp3.MultipartBody

suspend fun uploadFileCommon(params: Map<String, String>, file: MultipartBody.Part): CommonT<String> {
    return RetrofitClient.remoteDataSourceV1.uploadFile(params, file)
}
