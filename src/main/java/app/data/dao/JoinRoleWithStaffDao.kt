/*
 * Reads or empties the link rows that pair roles with staff; single links are written through
 * BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.user.JoinRoleWithStaff

@Dao
@TypeConverters(AppConverters::class)
abstract class JoinRoleWithStaffDao : BaseDao<JoinRoleWithStaff> {
    @Query("SELECT * FROM JoinRoleWithStaff")
    abstract fun queryAll(): List<JoinRoleWithStaff>

    @Query("Delete FROM JoinRoleWithStaff")
    abstract fun deleteAll()
}
