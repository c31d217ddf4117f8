/*
 * Provides one static setter per injected presenter field, each assigning the given value straight
 * to that field with no check, so a null argument leaves the field null. It sits in the
 * presenter's package because those fields have package access. RemoteView2Presenter_Factory.get()
 * calls every setter once after construction.
 */
package com.ui.access.ui.remoteview.twilio;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import app.data.dao.BuildingDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.FloorDao;

import okhttp3.OkHttpClient;

/**
 * Has only static methods and keeps no state of its own.
 */
public final class RemoteView2Presenter_MembersInjector {
  public static void setContext(RemoteView2Presenter instance, Context context) {
    instance.context = context;
  }

  /**
   * This is the only injected field the presenter later changes: finishActivityDelayed sets it to
   * null after finishing the activity.
   */
  public static void setActivity(RemoteView2Presenter instance, RemoteView2Activity activity) {
    instance.activity = activity;
  }

  public static void setApi(RemoteView2Presenter instance, ApiEndpoints api) {
    instance.api = api;
  }

  public static void setAccountManager(RemoteView2Presenter instance,
      SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setSession(RemoteView2Presenter instance, AppPreferences session) {
    instance.session = session;
  }

  public static void setLiveHistoryDao(RemoteView2Presenter instance,
      DeviceLiveHistoryDao liveHistoryDao) {
    instance.liveHistoryDao = liveHistoryDao;
  }

  public static void setHttpClient(RemoteView2Presenter instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void setUrpc(RemoteView2Presenter instance, UrpcClient urpc) {
    instance.urpc = urpc;
  }

  public static void setErrorHandler(RemoteView2Presenter instance, ErrorToaster errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setDeviceInfo(RemoteView2Presenter instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void setRemoteViewApi(RemoteView2Presenter instance,
      AccessRepository remoteViewApi) {
    instance.remoteViewApi = remoteViewApi;
  }

  /**
   * The presenter reads this door's floor id, name and full name to build the screen title.
   */
  public static void setDoor(RemoteView2Presenter instance, Door door) {
    instance.door = door;
  }

  public static void setFloorDao(RemoteView2Presenter instance, FloorDao floorDao) {
    instance.floorDao = floorDao;
  }

  public static void setBuildingDao(RemoteView2Presenter instance, BuildingDao buildingDao) {
    instance.buildingDao = buildingDao;
  }
}
