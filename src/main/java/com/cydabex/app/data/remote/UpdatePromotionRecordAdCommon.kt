/*
 * Applies the same pair-to-map step, then posts to updatePromotionRecordAd on a V1 source rebuilt
 * from AppPrefs.baseUrlV1.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT

suspend fun updatePromotionRecordAdCommon(list: List<Pair<String, String>>): CommonT<String> {
    return RetrofitClient.remoteDataSourceV1.updatePromotionRecordAd(list.toMap())
}
