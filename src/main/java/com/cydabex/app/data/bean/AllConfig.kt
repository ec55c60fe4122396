package com.cydabex.app.data.bean

/**
 * Server config. ConfigPrefs.saveConfig stores every declared field of DataBean under its own name,
 * so DataBean declares exactly the four switches ("00".."03") it reads back, as public fields that it can read.
 */
data class AllConfig(val isSuccess: Boolean = false, val data: DataBean = DataBean()) {
    data class DataBean(
        @JvmField val tiktokVipReport: String = "",
        @JvmField val registerReport: String = "",
        @JvmField val dynamicDistanceDisplay: String = "",
        @JvmField val dynamicComment: String = ""
    )
}
