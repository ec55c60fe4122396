/*
 * Fetches a merchant account through the view model's scope and reports the outcome to an
 * ApiCallback.
 */
package com.cydabex.app.model

import app.mvp.view.ApiCallback
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request

class MerAccountModel : BaseViewModel2(){

    /**
     * The uid is sent under the "merId" key. Any failure reaches the callback as a new
     * ApiException, not as the error that request reported.
     */
    fun getMerAccount(uid : String, callback: ApiCallback<MerAccount>) {
        // the first parameter of request keeps its default value
        scope.request(
            request = {
                remoteApi.queryMerAccount(mapOf("merId" to uid))
            },
            success = {
                callback.onSuccess(it)
            },
            error = {
                callback.onError(ApiException())
            }
        )
    }
}
