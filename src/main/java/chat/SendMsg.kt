/*
 * Outgoing ChatMsg whose sender fields default to UserPrefs values read at construction.
 */
package chat

import app.prefs.UserPrefs
import com.cydabex.app.mimc.bean.ChatMsg

data class SendMsg(
    val chatMsg: ChatMsg,
    val uid: String = UserPrefs.uid,
    val name: String = UserPrefs.name,
    val imageUrl: String = UserPrefs.avatarUrl,
)
