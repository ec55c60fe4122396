/*
 * Fetches the app's full configuration from the remote API, saves it through ConfigPrefs and
 * reports the result to the caller's ApiCallback. getAllConfig is just another name for
 * getAllConfigInfo.
 */
package com.cydabex.app.model

import app.mvp.view.ApiCallback
import app.prefs.ConfigPrefs
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request

/**
 * 功效:  获取配置参数
 */
class AllConfigModel : BaseViewModel2() {

    // 获取所有配置信息
    fun getAllConfigInfo(callback: ApiCallback<AllConfig>) {
        scope.request(
            request = {
                remoteApi.getAllConfig()
            },
            success = {
                if (it.isSuccess) {
                    // Saving happens before onSuccess, so callback code that reads ConfigPrefs
                    // already sees the new values. An unsuccessful response leaves the stored
                    // config unchanged.
                    ConfigPrefs.saveConfig(it.data)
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

    fun getAllConfig(callback: ApiCallback<AllConfig>) = getAllConfigInfo(callback)
}
