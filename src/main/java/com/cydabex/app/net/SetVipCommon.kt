/*
 * Hands the map, whose values may be of any type, to V1 setVip.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT

suspend fun setVipCommon(map: Map<String, Any>): CommonT<Any?> =
    NetworkUtils.getRemoteDataSourceV1()
        .setVip(map)
