package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT

/** Passes the map unchanged to the V1 updateWechatCode call. */
suspend fun updateWechatCodeCommon(map: Map<String, String>): CommonT<Any?> =
    NetworkUtils.getRemoteDataSourceV1().updateWechatCode(map)
