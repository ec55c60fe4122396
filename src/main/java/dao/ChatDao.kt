package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import db.ChatEntity

@Dao
interface ChatDao {
    @Insert
    fun insert(message: ChatEntity)

    /** The unread messages from one sender; callers show their count. */
    @Query("SELECT * FROM ChatMessage WHERE fromAccount = ? AND isRead = 0")
    fun unreadCount(fromAccount: String): List<ChatEntity>?

    @Query("UPDATE ChatMessage SET isRead = 1 WHERE fromAccount = ?")
    fun markRead(fromAccount: String)
}
