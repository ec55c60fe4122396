package com.cydabex.app.data.bean

/**
 * Freeze records of a user under "code"; freezeType "00" means not frozen.
 */
data class FreezeLogin(val code: List<Item>? = null, val msg: String = "") {
    data class Item(val freezeType: String = "", val reason: String = "", val createTime: String = "")
}
