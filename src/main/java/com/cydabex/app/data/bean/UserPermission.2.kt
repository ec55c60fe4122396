package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.UserPermission

/**
 * Goes through the V1 source; nothing here catches a failed call.
 */
suspend fun getUserPermission(map: Map<String, String>): CommonT<UserPermission> {
    return NetworkUtils.getRemoteDataSourceV1().getUserPermission(map)
}
