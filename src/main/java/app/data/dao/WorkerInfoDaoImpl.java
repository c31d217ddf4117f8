/*
 * Stores and reads SimpleWorkerInfo rows in a SQLite table keyed by workerId, through a
 * RoomDatabase. The constructor builds three statement adapters over the shared database: an
 * INSERT OR REPLACE, a DELETE by workerId and an UPDATE OR ABORT by workerId. Every write method
 * wraps one adapter call in its own transaction. The lookup maps a single cursor row back into a
 * SimpleWorkerInfo, turning nullable 0/1 integers back into Boolean values. Each public method
 * first asserts that the caller is not inside a suspending transaction before it touches the
 * database.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

/**
 * Implements the abstract SimpleWorkerInfoDao. The adapters are built once in the constructor, and
 * all methods reuse them against the same database.
 */
public final class WorkerInfoDaoImpl extends SimpleWorkerInfoDao {
  /**
   * Shared by every adapter and method here, so all transactions in this class begin and end on
   * this one database.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAll, insert and updateWorker alike, so all three overwrite an existing row with
   * the same workerId rather than failing.
   */
  private final EntityInsertionAdapter<SimpleWorkerInfo> __insertionAdapterOfSimpleWorkerInfo;

  /**
   * Matches rows on workerId alone, so the other fields of the object passed in do not affect
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SimpleWorkerInfo> __deletionAdapterOfSimpleWorkerInfo;

  /**
   * Used only by update, so only existing rows are changed and no row is ever created by it.
   */
  private final EntityDeletionOrUpdateAdapter<SimpleWorkerInfo> __updateAdapterOfSimpleWorkerInfo;

