package com.cydabex.app.data.bean

/**
 * Server config. ConfigPrefs.saveConfig stores every declared field of DataBean under its own name,
 * so DataBean declares exactly the four switches ("00".."03") it reads back.
 */
data class AllConfig(val isSuccess: Boolean = false, val data: DataBean = DataBean()) {
    data class DataBean(
        val tiktokVipReport: String = "",
        val registerReport: String = "",
        val dynamicDistanceDisplay: String = "",
        val dynamicComment: String = ""
    )
}
