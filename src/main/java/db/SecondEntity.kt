package db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dynamic the user has shared (id = the dynamic's seq); table made by DatabaseProvider's migration 1 -> 2. */
@Entity(tableName = "SharedDynamic")
data class SecondEntity(@PrimaryKey val id: String)
