/*
 * Turns four view events into remote calls on dynamic entries and their authors, and routes each
 * result back to the single DynamicStateView. Each handler first calls one view method, then
 * starts one request through DynamicModel, UserModel or ProhibitModel. The list request passes its
 * result straight through, while the three state changes treat a null-like or unsuccessful Common
 * reply as an error and a thrown failure as an ApiException. The presenter keeps no state between
 * calls besides its three models.
 */
package app.presenter

import com.cydabex.app.base.ScopedBase
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.model.DynamicModel
import com.cydabex.app.model.ProhibitModel
import com.cydabex.app.model.UserModel
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.isNullResponse
import app.mvp.view.ApiCallback
import app.mvp.view.DynamicActionView
import app.mvp.view.DynamicStateView

class DynamicActionPresenter(private val view: DynamicStateView) : ScopedBase(), DynamicActionView {

    private val dynamicModel = DynamicModel()
    private val userModel = UserModel()
    private val prohibitModel = ProhibitModel()

    /**
     * Loads one page of entries of the given type for uid, and the returned list reaches the view
     * unchanged, with no emptiness check.
     */
    override fun showDynamicTypeChanged(dynamicType: DynamicType, uid: String, page: Int) {
        view.showPublishLoading()
        dynamicModel.getDynamic(
            dynamicType,
            uid,
            page,
            object : ApiCallback<List<Dynamic.ClistBean>> {
                override fun onSuccess(bean: List<Dynamic.ClistBean>) {
                    view.showDynamicList(bean)
                }

                override fun onError(e: Throwable) {
                    view.loadDynamicError(ApiException(e))
                }
            })
    }

    override fun showDynamicLike(dynamic: Dynamic.ClistBean) {
        view.hideDynamicList()
        val uLoginId = dynamic.uLoginId
        // Sets the state of the entry's author with the fixed code "01", the same code
        // UserActionPresenter sends for the signed-in user.
        userModel.setUserState(uLoginId, "01", object : ApiCallback<Common?> {
            override fun onSuccess(common: Common?) {
                if (common.isNullResponse() || !common!!.isSuccess) {
                    view.loadDynamicError()
                } else {
                    view.publishSuccess(common)
                }
            }

            override fun onError(e: Throwable) {
                view.prohibitLoginError(ApiException(e))
            }
        })

    }

    override fun showDynamicHide(dynamic: Dynamic.ClistBean) {
        view.showProhibitLogin()
        val uLoginId = dynamic.uLoginId
        // Sends the fixed code "5" for the entry's author through ProhibitModel rather than
        // UserModel.
        prohibitModel.setProhibitState(uLoginId, "5", object : ApiCallback<Common?> {
            override fun onSuccess(common: Common?) {
                if (common.isNullResponse() || !common!!.isSuccess) {
                    view.showDynamicHideError()
                } else {
                    view.showPublishResult(common)
                }
            }

            override fun onError(e: Throwable) {
                view.prohibitPublishError(ApiException(e))
            }
        })
    }

    override fun showDynamicReport(dynamic: Dynamic.ClistBean, dynamicStateType: String) {
        view.hidePublishLoading()
        val uLoginId = dynamic.uLoginId
        val dynamicSeq = dynamic.dynamicSeq
        val createTime = dynamic.createTime
        // The entry is identified by author, sequence and creation time together. On success the
        // original entry goes back to the view with the reply, so the view knows which row
        // changed.
        dynamicModel.setDynamicState(uLoginId, dynamicSeq, createTime, dynamicStateType, object :
            ApiCallback<Common?> {
            override fun onSuccess(common: Common?) {
                if (common.isNullResponse() || !common!!.isSuccess) {
                    view.prohibitPublishError()
                } else {
                    view.showDynamicStateResult(dynamic, common)
                }
            }

            override fun onError(e: Throwable) {
                view.dynamicStateError(ApiException(e))
            }
        })
    }
}
