/*
 * Sends three chat server requests: contacts, peer message history and a contact extra update.
 * Each is wrapped in runCatching, so any thrown error comes back as a failed Result instead of
 * propagating. Every request sends the current MIMC user's token in a token header to a URL built
 * on AppPrefs.baseUrl. The JSON requests serialize a nested data class with fastjson into the body
 * string.
 */
package com.cydabex.app.data.repository

import android.os.Parcelable
import androidx.annotation.Keep
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.TimeUtils
import com.cydabex.app.data.remote.RemoteDataSource
import com.cydabex.app.mimc.common.UserManager
import kotlinx.parcelize.Parcelize

class ChatRepository(private val remoteDataSource: RemoteDataSource) {
    suspend fun contact() = runCatching {
        val token = UserManager.getInstance().getMIMCUser().getToken()
        val header = mapOf("token" to token)
        remoteDataSource.getChatContacts(AppPrefs.baseUrl + "api/contact/v2", header)
    }

    suspend fun historyMsg(account: String) = runCatching {
        val token = UserManager.getInstance().getMIMCUser().getToken()
        val headers = mapOf(
            "Content-Type" to "application/json;charset=UTF-8",
            "Accept" to "application/json;charset=UTF-8",
            "token" to token
        )
        // The history query pairs the peer account with the own uid, uses the current epoch
        // milliseconds as utcToTime and a fixed count of 500, all sent as strings.
        val toHisMsg = ToHisMsg(account, UserPrefs.uid, TimeUtils.getNowMills().toString(), "500")
        val requestData = JSON.toJSONString(toHisMsg)
        remoteDataSource.getHistoryMsg(
            AppPrefs.baseUrl + "api/msg/p2p/queryOnCount/v2", headers, requestData
        )
    }

    suspend fun updateExtra(account: String, extra: String) = runCatching {
        val token = UserManager.getInstance().getMIMCUser().getToken()
        val headers = mapOf("Content-Type" to "application/json;charset=UTF-8", "token" to token)
        val toUpdateExtra = ToUpdateExtra(account, extra)
        val requestData = JSON.toJSONString(toUpdateExtra)
        remoteDataSource.getUpdateExtra(
            AppPrefs.baseUrl + "api/contact/p2p/extra/update", headers, requestData
        )
    }

    /**
     * Keep stops shrinking from renaming these properties, since fastjson turns their names into
     * the JSON keys.
     */
    @Keep
    @Parcelize
    data class ToHisMsg(
        val toAccount: String,
        val fromAccount: String,
        val utcToTime: String,
        val count: String
    ) : Parcelable

    @Keep
    @Parcelize
    data class ToUpdateExtra(
        val account: String,
        val extra: String
    ) : Parcelable
}
