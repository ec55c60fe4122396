/*
 * Suspending wrapper that passes a string HashMap to the V1 setDynamicProcess call, returning its
 * result.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT

suspend fun setDynamicProcess(map: HashMap<String, String>): CommonT<Any> {
    return NetworkUtils.getRemoteDataSourceV1().setDynamicProcess(map)
}
