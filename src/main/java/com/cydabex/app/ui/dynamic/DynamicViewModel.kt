/*
 * Loads pages of dynamic entries for several list kinds and publishes each page through an
 * observable list state. getDynamic builds a query map from the requested DynamicType and the
 * login session, then sends it through the repository inside BaseViewModel's request. On success
 * it may filter the entries before posting them. One page counter is kept across calls: a first
 * load resets it to 1 and each successful load advances it, so paging depends on the calls for one
 * list arriving in order.
 */
package com.cydabex.app.ui.dynamic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.base.ListDataUiState as PageResult
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.repository.DynamicRepository
import config.AppConfig
import session.LoginSession

class DynamicViewModel(private val repository: DynamicRepository) : BaseViewModel() {

    private val mutableDynamicList = MutableLiveData<PageResult<Dynamic.ClistBean>>()

    val dynamicList: LiveData<PageResult<Dynamic.ClistBean>> = mutableDynamicList

    /**
     * Next page to request: starts at 1, is reset by a first load and grows only after a success,
     * so a failed page is asked for again with the same number.
     */
    private var currentPage = 1

    fun getDynamic(isFirst: Boolean, dynamicType: DynamicType, uid: String) {
        if (isFirst) currentPage = 1
        val options: MutableMap<String, String> = mutableMapOf()
        when (dynamicType) { // 最新
            DynamicType.NEW -> options["dType"] = "05"
            DynamicType.NEARBY -> {
                options["lat"] = LoginSession.latitude()
                options["log"] = LoginSession.longitude()
                options["dType"] = "05"
            }
            DynamicType.PROJECT -> {
                options["dType"] = "05"
                options["newType"] = "01"
            }
            DynamicType.RELATED -> {
                options["dType"] = "05"
                options["identification"] = "1"
                // The loginId key is left out entirely when the session id is blank.
                if (LoginSession.loginId().isNotBlank()) {
                    options["loginId"] = LoginSession.loginId()
                }
            }

            DynamicType.MY -> {
                options["dType"] = "05"
                options["loginId"] = LoginSession.loginId()
                options["userId"] = LoginSession.loginId()
            }
            // Only this type reads the uid argument: the viewed user goes in userId while loginId
            // stays the session user's.
            DynamicType.HE -> {
                options["dType"] = "05"
                options["loginId"] = LoginSession.loginId()
                options["userId"] = uid
            }

            DynamicType.START_BUSINESS -> {
                options["dType"] = "01"
                options["loginId"] = LoginSession.loginId()
            }
            DynamicType.PROPAGANDA -> {
                options["dType"] = "02"
                options["loginId"] = LoginSession.loginId()
            }

            else -> {
            }
        }
        // Added after the switch so that every type, including the else branch, sends the page
        // number.
        options["currentPage"] = currentPage.toString()
        request({ repository.fetchDynamic(options) }, {
            // Unless everything may be shown, keep only certified entries and the user's own
            val clist = if (AppConfig.showAllDynamics()) it.clist else it.clist.filter { data ->
                data.authType == "01" || data.uLoginId == LoginSession.loginId()
            }
            mutableDynamicList.value = PageResult(true, isFirst = isFirst, listData = clist)
            // Example: a first load sends currentPage 1 and leaves 2, so the next non-first call
            // asks for page 2.
            currentPage++
        }, {
            // On failure the counter is unchanged and the error text is posted together with
            // isFirst, so observers still know which load failed.
            mutableDynamicList.value = PageResult(false, it.toString(), isFirst = isFirst)
        })
    }
}
