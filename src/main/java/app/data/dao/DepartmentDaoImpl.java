package app.data.dao;

import android.database.Cursor;

import com.privovio.data.models.user.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO for the `Department` table; every statement below names its columns in the same
 * order as the eleven-argument `Department` constructor used when reading rows.
 */
public final class DepartmentDaoImpl extends DepartmentDao {
  private final androidx.room.j_2 __db;

  private final androidx.room.c<Department> __insertionAdapterOfDepartment;

  private final androidx.room.b<Department> __deletionAdapterOfDepartment;

  private final androidx.room.b<Department> __updateAdapterOfDepartment;

  private final androidx.room.p_2 __preparedStmtOfDeleteAll;

  private final androidx.room.p_2 __preparedStmtOfDeleteById;

  public DepartmentDaoImpl(androidx.room.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartment = new androidx.room.c<Department>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE removes any existing row that collides on a uniqueness constraint
        // before inserting, so re-inserting a department with a known id overwrites it rather than
        // failing.
        return "INSERT OR REPLACE INTO `Department` (`id`,`fullName`,`hasSub`,`isPrivate`,`leaderWorkerId`,`memberNum`,`name`,`upId`,`upIds`,`type`,`siteId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(g.u.a.f_2 stmt, Department value) {
        // Nullable string fields are bound as SQL NULL rather than skipped, so every placeholder
        // is always filled.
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
        // Booleans are stored as integers, true as 1 and false as 0; the readers below treat any
        // non-zero value as true.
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
        // memberNum is bound as a primitive, so it is never NULL in rows written here.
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
    this.__deletionAdapterOfDepartment = new androidx.room.b<Department>(__db) {
      @Override
      public String d() {
        // Rows are matched by id only; the other fields of the passed object do not affect which
        // row is deleted.
        return "DELETE FROM `Department` WHERE `id` = ?";
      }

      @Override
      public void g(g.u.a.f_2 stmt, Department value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDepartment = new androidx.room.b<Department>(__db) {
      @Override
      public String d() {
        // UPDATE OR ABORT makes a constraint violation fail the statement instead of replacing
        // another row. The id appears twice: once in SET and once in WHERE.
        return "UPDATE OR ABORT `Department` SET `id` = ?,`fullName` = ?,`hasSub` = ?,`isPrivate` = ?,`leaderWorkerId` = ?,`memberNum` = ?,`name` = ?,`upId` = ?,`upIds` = ?,`type` = ?,`siteId` = ? WHERE `id` = ?";
      }

      @Override
      public void g(g.u.a.f_2 stmt, Department value) {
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
        // Index 12 is the WHERE placeholder, bound to the same id as index 1, so the row is
        // updated in place under its current id.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.p_2(__db) {
      @Override
      public String d() {
        // Has no WHERE clause, so every department row is removed.
        final String _query = "DELETE  FROM DEPARTMENT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new androidx.room.p_2(__db) {
      @Override
      public String d() {
        // Takes one placeholder; a null id binds NULL, and `id = NULL` is never true in SQL, so
        // nothing is deleted in that case.
        final String _query = "DELETE FROM DEPARTMENT where id = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends Department> departments) {
    __db.b();
    __db.c();
    try {
      // The write and the following call both run inside the try, so the call in finally always
      // runs even if a row fails.
      __insertionAdapterOfDepartment.h(departments);
      __db.t();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The prepared statement is taken before the try and handed back in finally, so it is returned
    // even when execution throws.
    final g.u.a.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.t();
    } finally {
      __db.h();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.b();
    final g.u.a.f_2 _stmt = __preparedStmtOfDeleteById.a();
    // A null id is bound as NULL, which matches no row.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.t();
    } finally {
      __db.h();
      __preparedStmtOfDeleteById.f(_stmt);
    }
  }

  @Override
  public List<Department> queryAll() {
    final String _sql = "SELECT * FROM DEPARTMENT";
    final androidx.room.m_2 _statement = androidx.room.m_2.d(_sql, 0);
    __db.b();
    // The cursor is closed in finally, so it is released even if building a `Department` throws.
    final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than per row.
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.s.b.b(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.s.b.b(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.s.b.b(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.s.b.b(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.s.b.b(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.s.b.b(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.s.b.b(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.s.b.b(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.s.b.b(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.s.b.b(_cursor, "siteId");
      // The cursor's row count sizes the list up front; the loop still stops on moveToNext, not on
      // that count.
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
        // Any non-zero stored value reads as true, matching the 1/0 written on insert.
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
      _statement.i();
    }
  }

  @Override
  public List<Department> queryByParent(final String name) {
    final String _sql = "SELECT * FROM DEPARTMENT WHERE name LIKE ?";
    final androidx.room.m_2 _statement = androidx.room.m_2.d(_sql, 1);
    // A null argument binds NULL, and `LIKE NULL` matches nothing, so the result is an empty list.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.s.b.b(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.s.b.b(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.s.b.b(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.s.b.b(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.s.b.b(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.s.b.b(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.s.b.b(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.s.b.b(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.s.b.b(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.s.b.b(_cursor, "siteId");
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
      _statement.i();
    }
  }

  @Override
  public Department findById(final String id) {
    final String _sql = "select * from DEPARTMENT where id =? ";
    final androidx.room.m_2 _statement = androidx.room.m_2.d(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.s.b.b(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.s.b.b(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.s.b.b(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.s.b.b(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.s.b.b(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.s.b.b(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.s.b.b(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.s.b.b(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.s.b.b(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.s.b.b(_cursor, "siteId");
      final Department _result;
      // Only the first row is read; any further rows with the same id are ignored.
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
      _statement.i();
    }
  }

  @Override
  public Department findByName(final String siteId) {
    final String _sql = "select * from DEPARTMENT where siteId =? and type = 'SITE'";
    final androidx.room.m_2 _statement = androidx.room.m_2.d(_sql, 1);
    if (siteId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, siteId);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.s.b.b(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.s.b.b(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.s.b.b(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.s.b.b(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.s.b.b(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.s.b.b(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.s.b.b(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.s.b.b(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.s.b.b(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.s.b.b(_cursor, "siteId");
      final Department _result;
      // Returns only the first matching row, or null when none matches.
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
      _statement.i();
    }
  }

  @Override
  public List<Department> queryByManager(final String managerId) {
    final String _sql = "select * from DEPARTMENT where upId =?";
    final androidx.room.m_2 _statement = androidx.room.m_2.d(_sql, 1);
    if (managerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, managerId);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.s.b.b(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.s.b.b(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.s.b.b(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.s.b.b(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.s.b.b(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.s.b.b(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.s.b.b(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.s.b.b(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.s.b.b(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.s.b.b(_cursor, "siteId");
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
      _statement.i();
    }
  }

  @Override
  public Department findRoot() {
    // `trim(NULL)` is NULL, so the first test catches missing parents; the second catches values
    // like "" or "   " that trim to an empty string.
    final String _sql = "select * from DEPARTMENT where trim(upId) is null or trim(upId) =''";
    final androidx.room.m_2 _statement = androidx.room.m_2.d(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfFullName = androidx.room.s.b.b(_cursor, "fullName");
      final int _cursorIndexOfHasSub = androidx.room.s.b.b(_cursor, "hasSub");
      final int _cursorIndexOfIsPrivate = androidx.room.s.b.b(_cursor, "isPrivate");
      final int _cursorIndexOfLeaderWorkerId = androidx.room.s.b.b(_cursor, "leaderWorkerId");
      final int _cursorIndexOfMemberNum = androidx.room.s.b.b(_cursor, "memberNum");
      final int _cursorIndexOfName = androidx.room.s.b.b(_cursor, "name");
      final int _cursorIndexOfUpId = androidx.room.s.b.b(_cursor, "upId");
      final int _cursorIndexOfUpIds = androidx.room.s.b.b(_cursor, "upIds");
      final int _cursorIndexOfType = androidx.room.s.b.b(_cursor, "type");
      final int _cursorIndexOfSiteId = androidx.room.s.b.b(_cursor, "siteId");
      final Department _result;
      // If several rows qualify as roots, which one comes first is not fixed by this query, since
      // it has no ORDER BY.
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
      _statement.i();
    }
  }

  @Override
  public int delete(final Department model) {
    __db.b();
    __db.c();
    try {
      // The total starts at 0 so the return value is defined even when the adapter reports nothing
      // affected.
      int _total = 0;
      _total +=__deletionAdapterOfDepartment.h(model);
      __db.t();
      return _total;
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(final Department model) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfDepartment.i(model);
      __db.t();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insert(final Department model) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfDepartment.h(model);
      __db.t();
    } finally {
      __db.h();
    }
  }
}
