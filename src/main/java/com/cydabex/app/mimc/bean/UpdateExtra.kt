package com.cydabex.app.mimc.bean

/**
 * Reply of updating a contact's extra (the read mark); data is null when the update failed.
 */
data class UpdateExtra(val code: Int = 0, val message: String? = null, val data: DataBean? = null) {
    data class DataBean(val account: String? = null, val extra: String? = null)
}
