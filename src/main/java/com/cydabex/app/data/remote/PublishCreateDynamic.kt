/*
 * Sends form fields plus multipart file parts to the non-V1 createDynamic call, returning
 * CreateDynamic directly.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CreateDynamic
import okhttp3.MultipartBody

internal suspend fun publishCreateDynamic(
    map: Map<String, String>,
    files: ArrayList<MultipartBody.Part>
): CreateDynamic =
    RetrofitClient.remoteDataSource.createDynamic(map, files)
