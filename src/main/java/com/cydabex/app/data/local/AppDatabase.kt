/*
 * Room database with two tables, ChatEntity and SecondEntity rows. firstDao and secondDao return
 * their DAOs, and AppDatabase_Impl builds each one.
 */
package com.cydabex.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.ChatDao
import dao.SecondDao
import db.ChatEntity
import db.SecondEntity

/** Opened as "zheng_db" by di.DatabaseProvider; version 2 added SharedDynamic. */
@Database(entities = [ChatEntity::class, SecondEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun firstDao(): ChatDao
    abstract fun secondDao(): SecondDao
}
