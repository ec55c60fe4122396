/*
 * Posts a freeze record for a user to remoteApi.insertFreezeLoginInfo, then reports either the
 * response or an ApiException to the callback. setUserState forwards to the same method unchanged.
 */
package com.cydabex.app.model

import app.mvp.view.ApiCallback
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.Common
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request
import java.util.LinkedHashMap

class UserModel : BaseViewModel2() {
    fun insertFreezeLoginInfo(uid: String, freezeType: String, callback: ApiCallback<Common>) {
        // A LinkedHashMap keeps its entries in insertion order (u_id, freezeType, reason) for
        // whatever serialises the map.
        scope.request(
            request = {
                val dataMap = LinkedHashMap<String, String>()
                dataMap["u_id"] = uid
                dataMap["freezeType"] = freezeType
                dataMap["reason"] = ""
                remoteApi.insertFreezeLoginInfo(dataMap)
            },
            success = {
                if (it.isSuccess) {
                    callback.onSuccess(it)
                } else {
                    // When isSuccess is false, a new ApiException built with no arguments is
                    // passed, so the response itself never reaches the caller.
                    callback.onError(ApiException())
                }
            },
            error = {
                callback.onError(it)
            }
        )
    }

    /** Sets the user's login state: freezeType "01" freezes the account. */
    fun setUserState(uid: String, freezeType: String, callback: ApiCallback<Common>) =
        insertFreezeLoginInfo(uid, freezeType, callback)
}
