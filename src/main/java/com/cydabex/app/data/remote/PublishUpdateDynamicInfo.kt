/*
 * Sends fields and multipart file parts to the non-V1 updateDynamicInfo call, returning its
 * CreateDynamic.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CreateDynamic
import okhttp3.MultipartBody

internal suspend fun publishUpdateDynamicInfo(
    map: Map<String, String>,
    files: ArrayList<MultipartBody.Part>
): CreateDynamic =
    RetrofitClient.remoteDataSource.updateDynamicInfo(map, files)
