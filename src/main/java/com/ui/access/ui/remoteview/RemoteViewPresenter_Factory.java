/*
 * Builds RemoteViewPresenter for Dagger from fourteen providers. get() constructs the presenter
 * with only the view, then calls RemoteViewPresenter_MembersInjector once per remaining field.
 * Each provider is invoked once per get(), and each get() yields a new presenter, so sharing of
 * dependencies depends on how the providers were bound. The presenter is usable only after get()
 * returns, because its constructor sees none of the injected fields.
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
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteViewPresenter_Factory implements Factory<RemoteViewPresenter> {
  /**
   * Held as providers, not values, so nothing is resolved until get(); the field order matches the
   * constructor and create.
   */
  private final Provider<RemoteViewContract> view;

  private final Provider<Context> context;

  private final Provider<RemoteViewActivity> activity;

  private final Provider<ApiEndpoints> apiService;

  private final Provider<SessionManager> userInfo;

  private final Provider<AppPreferences> session;

  private final Provider<UrpcClient> urpcService;

  private final Provider<AccessRepository> remoteService;

  private final Provider<ErrorToaster> errorReporter;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<Door> door;

  private final Provider<FloorDao> floorRepository;

  private final Provider<BuildingDao> buildingRepository;

  private final Provider<DeviceLiveHistoryDao> historyRepository;

  /**
   * Stores the providers without invoking any. Parameter order must match create and every caller
   * that passes them positionally.
   */
  public RemoteViewPresenter_Factory(Provider<RemoteViewContract> view,
      Provider<Context> context, Provider<RemoteViewActivity> activity,
      Provider<ApiEndpoints> apiService, Provider<SessionManager> userInfo,
      Provider<AppPreferences> session, Provider<UrpcClient> urpcService,
      Provider<AccessRepository> remoteService, Provider<ErrorToaster> errorReporter,
      Provider<DeviceInfo> deviceInfo, Provider<Door> door, Provider<FloorDao> floorRepository,
      Provider<BuildingDao> buildingRepository,
      Provider<DeviceLiveHistoryDao> historyRepository) {
    this.view = view;
    this.context = context;
    this.activity = activity;
    this.apiService = apiService;
    this.userInfo = userInfo;
    this.session = session;
    this.urpcService = urpcService;
    this.remoteService = remoteService;
    this.errorReporter = errorReporter;
    this.deviceInfo = deviceInfo;
    this.door = door;
    this.floorRepository = floorRepository;
    this.buildingRepository = buildingRepository;
    this.historyRepository = historyRepository;
  }

  /**
   * Static entry that forwards the same fourteen providers, in the same order, to the constructor.
   */
  public static RemoteViewPresenter_Factory create(Provider<RemoteViewContract> view,
      Provider<Context> context, Provider<RemoteViewActivity> activity,
      Provider<ApiEndpoints> apiService, Provider<SessionManager> userInfo,
      Provider<AppPreferences> session, Provider<UrpcClient> urpcService,
      Provider<AccessRepository> remoteService, Provider<ErrorToaster> errorReporter,
      Provider<DeviceInfo> deviceInfo, Provider<Door> door, Provider<FloorDao> floorRepository,
      Provider<BuildingDao> buildingRepository,
      Provider<DeviceLiveHistoryDao> historyRepository) {
    return new RemoteViewPresenter_Factory(view, context, activity, apiService, userInfo, session, urpcService, remoteService, errorReporter, deviceInfo, door, floorRepository, buildingRepository, historyRepository);
  }

  /**
   * Constructs with just the view; every other injected field stays null until the setters below
   * run.
   */
  public static RemoteViewPresenter newInstance(RemoteViewContract view) {
    return new RemoteViewPresenter(view);
  }

  @Override
  public RemoteViewPresenter get() {
    // Field initializers such as the main-thread handler and the timeout task run here, before any
    // setter.
    RemoteViewPresenter instance = newInstance(view.get());
    RemoteViewPresenter_MembersInjector.setContext(instance, context.get());
    // The activity is injected separately from the view, even though the module's provideView
    // returns the same activity. finishActivityDelayed later clears this field.
    RemoteViewPresenter_MembersInjector.setActivity(instance, activity.get());
    RemoteViewPresenter_MembersInjector.setApiService(instance, apiService.get());
    RemoteViewPresenter_MembersInjector.setUserInfo(instance, userInfo.get());
    RemoteViewPresenter_MembersInjector.setSession(instance, session.get());
    RemoteViewPresenter_MembersInjector.setUrpcService(instance, urpcService.get());
    RemoteViewPresenter_MembersInjector.setRemoteService(instance, remoteService.get());
    RemoteViewPresenter_MembersInjector.setErrorReporter(instance, errorReporter.get());
    // deviceInfo and door are read once here and kept for the presenter's lifetime: onDestroy uses
    // deviceInfo's unique id, and loadDoorTitle uses the door.
    RemoteViewPresenter_MembersInjector.setDeviceInfo(instance, deviceInfo.get());
    RemoteViewPresenter_MembersInjector.setDoor(instance, door.get());
    RemoteViewPresenter_MembersInjector.setFloorRepository(instance, floorRepository.get());
    RemoteViewPresenter_MembersInjector.setBuildingRepository(instance, buildingRepository.get());
    // Set last; startRemoteView and saveSnapshot both need it, so neither may run before get()
    // returns.
    RemoteViewPresenter_MembersInjector.setHistoryRepository(instance, historyRepository.get());
    return instance;
  }
}
