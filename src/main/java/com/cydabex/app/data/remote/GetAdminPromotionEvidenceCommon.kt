/*
 * Returns the V1 getAdminPromotionEvidence result, a CommonT wrapping Promotion, for the given
 * map.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

internal suspend fun getAdminPromotionEvidenceCommon(map: Map<String, String>): CommonT<Promotion> =
    RetrofitClient.remoteDataSourceV1.getAdminPromotionEvidence(map)
