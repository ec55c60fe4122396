/*
 * Builds the Room database file and hands out its two DAOs. provideDatabase registers a migration
 * from version 1 to version 2, so an existing version-1 database gains the SharedDynamic table
 * instead of Room refusing to open it. The DAO functions only read from the database instance the
 * caller passes in.
 */
package di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydabex.app.data.local.AppDatabase
import dao.ChatDao
import dao.SecondDao

object DatabaseProvider {

    fun provideDatabase(appContext: Context): AppDatabase {
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "zheng_db"
        )
            .addMigrations(migration1To2)  // <-- 啟用遷移
            .build()
    }

    fun provideDynamicDao(appDatabase: AppDatabase): ChatDao = appDatabase.firstDao()

    fun provideSecondaryDao(appDatabase: AppDatabase): SecondDao = appDatabase.secondDao()

    // Migration from version 1 to 2: add SharedDynamic table
    private val migration1To2 = object : Migration(1, 2) {
        // IF NOT EXISTS keeps this step harmless if the table is already there; the text id column
        // is its whole primary key.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new table for SharedDynamic entity
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS SharedDynamic (`id` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )
        }
    }
}
