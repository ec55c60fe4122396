/*
 * Forwards the map unchanged to the V1 data source's buyDynamic call.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT

internal suspend fun buyDynamicCommon(map: Map<String, String>): CommonT<Any?> {
    return NetworkUtils.getRemoteDataSourceV1().buyDynamic(map)
}
