/*
 * On a refresh-done event, sets the state of the signed-in user, read from UserPrefs.uid, with the
 * fixed code "01" and reports the outcome to its view. A null-like or unsuccessful reply shows an
 * insert error, a thrown failure becomes an ApiException, and a successful reply shows insert
 * success.
 */
package app.presenter

import app.mvp.view.ApiCallback
import app.mvp.view.InsertProhibitView
import app.mvp.view.RefreshView
import app.prefs.UserPrefs
import com.cydabex.app.base.ScopedBase
import com.cydabex.app.data.bean.Common
import com.cydabex.app.model.UserModel
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.isNullResponse

class UserActionPresenter(private val view: InsertProhibitView) : ScopedBase(), RefreshView {

    private val userModel = UserModel()

    override fun showRefreshDone() {
        view.hideInsertLoading()
        userModel.setUserState(UserPrefs.uid, "01", object : ApiCallback<Common?> {
            override fun onSuccess(common: Common?) {
                if (common.isNullResponse() || !common!!.isSuccess) {
                    view.showInsertError()
                } else {
                    view.showInsertSuccess()
                }
            }

            override fun onError(e: Throwable) {
                view.insertProhibitError(ApiException(e))
            }
        })
    }
}
