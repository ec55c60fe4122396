/*
 * Splits the user manager into a presenter, whose every request takes the user's id as a string,
 * and a view that receives loading, result and failure callbacks.
 */
package contract

import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.data.bean.UserInfoX

/** User manager (UserManagerActivity): look a user up and change their login, publish and balance state. */
interface UserInfoPresenter {
    fun loadUserInfo(uid: String)
    fun loadMerAccount(uid: String)
    fun setLoginState(uid: String, state: String)
    fun prohibitPublish(uid: String)
    fun setBalance(uid: String, balance: String)
}

/**
 * Results arrive typed as UserInfoX, MerAccount or Common, and most failure callbacks take a
 * nullable Throwable.
 */
interface UserInfoView {
    fun showUserInfoLoading()
    fun onUserInfoLoaded(userInfo: UserInfoX)
    fun onUserInfoFailed(e: Throwable?)
    fun showAccountLoading()
    fun onMerAccountLoaded(merAccount: MerAccount)
    fun onMerAccountFailed(throwable: Throwable)
    fun showSetLoading()
    fun onSetSuccess()
    fun onVipSetFailed(e: Throwable?)
    fun showBalanceLoading()
    fun onBalanceSet(common: Common)
    fun onBalanceSetFailed(e: Throwable?)
    fun onOrderBalanceSetFailed(e: Throwable?)
    fun showWarrantyLoading()
    fun onWarrantySet(common: Common)
}
