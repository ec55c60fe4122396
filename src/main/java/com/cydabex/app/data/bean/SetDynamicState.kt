/*
 * Suspending wrapper that passes a string HashMap to the V1 setDynamicState call, returning its
 * result.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT

suspend fun setDynamicState(map: HashMap<String, String>): CommonT<Any> {
    return NetworkUtils.getRemoteDataSourceV1().setDynamicState(map)
}
