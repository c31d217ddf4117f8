/*
 * Serves the FilterItem rows of one type: all at once, narrowed by patterns, counted, capped, or
 * one page of 20 at a time.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.log.FilterItem

@Dao
@TypeConverters(AppConverters::class)
abstract class FilterItemDao : BaseDao<FilterItem> {
    /**
     * Keyword, name and code each narrow the result, and each is skipped when its argument is
     * null.
     */
    @Query("SELECT * FROM FilterItem where type=:type and ((keyword LIKE :keyword or :keyword IS NULL))  and ((name LIKE :name or :name IS NULL))  and ((code LIKE :code or :code IS NULL)) ")
    abstract fun queryByFilter(type: String?, keyword: String?, name: String?, code: String?):List<FilterItem>

    @Query("SELECT * FROM FilterItem where type=:type")
    abstract fun queryByType(type: String?):List<FilterItem>

    /**
     * Used with queryByTypeAndPage, the count gives the number of pages: for example, 45 rows fill
     * pages 0, 1 and 2.
     */
    @Query("SELECT count(*) FROM FilterItem where  type=:type")
    abstract fun countByType( type: String?):Int

    /**
     * page is zero-based. Page 0 returns the first 20 rows, and page 2 skips 40 rows and returns
     * up to 20 more. There is no ORDER BY, so row order is whatever SQLite yields.
     */
    @Query("SELECT * FROM FilterItem where  type=:type LIMIT 20 OFFSET :page*20")
    abstract fun queryByTypeAndPage( type: String?,page:Int):List<FilterItem>

    /**
     * Returns at most limit rows of that type.
     */
    @Query("SELECT * FROM FilterItem where  type=:type LIMIT :limit")
    abstract fun queryByTypeAndLimit( type: String?,limit:Int):List<FilterItem>
}
