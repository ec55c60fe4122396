/*
 * Suspends on getUserBindState from the V1 data source and returns its CommonT-wrapped
 * UserBindState with no extra processing.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.UserBindState

suspend fun userBindStateCommon(map: Map<String, String>): CommonT<UserBindState> {
    return NetworkUtils.getRemoteDataSourceV1().getUserBindState(map)
}
