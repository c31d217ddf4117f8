/*
 * Maps Door objects to rows of the Door table and back, through the RoomDatabase passed to the
 * constructor. The constructor builds four statements once: three adapters (insert-or-replace,
 * delete by id, update by id) and one shared delete-by-floor statement. Each write method runs one
 * of them inside a transaction that commits only if the statement completes. Each read binds one
 * string argument, resolves the column indexes once, and turns each row into a new Door. Booleans
 * are stored as 1 or 0, and any nonzero value reads back as true. Every method blocks, and each
 * first checks that it is not called from inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.privovio.data.models.da.Door;

import java.util.ArrayList;
import java.util.List;

public final class DoorDaoImpl extends DoorDao {
  private final androidx.room.RoomDatabase __db;

  /**
   * Shared by insert and insertAll; its bind order must match the ten placeholders of the INSERT
   * text column by column, or values land in the wrong columns.
   */
  private final androidx.room.EntityInsertionAdapter<Door> __insertionAdapterOfDoor;

  /**
   * Used by delete; binds only the id, so every other field of the Door passed in is ignored when
   * choosing the row to remove.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Door> __deletionAdapterOfDoor;

  /**
   * Used by update; binds eleven values, the ten columns for SET and then the id again for WHERE.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Door> __updateAdapterOfDoor;

  /**
   * Reused across calls to deleteById, which acquires it before binding and releases it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFloor;

  public DoorDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoor = new androidx.room.EntityInsertionAdapter<Door>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Door value) {
        // Each nullable string column is bound as SQL NULL when its getter returns null, because
        // bindString does not accept null.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getFloorId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFloorId());
        }
        if (value.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFullName());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers below map
        // any nonzero value back to true.
        _tmp = value.getCanAccess() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (value.getTimeZone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTimeZone());
        }
        final int _tmp_1;
        _tmp_1 = value.getDoorManage() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (value.getDoorType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDoorType());
        }
        final int _tmp_2;
        _tmp_2 = value.getDoorAccess() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (value.getFormatName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getFormatName());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE: if a row already exists with the same primary or unique key, that row is
        // replaced instead of the insert failing. So inserting a Door whose id is already stored
        // overwrites it.
        return "INSERT OR REPLACE INTO `Door` (`id`,`name`,`floorId`,`fullName`,`canAccess`,`timeZone`,`doorManage`,`doorType`,`doorAccess`,`formatName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDoor = new androidx.room.EntityDeletionOrUpdateAdapter<Door>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Door value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `Door` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDoor = new androidx.room.EntityDeletionOrUpdateAdapter<Door>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Door value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getFloorId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFloorId());
        }
        if (value.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFullName());
        }
        final int _tmp;
        _tmp = value.getCanAccess() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (value.getTimeZone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTimeZone());
        }
        final int _tmp_1;
        _tmp_1 = value.getDoorManage() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (value.getDoorType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDoorType());
        }
        final int _tmp_2;
        _tmp_2 = value.getDoorAccess() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (value.getFormatName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getFormatName());
        }
        // Placeholder 11 is the WHERE id. The row is found by the Door's id, and the SET clause
        // writes that same id back.
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation aborts this statement, undoes its change and throws.
        // The throw skips setTransactionSuccessful in update, so nothing is committed.
        return "UPDATE OR ABORT `Door` SET `id` = ?,`name` = ?,`floorId` = ?,`fullName` = ?,`canAccess` = ?,`timeZone` = ?,`doorManage` = ?,`doorType` = ?,`doorAccess` = ?,`formatName` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteByFloor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // DOOR and `Door` name the same table, since SQLite ignores case in table names. == is
        // SQLite's equality operator, and a NULL argument matches no row.
        final String _query = "DELETE FROM DOOR WHERE DOOR.floorId == ?";
        return _query;
      }
    };
  }

  /**
   * Writes every door in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the whole batch. An empty list commits nothing.
   */
  @Override
  public void insertAll(final List<? extends Door> doors) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfDoor.insert(doors);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Removes every door whose floorId equals the argument, not a single door by id. For example,
   * "F2" deletes all doors on that floor, and null deletes nothing.
   */
  @Override
  public void deleteById(final String floorId) {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after the transaction ends, so it is returned
    // for reuse even when the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFloor.acquire();
    if (floorId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, floorId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByFloor.release(_stmt);
    }
  }

  /**
   * Matches names with SQL LIKE and binds the argument unchanged, so the caller supplies any
   * wildcards. "Lobby%" matches "lobby east" because LIKE ignores ASCII case by default. "Lobby"
   * alone matches only names equal to it apart from case. Null matches nothing and yields an empty
   * list.
   */
  @Override
  public List<Door> queryByFloor(final String name) {
    final String _sql = "SELECT * FROM DOOR WHERE DOOR.name LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    this.__db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The cursor and the pooled query object are freed
    // in finally, even if reading a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once before the loop, so a missing column throws here
      // and not on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floorId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDoorManage = CursorUtil.getColumnIndexOrThrow(_cursor, "doorManage");
      final int _cursorIndexOfDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "doorType");
      final int _cursorIndexOfDoorAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "doorAccess");
      final int _cursorIndexOfFormatName = CursorUtil.getColumnIndexOrThrow(_cursor, "formatName");
      // Sized to the row count; when no row matches, the result is an empty list, never null.
      final List<Door> _result = new ArrayList<Door>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Door _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFloorId;
        _tmpFloorId = _cursor.getString(_cursorIndexOfFloorId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpCanAccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanAccess);
        // Any nonzero stored value reads back as true, not only 1.
        _tmpCanAccess = _tmp != 0;
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpDoorManage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDoorManage);
        _tmpDoorManage = _tmp_1 != 0;
        final String _tmpDoorType;
        _tmpDoorType = _cursor.getString(_cursorIndexOfDoorType);
        final boolean _tmpDoorAccess;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDoorAccess);
        _tmpDoorAccess = _tmp_2 != 0;
        final String _tmpFormatName;
        _tmpFormatName = _cursor.getString(_cursorIndexOfFormatName);
        _item = new Door(_tmpId,_tmpName,_tmpFloorId,_tmpFullName,_tmpCanAccess,_tmpTimeZone,_tmpDoorManage,_tmpDoorType,_tmpDoorAccess,_tmpFormatName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the doors whose floorId equals the argument, sorted by name in ascending order. Null,
   * or a floor with no doors, gives an empty list.
   */
  @Override
  public List<Door> queryByBuilding(final String floorId) {
    final String _sql = "SELECT * FROM DOOR WHERE DOOR.floorId == ? ORDER BY DOOR.name";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (floorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, floorId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floorId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDoorManage = CursorUtil.getColumnIndexOrThrow(_cursor, "doorManage");
      final int _cursorIndexOfDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "doorType");
      final int _cursorIndexOfDoorAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "doorAccess");
      final int _cursorIndexOfFormatName = CursorUtil.getColumnIndexOrThrow(_cursor, "formatName");
      final List<Door> _result = new ArrayList<Door>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Door _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFloorId;
        _tmpFloorId = _cursor.getString(_cursorIndexOfFloorId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpCanAccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanAccess);
        _tmpCanAccess = _tmp != 0;
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpDoorManage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDoorManage);
        _tmpDoorManage = _tmp_1 != 0;
        final String _tmpDoorType;
        _tmpDoorType = _cursor.getString(_cursorIndexOfDoorType);
        final boolean _tmpDoorAccess;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDoorAccess);
        _tmpDoorAccess = _tmp_2 != 0;
        final String _tmpFormatName;
        _tmpFormatName = _cursor.getString(_cursorIndexOfFormatName);
        _item = new Door(_tmpId,_tmpName,_tmpFloorId,_tmpFullName,_tmpCanAccess,_tmpTimeZone,_tmpDoorManage,_tmpDoorType,_tmpDoorAccess,_tmpFormatName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the door with the given id, or null when no row matches; a null id always gives null.
   */
  @Override
  public Door findById(final String id) {
    final String _sql = "SELECT * FROM DOOR WHERE DOOR.id == ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floorId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDoorManage = CursorUtil.getColumnIndexOrThrow(_cursor, "doorManage");
      final int _cursorIndexOfDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "doorType");
      final int _cursorIndexOfDoorAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "doorAccess");
      final int _cursorIndexOfFormatName = CursorUtil.getColumnIndexOrThrow(_cursor, "formatName");
      final Door _result;
      // Only the first row is read; if several rows matched, the others are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFloorId;
        _tmpFloorId = _cursor.getString(_cursorIndexOfFloorId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpCanAccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanAccess);
        _tmpCanAccess = _tmp != 0;
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpDoorManage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDoorManage);
        _tmpDoorManage = _tmp_1 != 0;
        final String _tmpDoorType;
        _tmpDoorType = _cursor.getString(_cursorIndexOfDoorType);
        final boolean _tmpDoorAccess;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDoorAccess);
        _tmpDoorAccess = _tmp_2 != 0;
        final String _tmpFormatName;
        _tmpFormatName = _cursor.getString(_cursorIndexOfFormatName);
        _result = new Door(_tmpId,_tmpName,_tmpFloorId,_tmpFullName,_tmpCanAccess,_tmpTimeZone,_tmpDoorManage,_tmpDoorType,_tmpDoorAccess,_tmpFormatName);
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
   * Returns the number of rows the delete removed, 0 when no stored row has this door's id. A
   * throw rolls the delete back.
   */
  @Override
  public int delete(final Door door) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _result = 0;
      _result += __deletionAdapterOfDoor.handle(door);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Same insert-or-replace as insertAll for a single door, in its own transaction.
   */
  @Override
  public void insert(final Door door) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfDoor.insert(door);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The row count returned by handle is dropped. Updating a door whose id is not stored changes
   * nothing and reports nothing to the caller.
   */
  @Override
  public void update(final Door door) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __updateAdapterOfDoor.handle(door);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The name search ("name LIKE ?") that queryByFloor runs here.
   */
  @Override
  public List<Door> query(final String name) {
    // Delegates, so any change to how queryByFloor matches also changes what query returns.
    return queryByFloor(name);
  }
}
