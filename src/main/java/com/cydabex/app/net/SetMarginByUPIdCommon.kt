/*
 * Passes the map straight to the V1 data source's setMarginByUPId and returns its reply unchanged.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import java.util.HashMap

suspend fun setMarginByUPIdCommon(map: HashMap<String, String>): CommonT<Any?> {
    return NetworkUtils.getRemoteDataSourceV1()
        .setMarginByUPId(map)
}
