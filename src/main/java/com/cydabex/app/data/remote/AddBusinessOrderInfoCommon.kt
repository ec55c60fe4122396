/*
 * Passes a nullable-valued map unchanged to the V1 source's addBusinessOrderInfo call.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT

internal suspend fun addBusinessOrderInfoCommon(map: Map<String, String?>): CommonT<String> =
    RetrofitClient.remoteDataSourceV1.addBusinessOrderInfo(map)
