package com.cydabex.app.data.bean

/**
 * Verification-code reply; code1 is the code the user must type (checked on the client), code2 goes
 * with it to sendAuthCode.
 */
data class GetAuthCode(val code: String = "", val msg: String = "", val code1: String = "", val code2: String = "")
