/*
 * Sets up the app's Room database: it creates, checks and removes sixteen SQLite tables and hands
 * out fifteen DAOs that are each built once and then reused. When the open helper opens the file,
 * the delegate defined in createOpenHelper runs createAllTables on a new database or
 * onValidateSchema on an existing one. onOpen then turns on foreign-key enforcement and starts
 * invalidation tracking before any registered callbacks run. The DAO getters share this instance
 * as their database object and keep what they build in volatile fields. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package com.privovio.data.local;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.BuildingDao;
import app.data.dao.BuildingDaoImpl;
import app.data.dao.DepartmentDao;
import app.data.dao.DepartmentDaoImpl;
import app.data.dao.DeviceDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.DeviceLiveHistoryRoomDao;
import app.data.dao.DeviceRoomDao;
import app.data.dao.DoorDao;
import app.data.dao.DoorDaoImpl;
import app.data.dao.ErrorMessageDao;
import app.data.dao.ErrorMessageDaoImpl;
import app.data.dao.FilterItemDao;
import app.data.dao.FilterItemDaoImpl;
import app.data.dao.FloorDao;
import app.data.dao.FloorDaoImpl;
import app.data.dao.JoinDepartmentStaffDaoImpl;
import app.data.dao.JoinDepartmentWithStaffDao;
import app.data.dao.JoinRoleStaffDaoImpl;
import app.data.dao.JoinRoleWithStaffDao;
import app.data.dao.RoleDao;
import app.data.dao.RoleDaoImpl;
import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;
import app.data.dao.StaffInfoDaoImpl;
import app.data.dao.TimeZoneDao;
import app.data.dao.TimeZoneDaoImpl;
import app.data.dao.WifiInfoDao;
import app.data.dao.WifiInfoDaoImpl;
import app.data.dao.WorkerInfoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each getter below overrides a DAO accessor of AppDatabase. Getter names do not follow the DAO
 * they return (getDomainDao returns the FloorDao, for example), so callers and maintainers must go
 * by the return type.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field in this class starts null and is set at most once, by its getter, while
   * holding the lock on this instance. It is volatile so that a thread reading it without the lock
   * sees either null or a fully built object.
   */
  private volatile BuildingDao buildingDao;

  /**
   * Filled by getSecondAuxiliaryDao.
   */
  private volatile DepartmentDao departmentDao;

  /**
   * Filled by getThirdAuxiliaryDao, which stores a DeviceRoomDao here.
   */
  private volatile DeviceDao deviceDao;

  /**
   * Filled by getFourthAuxiliaryDao, which stores a DeviceLiveHistoryRoomDao here.
   */
  private volatile DeviceLiveHistoryDao deviceLiveHistoryDao;

  /**
   * Filled by getFifthAuxiliaryDao.
   */
  private volatile DoorDao doorDao;

  /**
   * Filled by getSixthAuxiliaryDao.
   */
  private volatile ErrorMessageDao errorMessageDao;

  /**
   * Filled by getDeviceLiveHistoryDao, which returns this FilterItemDao and not the live-history
   * DAO.
   */
  private volatile FilterItemDao filterItemDao;

  /**
   * Filled by getDomainDao.
   */
  private volatile FloorDao floorDao;

  /**
   * Filled by getLocationDao, which stores a JoinDepartmentStaffDaoImpl here.
   */
  private volatile JoinDepartmentWithStaffDao joinDepartmentDao;

  /**
   * Filled by getSiteDao, which stores a JoinRoleStaffDaoImpl here.
   */
  private volatile JoinRoleWithStaffDao joinRoleDao;

  /**
   * Filled by getCellBasedParamDao.
   */
  private volatile RoleDao roleDao;

  /**
   * Filled by getEndpointsInfoDao, which stores a WorkerInfoDaoImpl here.
   */
  private volatile SimpleWorkerInfoDao simpleWorkerInfoDao;

  /**
   * Filled by getStringListDao.
   */
  private volatile StaffInfoDao staffInfoDao;

  /**
   * Filled by getCellBasedInfoDao.
   */
  private volatile TimeZoneDao timeZoneDao;

  /**
   * Filled by getCompanyIdentityProviderDao.
   */
  private volatile WifiInfoDao wifiInfoDao;

  /**
   * Builds the open helper and attaches the schema delegate to it as the open callback. The
   * delegate is given 58 as its version. After the delegate, RoomOpenHelper receives two hash
   * strings. The first must be the same text that createAllTables writes into room_master_table,
   * because the helper compares the stored value with it when opening an existing file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(58) {
      // Runs only when the database file has no schema yet. Every statement uses IF NOT EXISTS, so
      // running it again cannot fail on an object that already exists. Each table's column list,
      // types, NOT NULL flags, keys and indices must match its entry in onValidateSchema exactly,
      // or the next open of the same file fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorMessage` (`id` TEXT NOT NULL, `enName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Building` (`id` TEXT NOT NULL, `name` TEXT, `site_type` TEXT, `timeZone` TEXT, `address` TEXT, `workTimeId` TEXT, `locationRole` INTEGER NOT NULL, `host_device_num` INTEGER, `users_num` INTEGER, `country_code` TEXT, PRIMARY KEY(`id`))");
        // Door references Floor even though Floor is created on the next statement. SQLite
        // resolves a foreign-key parent only when rows are written, so the creation order does not
        // matter. With enforcement on, deleting or re-keying a Floor row deletes or updates the
        // Door rows that point to it. A null floorId satisfies the constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Door` (`id` TEXT NOT NULL, `name` TEXT, `floorId` TEXT, `fullName` TEXT, `canAccess` INTEGER NOT NULL, `timeZone` TEXT, `doorManage` INTEGER NOT NULL, `doorType` TEXT, `doorAccess` INTEGER NOT NULL, `formatName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`floorId`) REFERENCES `Floor`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique index on the child column, so cascades from Floor and lookups of doors by
        // floor do not need to scan the whole Door table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Door_floorId` ON `Door` (`floorId`)");
        // Floor is both a parent (of Door) and a child (of Building). Deleting one Building row
        // therefore cascades through its Floors to their Doors, so a single delete can clear three
        // tables. buildingId may be null, which leaves a floor without a building.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Floor` (`isChecked` INTEGER NOT NULL, `isSearched` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `buildingId` TEXT, `fullName` TEXT, `canAccess` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`buildingId`) REFERENCES `Building`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on Floor.buildingId, used by the Building cascade and by queries that look floors
        // up by building.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Floor_buildingId` ON `Floor` (`buildingId`)");
        // AUTOINCREMENT makes SQLite keep a per-table high-water mark, so ids of deleted rows are
        // never reused. The DELETE in clearAllTables does not reset that mark: if the highest id
        // ever given out was 7, the next insert after a clear still gets 8.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeZoneBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `timeZoneName` TEXT NOT NULL, `countryCode` TEXT)");
        // Department has no foreign keys of its own but is the parent of JoinDepartmentWithStaff.
        // Its id therefore must stay stable, because an update cascades into that table. Every
        // column except type and siteId is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Department` (`id` TEXT NOT NULL, `fullName` TEXT NOT NULL, `hasSub` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `leaderWorkerId` TEXT NOT NULL, `memberNum` INTEGER NOT NULL, `name` TEXT NOT NULL, `upId` TEXT NOT NULL, `upIds` TEXT NOT NULL, `type` TEXT, `siteId` TEXT, PRIMARY KEY(`id`))");
        // StaffInfo.id is the parent key for both join tables, so deleting a staff row removes all
        // of that staff member's department and role links. The admin and owner flags are nullable
        // INTEGER columns, while isHidePwdOpt and isAdmin are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaffInfo` (`isHidePwdOpt` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `id` TEXT NOT NULL, `isAdmin` INTEGER NOT NULL, `lastName` TEXT NOT NULL, `memberId` TEXT, `name` TEXT NOT NULL, `display_name` TEXT, `status` TEXT, `userStatus` TEXT, `workerId` TEXT, `departmentTag` TEXT, `isSiteAdmin` INTEGER, `isSuperAdmin` INTEGER, `isOwner` INTEGER, `whatIDo` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`attributeId` TEXT NOT NULL, `attributeName` TEXT NOT NULL, `attributeType` TEXT NOT NULL, `description` TEXT NOT NULL, `id` TEXT NOT NULL, `memberNum` INTEGER NOT NULL, `name` TEXT NOT NULL, `roleWorkerId` TEXT NOT NULL, `systemGroup` INTEGER NOT NULL, `systemKey` TEXT NOT NULL, `roleGroupId` TEXT, `systemRole` INTEGER, `permissionRange` TEXT, PRIMARY KEY(`id`))");
        // Link table between Department and StaffInfo with its own autoincrement key. The index on
        // the pair is not unique, so the same department and staff pair can be stored more than
        // once unless the writing DAO prevents it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JoinDepartmentWithStaff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `departmentId` TEXT NOT NULL, `staffId` TEXT NOT NULL, FOREIGN KEY(`departmentId`) REFERENCES `Department`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`staffId`) REFERENCES `StaffInfo`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Composite index with departmentId first. It serves lookups by department, or by
        // department and staff together, including the cascade from Department.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_JoinDepartmentWithStaff_departmentId_staffId` ON `JoinDepartmentWithStaff` (`departmentId`, `staffId`)");
        // Same shape as the department link table, but links Role to StaffInfo. Both parents
        // cascade on delete and on update.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JoinRoleWithStaff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roleId` TEXT NOT NULL, `staffId` TEXT NOT NULL, FOREIGN KEY(`roleId`) REFERENCES `Role`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`staffId`) REFERENCES `StaffInfo`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_JoinRoleWithStaff_roleId_staffId` ON `JoinRoleWithStaff` (`roleId`, `staffId`)");
        // One row per deviceId, because it is the primary key. An insert that replaces rows
        // overwrites the cover path and visit time for that device. The table is not tied to
        // Device by any foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLiveHistory` (`deviceId` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `lastVisitTime` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // Standalone table keyed by a text id. Every column is NOT NULL, so each insert must
        // supply all fourteen values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VpnConfig` (`id` TEXT NOT NULL, `radiusSharedSecret` TEXT NOT NULL, `radiusHost` TEXT NOT NULL, `radiusAuthPort` INTEGER NOT NULL, `radiusAcctPort` INTEGER NOT NULL, `vpnName` TEXT NOT NULL, `vpnHost` TEXT NOT NULL, `vpnPort` INTEGER NOT NULL, `vpnOvpn` TEXT NOT NULL, `vpnManufacturer` TEXT NOT NULL, `vpnProtocol` TEXT NOT NULL, `usersCount` INTEGER NOT NULL, `groupsCount` INTEGER NOT NULL, `individualUsersCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Another AUTOINCREMENT table. Only operation may be null; the other eight columns are
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FilterItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDate` INTEGER NOT NULL, `key` TEXT NOT NULL, `operation` TEXT, `value` TEXT NOT NULL, `isFixed` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `filterType` TEXT NOT NULL)");
        // Keyed by id. siteId and siteName are stored as plain text with no foreign key to
        // Building.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WifiInfo` (`enable` INTEGER NOT NULL, `hideSsid` INTEGER NOT NULL, `id` TEXT NOT NULL, `siteId` TEXT NOT NULL, `enable_vip` INTEGER, `ssid` TEXT NOT NULL, `userType` TEXT, `siteName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is uniqueId, not the first column. All nineteen columns are NOT NULL, so
        // a device row with any missing value is rejected when written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`agentId` TEXT NOT NULL, `buildName` TEXT NOT NULL, `connectedUahId` TEXT NOT NULL, `connectionStatus` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `doorName` TEXT NOT NULL, `firmware` TEXT NOT NULL, `firmwareUpdateTime` TEXT NOT NULL, `floorName` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `name` TEXT NOT NULL, `resourceName` TEXT NOT NULL, `revision` TEXT NOT NULL, `revisionUpdateTime` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `version` TEXT NOT NULL, `door_entry_method` TEXT NOT NULL, `versionUpdateTime` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))");
        // Keyed by workerId. Every column name here, spelling included, must match the Column
        // entries in onValidateSchema, because validation compares names exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SimpleWorkerInfo` (`workerId` TEXT NOT NULL, `isAssign` INTEGER, `status` TEXT NOT NULL, `workerAvartar` TEXT, `workerAvatar` TEXT, `workerEmail` TEXT, `workerFirstName` TEXT NOT NULL, `workerLastName` TEXT NOT NULL, `workerDisplayName` TEXT, `workerName` TEXT NOT NULL, `isSiteAdmin` INTEGER, `isSuperAdmin` INTEGER, `isOwner` INTEGER, `whatIDo` TEXT, `isHidePwdOpt` INTEGER NOT NULL, PRIMARY KEY(`workerId`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens to decide whether the stored
        // schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id. The hash text must stay identical to
        // the first hash argument given to RoomOpenHelper, or an existing file will be treated as
        // a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b0e3cf340313ea4b72790d9c5844e99')");
      }

      // Removes every entity table, which also drops their indices. It then tells each registered
      // callback that a destructive migration happened. The table list here must cover the same
      // sixteen names as createAllTables, so that recreation afterwards starts from an empty
      // schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ErrorMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `Building`");
        _db.execSQL("DROP TABLE IF EXISTS `Door`");
        _db.execSQL("DROP TABLE IF EXISTS `Floor`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeZoneBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Department`");
        _db.execSQL("DROP TABLE IF EXISTS `StaffInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Role`");
        _db.execSQL("DROP TABLE IF EXISTS `JoinDepartmentWithStaff`");
        _db.execSQL("DROP TABLE IF EXISTS `JoinRoleWithStaff`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceLiveHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `VpnConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `FilterItem`");
        _db.execSQL("DROP TABLE IF EXISTS `WifiInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `SimpleWorkerInfo`");
        // The callback list may be null when none were registered, so it is checked before the
        // indexed loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by the helper right after the tables are first created. It only forwards the event
      // to the registered callbacks, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or validation has succeeded.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker and the callbacks run, so
        // anything they trigger that reaches the database sees this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking for the sixteen tables listed in createInvalidationTracker on
        // this connection. It runs before the callbacks so that writes made from their onOpen are
        // already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, the library removes its full-text-search sync triggers, so
      // migrations can alter or rebuild tables without those triggers in the way.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra is needed after migrations; validation follows separately.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the sixteen tables one by one, in a fixed order. For each, it builds the expected
      // description, reads the live one and returns on the first mismatch with a message naming
      // the table. RoomOpenHelper treats a false result as a failed open or migration and raises
      // an error carrying that message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are: name, type affinity, NOT NULL flag, position in the primary key (1
        // for the first key column, 0 for a column outside the key), default value (none here) and
        // origin. The map's capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsErrorMessage = new HashMap<String, TableInfo.Column>(2);
        _columnsErrorMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMessage.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorMessage = new TableInfo("ErrorMessage", _columnsErrorMessage, _foreignKeysErrorMessage, _indicesErrorMessage);
        // Reads the table's real columns, foreign keys and indices from the open database, to
        // compare against the expectation built above.
        final TableInfo _existingErrorMessage = TableInfo.read(_db, "ErrorMessage");
        // A difference in any column attribute, foreign key or index makes the whole check fail.
        // The message prints the expected and found descriptions one after the other, so a
        // maintainer can compare them.
        if (! _infoErrorMessage.equals(_existingErrorMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ErrorMessage(com.privovio.data.models.app.ErrorMessage).\n"
                  + " Expected:\n" + _infoErrorMessage + "\n"
                  + " Found:\n" + _existingErrorMessage);
        }
        // Ten columns. locationRole is the only required one besides id; the two counters are
        // nullable INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsBuilding = new HashMap<String, TableInfo.Column>(10);
        _columnsBuilding.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("site_type", new TableInfo.Column("site_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("workTimeId", new TableInfo.Column("workTimeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("locationRole", new TableInfo.Column("locationRole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("host_device_num", new TableInfo.Column("host_device_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("users_num", new TableInfo.Column("users_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuilding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuilding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuilding = new TableInfo("Building", _columnsBuilding, _foreignKeysBuilding, _indicesBuilding);
        final TableInfo _existingBuilding = TableInfo.read(_db, "Building");
        if (! _infoBuilding.equals(_existingBuilding)) {
          return new RoomOpenHelper.ValidationResult(false, "Building(com.privovio.data.models.da.Building).\n"
                  + " Expected:\n" + _infoBuilding + "\n"
                  + " Found:\n" + _existingBuilding);
        }
        // Door is the first table whose check also covers a foreign key and an index, so changing
        // the cascade rule or the index name in createAllTables without changing it here would
        // fail validation.
        final HashMap<String, TableInfo.Column> _columnsDoor = new HashMap<String, TableInfo.Column>(10);
        _columnsDoor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("floorId", new TableInfo.Column("floorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("canAccess", new TableInfo.Column("canAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("doorManage", new TableInfo.Column("doorManage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("doorType", new TableInfo.Column("doorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("doorAccess", new TableInfo.Column("doorAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoor.put("formatName", new TableInfo.Column("formatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoor = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are: parent table, ON DELETE action, ON UPDATE action, child
        // columns, then parent columns, matched by position (floorId to id).
        _foreignKeysDoor.add(new TableInfo.ForeignKey("Floor", "CASCADE", "CASCADE", Arrays.asList("floorId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDoor = new HashSet<TableInfo.Index>(1);
        // Index arguments are: index name, unique flag (false) and indexed columns in order. The
        // name must equal the one used in CREATE INDEX.
        _indicesDoor.add(new TableInfo.Index("index_Door_floorId", false, Arrays.asList("floorId")));
        final TableInfo _infoDoor = new TableInfo("Door", _columnsDoor, _foreignKeysDoor, _indicesDoor);
        final TableInfo _existingDoor = TableInfo.read(_db, "Door");
        if (! _infoDoor.equals(_existingDoor)) {
          return new RoomOpenHelper.ValidationResult(false, "Door(com.privovio.data.models.da.Door).\n"
                  + " Expected:\n" + _infoDoor + "\n"
                  + " Found:\n" + _existingDoor);
        }
        // Seven columns. The two flag columns are required INTEGERs, and id is the single key
        // column even though it is not declared first.
        final HashMap<String, TableInfo.Column> _columnsFloor = new HashMap<String, TableInfo.Column>(7);
        _columnsFloor.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("isSearched", new TableInfo.Column("isSearched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("buildingId", new TableInfo.Column("buildingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("canAccess", new TableInfo.Column("canAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFloor.add(new TableInfo.ForeignKey("Building", "CASCADE", "CASCADE", Arrays.asList("buildingId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFloor = new HashSet<TableInfo.Index>(1);
        _indicesFloor.add(new TableInfo.Index("index_Floor_buildingId", false, Arrays.asList("buildingId")));
        final TableInfo _infoFloor = new TableInfo("Floor", _columnsFloor, _foreignKeysFloor, _indicesFloor);
        final TableInfo _existingFloor = TableInfo.read(_db, "Floor");
        if (! _infoFloor.equals(_existingFloor)) {
          return new RoomOpenHelper.ValidationResult(false, "Floor(com.privovio.data.models.da.Floor).\n"
                  + " Expected:\n" + _infoFloor + "\n"
                  + " Found:\n" + _existingFloor);
        }
        // The AUTOINCREMENT keyword is not part of this description. Only the INTEGER type, NOT
        // NULL and key position 1 are checked for id.
        final HashMap<String, TableInfo.Column> _columnsTimeZoneBean = new HashMap<String, TableInfo.Column>(5);
        _columnsTimeZoneBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneBean.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneBean.put("timeZoneName", new TableInfo.Column("timeZoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneBean.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeZoneBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeZoneBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeZoneBean = new TableInfo("TimeZoneBean", _columnsTimeZoneBean, _foreignKeysTimeZoneBean, _indicesTimeZoneBean);
        final TableInfo _existingTimeZoneBean = TableInfo.read(_db, "TimeZoneBean");
        if (! _infoTimeZoneBean.equals(_existingTimeZoneBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeZoneBean(com.privovio.data.models.space.TimeZoneBean).\n"
                  + " Expected:\n" + _infoTimeZoneBean + "\n"
                  + " Found:\n" + _existingTimeZoneBean);
        }
        // Eleven columns, nine of them required, with no foreign keys or indices expected.
        final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(11);
        _columnsDepartment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("hasSub", new TableInfo.Column("hasSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("leaderWorkerId", new TableInfo.Column("leaderWorkerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("memberNum", new TableInfo.Column("memberNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("upId", new TableInfo.Column("upId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("upIds", new TableInfo.Column("upIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("siteId", new TableInfo.Column("siteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartment = new TableInfo("Department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
        final TableInfo _existingDepartment = TableInfo.read(_db, "Department");
        if (! _infoDepartment.equals(_existingDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "Department(com.privovio.data.models.user.Department).\n"
                  + " Expected:\n" + _infoDepartment + "\n"
                  + " Found:\n" + _existingDepartment);
        }
        // Eighteen columns, the largest user table, with id as the only key column. Any change to
        // the StaffInfo CREATE statement needs the matching change here.
        final HashMap<String, TableInfo.Column> _columnsStaffInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsStaffInfo.put("isHidePwdOpt", new TableInfo.Column("isHidePwdOpt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("userStatus", new TableInfo.Column("userStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("workerId", new TableInfo.Column("workerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("departmentTag", new TableInfo.Column("departmentTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("isSiteAdmin", new TableInfo.Column("isSiteAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("isSuperAdmin", new TableInfo.Column("isSuperAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffInfo.put("whatIDo", new TableInfo.Column("whatIDo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffInfo = new TableInfo("StaffInfo", _columnsStaffInfo, _foreignKeysStaffInfo, _indicesStaffInfo);
        final TableInfo _existingStaffInfo = TableInfo.read(_db, "StaffInfo");
        if (! _infoStaffInfo.equals(_existingStaffInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "StaffInfo(com.privovio.data.models.user.StaffInfo).\n"
                  + " Expected:\n" + _infoStaffInfo + "\n"
                  + " Found:\n" + _existingStaffInfo);
        }
        // Thirteen columns. roleGroupId, systemRole and permissionRange are the only nullable
        // ones.
        final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(13);
        _columnsRole.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("attributeType", new TableInfo.Column("attributeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("memberNum", new TableInfo.Column("memberNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("roleWorkerId", new TableInfo.Column("roleWorkerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("systemGroup", new TableInfo.Column("systemGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("systemKey", new TableInfo.Column("systemKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("roleGroupId", new TableInfo.Column("roleGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("systemRole", new TableInfo.Column("systemRole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("permissionRange", new TableInfo.Column("permissionRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRole = new TableInfo("Role", _columnsRole, _foreignKeysRole, _indicesRole);
        final TableInfo _existingRole = TableInfo.read(_db, "Role");
        if (! _infoRole.equals(_existingRole)) {
          return new RoomOpenHelper.ValidationResult(false, "Role(com.privovio.data.models.user.Role).\n"
                  + " Expected:\n" + _infoRole + "\n"
                  + " Found:\n" + _existingRole);
        }
        // The expected link table has three columns, two foreign keys and one composite index. All
        // of them must match for the check to pass.
        final HashMap<String, TableInfo.Column> _columnsJoinDepartmentWithStaff = new HashMap<String, TableInfo.Column>(3);
        _columnsJoinDepartmentWithStaff.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoinDepartmentWithStaff.put("departmentId", new TableInfo.Column("departmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoinDepartmentWithStaff.put("staffId", new TableInfo.Column("staffId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoinDepartmentWithStaff = new HashSet<TableInfo.ForeignKey>(2);
        // The foreign keys sit in a set, so the order in which they are added does not affect the
        // comparison, but each one's column lists must match position by position.
        _foreignKeysJoinDepartmentWithStaff.add(new TableInfo.ForeignKey("Department", "CASCADE", "CASCADE", Arrays.asList("departmentId"), Arrays.asList("id")));
        _foreignKeysJoinDepartmentWithStaff.add(new TableInfo.ForeignKey("StaffInfo", "CASCADE", "CASCADE", Arrays.asList("staffId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesJoinDepartmentWithStaff = new HashSet<TableInfo.Index>(1);
        // The column order inside the index matters: departmentId must come first, as it does in
        // the CREATE INDEX statement.
        _indicesJoinDepartmentWithStaff.add(new TableInfo.Index("index_JoinDepartmentWithStaff_departmentId_staffId", false, Arrays.asList("departmentId", "staffId")));
        final TableInfo _infoJoinDepartmentWithStaff = new TableInfo("JoinDepartmentWithStaff", _columnsJoinDepartmentWithStaff, _foreignKeysJoinDepartmentWithStaff, _indicesJoinDepartmentWithStaff);
        final TableInfo _existingJoinDepartmentWithStaff = TableInfo.read(_db, "JoinDepartmentWithStaff");
        if (! _infoJoinDepartmentWithStaff.equals(_existingJoinDepartmentWithStaff)) {
          return new RoomOpenHelper.ValidationResult(false, "JoinDepartmentWithStaff(com.privovio.data.models.user.JoinDepartmentWithStaff).\n"
                  + " Expected:\n" + _infoJoinDepartmentWithStaff + "\n"
                  + " Found:\n" + _existingJoinDepartmentWithStaff);
        }
        // Role link table, checked the same way as the department link table but with roleId and
        // an index named after it.
        final HashMap<String, TableInfo.Column> _columnsJoinRoleWithStaff = new HashMap<String, TableInfo.Column>(3);
        _columnsJoinRoleWithStaff.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoinRoleWithStaff.put("roleId", new TableInfo.Column("roleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoinRoleWithStaff.put("staffId", new TableInfo.Column("staffId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoinRoleWithStaff = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysJoinRoleWithStaff.add(new TableInfo.ForeignKey("Role", "CASCADE", "CASCADE", Arrays.asList("roleId"), Arrays.asList("id")));
        _foreignKeysJoinRoleWithStaff.add(new TableInfo.ForeignKey("StaffInfo", "CASCADE", "CASCADE", Arrays.asList("staffId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesJoinRoleWithStaff = new HashSet<TableInfo.Index>(1);
        _indicesJoinRoleWithStaff.add(new TableInfo.Index("index_JoinRoleWithStaff_roleId_staffId", false, Arrays.asList("roleId", "staffId")));
        final TableInfo _infoJoinRoleWithStaff = new TableInfo("JoinRoleWithStaff", _columnsJoinRoleWithStaff, _foreignKeysJoinRoleWithStaff, _indicesJoinRoleWithStaff);
        final TableInfo _existingJoinRoleWithStaff = TableInfo.read(_db, "JoinRoleWithStaff");
        if (! _infoJoinRoleWithStaff.equals(_existingJoinRoleWithStaff)) {
          return new RoomOpenHelper.ValidationResult(false, "JoinRoleWithStaff(com.privovio.data.models.user.JoinRoleWithStaff).\n"
                  + " Expected:\n" + _infoJoinRoleWithStaff + "\n"
                  + " Found:\n" + _existingJoinRoleWithStaff);
        }
        // Three required columns, with deviceId as the key.
        final HashMap<String, TableInfo.Column> _columnsDeviceLiveHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceLiveHistory.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLiveHistory.put("coverPath", new TableInfo.Column("coverPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLiveHistory.put("lastVisitTime", new TableInfo.Column("lastVisitTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceLiveHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceLiveHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceLiveHistory = new TableInfo("DeviceLiveHistory", _columnsDeviceLiveHistory, _foreignKeysDeviceLiveHistory, _indicesDeviceLiveHistory);
        final TableInfo _existingDeviceLiveHistory = TableInfo.read(_db, "DeviceLiveHistory");
        if (! _infoDeviceLiveHistory.equals(_existingDeviceLiveHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceLiveHistory(com.privovio.data.models.DeviceLiveHistory).\n"
                  + " Expected:\n" + _infoDeviceLiveHistory + "\n"
                  + " Found:\n" + _existingDeviceLiveHistory);
        }
        // Fourteen required columns. The four port and count fields are INTEGER and the rest are
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsVpnConfig = new HashMap<String, TableInfo.Column>(14);
        _columnsVpnConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("radiusSharedSecret", new TableInfo.Column("radiusSharedSecret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("radiusHost", new TableInfo.Column("radiusHost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("radiusAuthPort", new TableInfo.Column("radiusAuthPort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("radiusAcctPort", new TableInfo.Column("radiusAcctPort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("vpnName", new TableInfo.Column("vpnName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("vpnHost", new TableInfo.Column("vpnHost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("vpnPort", new TableInfo.Column("vpnPort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("vpnOvpn", new TableInfo.Column("vpnOvpn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("vpnManufacturer", new TableInfo.Column("vpnManufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("vpnProtocol", new TableInfo.Column("vpnProtocol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("usersCount", new TableInfo.Column("usersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnConfig.put("individualUsersCount", new TableInfo.Column("individualUsersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVpnConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVpnConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVpnConfig = new TableInfo("VpnConfig", _columnsVpnConfig, _foreignKeysVpnConfig, _indicesVpnConfig);
        final TableInfo _existingVpnConfig = TableInfo.read(_db, "VpnConfig");
        if (! _infoVpnConfig.equals(_existingVpnConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "VpnConfig(com.privovio.data.models.vpn.VpnConfig).\n"
                  + " Expected:\n" + _infoVpnConfig + "\n"
                  + " Found:\n" + _existingVpnConfig);
        }
        // Nine columns. Only operation is nullable, and id is the autoincrement key.
        final HashMap<String, TableInfo.Column> _columnsFilterItem = new HashMap<String, TableInfo.Column>(9);
        _columnsFilterItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("isDate", new TableInfo.Column("isDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("isFixed", new TableInfo.Column("isFixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterItem.put("filterType", new TableInfo.Column("filterType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterItem = new TableInfo("FilterItem", _columnsFilterItem, _foreignKeysFilterItem, _indicesFilterItem);
        final TableInfo _existingFilterItem = TableInfo.read(_db, "FilterItem");
        if (! _infoFilterItem.equals(_existingFilterItem)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterItem(com.privovio.data.models.log.FilterItem).\n"
                  + " Expected:\n" + _infoFilterItem + "\n"
                  + " Found:\n" + _existingFilterItem);
        }
        // Eight columns. enable_vip and userType are nullable; the id key is not declared first.
        final HashMap<String, TableInfo.Column> _columnsWifiInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsWifiInfo.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfo.put("hideSsid", new TableInfo.Column("hideSsid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfo.put("siteId", new TableInfo.Column("siteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfo.put("enable_vip", new TableInfo.Column("enable_vip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfo.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfo.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfo.put("siteName", new TableInfo.Column("siteName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiInfo = new TableInfo("WifiInfo", _columnsWifiInfo, _foreignKeysWifiInfo, _indicesWifiInfo);
        final TableInfo _existingWifiInfo = TableInfo.read(_db, "WifiInfo");
        if (! _infoWifiInfo.equals(_existingWifiInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "WifiInfo(com.privovio.data.models.network.WifiInfo).\n"
                  + " Expected:\n" + _infoWifiInfo + "\n"
                  + " Found:\n" + _existingWifiInfo);
        }
        // Nineteen required columns. The map's capacity matches that count, which keeps the map
        // from resizing as the columns are added.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(19);
        _columnsDevice.put("agentId", new TableInfo.Column("agentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("buildName", new TableInfo.Column("buildName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("connectedUahId", new TableInfo.Column("connectedUahId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("connectionStatus", new TableInfo.Column("connectionStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("doorName", new TableInfo.Column("doorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("firmware", new TableInfo.Column("firmware", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("firmwareUpdateTime", new TableInfo.Column("firmwareUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("floorName", new TableInfo.Column("floorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("resourceName", new TableInfo.Column("resourceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("revision", new TableInfo.Column("revision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("revisionUpdateTime", new TableInfo.Column("revisionUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uniqueId carries key position 1, the only column in Device that does.
        _columnsDevice.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("door_entry_method", new TableInfo.Column("door_entry_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("versionUpdateTime", new TableInfo.Column("versionUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.privovio.data.models.device.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Fifteen columns, keyed by workerId. Both avatar-like columns are listed because both
        // exist in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSimpleWorkerInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsSimpleWorkerInfo.put("workerId", new TableInfo.Column("workerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("isAssign", new TableInfo.Column("isAssign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("workerAvartar", new TableInfo.Column("workerAvartar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("workerAvatar", new TableInfo.Column("workerAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("workerEmail", new TableInfo.Column("workerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("workerFirstName", new TableInfo.Column("workerFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("workerLastName", new TableInfo.Column("workerLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("workerDisplayName", new TableInfo.Column("workerDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("workerName", new TableInfo.Column("workerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("isSiteAdmin", new TableInfo.Column("isSiteAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("isSuperAdmin", new TableInfo.Column("isSuperAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("whatIDo", new TableInfo.Column("whatIDo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleWorkerInfo.put("isHidePwdOpt", new TableInfo.Column("isHidePwdOpt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSimpleWorkerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSimpleWorkerInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSimpleWorkerInfo = new TableInfo("SimpleWorkerInfo", _columnsSimpleWorkerInfo, _foreignKeysSimpleWorkerInfo, _indicesSimpleWorkerInfo);
        final TableInfo _existingSimpleWorkerInfo = TableInfo.read(_db, "SimpleWorkerInfo");
        if (! _infoSimpleWorkerInfo.equals(_existingSimpleWorkerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SimpleWorkerInfo(com.privovio.data.models.user.SimpleWorkerInfo).\n"
                  + " Expected:\n" + _infoSimpleWorkerInfo + "\n"
                  + " Found:\n" + _existingSimpleWorkerInfo);
        }
        // Reached only after all sixteen tables have matched. A null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b0e3cf340313ea4b72790d9c5844e99", "57f78724bb6df78ce67670391dad0e5a");
    // Combines the app context, the database name and the delegate-backed callback into one helper
    // configuration. The callback is what ties the creation, validation and open logic above to
    // the real file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the concrete helper; tables are not opened or created until a
    // database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the tables whose writes should notify observers. No shadow tables or views exist, so
   * both maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must be exactly the table names used in SQL. A table left out of this list is
    // never reported as changed to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ErrorMessage","Building","Door","Floor","TimeZoneBean","Department","StaffInfo","Role","JoinDepartmentWithStaff","JoinRoleWithStaff","DeviceLiveHistory","VpnConfig","FilterItem","WifiInfo","Device","SimpleWorkerInfo");
  }

  /**
   * Deletes all rows from all sixteen tables as one unit and then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, following the base class rule, since the deletes and
    // VACUUM can take long.
    super.assertNotMainThread();
    // Uses the writable connection because every step below changes data or the file.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 foreign key checks are deferred inside the transaction instead of being switched off.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // Before API 21, enforcement is switched off outside the transaction, because SQLite ignores
      // changes to foreign_keys while a transaction is open.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With deferral, foreign-key checks wait until commit, when every table is empty. Parents
        // can then be deleted in any order without a violation stopping the statement.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Order follows createAllTables, not dependency order. With enforcement on, deleting
      // Building already cascades into Floor and Door, so their own DELETE statements then find
      // fewer or no rows.
      _db.execSQL("DELETE FROM `ErrorMessage`");
      _db.execSQL("DELETE FROM `Building`");
      _db.execSQL("DELETE FROM `Door`");
      _db.execSQL("DELETE FROM `Floor`");
      _db.execSQL("DELETE FROM `TimeZoneBean`");
      _db.execSQL("DELETE FROM `Department`");
      _db.execSQL("DELETE FROM `StaffInfo`");
      _db.execSQL("DELETE FROM `Role`");
      _db.execSQL("DELETE FROM `JoinDepartmentWithStaff`");
      _db.execSQL("DELETE FROM `JoinRoleWithStaff`");
      _db.execSQL("DELETE FROM `DeviceLiveHistory`");
      _db.execSQL("DELETE FROM `VpnConfig`");
      _db.execSQL("DELETE FROM `FilterItem`");
      _db.execSQL("DELETE FROM `WifiInfo`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `SimpleWorkerInfo`");
      // Marks success only after all sixteen deletes. If any delete throws, this is skipped and
      // every earlier delete is rolled back: a failure at Role also brings back the ErrorMessage
      // through StaffInfo rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction is always closed and rolled back when it was not
      // marked successful.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement that was switched off for older API levels; on newer levels it was
        // never turned off.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so deleted data leaves the log. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer one,
      // endTransaction only closed the inner level, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the shared BuildingDao. The first check skips the lock once the field is set; the
   * second check inside the lock stops two racing threads from each building one.
   */
  @Override
  public BuildingDao getFirstAuxiliaryDao() {
    if (buildingDao != null) {
      return buildingDao;
    } else {
      synchronized(this) {
        if(buildingDao == null) {
          buildingDao = new BuildingDaoImpl(this);
        }
        return buildingDao;
      }
    }
  }

  /**
   * Returns the single DepartmentDaoImpl for this database, built on the first call and reused
   * after that.
   */
  @Override
  public DepartmentDao getSecondAuxiliaryDao() {
    if (departmentDao != null) {
      return departmentDao;
    } else {
      synchronized(this) {
        if(departmentDao == null) {
          departmentDao = new DepartmentDaoImpl(this);
        }
        return departmentDao;
      }
    }
  }

  /**
   * Returns the DeviceDao, which is a DeviceRoomDao bound to this database. Later calls return the
   * same object.
   */
  @Override
  public DeviceDao getThirdAuxiliaryDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new DeviceRoomDao(this);
        }
        return deviceDao;
      }
    }
  }

  /**
   * Returns the DeviceLiveHistoryDao, backed by DeviceLiveHistoryRoomDao. Despite its name,
   * getDeviceLiveHistoryDao further down does not return this DAO.
   */
  @Override
  public DeviceLiveHistoryDao getFourthAuxiliaryDao() {
    if (deviceLiveHistoryDao != null) {
      return deviceLiveHistoryDao;
    } else {
      synchronized(this) {
        if(deviceLiveHistoryDao == null) {
          deviceLiveHistoryDao = new DeviceLiveHistoryRoomDao(this);
        }
        return deviceLiveHistoryDao;
      }
    }
  }

  /**
   * Returns the single DoorDaoImpl, built on the first call under the instance lock.
   */
  @Override
  public DoorDao getFifthAuxiliaryDao() {
    if (doorDao != null) {
      return doorDao;
    } else {
      synchronized(this) {
        if(doorDao == null) {
          doorDao = new DoorDaoImpl(this);
        }
        return doorDao;
      }
    }
  }

  /**
   * Returns the single ErrorMessageDaoImpl, built on the first call.
   */
  @Override
  public ErrorMessageDao getSixthAuxiliaryDao() {
    if (errorMessageDao != null) {
      return errorMessageDao;
    } else {
      synchronized(this) {
        if(errorMessageDao == null) {
          errorMessageDao = new ErrorMessageDaoImpl(this);
        }
        return errorMessageDao;
      }
    }
  }

  /**
   * Returns the FilterItemDao, not a live-history DAO. Callers wanting FilterItem access go
   * through this getter.
   */
  @Override
  public FilterItemDao getDeviceLiveHistoryDao() {
    if (filterItemDao != null) {
      return filterItemDao;
    } else {
      synchronized(this) {
        if(filterItemDao == null) {
          filterItemDao = new FilterItemDaoImpl(this);
        }
        return filterItemDao;
      }
    }
  }

  /**
   * Returns the FloorDao, built once as a FloorDaoImpl.
   */
  @Override
  public FloorDao getDomainDao() {
    if (floorDao != null) {
      return floorDao;
    } else {
      synchronized(this) {
        if(floorDao == null) {
          floorDao = new FloorDaoImpl(this);
        }
        return floorDao;
      }
    }
  }

  /**
   * Returns the department and staff link DAO, built once as a JoinDepartmentStaffDaoImpl.
   */
  @Override
  public JoinDepartmentWithStaffDao getLocationDao() {
    if (joinDepartmentDao != null) {
      return joinDepartmentDao;
    } else {
      synchronized(this) {
        if(joinDepartmentDao == null) {
          joinDepartmentDao = new JoinDepartmentStaffDaoImpl(this);
        }
        return joinDepartmentDao;
      }
    }
  }

  /**
   * Returns the role and staff link DAO, built once as a JoinRoleStaffDaoImpl.
   */
  @Override
  public JoinRoleWithStaffDao getSiteDao() {
    if (joinRoleDao != null) {
      return joinRoleDao;
    } else {
      synchronized(this) {
        if(joinRoleDao == null) {
          joinRoleDao = new JoinRoleStaffDaoImpl(this);
        }
        return joinRoleDao;
      }
    }
  }

  /**
   * Returns the RoleDao, built once as a RoleDaoImpl.
   */
  @Override
  public RoleDao getCellBasedParamDao() {
    if (roleDao != null) {
      return roleDao;
    } else {
      synchronized(this) {
        if(roleDao == null) {
          roleDao = new RoleDaoImpl(this);
        }
        return roleDao;
      }
    }
  }

  /**
   * Returns the SimpleWorkerInfoDao, whose concrete type is WorkerInfoDaoImpl.
   */
  @Override
  public SimpleWorkerInfoDao getEndpointsInfoDao() {
    if (simpleWorkerInfoDao != null) {
      return simpleWorkerInfoDao;
    } else {
      synchronized(this) {
        if(simpleWorkerInfoDao == null) {
          simpleWorkerInfoDao = new WorkerInfoDaoImpl(this);
        }
        return simpleWorkerInfoDao;
      }
    }
  }

  /**
   * Returns the StaffInfoDao, built once as a StaffInfoDaoImpl.
   */
  @Override
  public StaffInfoDao getStringListDao() {
    if (staffInfoDao != null) {
      return staffInfoDao;
    } else {
      synchronized(this) {
        if(staffInfoDao == null) {
          staffInfoDao = new StaffInfoDaoImpl(this);
        }
        return staffInfoDao;
      }
    }
  }

  /**
   * Returns the TimeZoneDao, built once as a TimeZoneDaoImpl.
   */
  @Override
  public TimeZoneDao getCellBasedInfoDao() {
    if (timeZoneDao != null) {
      return timeZoneDao;
    } else {
      synchronized(this) {
        if(timeZoneDao == null) {
          timeZoneDao = new TimeZoneDaoImpl(this);
        }
        return timeZoneDao;
      }
    }
  }

  /**
   * Returns the WifiInfoDao, built once as a WifiInfoDaoImpl. Like every getter here, it is safe
   * to call from several threads and always yields the same object for this database instance.
   */
  @Override
  public WifiInfoDao getCompanyIdentityProviderDao() {
    if (wifiInfoDao != null) {
      return wifiInfoDao;
    } else {
      synchronized(this) {
        if(wifiInfoDao == null) {
          wifiInfoDao = new WifiInfoDaoImpl(this);
        }
        return wifiInfoDao;
      }
    }
  }
}
