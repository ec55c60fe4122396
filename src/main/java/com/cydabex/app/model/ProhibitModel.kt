/*
 * Records a prohibition of a given type for a user by posting a two-entry map to
 * remoteApi.insertProhibit, then reports the result to the ApiCallback. setProhibitState is only
 * another name for the same call.
 */
package com.cydabex.app.model

import app.mvp.view.ApiCallback
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.Common
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request

/**
 * 功效:  禁止类
 */
class ProhibitModel : BaseViewModel2() {
    // 添加禁止类
    fun insertProhibit(uid: String, prohibitType: String, callback: ApiCallback<Common>) {
        // The keys are sent exactly as written, "uId" and "prohibittype". UserModel uses "u_id"
        // instead, so copying keys between the two models changes the request.
        scope.request(
            request = {
                val dataMap = mutableMapOf<String, String>()
                dataMap["uId"] =  uid
                dataMap["prohibittype"] =  prohibitType
                remoteApi.insertProhibit(dataMap)
            },
            success = {
                if (it.isSuccess) {
                    callback.onSuccess(it)
                } else {
                    callback.onError(ApiException())
                }
            },
            error = {
                callback.onError(it)
            }
        )
    }

    fun setProhibitState(uid: String, prohibitType: String, callback: ApiCallback<Common>) =
        insertProhibit(uid, prohibitType, callback)
}
