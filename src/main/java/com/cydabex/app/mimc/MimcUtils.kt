package com.cydabex.app.mimc

import android.util.Base64
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.cydabex.app.App
import com.cydabex.app.mimc.bean.ChatMsg
import com.cydabex.app.mimc.bean.HistoryMsg
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.binding.ChatBinding
import converter.ConverterFactory
import dagger.hilt.android.EntryPointAccessors
import db.ChatEntity
import event.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.http.HeaderMap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Chat sign-in of the current user, where the MIMC SDK login was: init() asks the app server
 * (chat/token) for the chat token of UserPrefs.uid, which the chat calls send as header "token";
 * logout() drops it. payloadToMsg decodes a message payload as the chat server stores it.
 * Receiving, where the MIMC long connection was: while signed in, chat/pull every 2 s; each message is stored
 * unread in ChatDao and the batch is posted as MessageEvent("EVENT_MESSAGE_CHAT", List<ChatMsg>).
 */
object MimcUtils {

    /** A chat message: its bytes, which the server keeps as Base64 text (e.g. the payload of a contact's lastMessage). */
    class Msg(val payload: ByteArray)

    private interface TokenApi {
        @FormUrlEncoded
        @POST("chat/token")
        suspend fun token(@Field("account") account: String): TokenReply

        @FormUrlEncoded
        @POST("chat/pull")
        suspend fun pull(@HeaderMap headers: Map<String, String>, @Field("account") account: String): HistoryMsg
    }

    private fun api() = Retrofit.Builder().baseUrl(AppPrefs.baseUrl).addConverterFactory(ConverterFactory.create()).build()
        .create(TokenApi::class.java)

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
            runCatching { api().token(uid) }.onSuccess { reply ->
                val newToken = reply.data?.token
                if (reply.code == 200 && newToken != null) {
                    account = uid
                    token = newToken
                    receive()
                } else {
                    AppLog.logError("MimcUtils.init: ${reply.code} ${reply.message}")
                }
            }.onFailure { AppLog.logError("MimcUtils.init: $it") }
        }
    }

    private var receiver: Job? = null

    private fun receive() {
        receiver?.cancel()
        receiver = scope.launch {
            while (account.isNotEmpty()) {
                val me = account
                val messages = runCatching { api().pull(mapOf("token" to token), me) }.getOrNull()?.data?.messages.orEmpty()
                    .map { ChatMsg(it.fromAccount, ChatMsg.Msg(it.msgId, it.timestamp, Base64.decode(it.payload.orEmpty(), Base64.DEFAULT))) }
                if (messages.isNotEmpty()) runCatching {
                    val dao = EntryPointAccessors.fromApplication(App.application, ChatBinding.ChatDaoEntryPoint::class.java).chatDao()
                    messages.forEach { dao.insert(ChatEntity(fromAccount = it.fromAccount.orEmpty())) }
                    EventBus.getDefault().post(MessageEvent("EVENT_MESSAGE_CHAT", messages))
                }.onFailure { AppLog.logError("MimcUtils.receive: $it") }
                delay(2000)
            }
        }
    }

    fun logout() {
        account = ""
        token = ""
        receiver?.cancel()
    }

    fun payloadToMsg(payload: String): Msg = Msg(Base64.decode(payload, Base64.DEFAULT))
}
