package com.cydabex.app.model

import callback.Callback
import com.cydabex.app.base.BaseModel
import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request

class MerAccountModel : BaseModel(){

    /**
     * The uid is sent as the "merId" query value. Any failure reaches the callback as a fresh
     * ApiException, so the original error never gets through.
     */
    fun getMerAccount(uid : String, callback: Callback<MerAccount>) {
        // the first parameter of request keeps its default value
        getScope().request(
            block = {
                getApiService().getMerAccount(mapOf("merId" to uid))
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
