/*
 * Persists Department objects in a SQLite table and reads them back, using Room's RoomDatabase and
 * its statement helpers. On writes, each Department's eleven fields are bound to positional
 * parameters in one fixed column order. On reads, each cursor row is rebuilt through the
 * Department constructor in that same order. Write methods run inside a transaction on the shared
 * __db and commit only if no exception is thrown. Queries and shared statements are borrowed from
 * Room's pools and given back in finally blocks. The adapters and shared statements are built once
 * in the constructor and reused by every call.
 */
package app.data.dao;

import android.database.Cursor;

import com.privovio.data.models.user.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract DepartmentDao queries on one RoomDatabase; every public method blocks
 * the calling thread until its SQL finishes.
 */
public final class DepartmentDaoImpl extends DepartmentDao {
  /**
   * The database every adapter, statement and transaction in this class runs against; it is set
   * once in the constructor and never replaced.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Writes whole Department rows with INSERT OR REPLACE; insert, insertAll and update all go
   * through this adapter.
   */
  private final androidx.room.EntityInsertionAdapter<Department> __insertionAdapterOfDepartment;

  /**
   * Deletes one row matched on the Department's id; delete(model) uses it.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Department> __deletionAdapterOfDepartment;

  /**
   * Holds an UPDATE statement that matches rows on id; its binding order is described where it is
   * built.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Department> __updateAdapterOfDepartment;

  /**
   * Shared compiled statement for deleteAll; acquire and release let repeated calls reuse it
   * instead of compiling the SQL again.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared compiled statement for deleteById; its single parameter is rebound on every call.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds every adapter and shared statement up front, so the SQL strings are fixed for the life
   * of this object.
   */
  public DepartmentDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    // Column order in this SQL and parameter indexes in bind must match one for one; adding a
    // column means changing both, plus the cursor reads and constructor calls in every query
    // below.
    this.__insertionAdapterOfDepartment = new androidx.room.EntityInsertionAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is deleted and the new
        // row is written, so re-inserting a Department with an existing key overwrites it rather
        // than failing.
        return "INSERT OR REPLACE INTO `Department` (`id`,`fullName`,`hasSub`,`isPrivate`,`leaderWorkerId`,`memberNum`,`name`,`upId`,`upIds`,`type`,`siteId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 11 in the column order above; String fields that are null are bound
      // as SQL NULL, because bindString does not accept null.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Department value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        // Booleans are stored as integers, true as 1 and false as 0, and the queries below read
        // any nonzero value back as true.
        final int _tmp;
        _tmp = value.getHasSub() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getLeaderWorkerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLeaderWorkerId());
        }
        // memberNum is bound as a primitive number with no null branch, so it always has a value
        // in the row.
        stmt.bindLong(6, value.getMemberNum());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUpId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpId());
        }
        if (value.getUpIds() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpIds());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSiteId());
        }
      }
    };
    // The WHERE clause uses only the id, so other fields of the passed Department do not affect
    // which row is deleted.
    this.__deletionAdapterOfDepartment = new androidx.room.EntityDeletionOrUpdateAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Department` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Department value) {
        // With a null id the statement compares id = NULL, which is never true in SQL, so no row
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds the same eleven values as the insert adapter in the same order, then binds the id
    // again to parameter 12 for the WHERE clause; OR ABORT stops the statement and undoes its
    // changes on a constraint conflict.
    this.__updateAdapterOfDepartment = new androidx.room.EntityDeletionOrUpdateAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Department` SET `id` = ?,`fullName` = ?,`hasSub` = ?,`isPrivate` = ?,`leaderWorkerId` = ?,`memberNum` = ?,`name` = ?,`upId` = ?,`upIds` = ?,`type` = ?,`siteId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Department value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        final int _tmp;
        _tmp = value.getHasSub() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getLeaderWorkerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLeaderWorkerId());
        }
        stmt.bindLong(6, value.getMemberNum());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUpId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpId());
        }
        if (value.getUpIds() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpIds());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSiteId());
        }
        // Parameter 12 is the WHERE id, taken from the same object as the SET id, so the row is
        // matched and rewritten under its current id.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so DEPARTMENT names the same table as
        // `Department` in the adapters; this statement has no WHERE clause and empties the table.
        final String _query = "DELETE  FROM DEPARTMENT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id parameter is bound in deleteById; with a null id the comparison is never true and
        // nothing is deleted.
        final String _query = "DELETE FROM DEPARTMENT where id = ? ";
        return _query;
      }
    };
  }

  /**
   * Writes every Department in the list inside one transaction, so either all rows are written or,
   * if any insert throws, none are.
   */
  @Override
  public void insertAll(final List<? extends Department> departments) {
    // Room's guard that throws if this blocking call is made from a coroutine context inherited
    // from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartment.insert(departments);
      // Marks the transaction for commit; if an exception skips this line, endTransaction in the
      // finally block rolls back every row written so far.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, even on exceptions, so the connection is not left inside an
      // open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Removes all Department rows in one transaction and returns nothing; an empty table is not an
   * error.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other call can reuse it while it is running.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps the shared statement usable after a failed
      // delete.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row whose id equals the argument; a missing id deletes nothing, and no count is
   * returned.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The parameter is bound before the transaction starts; null is bound as SQL NULL, which
    // matches no row under =.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns every Department row in cursor order. The query has no ORDER BY, so that order is not
   * defined. An empty table gives an empty list, never null.
   */
  @Override
  public List<Department> queryAll() {
    final String _sql = "SELECT * FROM DEPARTMENT";
    // Borrows a pooled query object with zero bind arguments; it must be released after the cursor
    // closes, which the finally block does.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db without copying the cursor and without a cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per query by name, not per row; getColumnIndexOrThrow
      // throws if the table lacks a column, for example after a schema change the entity was not
      // updated for.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      // Sizes the list to the row count so adding rows does not make it grow.
      final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Department _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpHasSub;
        final int _tmp;
        // Example: a stored hasSub of 1 gives true, and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfHasSub);
        _tmpHasSub = _tmp != 0;
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp_1 != 0;
        final String _tmpLeaderWorkerId;
        _tmpLeaderWorkerId = _cursor.getString(_cursorIndexOfLeaderWorkerId);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUpId;
        _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        final String _tmpUpIds;
        _tmpUpIds = _cursor.getString(_cursorIndexOfUpIds);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        // Constructor arguments must stay in this order; swapping two String columns would compile
        // and silently mix up fields.
        _item = new Department(_tmpId,_tmpFullName,_tmpHasSub,_tmpIsPrivate,_tmpLeaderWorkerId,_tmpMemberNum,_tmpName,_tmpUpId,_tmpUpIds,_tmpType,_tmpSiteId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the database resources even if
      // building a Department throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite the parameter name, matches rows whose name column is LIKE the argument. % and _ in
   * the argument act as wildcards. Without them it works as a whole-name match that, by SQLite
   * default, ignores ASCII case: "sales" matches "Sales".
   */
  @Override
  public List<Department> queryByParent(final String name) {
    final String _sql = "SELECT * FROM DEPARTMENT WHERE name LIKE ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument makes name LIKE NULL evaluate to NULL for every row, so the result is an
    // empty list.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Department _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpHasSub;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasSub);
        _tmpHasSub = _tmp != 0;
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp_1 != 0;
        final String _tmpLeaderWorkerId;
        _tmpLeaderWorkerId = _cursor.getString(_cursorIndexOfLeaderWorkerId);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUpId;
        _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        final String _tmpUpIds;
        _tmpUpIds = _cursor.getString(_cursorIndexOfUpIds);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        _item = new Department(_tmpId,_tmpFullName,_tmpHasSub,_tmpIsPrivate,_tmpLeaderWorkerId,_tmpMemberNum,_tmpName,_tmpUpId,_tmpUpIds,_tmpType,_tmpSiteId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose id equals the argument, or null when none matches or the id is
   * null.
   */
  @Override
  public Department findById(final String id) {
    final String _sql = "select * from DEPARTMENT where id =? ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final Department _result;
      // Only the first row is read; if several rows shared an id the rest would be ignored, and an
      // empty cursor leads to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpHasSub;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasSub);
        _tmpHasSub = _tmp != 0;
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp_1 != 0;
        final String _tmpLeaderWorkerId;
        _tmpLeaderWorkerId = _cursor.getString(_cursorIndexOfLeaderWorkerId);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUpId;
        _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        final String _tmpUpIds;
        _tmpUpIds = _cursor.getString(_cursorIndexOfUpIds);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        _result = new Department(_tmpId,_tmpFullName,_tmpHasSub,_tmpIsPrivate,_tmpLeaderWorkerId,_tmpMemberNum,_tmpName,_tmpUpId,_tmpUpIds,_tmpType,_tmpSiteId);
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
   * Looks up by siteId, not by name, and only among rows whose type is exactly the string SITE.
   * Returns the first match or null.
   */
  @Override
  public Department findByName(final String siteId) {
    // type = 'SITE' is a case-sensitive comparison under SQLite's default collation, so a row with
    // type "site" is not returned.
    final String _sql = "select * from DEPARTMENT where siteId =? and type = 'SITE'";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (siteId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, siteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final Department _result;
      // When several SITE rows share a siteId, the first returned row is taken, and without ORDER
      // BY which row that is has no defined order.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpHasSub;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasSub);
        _tmpHasSub = _tmp != 0;
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp_1 != 0;
        final String _tmpLeaderWorkerId;
        _tmpLeaderWorkerId = _cursor.getString(_cursorIndexOfLeaderWorkerId);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUpId;
        _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        final String _tmpUpIds;
        _tmpUpIds = _cursor.getString(_cursorIndexOfUpIds);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        _result = new Department(_tmpId,_tmpFullName,_tmpHasSub,_tmpIsPrivate,_tmpLeaderWorkerId,_tmpMemberNum,_tmpName,_tmpUpId,_tmpUpIds,_tmpType,_tmpSiteId);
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
   * Returns every row whose upId equals managerId, so the argument is compared with the upId
   * column; a null argument yields an empty list.
   */
  @Override
  public List<Department> queryByManager(final String managerId) {
    // Exact equality with no trimming, so an upId with surrounding spaces does not match an
    // argument without them.
    final String _sql = "select * from DEPARTMENT where upId =?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (managerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, managerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Department _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpHasSub;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasSub);
        _tmpHasSub = _tmp != 0;
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp_1 != 0;
        final String _tmpLeaderWorkerId;
        _tmpLeaderWorkerId = _cursor.getString(_cursorIndexOfLeaderWorkerId);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUpId;
        _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        final String _tmpUpIds;
        _tmpUpIds = _cursor.getString(_cursorIndexOfUpIds);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        _item = new Department(_tmpId,_tmpFullName,_tmpHasSub,_tmpIsPrivate,_tmpLeaderWorkerId,_tmpMemberNum,_tmpName,_tmpUpId,_tmpUpIds,_tmpType,_tmpSiteId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose upId is null, empty or whitespace only, or null if none exists.
   */
  @Override
  public Department findRoot() {
    // trim(NULL) is NULL, so the first test catches null upIds and the second catches blank ones.
    // Example: upId "  " trims to '' and matches, while "d1" does not.
    final String _sql = "select * from DEPARTMENT where trim(upId) is null or trim(upId) =''";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final Department _result;
      // With several qualifying rows only the first is returned, and which one comes first is not
      // fixed since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final boolean _tmpHasSub;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasSub);
        _tmpHasSub = _tmp != 0;
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp_1 != 0;
        final String _tmpLeaderWorkerId;
        _tmpLeaderWorkerId = _cursor.getString(_cursorIndexOfLeaderWorkerId);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUpId;
        _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        final String _tmpUpIds;
        _tmpUpIds = _cursor.getString(_cursorIndexOfUpIds);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        _result = new Department(_tmpId,_tmpFullName,_tmpHasSub,_tmpIsPrivate,_tmpLeaderWorkerId,_tmpMemberNum,_tmpName,_tmpUpId,_tmpUpIds,_tmpType,_tmpSiteId);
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
   * Deletes the row matching model's id inside a transaction and returns how many rows were
   * removed: 1 when it existed, 0 when it did not.
   */
  @Override
  public int delete(final Department model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the model's id into the delete statement and returns that statement's
      // affected-row count, which is added to the running total.
      _total +=__deletionAdapterOfDepartment.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the model through the INSERT OR REPLACE adapter, so an existing row with the same key
   * is replaced and a missing one is added as a new row.
   */
  @Override
  public void update(final Department model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the write back.
      __insertionAdapterOfDepartment.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one Department inside its own transaction, with the same effect as passing
   * a one-element list to insertAll.
   */
  @Override
  public void insert(final Department model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same binding as insertAll, so null String fields are stored as SQL NULL and
      // booleans as 1 or 0.
      __insertionAdapterOfDepartment.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
