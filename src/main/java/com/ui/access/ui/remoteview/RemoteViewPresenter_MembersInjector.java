/*
 * Assigns each injected dependency straight into one of RemoteViewPresenter's package-private
 * fields, with one static setter per field. RemoteViewPresenter_Factory calls all thirteen right
 * after constructing the presenter. The setters work only because these fields are not private and
 * this class shares the presenter's package, so making a field private breaks this code.
 */
package com.ui.access.ui.remoteview;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import app.data.dao.BuildingDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.FloorDao;

public final class RemoteViewPresenter_MembersInjector {
  /**
   * The setters do no null checks: each value is stored as given, so a null provider result
   * appears only when the presenter first uses that field.
   */
  public static void setDeviceInfo(RemoteViewPresenter instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void setDoor(RemoteViewPresenter instance, Door door) {
    instance.door = door;
  }

  public static void setRemoteService(RemoteViewPresenter instance,
      AccessRepository remoteService) {
    instance.remoteService = remoteService;
  }

  public static void setUserInfo(RemoteViewPresenter instance, SessionManager userInfo) {
    instance.userInfo = userInfo;
  }

  /**
   * Stored under its concrete type, because the presenter calls finish and getApplicationContext
   * on it.
   */
  public static void setActivity(RemoteViewPresenter instance, RemoteViewActivity activity) {
    instance.activity = activity;
  }

  public static void setUrpcService(RemoteViewPresenter instance, UrpcClient urpcService) {
    instance.urpcService = urpcService;
  }

  public static void setApiService(RemoteViewPresenter instance, ApiEndpoints apiService) {
    instance.apiService = apiService;
  }

  public static void setSession(RemoteViewPresenter instance, AppPreferences session) {
    instance.session = session;
  }

  public static void setErrorReporter(RemoteViewPresenter instance, ErrorToaster errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setBuildingRepository(RemoteViewPresenter instance,
      BuildingDao buildingRepository) {
    instance.buildingRepository = buildingRepository;
  }

  /**
   * This context backs the timeout toast, the localized error string and the temp directory used
   * for snapshots.
   */
  public static void setContext(RemoteViewPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setHistoryRepository(RemoteViewPresenter instance,
      DeviceLiveHistoryDao historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void setFloorRepository(RemoteViewPresenter instance, FloorDao floorRepository) {
    instance.floorRepository = floorRepository;
  }
}
