package com.cydabex.app.net

import com.cydabex.app.data.bean.UserInfo

/** Uses the non-V1 source and returns the whole UserInfo reply. */
suspend fun userInfoRequest(map: Map<String, String>): UserInfo =
    NetworkUtils.getRemoteDataSource().queryUserInfo(map)
