/*
 * Declares the Room database of locally stored entities, one abstract accessor per DAO type, and a
 * method that wipes them all. Changing the entity list or an entity's columns means raising the
 * version in the annotation and giving the builder a migration or a destructive fallback. With
 * exportSchema false, Room writes no schema file. Accessors are told apart by return type, not by
 * name: getDomainDao gives the FloorDao and getSiteDao the JoinRoleWithStaffDao.
 */
package com.privovio.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.dao.BuildingDao;
import app.data.dao.DepartmentDao;
import app.data.dao.DeviceDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.DoorDao;
import app.data.dao.ErrorMessageDao;
import app.data.dao.FilterItemDao;
import app.data.dao.FloorDao;
import app.data.dao.JoinDepartmentWithStaffDao;
import app.data.dao.JoinRoleWithStaffDao;
import app.data.dao.RoleDao;
import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;
import app.data.dao.TimeZoneDao;
import app.data.dao.WifiInfoDao;

import com.privovio.data.models.DeviceLiveHistory;
import com.privovio.data.models.app.ErrorMessage;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.da.Floor;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.log.FilterItem;
import com.privovio.data.models.network.WifiInfo;
import com.privovio.data.models.space.TimeZoneBean;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.JoinDepartmentWithStaff;
import com.privovio.data.models.user.JoinRoleWithStaff;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.data.models.vpn.VpnConfig;

/**
 * The app's local database. Room builds AppDatabase_Impl for it (Room.databaseBuilder finds the
 * class by name); the tables, the schema version and the DAO accessors are the ones that class
 * holds.
 */
@Database(entities = {ErrorMessage.class, Building.class, Door.class, Floor.class, TimeZoneBean.class,
        Department.class, StaffInfo.class, Role.class, JoinDepartmentWithStaff.class, JoinRoleWithStaff.class,
        DeviceLiveHistory.class, VpnConfig.class, FilterItem.class, WifiInfo.class, Device.class,
        SimpleWorkerInfo.class}, version = 58, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Gives the BuildingDao.
    public abstract BuildingDao getFirstAuxiliaryDao();

    public abstract DepartmentDao getSecondAuxiliaryDao();

    public abstract DeviceDao getThirdAuxiliaryDao();

    public abstract DeviceLiveHistoryDao getFourthAuxiliaryDao();

    public abstract DoorDao getFifthAuxiliaryDao();

    public abstract ErrorMessageDao getSixthAuxiliaryDao();

    // Gives the FilterItemDao.
    public abstract FilterItemDao getDeviceLiveHistoryDao();

    public abstract FloorDao getDomainDao();

    // Gives the JoinDepartmentWithStaffDao.
    public abstract JoinDepartmentWithStaffDao getLocationDao();

    public abstract JoinRoleWithStaffDao getSiteDao();

    public abstract RoleDao getCellBasedParamDao();

    public abstract SimpleWorkerInfoDao getEndpointsInfoDao();

    // Gives the StaffInfoDao.
    public abstract StaffInfoDao getStringListDao();

    // Gives the TimeZoneDao.
    public abstract TimeZoneDao getCellBasedInfoDao();

    public abstract WifiInfoDao getCompanyIdentityProviderDao();

    /**
     * Empties every table (the session changed). Runs off the main thread, as clearAllTables
     * requires.
     */
    public void clearData() {
        // Deletes every row of every entity table while the tables and schema version stay, so no
        // migration runs afterwards.
        clearAllTables();
    }
}
