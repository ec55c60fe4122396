/*
 * Suspending wrapper that passes a HashMap of Any values to the V1 setDynamicOrderAmount call.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT

suspend fun setDynamicOrderAmount(map: HashMap<String, Any>): CommonT<Any> {
    return NetworkUtils.getRemoteDataSourceV1().setDynamicOrderAmount(map)
}
