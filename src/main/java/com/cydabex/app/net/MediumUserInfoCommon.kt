/*
 * Suspends while the V1 data source's getMediumUserInfo handles the string map, then returns its
 * CommonT-wrapped MediumUserInfo.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.MediumUserInfo

suspend fun mediumUserInfoCommon(map: HashMap<String, String>): CommonT<MediumUserInfo> {
    return NetworkUtils.getRemoteDataSourceV1().getMediumUserInfo(map)
}