  public WorkerInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimpleWorkerInfo = new EntityInsertionAdapter<SimpleWorkerInfo>(__db) {
      @Override
      public String createQuery() {
        // The 15 columns and placeholders must stay in the same order as the bind indices 1 to 15
        // below; reordering one side alone would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `SimpleWorkerInfo` (`workerId`,`isAssign`,`status`,`workerAvartar`,`workerAvatar`,`workerEmail`,`workerFirstName`,`workerLastName`,`workerDisplayName`,`workerName`,`isSiteAdmin`,`isSuperAdmin`,`isOwner`,`whatIDo`,`isHidePwdOpt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleWorkerInfo value) {
        if (value.getWorkerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkerId());
        }
        final Integer _tmp;
        // A nullable Boolean is stored as NULL, 1 or 0. For example, true binds 1, false binds 0,
        // and null binds SQL NULL, so the three states survive a round trip.
        _tmp = value.isAssign() == null ? null : (value.isAssign() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getWorkerAvartar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkerAvartar());
        }
        if (value.getWorkerAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkerAvatar());
        }
        if (value.getWorkerEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkerEmail());
        }
        if (value.getWorkerFirstName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWorkerFirstName());
        }
        if (value.getWorkerLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkerLastName());
        }
        if (value.getWorkerDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWorkerDisplayName());
        }
        if (value.getWorkerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkerName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isSiteAdmin() == null ? null : (value.isSiteAdmin() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isSuperAdmin() == null ? null : (value.isSuperAdmin() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isOwner() == null ? null : (value.isOwner() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getWhatIDo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWhatIDo());
        }
        final int _tmp_4;
        // isHidePwdOpt is a primitive here, so this column is always bound as 0 or 1 and never as
        // NULL.
        _tmp_4 = value.isHidePwdOpt() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    this.__deletionAdapterOfSimpleWorkerInfo = new EntityDeletionOrUpdateAdapter<SimpleWorkerInfo>(__db) {
      @Override
      public String createQuery() {
        // Only workerId is bound. Deleting an object whose workerId is null matches nothing,
        // because `workerId = NULL` is never true in SQL.
        return "DELETE FROM `SimpleWorkerInfo` WHERE `workerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleWorkerInfo value) {
        if (value.getWorkerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkerId());
        }
      }
    };
    this.__updateAdapterOfSimpleWorkerInfo = new EntityDeletionOrUpdateAdapter<SimpleWorkerInfo>(__db) {
      @Override
      public String createQuery() {
        // Has 16 placeholders: 15 for SET plus one for the WHERE key. OR ABORT makes a constraint
        // conflict throw, so the calling transaction is never marked successful and is rolled
        // back.
        return "UPDATE OR ABORT `SimpleWorkerInfo` SET `workerId` = ?,`isAssign` = ?,`status` = ?,`workerAvartar` = ?,`workerAvatar` = ?,`workerEmail` = ?,`workerFirstName` = ?,`workerLastName` = ?,`workerDisplayName` = ?,`workerName` = ?,`isSiteAdmin` = ?,`isSuperAdmin` = ?,`isOwner` = ?,`whatIDo` = ?,`isHidePwdOpt` = ? WHERE `workerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleWorkerInfo value) {
        if (value.getWorkerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkerId());
        }
        final Integer _tmp;
        _tmp = value.isAssign() == null ? null : (value.isAssign() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getWorkerAvartar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkerAvartar());
        }
        if (value.getWorkerAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkerAvatar());
        }
        if (value.getWorkerEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkerEmail());
        }
        if (value.getWorkerFirstName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWorkerFirstName());
        }
        if (value.getWorkerLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkerLastName());
        }
        if (value.getWorkerDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWorkerDisplayName());
        }
        if (value.getWorkerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkerName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isSiteAdmin() == null ? null : (value.isSiteAdmin() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isSuperAdmin() == null ? null : (value.isSuperAdmin() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isOwner() == null ? null : (value.isOwner() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getWhatIDo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWhatIDo());
        }
        final int _tmp_4;
        _tmp_4 = value.isHidePwdOpt() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // Index 16 feeds the WHERE clause with the same workerId bound at index 1. The row is
        // found by its current id, and that id is rewritten to the same value.
        if (value.getWorkerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWorkerId());
        }
      }
    };
    // The shared "clear" statement is created but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SimpleWorkerInfo";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends SimpleWorkerInfo> workerList) {
    // Every write method repeats this begin, mark-successful, end pattern. If the adapter throws,
    // endTransaction runs without setTransactionSuccessful, and the changes are rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element undoes the rows
      // already written by this call. If the list repeats a workerId, the later element replaces
      // the earlier one.
      __insertionAdapterOfSimpleWorkerInfo.insert(workerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorker(final SimpleWorkerInfo worker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the INSERT OR REPLACE adapter, so an absent workerId creates a row. A present
      // one has its whole row replaced: a field that is null in the new object becomes NULL even
      // if the old row held a value.
      __insertionAdapterOfSimpleWorkerInfo.insert(worker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SimpleWorkerInfo findByWorkerId(final String workerId) {
    // Selects every column, so the column lookups below depend on the table still having all 15
    // named columns.
    final String _sql = "select * from SimpleWorkerInfo where workerId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since `workerId = NULL` is never true in SQL, the query then finds no
    // row and the method returns null.
    if (workerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once before reading. A missing column throws here instead of
      // returning a partly filled object.
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfIsAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssign");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWorkerAvartar = CursorUtil.getColumnIndexOrThrow(_cursor, "workerAvartar");
      final int _cursorIndexOfWorkerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "workerAvatar");
      final int _cursorIndexOfWorkerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "workerEmail");
      final int _cursorIndexOfWorkerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "workerFirstName");
      final int _cursorIndexOfWorkerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "workerLastName");
      final int _cursorIndexOfWorkerDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "workerDisplayName");
      final int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "workerName");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final SimpleWorkerInfo _result;
      // Reads only the first row. If no row matches, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final Boolean _tmpIsAssign;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsAssign)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsAssign);
        }
        // Any non-zero stored integer reads back as true. For example, 1 or 2 gives true, 0 gives
        // false, and NULL gives null. The three Boolean columns below follow the same rule.
        _tmpIsAssign = _tmp == null ? null : _tmp != 0;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpWorkerAvartar;
        _tmpWorkerAvartar = _cursor.getString(_cursorIndexOfWorkerAvartar);
        final String _tmpWorkerAvatar;
        _tmpWorkerAvatar = _cursor.getString(_cursorIndexOfWorkerAvatar);
        final String _tmpWorkerEmail;
        _tmpWorkerEmail = _cursor.getString(_cursorIndexOfWorkerEmail);
        final String _tmpWorkerFirstName;
        _tmpWorkerFirstName = _cursor.getString(_cursorIndexOfWorkerFirstName);
        final String _tmpWorkerLastName;
        _tmpWorkerLastName = _cursor.getString(_cursorIndexOfWorkerLastName);
        final String _tmpWorkerDisplayName;
        _tmpWorkerDisplayName = _cursor.getString(_cursorIndexOfWorkerDisplayName);
        final String _tmpWorkerName;
        _tmpWorkerName = _cursor.getString(_cursorIndexOfWorkerName);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHidePwdOpt);
        // Read as a primitive, so this value is a plain true or false, and no null check is made
        // for this column.
        _tmpIsHidePwdOpt = _tmp_4 != 0;
        // Constructor arguments are passed positionally and must follow the order the constructor
        // declares; two adjacent String fields swapped here would compile silently.
        _result = new SimpleWorkerInfo(_tmpWorkerId,_tmpIsAssign,_tmpStatus,_tmpWorkerAvartar,_tmpWorkerAvatar,_tmpWorkerEmail,_tmpWorkerFirstName,_tmpWorkerLastName,_tmpWorkerDisplayName,_tmpWorkerName,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo,_tmpIsHidePwdOpt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws. The cursor is closed, and the acquired query is released so
      // it can be reused by later acquire calls.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(final SimpleWorkerInfo worker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: 1 when a row with that workerId existed, and 0 when
      // none did.
      final int _total = __deletionAdapterOfSimpleWorkerInfo.handle(worker);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SimpleWorkerInfo worker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same insert-or-replace path as updateWorker. Inserting a worker whose id already exists
      // replaces that row instead of raising a conflict.
      __insertionAdapterOfSimpleWorkerInfo.insert(worker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SimpleWorkerInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded. If no row has this workerId, nothing
      // changes and no error is raised, unlike updateWorker, which would insert the row.
      __updateAdapterOfSimpleWorkerInfo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
