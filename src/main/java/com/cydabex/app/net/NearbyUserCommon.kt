/*
 * Unlike its siblings, takes a map of Any values, which getNearbyUser receives unchanged,
 * returning NearbyUser list.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.NearbyUser

suspend fun nearbyUserCommon(map: HashMap<String, Any>): CommonT<List<NearbyUser>> {
    return NetworkUtils.getRemoteDataSourceV1().getNearbyUser(map)
}
