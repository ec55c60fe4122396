package com.cydabex.app.data.bean

/**
 * People page. resv1 is the longitude, resv2 the latitude; uCompany may be URL-encoded.
 */
data class PeopleList(val clist: List<ClistBean> = emptyList()) {
    data class ClistBean(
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
