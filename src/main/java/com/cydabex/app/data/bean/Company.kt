/*
 * Nested data classes for a company list reply; every property has a default, so each class can be
 * built with no arguments.
 */
package com.cydabex.app.data.bean

/**
 * Company page. companyName may be URL-encoded; comImage holds picture names joined by "|".
 */
data class Company(val companyInfoList: List<CompanyInfoListBean> = emptyList()) {
    data class CompanyInfoListBean(
        val companyName: String = "",
        val companyId: String? = null,
        val comImage: Any? = null,
        val memberNum: String = "",
        val comLatitude: String = "",
        val comLongitude: String = "",
        val comSignature: String = "",
        val userProfessionList: List<UserProfessionListBean> = emptyList()
    ) {
        /**
         * upName may be null, unlike margin, which defaults to an empty string.
         */
        data class UserProfessionListBean(val upName: String? = null, val margin: String = "")
    }
}
