package com.cydabex.app.data.bean

/**
 * Signature of an Alipay order string.
 */
data class AliPay(val code: String = "", val msg: String = "", val sign: String = "")
