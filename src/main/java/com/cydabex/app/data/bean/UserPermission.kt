package com.cydabex.app.data.bean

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
     * Each check is true only when its field is exactly "00"; any other string, including an empty
     * one or one with surrounding spaces, reads as false.
     */
    fun isVip(): Boolean =
        userVips == "00"

    fun isOrderBalance(): Boolean =
        userMerAccount == "00"

    fun isWarranty(): Boolean =
        userProfessions == "00"

    fun isShare(): Boolean =
        userDynamicOrderInfoShare == "00"

    fun isBuy(): Boolean =
        userDynamicOrderInfoService == "00"

    fun isSelf(): Boolean =
        userDynamicOrderInfo == "00"

    fun isFree(): Boolean =
        dynamicOrderPermission == "00"


}
