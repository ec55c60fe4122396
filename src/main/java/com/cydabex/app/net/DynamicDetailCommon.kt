/*
 * Forwards the map unchanged to the V1 data source's getDynamicDetail call for one DynamicItem.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.DynamicItem

internal suspend fun dynamicDetailCommon(map: HashMap<String, String>): CommonT<DynamicItem> {
    return NetworkUtils.getRemoteDataSourceV1().getDynamicDetail(map)
}
