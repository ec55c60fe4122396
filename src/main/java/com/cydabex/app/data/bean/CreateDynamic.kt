package com.cydabex.app.data.bean

/**
 * Reply of publishing or updating an order.
 */
data class CreateDynamic(val code: String = "", val msg: String = "", val dynamicSeq: String = "") {
    fun isSuccess() = "SUCCESS".equals(code, ignoreCase = true)
}
