/*
 * Suspending wrapper that forwards a string map to the V1 sendSmsCode call.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT

suspend fun sendSmsCode(map: Map<String, String>): CommonT<String> {
    return NetworkUtils.getRemoteDataSourceV1().sendSmsCode(map)
}
