package com.cydabex.app.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * userInfoQuery reply; the V1 replies also carry phone (the order owner's number) and the VIP
 * state as vipDay / vipLevel.
 */
@Parcelize
data class UserInfo(
    val code: String = "",
    val userInfo: UserInfoX = UserInfoX(),
    val phone: String = "",
    val vipDay: Int = 0,
    val vipLevel: Int = 0
) : Parcelable {
    /**
     * Case-insensitive through locale-independent uppercase(); any other code, including blank,
     * fails.
     */
    fun isSuccess() = code.uppercase() == "SUCCESS"
}
