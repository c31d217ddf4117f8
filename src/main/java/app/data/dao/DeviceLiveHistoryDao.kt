package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.DeviceLiveHistory

@Dao
@TypeConverters(
    AppConverters::class
)
abstract class DeviceLiveHistoryDao : BaseDao<DeviceLiveHistory> {
    /**
     * Sorting by lastVisitTime descending means the single row returned is the newest one for this
     * device.
     */
    @Query("SELECT * FROM DeviceLiveHistory where deviceId=:id order by lastVisitTime desc")
    abstract fun findById(id: String?): DeviceLiveHistory?
}
