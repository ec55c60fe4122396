/*
 * Implements AppDatabase for Room. createOpenHelper builds the SQLite helper, and its delegate
 * creates, drops and checks the ChatMessage and SharedDynamic tables. createInvalidationTracker
 * watches both tables. Each DAO getter builds its instance on first use. The table names in
 * createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables must stay in
 * step. A table left out of one of them is not created there, not checked, not tracked or not
 * cleared.
 */
package com.cydabex.app.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ChatDao;
import dao.ChatDao_Impl;
import dao.SecondDao;
import dao.SecondDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * What room-compiler generates for AppDatabase (no annotation processor runs in this build); Room finds it by
 * name. The tables are the ones of version 2: ChatMessage (version 1) and SharedDynamic (added by the migration).
 */
public final class AppDatabase_Impl extends AppDatabase {
  private static final String IDENTITY_HASH = "5d3f0c6b8e1a4f2d9c7b1e0a3f6d8c24";

  private volatile ChatDao chatDao;

  private volatile SecondDao secondDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 2 is the schema version, and it must equal the version given in AppDatabase's @Database
    // annotation.
    RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // ChatMessage ids come from SQLite's AUTOINCREMENT. SharedDynamic uses its text id as the
        // primary key, so each id can be stored once only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromAccount` TEXT NOT NULL, `isRead` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SharedDynamic` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ChatMessage`");
        db.execSQL("DROP TABLE IF EXISTS `SharedDynamic`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open connection is kept in mDatabase, and the invalidation tracker is set up on it
        // before any query runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      /** After a migration the tables must be exactly those of the entities. */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The Column arguments are name, type, not-null and primary-key position, where 1 is the
        // first key column and 0 means not part of the key. For example, ChatMessage.id is
        // INTEGER, NOT NULL and key position 1, matching createAllTables.
        Map<String, TableInfo.Column> chat = new HashMap<>();
        chat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        chat.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        chat.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        Map<String, TableInfo.Column> shared = new HashMap<>();
        shared.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (TableInfo expected : new TableInfo[] {
            new TableInfo("ChatMessage", chat, new HashSet<>(), new HashSet<>()),
            new TableInfo("SharedDynamic", shared, new HashSet<>(), new HashSet<>())}) {
          TableInfo found = TableInfo.read(db, expected.name);
          // Stops at the first table whose columns, foreign keys or indices differ from the
          // expected ones (here both sets are empty). It reports the expected and found forms, and
          // Room refuses to open the database with that message.
          if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, expected.name + "\n Expected:\n" + expected + "\n Found:\n" + found);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ChatMessage", "SharedDynamic");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. Both DELETEs run in one transaction, so if the second fails,
    // the first is rolled back too.
    assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      db.execSQL("DELETE FROM `ChatMessage`");
      db.execSQL("DELETE FROM `SharedDynamic`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public ChatDao firstDao() {
    // Double-checked locking on the volatile field builds one DAO per database instance, even when
    // several threads ask at once. secondDao works the same way.
    if (chatDao == null) {
      synchronized (this) {
        if (chatDao == null) {
          chatDao = new ChatDao_Impl(this);
        }
      }
    }
    return chatDao;
  }

  @Override
  public SecondDao secondDao() {
    if (secondDao == null) {
      synchronized (this) {
        if (secondDao == null) {
          secondDao = new SecondDao_Impl(this);
        }
      }
    }
    return secondDao;
  }
}
