/*
 * Implements ChatDao on Room's runtime helpers. One insertion adapter and one shared UPDATE
 * statement are prepared in the constructor and reused for every call. The unread query is built
 * on each call from Room's query pool and mapped row by row into ChatEntity objects. Each write
 * runs in its own transaction, which commits only if the statement returns normally, and each
 * method first checks that it is not inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.ChatEntity;

import java.util.ArrayList;
import java.util.List;

/** What room-compiler generates for ChatDao (no annotation processor runs in this build). */
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ChatEntity> insertAdapter;

  private final SharedSQLiteStatement markReadStatement;

  public ChatDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<ChatEntity>(db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns id 0, ChatEntity's default, into NULL so that SQLite assigns a new
        // rowid. An explicit id such as 5 is kept, and OR ABORT fails the insert if 5 already
        // exists.
        return "INSERT OR ABORT INTO `ChatMessage` (`id`,`fromAccount`,`isRead`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ChatEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFromAccount());
        // Stored as 1 or 0 to match the isRead = 0 and isRead = 1 tests in the two queries.
        statement.bindLong(3, entity.isRead() ? 1 : 0);
      }
    };
    this.markReadStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        return "UPDATE ChatMessage SET isRead = 1 WHERE fromAccount = ?";
      }
    };
  }

  @Override
  public void insert(ChatEntity message) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(message);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ChatEntity> unreadCount(String fromAccount) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessage WHERE fromAccount = ? AND isRead = 0", 1);
    query.bindString(1, fromAccount);
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      // Indexes are looked up by column name, so a missing column throws instead of reading the
      // wrong field.
      int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int from = CursorUtil.getColumnIndexOrThrow(cursor, "fromAccount");
      int read = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
      List<ChatEntity> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(new ChatEntity(cursor.getLong(id), cursor.getString(from), cursor.getInt(read) != 0));
      }
      return result;
    } finally {
      cursor.close();
      query.release();
    }
  }

  @Override
  public void markRead(String fromAccount) {
    db.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = markReadStatement.acquire();
    statement.bindString(1, fromAccount);
    try {
      db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // The shared statement goes back for reuse even when the update throws.
      markReadStatement.release(statement);
    }
  }
}
