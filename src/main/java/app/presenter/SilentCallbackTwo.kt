/*
 * Discards both the success and the error of a Common request.
 */
package app.presenter

import app.mvp.view.ApiCallback
import com.cydabex.app.data.bean.Common

class SilentCallbackTwo : ApiCallback<Common> {
    override fun onSuccess(common: Common) {}
    override fun onError(e: Throwable) {}
}
