/*
 * Pairs a received ChatMsg with the sender's uid, name and avatar URL.
 */
package chat

import com.cydabex.app.mimc.bean.ChatMsg

data class ReceiveMsg(
    val chatMsg: ChatMsg,
    var uid: String = "",
    var name: String = "",
    var imageUrl: String = ""
)
