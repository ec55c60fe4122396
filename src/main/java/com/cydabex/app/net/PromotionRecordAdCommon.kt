/*
 * Delegates to getPromotionRecordAd on the V1 data source, returning its CommonT-wrapped Promotion
 * without any added handling.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

suspend fun promotionRecordAdCommon(map: Map<String, String>): CommonT<Promotion> {
    return NetworkUtils.getRemoteDataSourceV1().getPromotionRecordAd(map)
}
