package com.cydabex.app.data.bean

/**
 * One company with its members' professions.
 * companyInfo has no default, so a reply without it leaves it null (read as empty by callers).
 */
data class CompanyInfo(val companyInfo: CompanyInfoBean) {
    data class CompanyInfoBean(
        val companyId: String = "",
        val companyName: String = "",
        val comTel: String = "",
        val comImage: String = "",
        val comSignature: String = "",
        val memberNum: String = "",
        val userProfessionList: List<UserProfessionListBean> = emptyList()
    ) {
        data class UserProfessionListBean(val upName: String = "", val margin: String = "")
    }
}
