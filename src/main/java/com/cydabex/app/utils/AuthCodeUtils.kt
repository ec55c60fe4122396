package com.cydabex.app.utils

/**
 * The send-code request carries both parts the server handed out for the phone (getAuthCode's code1 and
 * code2), joined in that order.
 */
object AuthCodeUtils {
    fun buildAuthCode(code1: String, code2: String): String = code1 + code2
}
