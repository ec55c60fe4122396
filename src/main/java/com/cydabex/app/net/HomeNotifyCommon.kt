/*
 * Passes the map unchanged to the V1 data source's getHomeNotify and returns its wrapped
 * HomeNotify list.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.HomeNotify

suspend fun homeNotifyCommon(map: Map<String, String>): CommonT<List<HomeNotify>> {
    return NetworkUtils.getRemoteDataSourceV1().getHomeNotify(map)
}
