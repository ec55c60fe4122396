/*
 * Sends the string map and the multipart parts through the non-V1 source's updateAvatar, returning
 * Common.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.Common
import okhttp3.MultipartBody
import java.util.ArrayList

suspend fun updateAvatarCommon(map: Map<String, String>, list: List<MultipartBody.Part>): Common =
    NetworkUtils.getRemoteDataSource().updateAvatar(map, list)
