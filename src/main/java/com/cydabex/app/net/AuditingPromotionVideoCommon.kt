/*
 * Submits promotion video audit pairs to the V1 data source as one map.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import kotlin.Pair

internal suspend fun auditingPromotionVideoCommon(list: List<Pair<String, String>>): CommonT<String> {
    // When a key repeats, toMap keeps only the last pair's value.
    return NetworkUtils.getRemoteDataSourceV1().auditingPromotionVideo(list.toMap())
}
