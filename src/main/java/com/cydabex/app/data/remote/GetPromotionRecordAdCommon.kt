/*
 * Delegates to the V1 getPromotionRecordAd call, returning its Promotion-wrapping CommonT without
 * inspecting it.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

internal suspend fun getPromotionRecordAdCommon(map: Map<String, String>): CommonT<Promotion> =
    RetrofitClient.remoteDataSourceV1.getPromotionRecordAd(map)
