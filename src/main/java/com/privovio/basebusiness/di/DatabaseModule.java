/*
 * Builds the app's Room database file and hands out its DAOs, each taken from a getter of the
 * AppDatabase passed in. Whatever database instance the caller supplies is the one each returned
 * DAO reads and writes. Callers ask for a DAO type and get the accessor that type is paired with
 * here, never building DAOs themselves.
 */
package com.privovio.basebusiness.di;

import android.content.Context;

import androidx.room.Room;

import com.privovio.data.local.AppDatabase;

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

/**
 * Provides the app's Room database and its DAOs (each DAO is the database's accessor of that type).
 */
public class DatabaseModule {
    /**
     * This is the file name on the device; changing it makes Room open a new, empty database and
     * leaves the old file in place.
     */
    static final String DATABASE_NAME = "uum_database";

    /**
     * The schema has no migrations, so a version change rebuilds the tables (they are a cache of
     * the server's data).
     */
    AppDatabase createDatabase(Context context) {
        // allowMainThreadQueries stops Room from throwing when a query runs on the main thread, so
        // DAO calls work from any thread.
        return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Each provider below only returns one AppDatabase getter. The pairing of DAO type to getter
     * is fixed here, so a new DAO needs both a getter on AppDatabase and a method in this module.
     */
    BuildingDao provideBuildingDao(AppDatabase database) {
        return database.getFirstAuxiliaryDao();
    }

    DepartmentDao createUserDao(AppDatabase database) {
        return database.getSecondAuxiliaryDao();
    }

    DeviceDao createOrderDao(AppDatabase database) {
        return database.getThirdAuxiliaryDao();
    }

    DeviceLiveHistoryDao createCartDao(AppDatabase database) {
        return database.getFourthAuxiliaryDao();
    }

    DoorDao createAddressDao(AppDatabase database) {
        return database.getFifthAuxiliaryDao();
    }

    ErrorMessageDao createProductDao(AppDatabase database) {
        return database.getSixthAuxiliaryDao();
    }

    FilterItemDao createFavoriteDao(AppDatabase database) {
        return database.getDeviceLiveHistoryDao();
    }

    FloorDao createHistoryDao(AppDatabase database) {
        return database.getDomainDao();
    }

    JoinDepartmentWithStaffDao provideJoinDepartmentWithStaffDao(AppDatabase database) {
        return database.getLocationDao();
    }

    JoinRoleWithStaffDao provideJoinRoleWithStaffDao(AppDatabase database) {
        return database.getSiteDao();
    }

    RoleDao provideRoleDao(AppDatabase database) {
        return database.getCellBasedParamDao();
    }

    SimpleWorkerInfoDao provideSimpleWorkerInfoDao(AppDatabase database) {
        return database.getEndpointsInfoDao();
    }

    StaffInfoDao provideStaffInfoDao(AppDatabase database) {
        return database.getStringListDao();
    }

    TimeZoneDao provideTimeZoneDao(AppDatabase database) {
        return database.getCellBasedInfoDao();
    }

    WifiInfoDao provideWifiInfoDao(AppDatabase database) {
        return database.getCompanyIdentityProviderDao();
    }
}
