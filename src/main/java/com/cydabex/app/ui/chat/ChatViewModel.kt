package com.cydabex.app.ui.chat

import android.util.Base64
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.base.ListDataUiState
import com.cydabex.app.data.bean.UserInfo
import com.cydabex.app.data.repository.ChatRepository
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.mimc.bean.ChatContact
import com.cydabex.app.mimc.bean.ChatMsg
import com.cydabex.app.mimc.bean.HistoryMsg
import com.cydabex.app.mimc.bean.UpdateExtra
import com.cydabex.app.utils.StateLiveData
import converter.ConverterFactory
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Chat contacts (ChatListFragment) and one conversation (ChatActivity) through the app server's chat paths,
 * where the MIMC SDK was: history by count and chat/send for a new message (MimcUtils receives).
 */
class ChatViewModel(private val chatRepository: ChatRepository, private val userRepository: UserRepository) : BaseViewModel() {

    /** The text being typed (two-way bound to the input of activity_chat). */
    val content = ObservableField("")
    val chatContact = StateLiveData<ListDataUiState<ChatContact.Data.Contacts>>()
    val updateExtra = StateLiveData<UpdateExtra>()
    /** The conversation so far, oldest first. */
    val history = StateLiveData<List<ChatMsg>>()
    /** Messages sent since, each once (received ones come from MimcUtils). */
    val newMessages = MutableLiveData<List<ChatMsg>>()
    val peer = MutableLiveData<UserInfo>()

    private interface ChatApi {
        @FormUrlEncoded
        @POST("chat/send")
        suspend fun send(@HeaderMap headers: Map<String, String>, @Field("fromAccount") from: String,
                         @Field("toAccount") to: String, @Field("text") text: String): SendReply
    }

    /** Reply of chat/send: data is the stored message. */
    class SendReply(val code: Int = 0, val message: String? = null, val data: HistoryMsg.Message? = null)

    private val api by lazy {
        Retrofit.Builder().baseUrl(AppPrefs.baseUrl).addConverterFactory(ConverterFactory.create()).build().create(ChatApi::class.java)
    }

    private fun headers() = mapOf("token" to MimcUtils.token)

    /** Contacts whose conversation was not deleted (extra, the deletion time, is older than the last message), with name and avatar. */
    fun contact(isRefresh: Boolean) {
        request({ chatRepository.contact() }, { reply ->
            val contacts = reply.data?.contacts.orEmpty().filter { it.extra.isNullOrEmpty() || it.extra.toLong() < it.timestamp.toLong() }
            request({ runCatching { contacts.onEach { contact ->
                userRepository.getUserInfo(contact.name).getOrNull()?.takeIf { it.isSuccess() }?.let {
                    contact.avatarImage = it.userInfo.uImage
                    contact.nickName = it.userInfo.uName
                } ?: run { contact.nickName = contact.name }
            } } }, { chatContact.setSuccess(ListDataUiState(true, isFirst = true, listData = it)) })
        }, { chatContact.setSuccess(ListDataUiState(false, it.toString(), isFirst = true)) })
    }

    /** Deletes the conversation with account: its extra becomes the time now. */
    fun updateExtra(account: String, extra: Long) {
        request({ chatRepository.updateExtra(account, extra.toString()) }, {
            if (it.data != null) updateExtra.setSuccess(it) else updateExtra.setError()
        }, { updateExtra.setError(it) })
    }

    fun loadPeer(account: String) {
        request({ userRepository.getUserInfo(account) }, { if (it.isSuccess()) peer.value = it })
    }

    fun loadHistory(account: String) {
        request({ chatRepository.historyMsg(account) }, { reply ->
            history.setSuccess(reply.data?.messages.orEmpty().map { toChatMsg(it) })
        }, { history.setError(it) })
    }

    /** Sends the typed text to account; the input is cleared once the server has it. */
    fun send(account: String) {
        val text = content.get().orEmpty()
        if (text.isBlank()) return
        request({ runCatching { api.send(headers(), UserPrefs.uid, account, text) } }, { reply ->
            reply.data?.let {
                content.set("")
                newMessages.value = listOf(toChatMsg(it))
            }
        })
    }

    private fun toChatMsg(m: HistoryMsg.Message) =
        ChatMsg(m.fromAccount, ChatMsg.Msg(m.msgId, m.timestamp, Base64.decode(m.payload.orEmpty(), Base64.DEFAULT)))
}
