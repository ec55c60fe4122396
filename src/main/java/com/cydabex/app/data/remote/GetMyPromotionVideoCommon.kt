/*
 * Passes the map unchanged to the V1 getMyPromotionVideo call and returns its CommonT<Promotion>
 * result.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

internal suspend fun getMyPromotionVideoCommon(map: Map<String, String>): CommonT<Promotion> =
    RetrofitClient.remoteDataSourceV1.getMyPromotionVideo(map)
