/*
 * Sends the non-null string map unchanged through the V1 source's addPromotionAd call.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT

internal suspend fun addPromotionAdCommon(map: Map<String, String>): CommonT<String> =
    RetrofitClient.remoteDataSourceV1.addPromotionAd(map)
