package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import okhttp3.MultipartBody

/** Sends the one file part, with no text parts, to the V1 upload. */
suspend fun uploadFileCommon(part: MultipartBody.Part): CommonT<String> =
    NetworkUtils.getRemoteDataSourceV1().uploadQnyWjRecord(emptyMap(), part)
