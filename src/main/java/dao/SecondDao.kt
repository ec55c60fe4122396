package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import db.SecondEntity

/** The shared-dynamic table (also called DynamicDao by the Dagger graph). */
@Dao
interface SecondDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SecondEntity)
}
