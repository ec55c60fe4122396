package db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A received chat message, kept to count the unread ones per sender (ChatBinding's badge). */
@Entity(tableName = "ChatMessage")
data class ChatEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val fromAccount: String,
    val isRead: Boolean = false
)
