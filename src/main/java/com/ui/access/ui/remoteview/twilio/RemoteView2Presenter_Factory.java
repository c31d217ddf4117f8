/*
 * Builds a RemoteView2Presenter for dependency injection. get() calls the constructor with the
 * view and then sets each of the 14 injected fields through RemoteView2Presenter_MembersInjector,
 * reading one value from each provider per call. create and the constructor only store providers,
 * so nothing is resolved until get() runs. newInstance is the bare constructor step without any
 * field injection.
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

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements Dagger's Factory, which is a javax.inject Provider, so each get() returns a new
 * presenter; whether the dependencies inside it are shared across presenters depends on how each
 * provider is bound.
 */
public final class RemoteView2Presenter_Factory implements Factory<RemoteView2Presenter> {
  /**
   * Used only for the constructor argument; the other fourteen providers feed field setters.
   */
  private final Provider<RemoteView2View> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteView2Activity> activityProvider;

  private final Provider<ApiEndpoints> apiProvider;

  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<AppPreferences> sessionProvider;

  private final Provider<DeviceLiveHistoryDao> liveHistoryDaoProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<UrpcClient> urpcProvider;

  private final Provider<ErrorToaster> errorHandlerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AccessRepository> remoteViewApiProvider;

  private final Provider<Door> doorProvider;

  private final Provider<FloorDao> floorDaoProvider;

  private final Provider<BuildingDao> buildingDaoProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any
   * dependency.
   */
  public RemoteView2Presenter_Factory(Provider<RemoteView2View> viewProvider,
      Provider<Context> contextProvider, Provider<RemoteView2Activity> activityProvider,
      Provider<ApiEndpoints> apiProvider, Provider<SessionManager> accountManagerProvider,
      Provider<AppPreferences> sessionProvider, Provider<DeviceLiveHistoryDao> liveHistoryDaoProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<UrpcClient> urpcProvider,
      Provider<ErrorToaster> errorHandlerProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<AccessRepository> remoteViewApiProvider, Provider<Door> doorProvider,
      Provider<FloorDao> floorDaoProvider, Provider<BuildingDao> buildingDaoProvider) {

    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sessionProvider = sessionProvider;
    this.liveHistoryDaoProvider = liveHistoryDaoProvider;
    this.httpClientProvider = httpClientProvider;
    this.urpcProvider = urpcProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.remoteViewApiProvider = remoteViewApiProvider;
    this.doorProvider = doorProvider;
    this.floorDaoProvider = floorDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
  }

  /**
   * Each call makes a new presenter and calls get() once on every provider.
   */
  @Override
  public RemoteView2Presenter get() {
    // The constructor must run first so the setters below have an instance to fill; until they all
    // run, the presenter's injected fields are null.
    RemoteView2Presenter instance = newInstance(viewProvider.get());
    // None of these setters reads another field, so the order among them does not change the
    // result.
    RemoteView2Presenter_MembersInjector.setContext(instance, contextProvider.get());
    RemoteView2Presenter_MembersInjector.setActivity(instance, activityProvider.get());
    RemoteView2Presenter_MembersInjector.setApi(instance, apiProvider.get());
    RemoteView2Presenter_MembersInjector.setAccountManager(
        instance, accountManagerProvider.get());
    RemoteView2Presenter_MembersInjector.setSession(instance, sessionProvider.get());
    RemoteView2Presenter_MembersInjector.setLiveHistoryDao(
        instance, liveHistoryDaoProvider.get());
    RemoteView2Presenter_MembersInjector.setHttpClient(instance, httpClientProvider.get());
    RemoteView2Presenter_MembersInjector.setUrpc(instance, urpcProvider.get());
    RemoteView2Presenter_MembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    RemoteView2Presenter_MembersInjector.setDeviceInfo(instance, deviceInfoProvider.get());
    RemoteView2Presenter_MembersInjector.setRemoteViewApi(instance, remoteViewApiProvider.get());
    RemoteView2Presenter_MembersInjector.setDoor(instance, doorProvider.get());
    RemoteView2Presenter_MembersInjector.setFloorDao(instance, floorDaoProvider.get());
    RemoteView2Presenter_MembersInjector.setBuildingDao(instance, buildingDaoProvider.get());
    // onCreate is not called here, so videoManager is still null when the presenter is returned.
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen providers in the same order.
   */
  public static RemoteView2Presenter_Factory create(Provider<RemoteView2View> viewProvider,
      Provider<Context> contextProvider, Provider<RemoteView2Activity> activityProvider,
      Provider<ApiEndpoints> apiProvider, Provider<SessionManager> accountManagerProvider,
      Provider<AppPreferences> sessionProvider, Provider<DeviceLiveHistoryDao> liveHistoryDaoProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<UrpcClient> urpcProvider,
      Provider<ErrorToaster> errorHandlerProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<AccessRepository> remoteViewApiProvider, Provider<Door> doorProvider,
      Provider<FloorDao> floorDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    return new RemoteView2Presenter_Factory(viewProvider, contextProvider, activityProvider,
        apiProvider, accountManagerProvider, sessionProvider, liveHistoryDaoProvider, httpClientProvider,
        urpcProvider, errorHandlerProvider, deviceInfoProvider, remoteViewApiProvider, doorProvider,
        floorDaoProvider, buildingDaoProvider);
  }

  /**
   * Builds a presenter with only the view set; every injected field stays null until the
   * MembersInjector setters are applied.
   */
  public static RemoteView2Presenter newInstance(RemoteView2View view) {
    return new RemoteView2Presenter(view);
  }
}
