/*
 * Writes dependencies straight into the fields of a UserRepository, with one static method per
 * field and no checks on the values. UserPresenterFactory.get calls all fourteen methods on a new
 * repository, filling in its DAOs, preferences, session, cache, Gson, API and privilege validator.
 * Method names do not follow the field they write; the parameter type does, as noted on each
 * method.
 */
package com.privovio.user.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.user.factory.business.PrivilegeValidator;
import com.privovio.user.factory.context.StaffCache;
import com.privovio.user.factory.context.StaffPreference;

import app.data.dao.DepartmentDao;
import app.data.dao.JoinDepartmentWithStaffDao;
import app.data.dao.JoinRoleWithStaffDao;
import app.data.dao.RoleDao;
import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;

public final class UserMembersInjector {
  /**
   * Fills accountManager from the SessionManager argument.
   */
  public static void injectSession(UserRepository instance, SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Fills api from the UserApi argument.
   */
  public static void injectResources(UserRepository instance, UserApi api) {
    instance.api = api;
  }

  /**
   * Fills appPreference from the AppPreferences argument.
   */
  public static void injectNavigator(UserRepository instance, AppPreferences appPreference) {
    instance.appPreference = appPreference;
  }

  /**
   * Fills departmentDao.
   */
  public static void injectRepository(UserRepository instance, DepartmentDao departmentDao) {
    instance.departmentDao = departmentDao;
  }

  public static void injectGson(UserRepository instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Fills joinDepartmentWithStaffDao.
   */
  public static void injectCache(UserRepository instance,
      JoinDepartmentWithStaffDao joinDepartmentWithStaffDao) {
    instance.joinDepartmentWithStaffDao = joinDepartmentWithStaffDao;
  }

  /**
   * Fills joinRoleWithStaffDao.
   */
  public static void injectConfig(UserRepository instance,
      JoinRoleWithStaffDao joinRoleWithStaffDao) {
    instance.joinRoleWithStaffDao = joinRoleWithStaffDao;
  }

  /**
   * Fills locationPreference from the LocationPreferences argument.
   */
  public static void injectLoader(UserRepository instance,
      LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }

  /**
   * Fills privilegeValidator.
   */
  public static void injectAnalytics(UserRepository instance, PrivilegeValidator privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }

  /**
   * Fills roleDao.
   */
  public static void injectService(UserRepository instance, RoleDao roleDao) {
    instance.roleDao = roleDao;
  }

  /**
   * Fills simpleWorkerInfoDao.
   */
  public static void injectScheduler(UserRepository instance,
      SimpleWorkerInfoDao simpleWorkerInfoDao) {
    instance.simpleWorkerInfoDao = simpleWorkerInfoDao;
  }

  /**
   * Fills staffDao from the StaffInfoDao argument.
   */
  public static void injectManager(UserRepository instance, StaffInfoDao staffDao) {
    instance.staffDao = staffDao;
  }

  /**
   * Fills staffPreference.
   */
  public static void injectTracker(UserRepository instance, StaffPreference staffPreference) {
    instance.staffPreference = staffPreference;
  }

  /**
   * Fills staffCache.
   */
  public static void injectUserListener(UserRepository instance, StaffCache staffCache) {
    instance.staffCache = staffCache;
  }
}
