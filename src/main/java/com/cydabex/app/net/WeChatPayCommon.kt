package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.WeChatPay

/** Values may be any type and go unchanged to the V1 weChatPay call. */
suspend fun weChatPayCommon(map: HashMap<String, Any>): CommonT<WeChatPay?> =
    NetworkUtils.getRemoteDataSourceV1().weChatPay(map)
