package com.cydabex.app.data.bean

/**
 * Visitors of the user's page; amount.homePage counts the visits.
 */
data class VisitorList(val visitor: List<VisitorBean> = emptyList(), val amount: Amount = Amount()) {
    data class Amount(val homePage: Int = 0)

    data class VisitorBean(val visitTime: String = "", val userInfo: UserInfoBean = UserInfoBean()) {
        /** resv1 is the longitude, resv2 the latitude; uCompany may be URL-encoded. */
        data class UserInfoBean(
            val uId: String = "",
            val uName: String = "",
            val uImage: String = "",
            val resv1: String = "",
            val resv2: String = "",
            val uCompany: String? = null,
            val uSignaTure: String? = null,
            val userProfessions: List<UserProfessionsBean> = emptyList()
        ) {
            data class UserProfessionsBean(val upName: String = "", val margin: String = "")
        }
    }
}
