/*
 * Feeds one UserInfoView from two kinds of calls: the callback models (MerAccountModel, UserModel,
 * ProhibitModel) and scope.request over remoteApi. Each action shows its own loading indicator
 * before its request starts. Failures from either kind reach the view as a Throwable, and refusals
 * from request calls are wrapped in ApiException.
 */
package presenter

import app.mvp.view.ApiCallback
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.model.MerAccountModel
import com.cydabex.app.model.ProhibitModel
import com.cydabex.app.model.UserModel
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request
import contract.UserInfoPresenter
import contract.UserInfoView

/**
 * Over the app's models: user/userInfoQuery, merAccount/query, user/insertFreezeLoginInfo (UserModel.setUserState),
 * prohibit/insertProhibit type "5" = publishing (as DynamicActionPresenter) and merAccount/setBalance.
 */
class UserInfoPresenterImpl(private val view: UserInfoView) : BaseViewModel2(), UserInfoPresenter {

    override fun loadUserInfo(uid: String) {
        // areaProfession is sent as "1" with the given uid as uLoginId. A refused reply passes its
        // code, not a message, to ApiException.
        scope.request(
            start = { view.showUserInfoLoading() },
            request = { remoteApi.queryUserInfo(mapOf("areaProfession" to "1", "uLoginId" to uid)) },
            success = { if (it.isSuccess()) view.onUserInfoLoaded(it.userInfo) else view.onUserInfoFailed(ApiException(it.code)) },
            error = { view.onUserInfoFailed(it) }
        )
    }

    override fun loadMerAccount(uid: String) {
        view.showAccountLoading()
        MerAccountModel().getMerAccount(uid, object : ApiCallback<MerAccount> {
            override fun onSuccess(data: MerAccount) = view.onMerAccountLoaded(data)
            override fun onError(e: Throwable) = view.onMerAccountFailed(e)
        })
    }

    /**
     * One instance serves both setLoginState and prohibitPublish. Their results look the same to
     * the view, and any failure goes to onVipSetFailed whichever call made it.
     */
    private val setCallback = object : ApiCallback<Common> {
        override fun onSuccess(data: Common) = view.onSetSuccess()
        override fun onError(e: Throwable) = view.onVipSetFailed(e)
    }

    override fun setLoginState(uid: String, state: String) {
        view.showSetLoading()
        UserModel().setUserState(uid, state, setCallback)
    }

    override fun prohibitPublish(uid: String) {
        view.showSetLoading()
        ProhibitModel().setProhibitState(uid, "5", setCallback)
    }

    override fun setBalance(uid: String, balance: String) {
        // The balance string is sent unchanged with the uid under merId. A refused reply becomes
        // an ApiException from its msg, or from "error" when msg is null.
        scope.request(
            start = { view.showBalanceLoading() },
            request = { remoteApi.setBalance(mapOf("merId" to uid, "balance" to balance)) },
            success = { if (it.isSuccess) view.onBalanceSet(it) else view.onBalanceSetFailed(ApiException(it.msg ?: "error")) },
            error = { view.onBalanceSetFailed(it) }
        )
    }
}
