/*
 * Queries the non-V1 source and returns just the response's userInfo field.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.UserInfoX

internal suspend fun fetchUserInfo(map: Map<String, String?>): UserInfoX =
    RetrofitClient.remoteDataSource.queryUserInfo(map).userInfo
