package com.cydabex.app.data.bean

/**
 * Login reply: code "SUCCESS", "1009" (unknown number), "1010" (wrong password) or another error.
 */
data class Login(val code: String = "", val msg: String = "")
