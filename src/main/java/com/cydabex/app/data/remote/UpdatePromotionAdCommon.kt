/*
 * Converts the pairs to a map, where a repeated key keeps its last value, then calls
 * updatePromotionAd.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT

suspend fun updatePromotionAdCommon(list: List<Pair<String, String>>): CommonT<String> {
    return RetrofitClient.remoteDataSourceV1.updatePromotionAd(list.toMap())
}
