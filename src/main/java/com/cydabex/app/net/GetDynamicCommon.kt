/*
 * Chooses which V1 list request to run for a DynamicType, passing the same map to each.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.DynamicItem
import com.cydabex.app.ui.dynamic.DynamicType

internal suspend fun getDynamicCommon(dynamicType: DynamicType, map: HashMap<String, String>): CommonT<List<DynamicItem>?> {
    val api = NetworkUtils.getRemoteDataSourceV1()
    // MY and HE both call getUserDynamic; NEWS and unlisted types fall back to getDynamic, the
    // same as NEW.
    return when (dynamicType) {
        DynamicType.NEW -> api.getDynamic(map)
        DynamicType.NEARBY -> api.getNearbyDynamic(map)
        DynamicType.MY -> api.getUserDynamic(map)
        DynamicType.HE -> api.getUserDynamic(map)
        DynamicType.NEWS -> api.getDynamic(map)
        else -> api.getDynamic(map)
    }
}
