/*
 * Stores and reads Device records in the SQLite table Device through Room, mapping each object to
 * nineteen columns, mostly nullable strings plus the boolean isOnline kept as an integer. The
 * constructor builds one insert, one delete and one update statement adapter, the last two
 * matching rows by uniqueId, and the write methods share them, each inside its own transaction
 * that commits only when no exception escaped. The two query methods bind their parameters to a
 * pooled statement, walk the cursor row by row and rebuild a Device from every row in the same
 * field order the adapters write. All calls block until SQLite returns.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.device.Device;

import java.util.ArrayList;
import java.util.List;

public final class DeviceRoomDao extends DeviceDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Device> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<Device> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Device> updateAdapter;

  public DeviceRoomDao(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary key or unique constraint replace the
        // stored one instead of failing, so a second insert with the same key overwrites the
        // first; the nineteen placeholders line up with the nineteen columns listed.
        return "INSERT OR REPLACE INTO `Device` (`agentId`,`buildName`,`connectedUahId`,`connectionStatus`,`deviceType`,`doorName`,`firmware`,`firmwareUpdateTime`,`floorName`,`isOnline`,`locationId`,`name`,`resourceName`,`revision`,`revisionUpdateTime`,`uniqueId`,`version`,`door_entry_method`,`versionUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in the query, from agentId at 1 to
      // versionUpdateTime at 19, with door_entry_method at 18; adding or moving a column means
      // renumbering every bind below and the update adapter's binds as well. Each string field
      // binds NULL when it is null instead of passing null to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        if (value.getAgentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAgentId());
        }
        if (value.getBuildName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBuildName());
        }
        if (value.getConnectedUahId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConnectedUahId());
        }
        if (value.getConnectionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConnectionStatus());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getDoorName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoorName());
        }
        if (value.getFirmware() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmware());
        }
        if (value.getFirmwareUpdateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirmwareUpdateTime());
        }
        if (value.getFloorName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFloorName());
        }
        // SQLite has no boolean type, so isOnline is stored as 1 for true and 0 for false; the
        // readers turn it back with a nonzero test.
        final int _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getLocationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getResourceName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResourceName());
        }
        if (value.getRevision() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRevision());
        }
        if (value.getRevisionUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRevisionUpdateTime());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUniqueId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersion());
        }
        if (value.getDoor_entry_method() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDoor_entry_method());
        }
        if (value.getVersionUpdateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVersionUpdateTime());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uniqueId alone; the other fields of the passed Device play no part
        // in which row is deleted.
        return "DELETE FROM `Device` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // A null uniqueId binds NULL, and uniqueId = NULL matches no row, so such a delete removes
        // nothing and returns 0.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: the nineteen SET values followed by the uniqueId for the WHERE
        // clause. OR ABORT makes a constraint violation throw, so update skips
        // setTransactionSuccessful and the transaction rolls back.
        return "UPDATE OR ABORT `Device` SET `agentId` = ?,`buildName` = ?,`connectedUahId` = ?,`connectionStatus` = ?,`deviceType` = ?,`doorName` = ?,`firmware` = ?,`firmwareUpdateTime` = ?,`floorName` = ?,`isOnline` = ?,`locationId` = ?,`name` = ?,`resourceName` = ?,`revision` = ?,`revisionUpdateTime` = ?,`uniqueId` = ?,`version` = ?,`door_entry_method` = ?,`versionUpdateTime` = ? WHERE `uniqueId` = ?";
      }

      // Binds the SET values in the same order as the insert adapter, then uniqueId a second time
      // at 20; since 16 and 20 carry the same value, a row is found only under its current
      // uniqueId and the key itself is never changed by an update.
      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        if (value.getAgentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAgentId());
        }
        if (value.getBuildName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBuildName());
        }
        if (value.getConnectedUahId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConnectedUahId());
        }
        if (value.getConnectionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConnectionStatus());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getDoorName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoorName());
        }
        if (value.getFirmware() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmware());
        }
        if (value.getFirmwareUpdateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirmwareUpdateTime());
        }
        if (value.getFloorName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFloorName());
        }
        // Same 1 or 0 mapping as in the insert adapter, so both writers store the flag
        // identically.
        final int _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getLocationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getResourceName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResourceName());
        }
        if (value.getRevision() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRevision());
        }
        if (value.getRevisionUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRevisionUpdateTime());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUniqueId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersion());
        }
        if (value.getDoor_entry_method() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDoor_entry_method());
        }
        if (value.getVersionUpdateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVersionUpdateTime());
        }
        // WHERE clause key
        if (value.getUniqueId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUniqueId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<? extends Device> devices) {
    // Room's guard that throws if this blocking call is made from within a suspending transaction.
    // The whole list is inserted in one transaction, so an exception on any element rolls back the
    // ones already written.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(devices);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The filter is an exact match on uniqueId; the result holds every matching row in cursor order,
   * is empty when nothing matches, and is also empty for a null argument because uniqueId = NULL
   * is never true.
   */
  @Override
  public List<Device> queryByGroup(String uniqueId) {
    final String _sql = "select * from Device where uniqueId=?";
    // The statement comes from Room's shared pool with one argument slot and goes back through
    // release in the finally block, after the cursor is closed, whether the read succeeded or
    // threw.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    database.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; everything after this point sits in the try so
    // the cursor is always closed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, so the table's column order
      // does not matter; a missing column makes getColumnIndexOrThrow throw before any row is
      // read.
      final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentId");
      final int _cursorIndexOfBuildName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildName");
      final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDoorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doorName");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Unlike its neighbours this column name uses underscores, and the string must match the
      // table's column exactly for the lookup to succeed.
      final int _cursorIndexOfDoorEntryMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "door_entry_method");
      final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // does not run at all for an empty result.
      while (_cursor.moveToNext()) {
        final Device _item;
        final String _tmpAgentId;
        _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
        final String _tmpBuildName;
        _tmpBuildName = _cursor.getString(_cursorIndexOfBuildName);
        final String _tmpConnectedUahId;
        _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final String _tmpDoorName;
        _tmpDoorName = _cursor.getString(_cursorIndexOfDoorName);
        final String _tmpFirmware;
        _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        final String _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getString(_cursorIndexOfFirmwareUpdateTime);
        final String _tmpFloorName;
        _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        final boolean _tmpIsOnline;
        // Read back with a nonzero test, so a stored 1 gives true, 0 gives false, and any other
        // nonzero integer also gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp != 0;
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpResourceName;
        _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        final String _tmpRevision;
        _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        final String _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getString(_cursorIndexOfRevisionUpdateTime);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final String _tmpDoor_entry_method;
        _tmpDoor_entry_method = _cursor.getString(_cursorIndexOfDoorEntryMethod);
        final String _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getString(_cursorIndexOfVersionUpdateTime);
        // Arguments follow the Device constructor's parameter order, which matches the column
        // order used by the adapters; a reordering there must be mirrored here and in queryAll.
        _item = new Device(_tmpAgentId,_tmpBuildName,_tmpConnectedUahId,_tmpConnectionStatus,_tmpDeviceType,_tmpDoorName,_tmpFirmware,_tmpFirmwareUpdateTime,_tmpFloorName,_tmpIsOnline,_tmpLocationId,_tmpName,_tmpResourceName,_tmpRevision,_tmpRevisionUpdateTime,_tmpUniqueId,_tmpVersion,_tmpDoor_entry_method,_tmpVersionUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Device> queryAll() {
    // LIMIT 10 caps the result at ten rows; with no ORDER BY, which ten are returned is up to
    // SQLite, so callers cannot rely on a particular subset or order.
    final String _sql = "select * from Device limit 10";
    // No parameters, so the statement is acquired with zero argument slots and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Same name-based index lookup as queryByGroup, so the mapping below reads the same columns
      // regardless of table order.
      final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentId");
      final int _cursorIndexOfBuildName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildName");
      final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDoorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doorName");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDoorEntryMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "door_entry_method");
      final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
      // Holds at most ten entries because of the LIMIT, and is empty when the table is.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Device _item;
        final String _tmpAgentId;
        _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
        final String _tmpBuildName;
        _tmpBuildName = _cursor.getString(_cursorIndexOfBuildName);
        final String _tmpConnectedUahId;
        _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final String _tmpDoorName;
        _tmpDoorName = _cursor.getString(_cursorIndexOfDoorName);
        final String _tmpFirmware;
        _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        final String _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getString(_cursorIndexOfFirmwareUpdateTime);
        final String _tmpFloorName;
        _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        final boolean _tmpIsOnline;
        // isOnline again comes back true for any nonzero stored value.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp != 0;
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpResourceName;
        _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        final String _tmpRevision;
        _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        final String _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getString(_cursorIndexOfRevisionUpdateTime);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final String _tmpDoor_entry_method;
        _tmpDoor_entry_method = _cursor.getString(_cursorIndexOfDoorEntryMethod);
        final String _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getString(_cursorIndexOfVersionUpdateTime);
        // Built with the same argument order as in queryByGroup; the two mappings must be kept in
        // step.
        _item = new Device(_tmpAgentId,_tmpBuildName,_tmpConnectedUahId,_tmpConnectionStatus,_tmpDeviceType,_tmpDoorName,_tmpFirmware,_tmpFirmwareUpdateTime,_tmpFloorName,_tmpIsOnline,_tmpLocationId,_tmpName,_tmpResourceName,_tmpRevision,_tmpRevisionUpdateTime,_tmpUniqueId,_tmpVersion,_tmpDoor_entry_method,_tmpVersionUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on both the normal and the
      // exceptional path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(Device device) {
    // Holds the count of rows removed, which stays 0 when no row has the device's uniqueId.
    int _result = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      _result += deleteAdapter.handle(device);
      // Marking the transaction successful before endTransaction is what commits it; if handle
      // throws, this line is skipped and the deletion rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public void insert(Device device) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A single device goes through the same INSERT OR REPLACE statement as insertAll, inside its
      // own transaction.
      insertAdapter.insert(device);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(Device device) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating a device whose uniqueId is
      // not stored changes nothing and reports nothing.
      updateAdapter.handle(device);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
