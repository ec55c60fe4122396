package com.cydabex.app.mimc.bean

/**
 * One chat message as shown in a chat: who sent it and the message itself; msg.payload holds the
 * text bytes.
 */
data class ChatMsg(val fromAccount: String? = null, val msg: Msg? = null, val single: Boolean = true) {
    class Msg(val msgId: String? = null, val timestamp: Long = 0, val payload: ByteArray? = null)
}
