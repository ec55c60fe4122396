/*
 * Sends the map to getPromotionVideo on the V1 data source and returns its Promotion result as
 * given.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

suspend fun promotionVideoCommon(map: Map<String, String>): CommonT<Promotion> {
    return NetworkUtils.getRemoteDataSourceV1().getPromotionVideo(map)
}
