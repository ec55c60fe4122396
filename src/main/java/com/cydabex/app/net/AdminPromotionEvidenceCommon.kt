/*
 * Passes the query map unchanged to the V1 data source's admin promotion evidence request.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion

internal suspend fun adminPromotionEvidenceCommon(map: Map<String, String>): CommonT<Promotion> {
    return NetworkUtils.getRemoteDataSourceV1().getAdminPromotionEvidence(map)
}
