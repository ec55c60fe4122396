package com.cydabex.app.mimc

import android.util.Base64
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.cydabex.app.utils.AppLog
import converter.ConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Chat sign-in of the current user, where the MIMC SDK login was: init() asks the app server
 * (chat/token) for the chat token of UserPrefs.uid, which the chat calls send as header "token";
 * logout() drops it. payloadToMsg decodes a message payload as the chat server stores it.
 */
object MimcUtils {

    /** A chat message: its bytes, which the server keeps as Base64 text (e.g. the payload of a contact's lastMessage). */
    class Msg(val payload: ByteArray)

    private interface TokenApi {
        @FormUrlEncoded
        @POST("chat/token")
        suspend fun token(@Field("account") account: String): TokenReply
    }

    /** Reply of chat/token: code 200 with data {token, account}. */
    class TokenReply(val code: Int = 0, val message: String? = null, val data: Data? = null) {
        class Data(val token: String? = null, val account: String? = null)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The signed-in chat account and its token; both "" when signed out. */
    @Volatile
    var account = ""
        private set

    @Volatile
    var token = ""
        private set

    fun init() {
        val uid = UserPrefs.uid
        if (uid.isBlank()) return
        scope.launch {
            runCatching {
                Retrofit.Builder().baseUrl(AppPrefs.baseUrl).addConverterFactory(ConverterFactory.create()).build()
                    .create(TokenApi::class.java).token(uid)
            }.onSuccess { reply ->
                val newToken = reply.data?.token
                if (reply.code == 200 && newToken != null) {
                    account = uid
                    token = newToken
                } else {
                    AppLog.logError("MimcUtils.init: ${reply.code} ${reply.message}")
                }
            }.onFailure { AppLog.logError("MimcUtils.init: $it") }
        }
    }

    fun logout() {
        account = ""
        token = ""
    }

    fun payloadToMsg(payload: String): Msg = Msg(Base64.decode(payload, Base64.DEFAULT))
}
