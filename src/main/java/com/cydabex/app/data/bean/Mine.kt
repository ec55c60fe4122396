/*
 * Groups account and user info with an optional profession list that defaults to null.
 */
package com.cydabex.app.data.bean

import androidx.annotation.Keep

@Keep
data class Mine (
        val merAccount: MerAccount,
        val userInfo: UserInfo,
        val userProfession: List<UserProfession>? = null
)
