/*
 * Implements the shared-dynamic DAO with one insertion adapter, built once in the constructor,
 * that writes only the entity's id. Because the statement is INSERT OR REPLACE, inserting an id
 * that is already stored replaces that row instead of failing.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.SecondEntity;

/** What room-compiler generates for SecondDao (no annotation processor runs in this build); also the DynamicDao. */
public final class SecondDao_Impl implements DynamicDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SecondEntity> insertAdapter;

  public SecondDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<SecondEntity>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SharedDynamic` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SecondEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(SecondEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      insertAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
