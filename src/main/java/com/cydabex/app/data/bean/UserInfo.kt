package com.cydabex.app.data.bean

data class UserInfo(
    val code: String,
    val userInfo: UserInfoX
){
    /**
     * Case-insensitive through locale-independent uppercase(); any other code, including blank,
     * fails.
     */
    fun isSuccess() = code.uppercase() == "SUCCESS"
}
