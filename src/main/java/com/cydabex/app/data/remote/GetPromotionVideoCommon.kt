/*
 * Forwards the map to the V1 getPromotionVideo call and hands back the CommonT unchecked.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

internal suspend fun getPromotionVideoCommon(map: Map<String, String>): CommonT<Promotion> =
    RetrofitClient.remoteDataSourceV1.getPromotionVideo(map)
