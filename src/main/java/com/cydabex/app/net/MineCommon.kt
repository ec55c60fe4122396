/*
 * Hands the map straight to getMine on the V1 data source and returns that result.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Mine

suspend fun mineCommon(map: Map<String, String>): CommonT<Mine> {
    return NetworkUtils.getRemoteDataSourceV1().getMine(map)
}
