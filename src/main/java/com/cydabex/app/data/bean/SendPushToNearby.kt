/*
 * Suspending wrapper that forwards a map with Any values to the V1 sendPushToNearby call.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT

suspend fun sendPushToNearby(map: Map<String, Any>): CommonT<Any> {
    return NetworkUtils.getRemoteDataSourceV1().sendPushToNearby(map)
}
