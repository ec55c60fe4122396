/*
 * Forwards the map to getMyPromotionVideo on the V1 data source and returns the wrapped Promotion
 * unchanged.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

suspend fun myPromotionVideoCommon(map: Map<String, String>): CommonT<Promotion> {
    return NetworkUtils.getRemoteDataSourceV1().getMyPromotionVideo(map)
}
