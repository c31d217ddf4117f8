/*
 * Returns every stored TimeZoneBean; writes come from BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.privovio.data.models.space.TimeZoneBean

@Dao
abstract class TimeZoneDao : BaseDao<TimeZoneBean> {
    @Query("SELECT * FROM TimeZoneBean ")
    abstract fun queryAll(): List<TimeZoneBean>
}
