/*
 * Holds a user's permission codes as fetched from the remote data source and turns each one into a
 * Boolean flag. A flag is true only when its code is exactly "00". getUserPermission passes the
 * query map straight to the V1 remote source and returns its wrapped result.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils

/**
 * 用户权限
 */
data class UserPermission(
    val dynamicOrderPermission: String,
    val userDynamicOrderInfo: String,
    val userDynamicOrderInfoService: String,
    val userMerAccount: String,
    val userDynamicOrderInfoShare: String,
    val userProfessions: String,
    val userVips: String
) {

    /**
     * Any code other than "00" gives false; the six properties below follow the same rule.
     */
    val isVip: Boolean get() =
        userVips == "00"

    val isOrderBalance: Boolean get() =
        userMerAccount == "00"

    val isWarranty: Boolean get() =
        userProfessions == "00"

    val isShare: Boolean get() =
        userDynamicOrderInfoShare == "00"

    val isBuy: Boolean get() =
        userDynamicOrderInfoService == "00"

    val isSelf: Boolean get() =
        userDynamicOrderInfo == "00"

    val isFree: Boolean get() =
        dynamicOrderPermission == "00"


}

suspend fun getUserPermission(map: Map<String, String>): CommonT<UserPermission> {
    return NetworkUtils.getRemoteDataSourceV1().getUserPermission(map)
}
