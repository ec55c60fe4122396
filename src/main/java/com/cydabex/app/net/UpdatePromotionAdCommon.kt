/*
 * Calls V1 updatePromotionAd with the pairs turned into a map.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import kotlin.Pair

/**
 * toMap keeps the last value when a key repeats.
 */
suspend fun updatePromotionAdCommon(map: List<Pair<String, String>>): CommonT<String> =
    NetworkUtils.getRemoteDataSourceV1().updatePromotionAd(map.toMap())
