package com.cydabex.app.mimc.bean

/**
 * Reply of the chat history query (queryOnCount): code 200 with the messages of one conversation,
 * oldest first; payload is the message text in Base64.
 */
data class HistoryMsg(val code: Int = 0, val message: String? = null, val data: Data? = null) {
    data class Data(val appId: Long = 0, val messages: List<Message> = emptyList(), val row: Int = 0, val timestamp: Long = 0)

    data class Message(
        val msgId: String? = null,
        val sequence: String? = null,
        val fromAccount: String? = null,
        val toAccount: String? = null,
        val payload: String? = null,
        val bizType: String? = null,
        val timestamp: Long = 0
    )
}
