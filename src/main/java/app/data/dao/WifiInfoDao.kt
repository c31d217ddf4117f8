/*
 * Lists all saved WifiInfo rows or deletes them all; single-row writes come from BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.privovio.data.models.network.WifiInfo

@Dao
abstract class WifiInfoDao : BaseDao<WifiInfo> {
    @Query("SELECT * FROM WifiInfo")
    abstract fun queryAll(): List<WifiInfo>

    @Query("Delete FROM WifiInfo")
    abstract fun deleteAll()
}
