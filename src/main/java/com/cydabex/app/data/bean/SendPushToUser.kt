/*
 * Suspending wrapper that forwards a string map to the V1 sendPushToUser call, returning its
 * result.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT

suspend fun sendPushToUser(map: Map<String, String>): CommonT<Any> {
    return NetworkUtils.getRemoteDataSourceV1().sendPushToUser(map)
}
