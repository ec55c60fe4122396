package com.cydabex.app.utils.binding

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.mimc.bean.ChatContact
import com.cydabex.app.mimc.bean.ChatMsg
import dagger.hilt.android.EntryPointAccessors
import dao.ChatDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ChatBinding {

    /**
     * One scope is shared by all bindings. The queries it launches are not tied to any view's
     * lifecycle.
     */
    private val scope = MainScope()

    /**
     * Gives the static binding adapters a way to reach ChatDao, since they cannot take constructor
     * injection.
     */
    interface ChatDaoEntryPoint {
        fun chatDao(): ChatDao
    }

    @JvmStatic
    @BindingAdapter("chat_contacts_content")
    fun bindChatContactsContent(view: TextView, contacts: ChatContact.Data.Contacts?) {
        if (contacts == null || contacts.lastMessage == null || contacts.lastMessage.payload == null) {
            view.text = ""
        } else {
            // The last message's payload is itself an encoded message. It is decoded here, and its
            // inner payload bytes are shown.
            view.text = String(MimcUtils.payloadToMsg(contacts.lastMessage.payload).payload)
        }
    }

    @JvmStatic
    @BindingAdapter("chat_msg")
    fun bindChatMsg(view: TextView, msg: ChatMsg?) {
        view.text = if (msg == null || msg.msg == null || msg.msg.payload == null) {
            ""
        } else {
            // Bytes are turned into text with the platform default charset.
            String(msg.msg.payload)
        }
    }

    @JvmStatic
    @BindingAdapter("chat_unread_count")
    fun bindChatUnreadCount(view: TextView, contacts: ChatContact.Data.Contacts?) {
        val context = view.context
        // Without a sender this returns early, leaving the view's visibility and text as they
        // were.
        if (contacts == null || contacts.lastMessage == null || contacts.lastMessage.fromAccount == null) return
        val fromAccount: String = contacts.lastMessage.fromAccount
        // The DAO query runs off the main thread, and the view is changed only back on Main.
        scope.launch(Dispatchers.IO) {
            val msgUnreadCount = resolveChatDao(context).unreadCount(fromAccount)
            withContext(Dispatchers.Main) {
                // A null result and a zero count both hide the badge.
                if (msgUnreadCount == null) {
                    view.visibility = View.GONE
                } else {
                    val unreadCount: Int = msgUnreadCount.count()
                    if (unreadCount == 0) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                        view.text = unreadCount.toString()
                    }
                }
            }
        }
    }

    private fun resolveChatDao(context: Context): ChatDao {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context,
            ChatDaoEntryPoint::class.java
        )
        return hiltEntryPoint.chatDao()
    }
}
