/*
 * Reads all Role rows or empties the table; BaseDao supplies inserts, updates and deletes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.user.Role

@Dao
@TypeConverters(AppConverters::class)
abstract class RoleDao : BaseDao<Role> {
    @Query("SELECT * FROM Role")
    abstract fun queryAll(): List<Role>

    @Query("Delete FROM Role")
    abstract fun deleteAll()
}
