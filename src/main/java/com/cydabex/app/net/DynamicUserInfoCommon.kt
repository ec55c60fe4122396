/*
 * Forwards the map unchanged to the V1 data source's getDynamicUserInfo call, yielding a UserInfo.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.UserInfo

internal suspend fun dynamicUserInfoCommon(map: HashMap<String, String>): CommonT<UserInfo> {
    return NetworkUtils.getRemoteDataSourceV1().getDynamicUserInfo(map)
}
