/*
 * Persists FilterItem rows in a Room database and reads them back. The constructor builds three
 * statement adapters, for insert, delete and update, and each one maps FilterItem fields to
 * numbered placeholders. The write methods hand entities to these adapters inside a transaction.
 * The query methods bind their arguments to a pooled RoomSQLiteQuery, run it through DBUtil, and
 * turn each cursor row back into a FilterItem, setting id and isDate after construction. Booleans
 * are stored as 1 or 0, and any nonzero integer read back counts as true.
 */
package app.data.dao;

import android.database.Cursor;

import com.privovio.data.models.log.FilterItem;

import java.util.ArrayList;
import java.util.List;

public final class FilterItemDaoImpl extends FilterItemDao {
  /**
   * Database that every adapter and query in this class runs against; the transaction calls in the
   * write methods all go through it.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Used by both insert and insertAll; its statement replaces a conflicting row rather than
   * failing.
   */
  private final androidx.room.EntityInsertionAdapter<FilterItem> __insertionAdapterOfFilterItem;

  private final androidx.room.EntityDeletionOrUpdateAdapter<FilterItem> __deletionAdapterOfFilterItem;

  private final androidx.room.EntityDeletionOrUpdateAdapter<FilterItem> __updateAdapterOfFilterItem;

  public FilterItemDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    // The SQL column order and the bind indexes 1 to 9 must stay in step, since each value is
    // placed by position and not by name.
    this.__insertionAdapterOfFilterItem = new androidx.room.EntityInsertionAdapter<FilterItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id; any other id
        // is written as given, and OR REPLACE then overwrites the row already holding it. Example:
        // a new item with id 0 gets the next rowid, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `FilterItem` (`id`,`isDate`,`key`,`operation`,`value`,`isFixed`,`isChecked`,`timestamp`,`filterType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FilterItem value) {
        stmt.bindLong(1, value.getId());
        final int _tmpIsDate;
        // Booleans are written as 1 or 0, matching the != 0 test used when rows are read back.
        _tmpIsDate = value.isDate() ? 1 : 0;
        stmt.bindLong(2, _tmpIsDate);
        // Null strings are bound as SQL NULL instead of being passed to bindString.
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperation());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        final int _tmpIsFixed;
        _tmpIsFixed = value.isFixed() ? 1 : 0;
        stmt.bindLong(6, _tmpIsFixed);
        final int _tmpIsChecked;
        _tmpIsChecked = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmpIsChecked);
        stmt.bindLong(8, value.getTimestamp());
        if (value.getFilterType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilterType());
        }
      }
    };
    // Removes the row whose id matches the entity's id; every other field of the entity is
    // ignored.
    this.__deletionAdapterOfFilterItem = new androidx.room.EntityDeletionOrUpdateAdapter<FilterItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FilterItem` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FilterItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all nine columns of the row found by the entity's id.
    this.__updateAdapterOfFilterItem = new androidx.room.EntityDeletionOrUpdateAdapter<FilterItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop the statement with an error instead of
        // replacing or skipping rows.
        return "UPDATE OR ABORT `FilterItem` SET `id` = ?,`isDate` = ?,`key` = ?,`operation` = ?,`value` = ?,`isFixed` = ?,`isChecked` = ?,`timestamp` = ?,`filterType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FilterItem value) {
        stmt.bindLong(1, value.getId());
        final int _tmpIsDate;
        _tmpIsDate = value.isDate() ? 1 : 0;
        stmt.bindLong(2, _tmpIsDate);
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperation());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        final int _tmpIsFixed;
        _tmpIsFixed = value.isFixed() ? 1 : 0;
        stmt.bindLong(6, _tmpIsFixed);
        final int _tmpIsChecked;
        _tmpIsChecked = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmpIsChecked);
        stmt.bindLong(8, value.getTimestamp());
        if (value.getFilterType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilterType());
        }
        // Index 10 binds the id a second time for the WHERE clause, so the SET id and the lookup
        // id are the same value and the row keeps its id.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * Inserts one item in its own transaction; the row id SQLite assigns is not handed back to the
   * caller.
   */
  @Override
  public void insert(final FilterItem vararg) {
    // Room's guard against running this blocking call inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfFilterItem.insert(vararg);
      // Only this call lets endTransaction commit; if the adapter throws, it is skipped and
      // endTransaction in finally rolls the insert back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every item is written or, if any insert
   * throws, none are. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<? extends FilterItem> vararg) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfFilterItem.insert(vararg);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the DELETE removed, which is 0 when no row has the item's id.
   */
  @Override
  public int delete(final FilterItem value) {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFilterItem.handle(value);
      this.__db.setTransactionSuccessful();
      // The return inside try still runs the finally block, so the transaction is ended before the
      // count reaches the caller.
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Writes the item over the row with the same id. The affected-row count from handle is dropped,
   * so an item with no matching row changes nothing and raises no error.
   */
  @Override
  public void update(final FilterItem value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfFilterItem.handle(value);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns every row that matches all four of filterType, key, value and operation exactly.
   * Because SQL `= NULL` is never true, passing null for any argument yields an empty list.
   */
  @Override
  public List<FilterItem> queryByFilter(final String filterType, final String filterKey,
      final String value, final String operation) {
    final String _sql = "select * from FilterItem where `filterType` = ? and `key` = ? and value =? and operation =?";
    // acquire takes the SQL and its placeholder count, here 4. The statement comes from a shared
    // pool and must be released afterwards, which the finally block does.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (filterKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterKey);
    }
    _argIndex = 3;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 4;
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if the
      // result set lacks one of these columns, so the table must keep all nine.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDate");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFixed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFixed");
      final int _cursorIndexOfChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfFilterType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      // The list is sized up front to the number of rows the cursor holds.
      final List<FilterItem> _result = new ArrayList<FilterItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpOperation;
        _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final boolean _tmpFixed;
        final int _tmpFixedInt;
        _tmpFixedInt = _cursor.getInt(_cursorIndexOfFixed);
        _tmpFixed = _tmpFixedInt != 0;
        final boolean _tmpChecked;
        final int _tmpCheckedInt;
        _tmpCheckedInt = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmpCheckedInt != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpFilterType;
        _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        final FilterItem _item;
        // The constructor takes seven fields and leaves out id and isDate, so those two are set
        // afterwards through setters.
        _item = new FilterItem(_tmpKey,_tmpOperation,_tmpValue,_tmpFixed,_tmpChecked,_tmpTimestamp,_tmpFilterType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpDate;
        final int _tmpDateInt;
        _tmpDateInt = _cursor.getInt(_cursorIndexOfDate);
        _tmpDate = _tmpDateInt != 0;
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns checked items of the given type. With no ORDER BY, row order is whatever SQLite
   * yields.
   */
  @Override
  public List<FilterItem> queryByType(final String filterType) {
    final String _sql = "select * from FilterItem where `filterType` = ? and isChecked = 1 ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    // Arguments are bound before this check, so the pooled statement is already filled when the
    // query runs.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDate");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFixed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFixed");
      final int _cursorIndexOfChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfFilterType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final List<FilterItem> _result = new ArrayList<FilterItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpOperation;
        _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final boolean _tmpFixed;
        final int _tmpFixedInt;
        _tmpFixedInt = _cursor.getInt(_cursorIndexOfFixed);
        _tmpFixed = _tmpFixedInt != 0;
        final boolean _tmpChecked;
        final int _tmpCheckedInt;
        _tmpCheckedInt = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmpCheckedInt != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpFilterType;
        _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        final FilterItem _item;
        _item = new FilterItem(_tmpKey,_tmpOperation,_tmpValue,_tmpFixed,_tmpChecked,_tmpTimestamp,_tmpFilterType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpDate;
        final int _tmpDateInt;
        _tmpDateInt = _cursor.getInt(_cursorIndexOfDate);
        _tmpDate = _tmpDateInt != 0;
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts items under the same filter as queryByType, so the result equals the size of that list;
   * a null type counts 0.
   */
  @Override
  public int countByType(final String filterType) {
    final String _sql = "select count(*) from FilterItem where `filterType` = ? and isChecked = 1 ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) gives one row even when nothing matches, so the 0 fallback only covers a cursor
      // with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most types of the newest non-fixed items of the given type, whether checked or not,
   * newest timestamp first. Example: types = 3 with five matching rows stamped 10, 20, 30, 40 and
   * 50 yields those stamped 50, 40 and 30.
   */
  @Override
  public List<FilterItem> queryByTypeAndLimit(final String filterType, final int types) {
    final String _sql = "select * from FilterItem where `filterType` = ? and isFixed = 0 order by timestamp desc limit ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    // types fills the LIMIT placeholder; in SQLite a negative limit removes the cap.
    _statement.bindLong(_argIndex, types);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDate");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFixed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFixed");
      final int _cursorIndexOfChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfFilterType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final List<FilterItem> _result = new ArrayList<FilterItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpOperation;
        _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final boolean _tmpFixed;
        final int _tmpFixedInt;
        _tmpFixedInt = _cursor.getInt(_cursorIndexOfFixed);
        _tmpFixed = _tmpFixedInt != 0;
        final boolean _tmpChecked;
        final int _tmpCheckedInt;
        _tmpCheckedInt = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmpCheckedInt != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpFilterType;
        _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        final FilterItem _item;
        _item = new FilterItem(_tmpKey,_tmpOperation,_tmpValue,_tmpFixed,_tmpChecked,_tmpTimestamp,_tmpFilterType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpDate;
        final int _tmpDateInt;
        _tmpDateInt = _cursor.getInt(_cursorIndexOfDate);
        _tmpDate = _tmpDateInt != 0;
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and order as queryByTypeAndLimit, but also requires isChecked = 1. pageSize caps
   * the row count and no offset is bound, so the result always starts at the newest row.
   */
  @Override
  public List<FilterItem> queryByTypeAndPage(final String filterType, final int pageSize) {
    final String _sql = "select * from FilterItem where `filterType` = ? and isFixed = 0 and isChecked =1 order by timestamp desc limit ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    // pageSize fills the LIMIT placeholder; 0 returns an empty list.
    _statement.bindLong(_argIndex, pageSize);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDate");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFixed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFixed");
      final int _cursorIndexOfChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfFilterType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final List<FilterItem> _result = new ArrayList<FilterItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpOperation;
        _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final boolean _tmpFixed;
        final int _tmpFixedInt;
        _tmpFixedInt = _cursor.getInt(_cursorIndexOfFixed);
        _tmpFixed = _tmpFixedInt != 0;
        final boolean _tmpChecked;
        final int _tmpCheckedInt;
        _tmpCheckedInt = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmpCheckedInt != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpFilterType;
        _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        final FilterItem _item;
        _item = new FilterItem(_tmpKey,_tmpOperation,_tmpValue,_tmpFixed,_tmpChecked,_tmpTimestamp,_tmpFilterType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpDate;
        final int _tmpDateInt;
        _tmpDateInt = _cursor.getInt(_cursorIndexOfDate);
        _tmpDate = _tmpDateInt != 0;
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
