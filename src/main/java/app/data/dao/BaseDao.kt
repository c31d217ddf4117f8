/*
 * Room write operations that each DAO here inherits, with E as that DAO's entity.
 */
package app.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<E> {
    /**
     * With REPLACE, inserting a row whose key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(e: E)

    /**
     * Returns how many rows were removed, 0 when nothing matched.
     */
    @Delete
    fun delete(e: E): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(e: E)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<E?>?)
}
