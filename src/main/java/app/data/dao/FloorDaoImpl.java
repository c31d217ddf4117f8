/*
 * Stores Floor rows in a Room database, keyed by a string id, and reads them back by id or by
 * building. The constructor prepares insert, delete and update adapters plus one reusable DELETE
 * statement keyed on buildingId. Each write method opens a transaction, runs one of these, and
 * commits only if nothing threw. The two queries bind their argument to a pooled RoomSQLiteQuery
 * and rebuild Floor objects from cursor rows, passing five columns to the constructor and applying
 * isChecked and isSearched through setters.
 */
package app.data.dao;

import android.database.Cursor;

import com.privovio.data.models.da.Floor;

import java.util.ArrayList;
import java.util.List;

public final class FloorDaoImpl extends FloorDao {
  /**
   * Shared by all three adapters, the reusable statement and both queries.
   */
  private final androidx.room.RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<Floor> __insertionAdapterOfFloor;

  private final androidx.room.EntityDeletionOrUpdateAdapter<Floor> __deletionAdapterOfFloor;

  private final androidx.room.EntityDeletionOrUpdateAdapter<Floor> __updateAdapterOfFloor;

  /**
   * Compiled once and reused by deleteById; each use must acquire it and then release it so later
   * calls can take it again.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FloorDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFloor = new androidx.room.EntityInsertionAdapter<Floor>(__db) {
      @Override
      public String createQuery() {
        // The string id is written as given. OR REPLACE overwrites a row that already has the same
        // id, so inserting an existing floor acts as a full rewrite of that row.
        return "INSERT OR REPLACE INTO `Floor` (`isChecked`,`isSearched`,`id`,`name`,`buildingId`,`fullName`,`canAccess`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Floor value) {
        final int _tmpIsChecked;
        _tmpIsChecked = value.isChecked() ? 1 : 0;
        // Flags are stored as 1 or 0 and read back with a != 0 test.
        stmt.bindLong(1, _tmpIsChecked);
        final int _tmpIsSearched;
        _tmpIsSearched = value.isSearched() ? 1 : 0;
        stmt.bindLong(2, _tmpIsSearched);
        // Null strings are bound as SQL NULL and never passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getBuildingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBuildingId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullName());
        }
        final int _tmpCanAccess;
        _tmpCanAccess = value.getCanAccess() ? 1 : 0;
        stmt.bindLong(7, _tmpCanAccess);
      }
    };
    this.__deletionAdapterOfFloor = new androidx.room.EntityDeletionOrUpdateAdapter<Floor>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Floor` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Floor value) {
        // A null id binds NULL, and `id = NULL` matches no row, so deleting such a floor removes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row found by the entity's id.
    this.__updateAdapterOfFloor = new androidx.room.EntityDeletionOrUpdateAdapter<Floor>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Floor` SET `isChecked` = ?,`isSearched` = ?,`id` = ?,`name` = ?,`buildingId` = ?,`fullName` = ?,`canAccess` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Floor value) {
        final int _tmpIsChecked;
        _tmpIsChecked = value.isChecked() ? 1 : 0;
        stmt.bindLong(1, _tmpIsChecked);
        final int _tmpIsSearched;
        _tmpIsSearched = value.isSearched() ? 1 : 0;
        stmt.bindLong(2, _tmpIsSearched);
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getBuildingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBuildingId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullName());
        }
        final int _tmpCanAccess;
        _tmpCanAccess = value.getCanAccess() ? 1 : 0;
        stmt.bindLong(7, _tmpCanAccess);
        // Index 8 repeats the id for the WHERE clause, so the row is found by, and keeps, the same
        // id.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the building id bound in deleteById.
        final String _query = "delete from Floor where buildingId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one floor inside its own transaction.
   */
  @Override
  public void insert(final Floor vararg) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfFloor.insert(vararg);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction; a failure part way through rolls back every row of
   * the batch.
   */
  @Override
  public void insertAll(final List<? extends Floor> vararg) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfFloor.insert(vararg);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns the count of deleted rows, which is 0 when no floor has that id.
   */
  @Override
  public int delete(final Floor value) {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFloor.handle(value);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Overwrites the floor with the same id. A floor with no stored row changes nothing and raises
   * no error.
   */
  @Override
  public void update(final Floor value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfFloor.handle(value);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Removes every floor that belongs to the given building.
  @Override
  public void deleteById(final String buildingId) {
    // The argument is bound before the transaction starts; a null buildingId binds NULL and so
    // deletes nothing.
    this.__db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (buildingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buildingId);
    }
    this.__db.beginTransaction();
    try {
      // The number of rows deleted is not passed back to the caller.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Release comes after endTransaction and runs even when the delete throws, so the shared
      // statement is always handed back.
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the floor with the given id, or null when none matches or floorId is null.
   */
  @Override
  public Floor findById(final String floorId) {
    final String _sql = "select * from Floor where id =?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (floorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsSearched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSearched");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBuildingId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCanAccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final Floor _result;
      // Only the first row is read; any further rows with the same id would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBuildingId;
        _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpCanAccess;
        final int _tmpCanAccessInt;
        _tmpCanAccessInt = _cursor.getInt(_cursorIndexOfCanAccess);
        _tmpCanAccess = _tmpCanAccessInt != 0;
        // isChecked and isSearched are not constructor arguments, so they are applied through
        // setters after the object is built.
        _result = new Floor(_tmpId,_tmpName,_tmpBuildingId,_tmpFullName,_tmpCanAccess);
        final boolean _tmpIsChecked;
        final int _tmpIsCheckedInt;
        _tmpIsCheckedInt = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmpIsCheckedInt != 0;
        _result.setChecked(_tmpIsChecked);
        final boolean _tmpIsSearched;
        final int _tmpIsSearchedInt;
        _tmpIsSearchedInt = _cursor.getInt(_cursorIndexOfIsSearched);
        _tmpIsSearched = _tmpIsSearchedInt != 0;
        _result.setSearched(_tmpIsSearched);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every floor of the building sorted by name, or an empty list for an unknown or null
   * building.
   */
  @Override
  public List<Floor> queryByBuilding(final String buildingId) {
    // ORDER BY name uses SQLite's default BINARY collation, so uppercase names sort before
    // lowercase ones and rows with a null name come first.
    final String _sql = "select * from Floor where buildingId = ? ORDER BY name";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (buildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsSearched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSearched");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBuildingId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCanAccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      // The list is sized to the cursor's row count before the rows are read.
      final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Floor _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBuildingId;
        _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpCanAccess;
        final int _tmpCanAccessInt;
        _tmpCanAccessInt = _cursor.getInt(_cursorIndexOfCanAccess);
        _tmpCanAccess = _tmpCanAccessInt != 0;
        _item = new Floor(_tmpId,_tmpName,_tmpBuildingId,_tmpFullName,_tmpCanAccess);
        final boolean _tmpIsChecked;
        final int _tmpIsCheckedInt;
        _tmpIsCheckedInt = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmpIsCheckedInt != 0;
        _item.setChecked(_tmpIsChecked);
        final boolean _tmpIsSearched;
        final int _tmpIsSearchedInt;
        _tmpIsSearchedInt = _cursor.getInt(_cursorIndexOfIsSearched);
        _tmpIsSearched = _tmpIsSearchedInt != 0;
        _item.setSearched(_tmpIsSearched);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes, on both normal return and exception.
      _statement.release();
    }
  }
}
