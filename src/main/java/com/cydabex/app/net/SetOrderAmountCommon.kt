/*
 * Sends the map to the V1 source's setOrderAmount, returning its reply.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT

suspend fun setOrderAmountCommon(map: Map<String, String>) : CommonT<Any?>{
    return NetworkUtils.getRemoteDataSourceV1()
        .setOrderAmount(map)
}
