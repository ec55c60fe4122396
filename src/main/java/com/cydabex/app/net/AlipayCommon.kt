/*
 * Hands the mutable parameter map unchanged to the V1 data source's alipay call.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT

internal suspend fun alipayCommon(map: HashMap<String, Any>): CommonT<String?> {
    return NetworkUtils.getRemoteDataSourceV1().alipay(map)
}
