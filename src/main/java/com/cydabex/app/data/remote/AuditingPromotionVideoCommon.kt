/*
 * Collapses the pair list into a map, last duplicate key winning, for auditingPromotionVideo.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT

internal suspend fun auditingPromotionVideoCommon(list: List<Pair<String, String>>): CommonT<String> =
    RetrofitClient.remoteDataSourceV1.auditingPromotionVideo(list.toMap())
