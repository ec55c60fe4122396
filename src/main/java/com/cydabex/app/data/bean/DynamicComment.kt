package com.cydabex.app.data.bean

/**
 * Comments of an order. type "4" marks a reply; timeStamp identifies a comment.
 */
data class DynamicComment(val list: List<ListBean> = emptyList()) {
    data class ListBean(
        val content: String = "",
        val type: String = "",
        val userName: String = "",
        val userId: String = "",
        val tagId: String = "",
        val timeStamp: String = "",
        val userInfo: UserInfoBean? = null
    ) {
        /** resv1 is the longitude, resv2 the latitude. */
        data class UserInfoBean(
            val uName: String = "",
            val uImage: String = "",
            val resv1: String = "",
            val resv2: String = ""
        )
    }
}
