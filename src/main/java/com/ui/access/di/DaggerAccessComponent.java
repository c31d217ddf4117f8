/*
 * Builds the access feature's dependency graph and injects its screens from it. The Builder takes
 * a required AppComponent, and the constructor then runs initialize, which creates every top-level
 * provider in an order where each provider exists before anything that is built from it.
 * inject(AccessComponentFactory) hands InjectionHelper a dispatching injector whose map links 21
 * screen or application classes to subcomponent factories. Each subcomponent wraps its own screen
 * instance, builds module-backed and presenter providers around it, and its inject method binds
 * the presenter first and then fills the remaining fields. Values that are not cached here are
 * fetched from AppComponent again each time they are needed, and a null from AppComponent throws a
 * NullPointerException with the same fixed message.
 */
package com.ui.access.di;

import android.content.Context;

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.core.common.config.ConfigStore;
import app.data.dao.BuildingDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.FloorDao;
import app.args.ParcelablePair;
import app.door.presenter.DoorFeedbackApi;

import com.google.gson.Gson;
import com.ui.access.AccessApplication;
import com.ui.access.api.AccessRepository;
import com.ui.access.api.ServiceFactory;
import com.ui.access.api.DeviceRepository;
import com.ui.access.fragments.devices.DeviceListFragment;
import com.ui.access.ui.dashboard.DashboardActivity;
import com.ui.access.ui.dashboard.DashboardActivityMembersInjector;
import com.ui.access.ui.dashboard.DashboardController;
import com.ui.access.ui.dashboard.DashboardControllerFactory;
import com.ui.access.ui.dashboard.DashboardControllerMembersInjector;
import com.ui.access.ui.dashboard.DashboardPresenterFactory;
import com.ui.access.ui.device.detail.DetailActivity;
import com.ui.access.ui.device.detail.DetailActivityInjector;
import com.ui.access.ui.device.detail.DetailController;
import com.ui.access.ui.device.detail.DetailControllerFactory;
import com.ui.access.ui.device.detail.DetailControllerInjector;
import com.ui.access.ui.device.detail.DetailViewModel;
import com.ui.access.ui.device.detail.DetailViewModelFactory;
import com.ui.access.ui.device.setup.DASetupActivity;
import com.ui.access.ui.device.setup.DASetupFragment;
import com.ui.access.ui.device.setup.DASetupFragment_MembersInjector;
import com.ui.access.ui.device.setup.DASetupModule;
import com.ui.access.ui.device.setup.DASetupModule_ProvideSetupOptionsFactory;
import com.ui.access.ui.device.setup.DASetupModule_ProvideViewFactory;
import com.ui.access.ui.device.setup.DASetupPresenter;
import com.ui.access.ui.device.setup.DASetupPresenter_Factory;
import com.ui.access.ui.device.setup.DASetupView;
import com.ui.access.ui.device.uah.door.ActivityFieldInjector;
import com.ui.access.ui.device.uah.door.DoorSelectionModule;
import com.ui.access.ui.device.uah.door.DoorSelectionModule_ProvideDoorFactory;
import com.ui.access.ui.device.uah.door.DoorSelectionModule_ProvideLocationFactory;
import com.ui.access.ui.device.uah.door.DoorSelectionPresenter;
import com.ui.access.ui.device.uah.door.DoorSelectionPresenterFactory;
import com.ui.access.ui.device.uah.door.DoorSelectionView;
import com.ui.access.ui.device.uah.door.DoorSelectionViewProvider;
import com.ui.access.ui.device.uah.door.DoorServiceProvider;
import com.ui.access.ui.device.uah.door.UAHDoorSelectionActivity;
import com.ui.access.ui.device.uah.location.LocationIdProvider;
import com.ui.access.ui.device.uah.location.LocationServiceProvider;
import com.ui.access.ui.device.uah.location.LocationViewProvider;
import com.ui.access.ui.device.uah.location.LocationsProvider;
import com.ui.access.ui.device.uah.location.UAHLocationActivity;
import com.ui.access.ui.device.uah.location.UAHLocationActivityInjector;
import com.ui.access.ui.device.uah.location.UAHLocationController;
import com.ui.access.ui.device.uah.location.UAHLocationModule;
import com.ui.access.ui.device.uah.location.UAHLocationPresenter;
import com.ui.access.ui.device.uah.location.UAHLocationPresenterFactory;
import com.ui.access.ui.device.uah.location.UAHLocationView;
import com.ui.access.ui.device.uah.portinfo.PortInfoViewModel;
import com.ui.access.ui.device.uah.portinfo.UAHPortInfoActivity;
import com.ui.access.ui.device.uah.portinfo.UAHPortInfoInjector;
import com.ui.access.ui.device.uah.portinfo.UAHPortInfoViewModelFactory;
import com.ui.access.ui.device.uah.setup.UAHNotificationIdFactory;
import com.ui.access.ui.device.uah.setup.UAHSetupFragment;
import com.ui.access.ui.device.uah.setup.UAHSetupFragmentInjector;
import com.ui.access.ui.device.uah.setup.UAHSetupModule;
import com.ui.access.ui.device.uah.setup.UAHSetupOptionsFactory;
import com.ui.access.ui.device.uah.setup.UAHSetupViewFactory;
import com.ui.access.ui.device.uah.setup.UahSetupPresenter;
import com.ui.access.ui.device.uah.setup.UahSetupPresenter_Factory;
import com.ui.access.ui.device.uah.setup.UahSetupView;
import com.ui.access.ui.device.uah.wiring.UahWiringActivityInjector;
import com.ui.access.ui.device.uah.wiring.UahWiringModule;
import com.ui.access.ui.device.uah.wiring.UahWiringModule_ProvideControllerIdFactory;
import com.ui.access.ui.device.uah.wiring.UahWiringModule_ProvideDeviceIdFactory;
import com.ui.access.ui.device.uah.wiring.UahWiringModule_ProvideDeviceNameFactory;
import com.ui.access.ui.device.uah.wiring.UahWiringModule_ProvideViewFactory;
import com.ui.access.ui.device.uah.wiring.UahWiringPresenter;
import com.ui.access.ui.device.uah.wiring.UahWiringPresenter_Factory;
import com.ui.access.ui.device.uah.wiring.UahWiringView;
import com.ui.access.ui.device.uah.wiring.WiringActivity;
import com.ui.access.ui.devices.DevicesActivity;
import com.ui.access.ui.devices.DevicesActivityInjector;
import com.ui.access.ui.devices.DevicesPresenterFactoryImpl;
import com.ui.access.ui.devices.all.AllDevicesFragment;
import com.ui.access.ui.devices.all.OfflineDevicesFragment;
import com.ui.access.ui.devices.all.DeviceConfigInjector;
import com.ui.access.ui.devices.all.DeviceDataFragmentInjector;
import com.ui.access.ui.devices.all.DeviceDataSourceImpl;
import com.ui.access.ui.devices.unconfigured.ActivityViewFactory;
import com.ui.access.ui.devices.unconfigured.ControllerContextInjector;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredActivity;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredActivityInjector;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredActivityModule;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredController;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredControllerFactory;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredPresenter;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredView;
import com.ui.access.ui.devices.unconfigured.DeviceInjectorFactory;
import com.ui.access.ui.devices.unconfigured.UnconfiguredDeviceManager;
import com.ui.access.ui.devices.unconfigured.PresenterFactory;
import com.ui.access.ui.devices.upgrade.DeviceUpgradeController;
import com.ui.access.ui.devices.upgrade.DeviceUpgradeFragment;
import com.ui.access.ui.devices.upgrade.DeviceUpgradeInjector;
import com.ui.access.ui.remotecall.CallViewFactory;
import com.ui.access.ui.remotecall.RemoteCallActivity;
import com.ui.access.ui.remotecall.RemoteCallDialogActivity;
import com.ui.access.ui.remotecall.RemoteCallDialogInjector;
import com.ui.access.ui.remotecall.RemoteCallModule;
import com.ui.access.ui.remotecall.RemoteCallPresenter;
import com.ui.access.ui.remotecall.RemoteCallPresenter_Factory;
import com.ui.access.ui.remotecall.RemoteCallPayloadFactory;
import com.ui.access.ui.remotecall.RemoteCallPayloadInjector;
import com.ui.access.ui.remotecall.twilio.RemoteCall2Activity;
import com.ui.access.ui.remotecall.twilio.RemoteCall2Module;
import com.ui.access.ui.remotecall.twilio.RemoteCall2PayloadInjector;
import com.ui.access.ui.remotecall.twilio.RemoteCallView;
import com.ui.access.ui.remotecall.twilio.RemoteCallView_Factory;
import com.ui.access.ui.remotecall.twilio.RemotePayload_Factory;
import com.ui.access.ui.remoteview.DeviceInfoFactory;
import com.ui.access.ui.remoteview.DoorFactory;
import com.ui.access.ui.remoteview.RemoteViewActivity;
import com.ui.access.ui.remoteview.RemoteViewActivity_MembersInjector;
import com.ui.access.ui.remoteview.RemoteViewFactory;
import com.ui.access.ui.remoteview.RemoteViewContract;
import com.ui.access.ui.remoteview.RemoteViewModule;
import com.ui.access.ui.remoteview.RemoteViewPresenter;
import com.ui.access.ui.remoteview.RemoteViewPresenter_Factory;
import com.ui.access.ui.remoteview.UnlockPermissionFactory;
import com.ui.access.ui.remoteview.twilio.RemoteView2Activity;
import com.ui.access.ui.remoteview.twilio.RemoteView2FieldInjector;
import com.ui.access.ui.remoteview.twilio.RemoteView2Module;
import com.ui.access.ui.remoteview.twilio.RemoteView2Module_ProvideDeviceInfoFactory;
import com.ui.access.ui.remoteview.twilio.RemoteView2Module_ProvideDoorFactory;
import com.ui.access.ui.remoteview.twilio.RemoteView2Module_ProvideUnlockPermissionFactory;
import com.ui.access.ui.remoteview.twilio.RemoteView2Module_ProvideViewFactory;
import com.ui.access.ui.remoteview.twilio.RemoteView2Presenter;
import com.ui.access.ui.remoteview.twilio.RemoteView2Presenter_Factory;
import com.ui.access.ui.remoteview.twilio.RemoteView2View;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.basebusiness.urpc.RequestProviderFactory;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.data.models.da.DASetupOptions;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.data.models.notification.DeviceLocation;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector for the access feature. Singletons that are wrapped in DoubleCheck live as long as
 * this object. Everything else is fetched from AppComponent on demand. Each screen class
 * gets its own subcomponent, created fresh for every inject call.
 */
public final class DaggerAccessComponent implements AccessComponent {
  /**
   * Cached through DoubleCheck, so ServiceFactory runs once per component and getAccessRepository,
   * every subcomponent and RemoteCallDialogActivity all receive this same instance.
   */
  private Provider<AccessRepository> accessRepository;

  /**
   * Not cached: each get() calls dependencies.errorToaster() again and throws if that call returns
   * null.
   */
  private Provider<ErrorToaster> errorToaster;

  /**
   * Read only when urpcClient is built.
   */
  private Provider<Gson> gson;

  /**
   * Holds the ErrorMessageManager from dependencies.errorMessageManager(). It feeds urpcClient and
   * the DetailViewModel factory.
   */
  private Provider<ErrorMessageManager> sessionManager;

  /**
   * Cached. It is built from retrofitManager, gson, sessionManager and privilegeManager, so all
   * four must be assigned before it is created in initialize.
   */
  private Provider<UrpcClient> urpcClient;

  /**
   * Cached UnconfiguredDeviceManager. Its only consumer in this component is the DaUnconfigured
   * presenter.
   */
  private Provider<UnconfiguredDeviceManager> unconfiguredDeviceFactory;

  /**
   * Application Context from AppComponent, fetched again on each get().
   */
  private Provider<Context> context;

  /**
   * ApiEndpoints from dependencies.apiEndpoints(), passed to the remote call, remote view and DA
   * setup presenters.
   */
  private Provider<ApiEndpoints> apiService;

  /**
   * Used only by the two presenters in the twilio packages (RemoteCall2 and RemoteView2).
   */
  private Provider<okhttp3.OkHttpClient> client;

  /**
   * Together with the two DAO providers below, passed only to the RemoteView and RemoteView2
   * presenters.
   */
  private Provider<FloorDao> floorDao;

  private Provider<BuildingDao> buildingDao;

  /**
   * Filled from dependencies.staffDao(); see DeviceLiveHistoryDaoProvider.
   */
  private Provider<DeviceLiveHistoryDao> deviceLiveHistoryDao;

  /**
   * ConfigStore read through dependencies.getNetworkManager(). It is passed to the door selection,
   * DaUnconfigured and wiring presenters.
   */
  private Provider<ConfigStore> networkManager;

  /**
   * Read only by createDashboardViewModel. Other screens call dependencies.privilegeChecker()
   * directly at injection time instead.
   */
  private Provider<PrivilegeChecker> privilegeChecker;

  /**
   * Read only by createDashboardViewModel. getFactory bypasses it and calls
   * dependencies.locationPreferences() itself.
   */
  private Provider<LocationPreferences> locationPreferences;

  /**
   * This field and the ones down to devicesDialogFactory return a new, stateless subcomponent
   * factory on every get(). activityInjectorMap stores them keyed by the class each factory
   * accepts.
   */
  private Provider<RemoteCallActivitySubcomponent.Factory> remoteCallActivityFactory;

  private Provider<RemoteCall2ActivitySubcomponent.Factory> remoteCall2ActivityFactory;

  private Provider<RemoteViewActivitySubcomponent.Factory> remoteViewActivityFactory;

  private Provider<RemoteView2ActivitySubcomponent.Factory> remoteView2ActivityFactory;

  private Provider<DaSetupActivitySubcomponent.Factory> daSetupActivityFactory;

  private Provider<UahDoorSelectionActivitySubcomponent.Factory> uahDoorSelectionActivityFactory;

  private Provider<RemoteCallDialogActivitySubcomponent.Factory> remoteCallDialogActivityFactory;

  private Provider<UahLocationActivitySubcomponent.Factory> uahLocationActivityFactory;

  private Provider<DaUnconfiguredActivitySubcomponent.Factory> daUnconfiguredActivityFactory;

  private Provider<WiringActivitySubcomponent.Factory> wiringActivityFactory;

  private Provider<DashboardActivitySubcomponent.Factory> dashboardActivityFactory;

  private Provider<DevicesActivitySubcomponent.Factory> devicesActivityFactory;

  private Provider<UahPortInfoActivitySubcomponent.Factory> uahPortInfoActivityFactory;

  private Provider<DetailActivitySubcomponent.Factory> detailActivityFactory;

  /**
   * Keyed by AccessApplication, so the application object goes through the same dispatch path as
   * the screens.
   */
  private Provider<AccessSubcomponent.Factory> accessApplicationFactory;

  private Provider<DaSetupFragmentSubcomponent.Factory> daSetupFragmentFactory;

  private Provider<UahSetupFragmentSubcomponent.Factory> uahSetupFragmentFactory;

  private Provider<DevicesFragmentSubcomponent.Factory> devicesFragmentFactory;

  private Provider<UpgradeFragmentSubcomponent.Factory> deviceUpgradeFactory;

  /**
   * Despite its name, this is the entry for DeviceListFragment in activityInjectorMap.
   */
  private Provider<RemoteViewFragmentSubcomponent.Factory> notificationFactory;

  /**
   * The entry for OfflineDevicesFragment in activityInjectorMap.
   */
  private Provider<DevicesListFragmentSubcomponent.Factory> devicesDialogFactory;

  /**
   * Assigned inside the accessService expression in initialize rather than on its own line. It is
   * read again later there when urpcClient is built.
   */
  private Provider<RetrofitManager> retrofitManager;

  /**
   * Cached DeviceRepository built from accessApiModule and retrofitManager. Its only use is as an
   * input to accessRepository.
   */
  private Provider<DeviceRepository> accessService;

  private Provider<AppPreferences> appPreferences;

  /**
   * Holds the SessionManager returned by dependencies.sessionManager(). It is used for
   * accessRepository, urpcClient and several presenters.
   */
  private Provider<SessionManager> privilegeManager;

  /**
   * Kept so that subcomponents and getFactory can call AppComponent directly at injection time,
   * rather than through the cached or uncached providers above.
   */
  private final AppComponent dependencies;

  /**
   * Runs once, from the constructor. Each Factory.create call captures the provider references it
   * is given at that moment, so any provider passed to a later create must be assigned earlier in
   * this method. Otherwise the factory keeps a null reference and fails on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AccessApiModule accessApiModule, final AppComponent dependencies) {
    // The subcomponent factory providers read no other field when they are created, so their
    // position at the top has no ordering effect.
    this.remoteCallActivityFactory =
        new Provider<RemoteCallActivitySubcomponent.Factory>() {
          @Override
          public RemoteCallActivitySubcomponent.Factory get() {
            return new RemoteCallActivitySubcomponentFactory();
          }
        };
    this.remoteCall2ActivityFactory =
        new Provider<RemoteCall2ActivitySubcomponent.Factory>() {
          @Override
          public RemoteCall2ActivitySubcomponent.Factory get() {
            return new RemoteCall2ActivitySubcomponentFactory();
          }
        };
    this.remoteViewActivityFactory =
        new Provider<RemoteViewActivitySubcomponent.Factory>() {
          @Override
          public RemoteViewActivitySubcomponent.Factory get() {
            return new RemoteViewActivitySubcomponentFactory();
          }
        };
    this.remoteView2ActivityFactory =
        new Provider<RemoteView2ActivitySubcomponent.Factory>() {
          @Override
          public RemoteView2ActivitySubcomponent.Factory get() {
            return new RemoteView2ActivitySubcomponentFactory();
          }
        };
    this.daSetupActivityFactory =
        new Provider<DaSetupActivitySubcomponent.Factory>() {
          @Override
          public DaSetupActivitySubcomponent.Factory get() {
            return new DaSetupActivitySubcomponentFactory();
          }
        };
    this.uahDoorSelectionActivityFactory =
        new Provider<UahDoorSelectionActivitySubcomponent.Factory>() {
          @Override
          public UahDoorSelectionActivitySubcomponent.Factory get() {
            return new UahDoorSelectionActivitySubcomponentFactory();
          }
        };
    this.remoteCallDialogActivityFactory =
        new Provider<RemoteCallDialogActivitySubcomponent.Factory>() {
          @Override
          public RemoteCallDialogActivitySubcomponent.Factory get() {
            return new RemoteCallDialogActivitySubcomponentFactory();
          }
        };
    this.uahLocationActivityFactory =
        new Provider<UahLocationActivitySubcomponent.Factory>() {
          @Override
          public UahLocationActivitySubcomponent.Factory get() {
            return new UahLocationActivitySubcomponentFactory();
          }
        };
    this.daUnconfiguredActivityFactory =
        new Provider<DaUnconfiguredActivitySubcomponent.Factory>() {
          @Override
          public DaUnconfiguredActivitySubcomponent.Factory get() {
            return new DaUnconfiguredActivitySubcomponentFactory();
          }
        };
    this.wiringActivityFactory =
        new Provider<WiringActivitySubcomponent.Factory>() {
          @Override
          public WiringActivitySubcomponent.Factory get() {
            return new WiringActivitySubcomponentFactory();
          }
        };
    this.dashboardActivityFactory =
        new Provider<DashboardActivitySubcomponent.Factory>() {
          @Override
          public DashboardActivitySubcomponent.Factory get() {
            return new DashboardActivitySubcomponentFactory();
          }
        };
    this.devicesActivityFactory =
        new Provider<DevicesActivitySubcomponent.Factory>() {
          @Override
          public DevicesActivitySubcomponent.Factory get() {
            return new DevicesActivitySubcomponentFactory();
          }
        };
    this.uahPortInfoActivityFactory =
        new Provider<UahPortInfoActivitySubcomponent.Factory>() {
          @Override
          public UahPortInfoActivitySubcomponent.Factory get() {
            return new UahPortInfoActivitySubcomponentFactory();
          }
        };
    this.detailActivityFactory =
        new Provider<DetailActivitySubcomponent.Factory>() {
          @Override
          public DetailActivitySubcomponent.Factory get() {
            return new DetailActivitySubcomponentFactory();
          }
        };
    this.accessApplicationFactory =
        new Provider<AccessSubcomponent.Factory>() {
          @Override
          public AccessSubcomponent.Factory get() {
            return new AccessApplicationSubcomponentFactory();
          }
        };
    this.daSetupFragmentFactory =
        new Provider<DaSetupFragmentSubcomponent.Factory>() {
          @Override
          public DaSetupFragmentSubcomponent.Factory get() {
            return new DaSetupFragmentSubcomponentFactory();
          }
        };
    this.uahSetupFragmentFactory =
        new Provider<UahSetupFragmentSubcomponent.Factory>() {
          @Override
          public UahSetupFragmentSubcomponent.Factory get() {
            return new UahSetupFragmentSubcomponentFactory();
          }
        };
    this.devicesFragmentFactory =
        new Provider<DevicesFragmentSubcomponent.Factory>() {
          @Override
          public DevicesFragmentSubcomponent.Factory get() {
            return new DevicesFragmentSubcomponentFactory();
          }
        };
    this.deviceUpgradeFactory =
        new Provider<UpgradeFragmentSubcomponent.Factory>() {
          @Override
          public UpgradeFragmentSubcomponent.Factory get() {
            return new UpgradeFragmentSubcomponentFactory();
          }
        };
    this.notificationFactory =
        new Provider<RemoteViewFragmentSubcomponent.Factory>() {
          @Override
          public RemoteViewFragmentSubcomponent.Factory get() {
            return new RemoteViewFragmentSubcomponentFactory();
          }
        };
    this.devicesDialogFactory =
        new Provider<DevicesListFragmentSubcomponent.Factory>() {
          @Override
          public DevicesListFragmentSubcomponent.Factory get() {
            return new DevicesListFragmentSubcomponentFactory();
          }
        };
    // retrofitManager is assigned inside this argument list. urpcClient below reads that field, so
    // this statement must stay ahead of it.
    this.accessService =
        DoubleCheck.provider(
            DeviceRepositoryFactory.create(
                accessApiModule, this.retrofitManager = new RetrofitManagerProvider(dependencies)));
    // appPreferences and privilegeManager must exist before accessRepository captures them on the
    // next statement.
    this.appPreferences = new AppPreferencesProvider(dependencies);
    this.privilegeManager = new PrivilegeManagerProvider(dependencies);
    // Needs accessService, appPreferences and privilegeManager, which are all assigned just above.
    this.accessRepository =
        DoubleCheck.provider(
            ServiceFactory.create(accessService, appPreferences, privilegeManager));
    // errorToaster, gson and sessionManager are assigned here because urpcClient and
    // unconfiguredDeviceFactory capture them next.
    this.errorToaster = new ErrorToasterProvider(dependencies);
    this.gson = new GsonProvider(dependencies);
    this.sessionManager = new SessionManagerProvider(dependencies);
    // Takes the retrofitManager that was assigned inline in the accessService expression, so
    // moving this above that statement would pass null.
    this.urpcClient =
        DoubleCheck.provider(
            RequestProviderFactory.create(retrofitManager, gson, sessionManager, privilegeManager));
    // Last of the cached singletons, because it depends on accessRepository, errorToaster and
    // urpcClient.
    this.unconfiguredDeviceFactory =
        DoubleCheck.provider(
            DeviceInjectorFactory.create(accessRepository, errorToaster, urpcClient));
    // The remaining providers are read only by helper methods and subcomponents, which run after
    // initialize has returned, so assigning them last is enough.
    this.context = new ContextProvider(dependencies);
    this.apiService = new ApiServiceProvider(dependencies);
    this.client = new ClientProvider(dependencies);
    this.floorDao = new FloorDaoProvider(dependencies);
    this.buildingDao = new BuildingDaoProvider(dependencies);
    this.deviceLiveHistoryDao = new DeviceLiveHistoryDaoProvider(dependencies);
    this.networkManager = new NetworkManagerProvider(dependencies);
    this.privilegeChecker = new PrivilegeCheckerProvider(dependencies);
    this.locationPreferences = new LocationPreferencesProvider(dependencies);
  }

  /**
   * Builds a fresh dispatching injector from the current map and attaches it to the target before
   * InjectionHelper.inject runs on that target.
   */
  private AccessComponentFactory injectBase(AccessComponentFactory instance) {
    InjectionHelper.setInjector(instance, dispatchingInjector());
    InjectionHelper.inject(instance);
    return instance;
  }

  /**
   * Entry point: call dependencies(appComponent) and then build(). build() throws if dependencies
   * was never supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new factory on each call and passes the providers themselves, not resolved values,
   * so the factory fetches each one when it needs it.
   */
  private DashboardPresenterFactory createDashboardViewModel() {
    return new DashboardPresenterFactory(context, privilegeChecker, accessRepository, locationPreferences);
  }

  /**
   * New DetailViewModelFactory per call. Its third input is the ErrorMessageManager provider held
   * in sessionManager.
   */
  private DetailViewModelFactory createDetailViewModel() {
    return new DetailViewModelFactory(accessRepository, context, sessionManager);
  }

  /**
   * Called by both the AllDevicesFragment and OfflineDevicesFragment injections, and each call
   * yields a separate DeviceDataSourceImpl.
   */
  private DeviceDataSourceImpl createDevicesViewModel() {
    return new DeviceDataSourceImpl(accessRepository, context);
  }

  /**
   * New presenter factory per DevicesActivity injection, built from the shared accessRepository
   * and context providers.
   */
  private DevicesPresenterFactoryImpl createDevicesPresenter() {
    return new DevicesPresenterFactoryImpl(accessRepository, context);
  }

  /**
   * Only class keys are registered; the string-keyed map is empty. A class missing from
   * activityInjectorMap therefore has no factory, and dagger.android's DispatchingAndroidInjector
   * rejects it when asked to inject it.
   */
  private DispatchingAndroidInjector<Object> dispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectorMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Builds a new map on each call. The raw Provider casts widen each typed factory provider to the
   * map's value type. The size 21 is the 15 activity and application entries plus 6 fragment
   * entries; it must match the number of put calls when an entry is added or removed.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
        .put(RemoteCallActivity.class, (Provider) remoteCallActivityFactory)
        .put(RemoteCall2Activity.class, (Provider) remoteCall2ActivityFactory)
        .put(RemoteViewActivity.class, (Provider) remoteViewActivityFactory)
        .put(RemoteView2Activity.class, (Provider) remoteView2ActivityFactory)
        .put(DASetupActivity.class, (Provider) daSetupActivityFactory)
        .put(UAHDoorSelectionActivity.class, (Provider) uahDoorSelectionActivityFactory)
        .put(RemoteCallDialogActivity.class, (Provider) remoteCallDialogActivityFactory)
        .put(UAHLocationActivity.class, (Provider) uahLocationActivityFactory)
        .put(DaUnconfiguredActivity.class, (Provider) daUnconfiguredActivityFactory)
        .put(WiringActivity.class, (Provider) wiringActivityFactory)
        .put(DashboardActivity.class, (Provider) dashboardActivityFactory)
        .put(DevicesActivity.class, (Provider) devicesActivityFactory)
        .put(UAHPortInfoActivity.class, (Provider) uahPortInfoActivityFactory)
        .put(DetailActivity.class, (Provider) detailActivityFactory)
        .put(AccessApplication.class, (Provider) accessApplicationFactory)
        .put(DASetupFragment.class, (Provider) daSetupFragmentFactory)
        .put(UAHSetupFragment.class, (Provider) uahSetupFragmentFactory)
        .put(AllDevicesFragment.class, (Provider) devicesFragmentFactory)
        .put(DeviceUpgradeFragment.class, (Provider) deviceUpgradeFactory)
        .put(DeviceListFragment.class, (Provider) notificationFactory)
        .put(OfflineDevicesFragment.class, (Provider) devicesDialogFactory)
        .build();
  }

  /**
   * New UAHPortInfoViewModelFactory per call. It is reached only through getInjectorMap.
   */
  private UAHPortInfoViewModelFactory createPortInfoViewModel() {
    return new UAHPortInfoViewModelFactory(accessRepository, context, errorToaster);
  }

  /**
   * The only inject entry on the component itself. Every screen in the map is reached indirectly,
   * through the injector that injectBase installs.
   */
  @Override
  public void inject(AccessComponentFactory target) {
    injectBase(target);
  }

  /**
   * Always the same instance, because accessRepository is wrapped in DoubleCheck.
   */
  @Override
  public AccessRepository getAccessRepository() {
    return accessRepository.get();
  }

  /**
   * Rebuilt on every call, so two calls return two maps holding different factory objects. The map
   * has exactly two keys: PortInfoViewModel and DetailViewModel.
   */
  @Override
  public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getInjectorMap() {
    return MapBuilder.<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>>newMapBuilder(2)
        .put(PortInfoViewModel.class, createPortInfoViewModel())
        .put(DetailViewModel.class, createDetailViewModel())
        .build();
  }

  /**
   * Reads AppComponent directly each time, so a null from dependencies.locationPreferences()
   * throws here with the fixed message.
   */
  @Override
  public LocationPreferences getFactory() {
    return Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * dependencies is stored before initialize runs, although initialize itself works only from its
   * parameter.
   */
  private DaggerAccessComponent(
      AccessApiModule accessApiModuleParam, AppComponent dependenciesParam) {

    this.dependencies = dependenciesParam;
    initialize(accessApiModuleParam, dependenciesParam);
  }

  /**
   * Like every *Provider class below, this one holds only the AppComponent and forwards to one of
   * its accessors on each get(). It has no caching, and it null-checks the result every time.
   */
  private static class LocationPreferencesProvider implements Provider<LocationPreferences> {
    private final AppComponent dependencies;

    LocationPreferencesProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocationPreferences get() {
      return Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.privilegeChecker().
   */
  private static class PrivilegeCheckerProvider implements Provider<PrivilegeChecker> {
    private final AppComponent dependencies;

    PrivilegeCheckerProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PrivilegeChecker get() {
      return Preconditions.checkNotNull(dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.getNetworkManager() and exposes the result as a ConfigStore.
   */
  private static class NetworkManagerProvider implements Provider<ConfigStore> {
    private final AppComponent dependencies;

    NetworkManagerProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ConfigStore get() {
      return Preconditions.checkNotNull(dependencies.getNetworkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies DeviceLiveHistoryDao by calling dependencies.staffDao(), not an accessor named after
   * the DAO.
   */
  private static class DeviceLiveHistoryDaoProvider implements Provider<DeviceLiveHistoryDao> {
    private final AppComponent dependencies;

    DeviceLiveHistoryDaoProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DeviceLiveHistoryDao get() {
      return Preconditions.checkNotNull(dependencies.staffDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.buildingDao().
   */
  private static class BuildingDaoProvider implements Provider<BuildingDao> {
    private final AppComponent dependencies;

    BuildingDaoProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BuildingDao get() {
      return Preconditions.checkNotNull(dependencies.buildingDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.floorDao().
   */
  private static class FloorDaoProvider implements Provider<FloorDao> {
    private final AppComponent dependencies;

    FloorDaoProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FloorDao get() {
      return Preconditions.checkNotNull(dependencies.floorDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * okhttp3.OkHttpClient is passed through unchanged from dependencies.retrofitClient(); only the null check is added.
   */
  private static class ClientProvider implements Provider<okhttp3.OkHttpClient> {
    private final AppComponent dependencies;

    ClientProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public okhttp3.OkHttpClient get() {
      return Preconditions.checkNotNull(dependencies.retrofitClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.apiEndpoints().
   */
  private static class ApiServiceProvider implements Provider<ApiEndpoints> {
    private final AppComponent dependencies;

    ApiServiceProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApiEndpoints get() {
      return Preconditions.checkNotNull(dependencies.apiEndpoints(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.context().
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent dependencies;

    ContextProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns dependencies.errorMessageManager(), even though the field it fills is named
   * sessionManager.
   */
  private static class SessionManagerProvider implements Provider<ErrorMessageManager> {
    private final AppComponent dependencies;

    SessionManagerProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ErrorMessageManager get() {
      return Preconditions.checkNotNull(dependencies.errorMessageManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.gson().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent dependencies;

    GsonProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(dependencies.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.errorToaster().
   */
  private static class ErrorToasterProvider implements Provider<ErrorToaster> {
    private final AppComponent dependencies;

    ErrorToasterProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ErrorToaster get() {
      return Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns dependencies.sessionManager() and backs the privilegeManager field.
   */
  private static class PrivilegeManagerProvider implements Provider<SessionManager> {
    private final AppComponent dependencies;

    PrivilegeManagerProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.appPreferences().
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent dependencies;

    AppPreferencesProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to dependencies.retrofitManager(). It is the only source of RetrofitManager for
   * accessService and urpcClient.
   */
  private static class RetrofitManagerProvider implements Provider<RetrofitManager> {
    private final AppComponent dependencies;

    RetrofitManagerProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RetrofitManager get() {
      return Preconditions.checkNotNull(dependencies.retrofitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * accessApiModule has no setter, so build() always creates a default AccessApiModule.
   */
  public static final class Builder {
    private AccessApiModule accessApiModule;

    private AppComponent dependencies;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException, instead of waiting until build().
     */
    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Each call creates a separate component with its own cached singletons, so two builds never
     * share an AccessRepository.
     */
    public AccessComponent build() {
      if (accessApiModule == null) {
        this.accessApiModule = new AccessApiModule();
      }
      // Throws IllegalStateException naming AppComponent if dependencies(...) was not called
      // first.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new DaggerAccessComponent(accessApiModule, dependencies);
    }
  }

  /**
   * Creates a new RemoteCallModule on each create call, so module state never carries over from
   * one activity instance to the next.
   */
  private final class RemoteCallActivitySubcomponentFactory
      implements RemoteCallActivitySubcomponent.RemoteCallActivitySubcomponentBuilder {
    @Override
    public RemoteCallActivitySubcomponent create(RemoteCallActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteCallActivitySubcomponentImpl(new RemoteCallModule(), instance);
    }
  }

  /**
   * Every DoubleCheck provider here is scoped to this one subcomponent. Within a single injection
   * the presenter and payload are built once, and a new activity instance gets a new set of
   * objects.
   */
  private final class RemoteCallActivitySubcomponentImpl implements RemoteCallActivitySubcomponent {
    /**
     * Wraps the activity passed to create, so module factories and the presenter receive it as a
     * Provider.
     */
    private Provider<RemoteCallActivity> arg0Provider;

    private Provider<com.ui.access.ui.remotecall.RemoteCallView> callViewProvider;

    private Provider<RemoteCallPresenter> remoteCallPresenterProvider;

    private Provider<RemoteCallPayload> remotePayloadProvider;

    private RemoteCallActivitySubcomponentImpl(
        RemoteCallModule remoteCallModuleParam, RemoteCallActivity seedInstanceParam) {
      initialize(remoteCallModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RemoteCallModule remoteCallModuleParam,
        final RemoteCallActivity seedInstanceParam) {

      // arg0Provider is assigned inside this call. The presenter and payload providers below reuse
      // it, so this statement must come first.
      this.callViewProvider =
          DoubleCheck.provider(
              CallViewFactory.create(
                  remoteCallModuleParam, arg0Provider = InstanceFactory.create(seedInstanceParam)));

      // The presenter receives the cached callViewProvider, so it and any other consumer in this
      // subcomponent share one view object. The eight arguments are positional and must follow
      // RemoteCallPresenter_Factory's parameter order.
      this.remoteCallPresenterProvider =
          DoubleCheck.provider(
              RemoteCallPresenter_Factory.create(
                  callViewProvider,
                  arg0Provider,
                  DaggerAccessComponent.this.context,
                  DaggerAccessComponent.this.apiService,
                  DaggerAccessComponent.this.privilegeManager,
                  DaggerAccessComponent.this.appPreferences,
                  DaggerAccessComponent.this.urpcClient,
                  DaggerAccessComponent.this.accessRepository));

      // The payload is derived from the RemoteCallModule and the activity instance, and is cached
      // for this injection.
      this.remotePayloadProvider =
          DoubleCheck.provider(RemoteCallPayloadFactory.create(remoteCallModuleParam, arg0Provider));
    }

    @Override
    public void inject(RemoteCallActivity arg0) {
      injectRemoteCallActivity(arg0);
    }

    /**
     * Obtaining the presenter also builds the cached view. The presenter is bound before the
     * payload is set on the activity.
     */
    private RemoteCallActivity injectRemoteCallActivity(RemoteCallActivity instance) {
      ActivityPresenterBinder.bind(instance, remoteCallPresenterProvider.get());
      RemoteCallPayloadInjector.setPayload(instance, remotePayloadProvider.get());
      return instance;
    }
  }

  /**
   * Same shape as the RemoteCall factory, but it uses RemoteCall2Module.
   */
  private final class RemoteCall2ActivitySubcomponentFactory
      implements RemoteCall2ActivitySubcomponent.RemoteCall2ActivitySubcomponentBuilder {
    @Override
    public RemoteCall2ActivitySubcomponent create(RemoteCall2Activity instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteCall2ActivitySubcomponentImpl(new RemoteCall2Module(), instance);
    }
  }

  /**
   * Mirrors RemoteCallActivitySubcomponentImpl but uses the twilio view and presenter types, and
   * it also passes the OkHttp client provider.
   */
  private final class RemoteCall2ActivitySubcomponentImpl
      implements RemoteCall2ActivitySubcomponent {
    private Provider<RemoteCall2Activity> arg0Provider;

    private Provider<RemoteCallView> remoteCallViewProvider;

    private Provider<com.ui.access.ui.remotecall.twilio.RemoteCallPresenter> remoteCallPresenterProvider;

    private Provider<RemoteCallPayload> remotePayloadProvider;

    private RemoteCall2ActivitySubcomponentImpl(
        RemoteCall2Module remoteCallModuleParam, RemoteCall2Activity seedInstanceParam) {
      initialize(remoteCallModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RemoteCall2Module remoteCallModuleParam,
        final RemoteCall2Activity seedInstanceParam) {

      // Assigns arg0Provider inline; the presenter and payload providers below depend on it.
      this.remoteCallViewProvider =
          DoubleCheck.provider(
              RemoteCallView_Factory.create(
                  remoteCallModuleParam,
                  arg0Provider = InstanceFactory.create(seedInstanceParam)));

      // Unlike the RemoteCall presenter, this one takes client, and urpcClient comes before
      // appPreferences. Argument order is positional, so it must match this factory's own
      // signature.
      this.remoteCallPresenterProvider =
          DoubleCheck.provider(
              com.ui.access.ui.remotecall.twilio.RemoteCallPresenter_Factory.create(
                  remoteCallViewProvider,
                  arg0Provider,
                  DaggerAccessComponent.this.context,
                  DaggerAccessComponent.this.apiService,
                  DaggerAccessComponent.this.privilegeManager,
                  DaggerAccessComponent.this.client,
                  DaggerAccessComponent.this.urpcClient,
                  DaggerAccessComponent.this.appPreferences,
                  DaggerAccessComponent.this.accessRepository));

      // Payload comes from RemotePayload_Factory over the RemoteCall2Module and activity.
      this.remotePayloadProvider =
          DoubleCheck.provider(RemotePayload_Factory.create(remoteCallModuleParam, arg0Provider));
    }

    @Override
    public void inject(RemoteCall2Activity arg0) {
      injectRemoteCall2Activity(arg0);
    }

    /**
     * Presenter is bound first, then the payload is stored through RemoteCall2PayloadInjector.
     */
    private RemoteCall2Activity injectRemoteCall2Activity(RemoteCall2Activity instance) {
      ActivityPresenterBinder.bind(instance, remoteCallPresenterProvider.get());
      RemoteCall2PayloadInjector.setPayload(instance, remotePayloadProvider.get());
      return instance;
    }
  }

  private final class RemoteViewActivitySubcomponentFactory
      implements RemoteViewActivitySubcomponent.RemoteViewActivitySubcomponentBuilder {
    @Override
    public RemoteViewActivitySubcomponent create(RemoteViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteViewActivitySubcomponentImpl(new RemoteViewModule(), instance);
    }
  }

  /**
   * Door and DeviceInfo are cached here, so the presenter and the activity's own fields receive
   * the same two objects.
   */
  private final class RemoteViewActivitySubcomponentImpl
      implements RemoteViewActivitySubcomponent {
    private Provider<RemoteViewActivity> arg0Provider;

    private Provider<RemoteViewContract> remoteViewProvider;

    private Provider<DeviceInfo> deviceInfoProvider;

    private Provider<Door> doorProvider;

    private Provider<RemoteViewPresenter> remoteViewPresenterProvider;

    private Provider<ParcelablePair<Boolean, Boolean>> unlockPermissionProvider;

    private RemoteViewActivitySubcomponentImpl(
        RemoteViewModule remoteViewModuleParam, RemoteViewActivity seedInstanceParam) {
      initialize(remoteViewModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RemoteViewModule remoteViewModuleParam,
        final RemoteViewActivity seedInstanceParam) {

      // Creates arg0Provider inline; every later provider in this method reads it.
      this.remoteViewProvider =
          DoubleCheck.provider(
              RemoteViewFactory.create(
                  remoteViewModuleParam,
                  arg0Provider = InstanceFactory.create(seedInstanceParam)));

      // DeviceInfo is read through the module from the activity instance.
      this.deviceInfoProvider =
          DoubleCheck.provider(DeviceInfoFactory.create(remoteViewModuleParam, arg0Provider));

      this.doorProvider =
          DoubleCheck.provider(DoorFactory.create(remoteViewModuleParam, arg0Provider));

      // A 14-argument positional call that mixes this subcomponent's providers with the
      // component's shared ones. Adding or reordering parameters in RemoteViewPresenter requires
      // matching changes here.
      this.remoteViewPresenterProvider =
          DoubleCheck.provider(
              RemoteViewPresenter_Factory.create(
                  remoteViewProvider,
                  DaggerAccessComponent.this.context,
                  arg0Provider,
                  DaggerAccessComponent.this.apiService,
                  DaggerAccessComponent.this.privilegeManager,
                  DaggerAccessComponent.this.appPreferences,
                  DaggerAccessComponent.this.urpcClient,
                  DaggerAccessComponent.this.accessRepository,
                  DaggerAccessComponent.this.errorToaster,
                  deviceInfoProvider,
                  doorProvider,
                  DaggerAccessComponent.this.floorDao,
                  DaggerAccessComponent.this.buildingDao,
                  DaggerAccessComponent.this.deviceLiveHistoryDao));

      // Yields a ParcelablePair of two Booleans taken from the activity through the module. It is
      // injected as the activity's access state.
      this.unlockPermissionProvider =
          DoubleCheck.provider(UnlockPermissionFactory.create(remoteViewModuleParam, arg0Provider));
    }

    @Override
    public void inject(RemoteViewActivity arg0) {
      injectRemoteViewActivity(arg0);
    }

    /**
     * The presenter is bound before the fields are set, so it is built before the activity has its
     * door or device info.
     */
    private RemoteViewActivity injectRemoteViewActivity(RemoteViewActivity instance) {
      ActivityPresenterBinder.bind(instance, remoteViewPresenterProvider.get());
      // doorProvider and deviceInfoProvider return the cached objects the presenter already
      // received.
      RemoteViewActivity_MembersInjector.injectDoor(instance, doorProvider.get());
      RemoteViewActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
      RemoteViewActivity_MembersInjector.injectAccessState(instance, unlockPermissionProvider.get());
      // The session-manager field receives dependencies.permissionChecker(), fetched at this
      // moment and null-checked.
      RemoteViewActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Creates a new RemoteView2Module on each create call.
   */
  private final class RemoteView2ActivitySubcomponentFactory
      implements RemoteView2ActivitySubcomponent.RemoteView2ActivitySubcomponentBuilder {
    @Override
    public RemoteView2ActivitySubcomponent create(RemoteView2Activity instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteView2ActivitySubcomponentImpl(new RemoteView2Module(), instance);
    }
  }

  /**
   * Counterpart of RemoteViewActivitySubcomponentImpl for the twilio variant. It adds the OkHttp
   * client and orders the presenter arguments differently.
   */
  private final class RemoteView2ActivitySubcomponentImpl
      implements RemoteView2ActivitySubcomponent {
    private Provider<RemoteView2Activity> arg0Provider;

    private Provider<RemoteView2View> remoteView2ViewProvider;

    private Provider<DeviceInfo> deviceInfoProvider;

    private Provider<Door> doorProvider;

    private Provider<RemoteView2Presenter> remoteView2PresenterProvider;

    private Provider<ParcelablePair<Boolean, Boolean>> unlockPermissionProvider;

    private RemoteView2ActivitySubcomponentImpl(
        RemoteView2Module remoteView2ModuleParam, RemoteView2Activity seedInstanceParam) {
      initialize(remoteView2ModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RemoteView2Module remoteView2ModuleParam,
        final RemoteView2Activity seedInstanceParam) {

      // Assigns arg0Provider inline for the device info, door, presenter and unlock-permission
      // providers that follow.
      this.remoteView2ViewProvider =
          DoubleCheck.provider(
              RemoteView2Module_ProvideViewFactory.create(
                  remoteView2ModuleParam,
                  arg0Provider = InstanceFactory.create(seedInstanceParam)));

      this.deviceInfoProvider =
          DoubleCheck.provider(
              RemoteView2Module_ProvideDeviceInfoFactory.create(
                  remoteView2ModuleParam, arg0Provider));

      this.doorProvider =
          DoubleCheck.provider(RemoteView2Module_ProvideDoorFactory.create(remoteView2ModuleParam, arg0Provider));

      // Its 15 positional arguments follow RemoteView2Presenter_Factory's order, which differs
      // from RemoteViewPresenter's: for example, deviceLiveHistoryDao comes before client here,
      // whereas it comes last for RemoteView.
      this.remoteView2PresenterProvider =
          DoubleCheck.provider(
              RemoteView2Presenter_Factory.create(
                  remoteView2ViewProvider,
                  DaggerAccessComponent.this.context,
                  arg0Provider,
                  DaggerAccessComponent.this.apiService,
                  DaggerAccessComponent.this.privilegeManager,
                  DaggerAccessComponent.this.appPreferences,
                  DaggerAccessComponent.this.deviceLiveHistoryDao,
                  DaggerAccessComponent.this.client,
                  DaggerAccessComponent.this.urpcClient,
                  DaggerAccessComponent.this.errorToaster,
                  deviceInfoProvider,
                  DaggerAccessComponent.this.accessRepository,
                  doorProvider,
                  DaggerAccessComponent.this.floorDao,
                  DaggerAccessComponent.this.buildingDao));

      // Unlock permission is taken from the activity through RemoteView2Module and cached for this
      // injection.
      this.unlockPermissionProvider =
          DoubleCheck.provider(
              RemoteView2Module_ProvideUnlockPermissionFactory.create(
                  remoteView2ModuleParam, arg0Provider));
    }

    @Override
    public void inject(RemoteView2Activity arg0) {
      injectRemoteView2Activity(arg0);
    }

    /**
     * The presenter is bound before the fields. The last field comes from
     * dependencies.permissionChecker() at injection time, not from a cached provider.
     */
    private RemoteView2Activity injectRemoteView2Activity(RemoteView2Activity instance) {
      ActivityPresenterBinder.bind(instance, remoteView2PresenterProvider.get());
      // The door and device info are the same cached instances handed to the presenter above.
      RemoteView2FieldInjector.setDoor(instance, doorProvider.get());
      RemoteView2FieldInjector.setDeviceInfo(instance, deviceInfoProvider.get());
      RemoteView2FieldInjector.setUnlockPermission(instance, unlockPermissionProvider.get());
      RemoteView2FieldInjector.setBizHelper(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds the subcomponent without a module, because DASetupActivity has no providers of its own.
   */
  private final class DaSetupActivitySubcomponentFactory
      implements DaSetupActivitySubcomponent.DaSetupActivitySubcomponentBuilder {
    @Override
    public DaSetupActivitySubcomponent create(DASetupActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DaSetupActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Has no state. Its constructor ignores the activity, and inject leaves it unchanged.
   */
  private final class DaSetupActivitySubcomponentImpl
      implements DaSetupActivitySubcomponent {
    private DaSetupActivitySubcomponentImpl(DASetupActivity arg0) {}

    @Override
    public void inject(DASetupActivity arg0) {}
  }

  /**
   * A new DoorSelectionModule is created for every door selection activity.
   */
  private final class UahDoorSelectionActivitySubcomponentFactory
      implements UahDoorSelectionActivitySubcomponent.UahDoorSelectionActivitySubcomponentBuilder {
    @Override
    public UahDoorSelectionActivitySubcomponent create(UAHDoorSelectionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UahDoorSelectionActivitySubcomponentImpl(new DoorSelectionModule(), instance);
    }
  }

  /**
   * Location, door and door service are cached per injection. The location and door are read from
   * the activity through DoorSelectionModule.
   */
  private final class UahDoorSelectionActivitySubcomponentImpl
      implements UahDoorSelectionActivitySubcomponent {
    private Provider<UAHDoorSelectionActivity> arg0Provider;

    private Provider<DoorSelectionView> doorSelectionViewProvider;

    private Provider<DoorSelectionPresenter> doorSelectionPresenterProvider;

    private Provider<DeviceLocation> deviceLocationProvider;

    private Provider<Door> doorProvider;

    private Provider<DoorFeedbackApi> doorServiceProvider;

    private UahDoorSelectionActivitySubcomponentImpl(
        DoorSelectionModule doorSelectionModuleParam, UAHDoorSelectionActivity seedInstanceParam) {
      initialize(doorSelectionModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DoorSelectionModule doorSelectionModuleParam,
        final UAHDoorSelectionActivity seedInstanceParam) {

      // Assigns arg0Provider inline; the location and door providers below read it.
      this.doorSelectionViewProvider =
          DoubleCheck.provider(
              DoorSelectionViewProvider.create(
                  doorSelectionModuleParam,
                  arg0Provider = InstanceFactory.create(seedInstanceParam)));

      // The presenter is built from the cached view plus the shared networkManager, errorToaster
      // and context. It does not receive the location or door.
      this.doorSelectionPresenterProvider =
          DoubleCheck.provider(
              DoorSelectionPresenterFactory.create(
                  doorSelectionViewProvider,
                  DaggerAccessComponent.this.networkManager,
                  DaggerAccessComponent.this.errorToaster,
                  DaggerAccessComponent.this.context));

      this.deviceLocationProvider =
          DoubleCheck.provider(
              DoorSelectionModule_ProvideLocationFactory.create(
                  doorSelectionModuleParam, arg0Provider));

      this.doorProvider =
          DoubleCheck.provider(
              DoorSelectionModule_ProvideDoorFactory.create(doorSelectionModuleParam, arg0Provider));

      // The door service depends only on the module and the application context, not on the
      // activity instance.
      this.doorServiceProvider =
          DoubleCheck.provider(
              DoorServiceProvider.create(doorSelectionModuleParam, DaggerAccessComponent.this.context));
    }

    @Override
    public void inject(UAHDoorSelectionActivity arg0) {
      injectUahDoorSelectionActivity(arg0);
    }

    /**
     * Binds the presenter first, then sets location, door and the DoorFeedbackApi through
     * ActivityFieldInjector.
     */
    private UAHDoorSelectionActivity injectUahDoorSelectionActivity(
        UAHDoorSelectionActivity instance) {
      ActivityPresenterBinder.bind(instance, doorSelectionPresenterProvider.get());
      ActivityFieldInjector.injectLocation(instance, deviceLocationProvider.get());
      ActivityFieldInjector.injectDoor(instance, doorProvider.get());
      ActivityFieldInjector.injectDoorDialogProvider(instance, doorServiceProvider.get());
      return instance;
    }
  }

  /**
   * No module is needed; the dialog's fields all come from the parent component.
   */
  private final class RemoteCallDialogActivitySubcomponentFactory
      implements RemoteCallDialogActivitySubcomponent.RemoteCallDialogActivitySubcomponentBuilder {
    @Override
    public RemoteCallDialogActivitySubcomponent create(RemoteCallDialogActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteCallDialogActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Holds no providers of its own and reads the parent's fields on each injection.
   */
  private final class RemoteCallDialogActivitySubcomponentImpl
      implements RemoteCallDialogActivitySubcomponent {
    private RemoteCallDialogActivitySubcomponentImpl(RemoteCallDialogActivity arg0) {}

    @Override
    public void inject(RemoteCallDialogActivity arg0) {
      injectRemoteCallDialogActivity(arg0);
    }

    private RemoteCallDialogActivity injectRemoteCallDialogActivity(
        RemoteCallDialogActivity instance) {
      // urpcClient and accessRepository are the component-wide cached instances, so the dialog
      // shares them with every other screen.
      RemoteCallDialogInjector.setUrpcClient(instance, DaggerAccessComponent.this.urpcClient.get());
      RemoteCallDialogInjector.setDoorApi(instance, DaggerAccessComponent.this.accessRepository.get());
      // The error handler is fetched from AppComponent at injection time and null-checked, not
      // taken from the errorToaster provider.
      RemoteCallDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * A new UAHLocationModule is created per location activity.
   */
  private final class UahLocationActivitySubcomponentFactory
      implements UahLocationActivitySubcomponent.UahLocationActivitySubcomponentBuilder {
    @Override
    public UahLocationActivitySubcomponent create(UAHLocationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UahLocationActivitySubcomponentImpl(new UAHLocationModule(), instance);
    }
  }

  /**
   * View, location list, door service, presenter and location id are each cached once per
   * injection.
   */
  private final class UahLocationActivitySubcomponentImpl
      implements UahLocationActivitySubcomponent {
    private Provider<UAHLocationActivity> uAHLocationActivityProvider;

    private Provider<UAHLocationView> uAHLocationViewProvider;

    private Provider<ArrayList<DeviceLocation>> listOfDeviceLocationProvider;

    private Provider<DoorFeedbackApi> doorServiceProvider;

    private Provider<UAHLocationPresenter> doorLocationPresenterProvider;

    private Provider<String> locationIdProvider;

    private UahLocationActivitySubcomponentImpl(
        UAHLocationModule uAHLocationModuleParam, UAHLocationActivity seedInstanceParam) {
      initialize(uAHLocationModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final UAHLocationModule uAHLocationModuleParam,
        final UAHLocationActivity seedInstanceParam) {

      // uAHLocationActivityProvider is assigned inline here; the list, presenter and location id
      // providers below depend on it.
      this.uAHLocationViewProvider =
          DoubleCheck.provider(
              LocationViewProvider.create(
                  uAHLocationModuleParam,
                  uAHLocationActivityProvider = InstanceFactory.create(seedInstanceParam)));

      // Supplies the ArrayList of DeviceLocation read from the activity through the module. The
      // same list object goes to the presenter.
      this.listOfDeviceLocationProvider =
          DoubleCheck.provider(LocationsProvider.create(uAHLocationModuleParam, uAHLocationActivityProvider));

      // The door service is built from the module and application context only.
      this.doorServiceProvider =
          DoubleCheck.provider(
              LocationServiceProvider.create(
                  uAHLocationModuleParam, DaggerAccessComponent.this.context));

      // The presenter receives the activity, the cached location list and the door service, along
      // with the view.
      this.doorLocationPresenterProvider =
          DoubleCheck.provider(
              UAHLocationPresenterFactory.create(
                  uAHLocationViewProvider,
                  uAHLocationActivityProvider,
                  listOfDeviceLocationProvider,
                  doorServiceProvider));

      // A String location id derived from the activity through UAHLocationModule.
      this.locationIdProvider =
          DoubleCheck.provider(LocationIdProvider.create(uAHLocationModuleParam, uAHLocationActivityProvider));
    }

    @Override
    public void inject(UAHLocationActivity arg0) {
      injectUahLocationActivity(arg0);
    }

    /**
     * Order of steps: bind the presenter, set a new controller, set AppPreferences fetched from
     * AppComponent at this moment, then set the location id.
     */
    private UAHLocationActivity injectUahLocationActivity(UAHLocationActivity instance) {
      ActivityPresenterBinder.bind(instance, doorLocationPresenterProvider.get());
      // Creates a new UAHLocationController on every injection; it is not shared with any other
      // screen.
      instance.setController(new UAHLocationController());
      instance.setAppPreference(Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      UAHLocationActivityInjector.injectLocationId(instance, locationIdProvider.get());
      return instance;
    }
  }

  /**
   * Pairs each DaUnconfiguredActivity with a new DaUnconfiguredActivityModule.
   */
  private final class DaUnconfiguredActivitySubcomponentFactory
      implements DaUnconfiguredActivitySubcomponent.DaUnconfiguredActivitySubcomponentBuilder {
    @Override
    public DaUnconfiguredActivitySubcomponent create(DaUnconfiguredActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DaUnconfiguredActivitySubcomponentImpl(
          new DaUnconfiguredActivityModule(), instance);
    }
  }

  /**
   * Only the view and presenter are cached. The controller and session are created or fetched
   * fresh inside the inject path.
   */
  private final class DaUnconfiguredActivitySubcomponentImpl
      implements DaUnconfiguredActivitySubcomponent {
    private Provider<DaUnconfiguredActivity> arg0Provider;

    private Provider<DaUnconfiguredView> activityViewProvider;

    private Provider<DaUnconfiguredPresenter> presenterProvider;

    private DaUnconfiguredActivitySubcomponentImpl(
        DaUnconfiguredActivityModule daUnconfiguredActivityModuleParam,
        DaUnconfiguredActivity seedInstanceParam) {
      initialize(daUnconfiguredActivityModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DaUnconfiguredActivityModule daUnconfiguredActivityModuleParam,
        final DaUnconfiguredActivity seedInstanceParam) {

      // Assigns arg0Provider inline; it is used only to build the view.
      this.activityViewProvider =
          DoubleCheck.provider(
              ActivityViewFactory.create(
                  daUnconfiguredActivityModuleParam,
                  arg0Provider = InstanceFactory.create(seedInstanceParam)));

      // The presenter takes the shared unconfiguredDeviceFactory, so all DaUnconfigured screens
      // built from this component work through one UnconfiguredDeviceManager.
      this.presenterProvider =
          DoubleCheck.provider(
              PresenterFactory.create(
                  activityViewProvider,
                  DaggerAccessComponent.this.context,
                  DaggerAccessComponent.this.networkManager,
                  DaggerAccessComponent.this.errorToaster,
                  DaggerAccessComponent.this.unconfiguredDeviceFactory));
    }

    @Override
    public void inject(DaUnconfiguredActivity arg0) {
      injectDaUnconfiguredActivity(arg0);
    }

    /**
     * The controller is built fresh for each injection. The session field receives
     * dependencies.errorToaster(), which throws if that returns null.
     */
    private DaUnconfiguredActivity injectDaUnconfiguredActivity(DaUnconfiguredActivity instance) {
      ActivityPresenterBinder.bind(instance, presenterProvider.get());
      DaUnconfiguredActivityInjector.injectController(instance, createDaUnconfiguredController());
      DaUnconfiguredActivityInjector.injectSession(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Obtains a controller from DaUnconfiguredControllerFactory, then injects its context.
     */
    private DaUnconfiguredController createDaUnconfiguredController() {
      return injectDaUnconfiguredController(DaUnconfiguredControllerFactory.createController());
    }

    /**
     * The context is fetched from AppComponent for each controller and null-checked.
     */
    private DaUnconfiguredController injectDaUnconfiguredController(
        DaUnconfiguredController instance) {
      ControllerContextInjector.injectContext(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Uses a new UahWiringModule for each wiring activity.
   */
  private final class WiringActivitySubcomponentFactory
      implements WiringActivitySubcomponent.WiringActivitySubcomponentBuilder {
    @Override
    public WiringActivitySubcomponent create(WiringActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WiringActivitySubcomponentImpl(new UahWiringModule(), instance);
    }
  }

  /**
   * Three String values (controller id, device id, device name) are read from the activity through
   * the module and cached per injection.
   */
  private final class WiringActivitySubcomponentImpl implements WiringActivitySubcomponent {
    private Provider<WiringActivity> arg0Provider;

    private Provider<UahWiringView> uahWiringViewProvider;

    private Provider<String> controllerIdProvider;

    private Provider<String> deviceIdProvider;

    private Provider<String> deviceNameProvider;

    private Provider<UahWiringPresenter> uahWiringPresenterProvider;

    private WiringActivitySubcomponentImpl(
        UahWiringModule uahWiringModuleParam, WiringActivity seedInstanceParam) {
      initialize(uahWiringModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final UahWiringModule uahWiringModuleParam, final WiringActivity seedInstanceParam) {

      // Assigns arg0Provider inline; the three String providers below read it.
      this.uahWiringViewProvider =
          DoubleCheck.provider(
              UahWiringModule_ProvideViewFactory.create(
                  uahWiringModuleParam, arg0Provider = InstanceFactory.create(seedInstanceParam)));

      this.controllerIdProvider =
          DoubleCheck.provider(UahWiringModule_ProvideControllerIdFactory.create(uahWiringModuleParam, arg0Provider));

      this.deviceIdProvider =
          DoubleCheck.provider(UahWiringModule_ProvideDeviceIdFactory.create(uahWiringModuleParam, arg0Provider));

      this.deviceNameProvider =
          DoubleCheck.provider(UahWiringModule_ProvideDeviceNameFactory.create(uahWiringModuleParam, arg0Provider));

      // The three String providers share one type, so arguments 2 to 4 are distinguished only by
      // position: controllerId, then deviceName, then deviceId. Swapping two of them still
      // compiles, but the presenter would receive the wrong values.
      this.uahWiringPresenterProvider =
          DoubleCheck.provider(
              UahWiringPresenter_Factory.create(
                  uahWiringViewProvider,
                  controllerIdProvider,
                  deviceNameProvider,
                  deviceIdProvider,
                  DaggerAccessComponent.this.urpcClient,
                  DaggerAccessComponent.this.accessRepository,
                  DaggerAccessComponent.this.networkManager,
                  DaggerAccessComponent.this.context));
    }

    @Override
    public void inject(WiringActivity arg0) {
      injectWiringActivity(arg0);
    }

    /**
     * The presenter is bound first; after it, the only field set is the message handler.
     */
    private WiringActivity injectWiringActivity(WiringActivity instance) {
      ActivityPresenterBinder.bind(instance, uahWiringPresenterProvider.get());
      // The message handler is dependencies.errorToaster(), fetched at injection time and
      // null-checked.
      UahWiringActivityInjector.injectMessageHandler(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DashboardActivitySubcomponentFactory
      implements DashboardActivitySubcomponent.DashboardActivitySubcomponentBuilder {
    @Override
    public DashboardActivitySubcomponent create(DashboardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DashboardActivitySubcomponentImpl(instance);
    }
  }

  /**
   * No module or cached providers: both dashboard members are built new on each injection.
   */
  private final class DashboardActivitySubcomponentImpl
      implements DashboardActivitySubcomponent {
    private DashboardActivitySubcomponentImpl(DashboardActivity arg0) {}

    @Override
    public void inject(DashboardActivity arg0) {
      injectDashboardActivity(arg0);
    }

    /**
     * Sets the presenter factory before the controller, and each comes from its own creation path.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DashboardActivityMembersInjector.injectPresenterFactory(instance, createDashboardViewModel());
      DashboardActivityMembersInjector.injectController(instance, createDashboardController());
      return instance;
    }

    /**
     * The controller receives the application context from AppComponent at construction, then
     * three more members through injectDashboardController.
     */
    private DashboardController createDashboardController() {
      return injectDashboardController(DashboardControllerFactory.createController(Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.context(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Sets permissionChecker as the validator, privilegeChecker as the category validator, and
     * AppPreferences, each fetched from AppComponent and null-checked.
     */
    private DashboardController injectDashboardController(DashboardController instance) {
      DashboardControllerMembersInjector.injectValidator(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      DashboardControllerMembersInjector.injectCategoryValidator(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method"));
      DashboardControllerMembersInjector.injectAppPreference(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DevicesActivitySubcomponentFactory
      implements DevicesActivitySubcomponent.DevicesActivitySubcomponentBuilder {
    @Override
    public DevicesActivitySubcomponent create(DevicesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Holds nothing. It builds a presenter factory and reads the navigator at each injection.
   */
  private final class DevicesActivitySubcomponentImpl
      implements DevicesActivitySubcomponent {
    private DevicesActivitySubcomponentImpl(DevicesActivity arg0) {}

    @Override
    public void inject(DevicesActivity arg0) {
      injectDevicesActivity(arg0);
    }

    private DevicesActivity injectDevicesActivity(DevicesActivity instance) {
      DevicesActivityInjector.injectPresenterFactory(instance, createDevicesPresenter());
      // The navigator is dependencies.permissionChecker(), fetched at injection time.
      DevicesActivityInjector.injectNavigator(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class UahPortInfoActivitySubcomponentFactory
      implements UahPortInfoActivitySubcomponent.UahPortInfoActivitySubcomponentBuilder {
    @Override
    public UahPortInfoActivitySubcomponent create(UAHPortInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UahPortInfoActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Its only member comes from AppComponent; the port info view model is created through
   * getInjectorMap instead.
   */
  private final class UahPortInfoActivitySubcomponentImpl
      implements UahPortInfoActivitySubcomponent {
    private UahPortInfoActivitySubcomponentImpl(UAHPortInfoActivity arg0) {}

    @Override
    public void inject(UAHPortInfoActivity arg0) {
      injectUahPortInfoActivity(arg0);
    }

    private UAHPortInfoActivity injectUahPortInfoActivity(UAHPortInfoActivity instance) {
      // The delegate is dependencies.permissionChecker(), fetched and null-checked at each
      // injection.
      UAHPortInfoInjector.injectDelegate(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DetailActivitySubcomponentFactory
      implements DetailActivitySubcomponent.DetailActivitySubcomponentBuilder {
    @Override
    public DetailActivitySubcomponent create(DetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DetailActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Sets only a new DetailController per injection. DetailViewModel is supplied separately through
   * getInjectorMap.
   */
  private final class DetailActivitySubcomponentImpl implements DetailActivitySubcomponent {
    private DetailActivitySubcomponentImpl(DetailActivity arg0) {}

    @Override
    public void inject(DetailActivity arg0) {
      injectDetailActivity(arg0);
    }

    private DetailActivity injectDetailActivity(DetailActivity instance) {
      DetailActivityInjector.injectController(instance, createDetailController());
      return instance;
    }

    /**
     * The constructor takes context and AppPreferences, and both are fetched from AppComponent
     * when the controller is created.
     */
    private DetailController createDetailController() {
      return injectDetailController(DetailControllerFactory.newInstance(Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Adds the two checkers after construction: permissionChecker as the main validator and
     * privilegeChecker as the category validator.
     */
    private DetailController injectDetailController(DetailController instance) {
      DetailControllerInjector.injectMValidator(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      DetailControllerInjector.injectCategoryValidator(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Extends AccessSubcomponentBuilder rather than implementing an interface, and overrides create
   * to check the application instance for null.
   */
  private final class AccessApplicationSubcomponentFactory
      extends AccessSubcomponent.AccessSubcomponentBuilder {
    @Override
    public AccessSubcomponent create(AccessApplication instance) {
      Preconditions.checkNotNull(instance);
      return new AccessApplicationSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no members; inject leaves AccessApplication unchanged.
   */
  private final class AccessApplicationSubcomponentImpl implements AccessSubcomponent {
    private AccessApplicationSubcomponentImpl(AccessApplication arg0) {}

    @Override
    public void inject(AccessApplication arg0) {}
  }

  /**
   * Creates a new DASetupModule for each DA setup fragment.
   */
  private final class DaSetupFragmentSubcomponentFactory
      implements DaSetupFragmentSubcomponent.DaSetupFragmentSubcomponentBuilder {
    @Override
    public DaSetupFragmentSubcomponent create(DASetupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DaSetupFragmentSubcomponentImpl(new DASetupModule(), instance);
    }
  }

  /**
   * View, options and presenter are cached per injection, so the presenter and the fragment see
   * the same DASetupOptions object.
   */
  private final class DaSetupFragmentSubcomponentImpl implements DaSetupFragmentSubcomponent {
    private Provider<DASetupFragment> arg0Provider;

    private Provider<DASetupView> dASetupViewProvider;

    private Provider<DASetupOptions> dASetupOptionsProvider;

    private Provider<DASetupPresenter> dASetupPresenterProvider;

    private DaSetupFragmentSubcomponentImpl(
        DASetupModule dASetupModuleParam, DASetupFragment seedInstanceParam) {
      initialize(dASetupModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DASetupModule dASetupModuleParam, final DASetupFragment seedInstanceParam) {

      // Assigns arg0Provider inline; the options provider below reads it.
      this.dASetupViewProvider =
          DoubleCheck.provider(
              DASetupModule_ProvideViewFactory.create(
                  dASetupModuleParam, arg0Provider = InstanceFactory.create(seedInstanceParam)));

      // DASetupOptions are read from the fragment through the module. This same cached object goes
      // to the presenter and to the fragment's options field.
      this.dASetupOptionsProvider =
          DoubleCheck.provider(DASetupModule_ProvideSetupOptionsFactory.create(dASetupModuleParam, arg0Provider));

      // Nine positional arguments. The options come from this subcomponent, and the rest are the
      // component's shared providers.
      this.dASetupPresenterProvider =
          DoubleCheck.provider(
              DASetupPresenter_Factory.create(
                  dASetupViewProvider,
                  DaggerAccessComponent.this.context,
                  DaggerAccessComponent.this.apiService,
                  DaggerAccessComponent.this.privilegeManager,
                  DaggerAccessComponent.this.appPreferences,
                  DaggerAccessComponent.this.errorToaster,
                  DaggerAccessComponent.this.accessRepository,
                  dASetupOptionsProvider,
                  DaggerAccessComponent.this.urpcClient));
    }

    @Override
    public void inject(DASetupFragment arg0) {
      injectDaSetupFragment(arg0);
    }

    /**
     * Uses FragmentPresenterBinder rather than the activity binder, because the target is a
     * fragment.
     */
    private DASetupFragment injectDaSetupFragment(DASetupFragment instance) {
      FragmentPresenterBinder.bind(instance, dASetupPresenterProvider.get());
      DASetupFragment_MembersInjector.injectOptions(instance, dASetupOptionsProvider.get());
      // The feature checker and base helper are privilegeChecker and AppPreferences, fetched from
      // AppComponent at injection time.
      DASetupFragment_MembersInjector.injectFeatureChecker(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method"));
      DASetupFragment_MembersInjector.injectBaseHelper(instance, Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Creates a new UAHSetupModule per UAH setup fragment.
   */
  private final class UahSetupFragmentSubcomponentFactory
      implements UahSetupFragmentSubcomponent.UahSetupFragmentSubcomponentBuilder {
    @Override
    public UahSetupFragmentSubcomponent create(UAHSetupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UahSetupFragmentSubcomponentImpl(new UAHSetupModule(), instance);
    }
  }

  /**
   * Options and notification id are derived from the fragment and cached, so the presenter and the
   * fragment share one DASetupOptions object.
   */
  private final class UahSetupFragmentSubcomponentImpl
      implements UahSetupFragmentSubcomponent {
    private Provider<UAHSetupFragment> arg0Provider;

    private Provider<UahSetupView> uahSetupViewProvider;

    private Provider<DASetupOptions> uahSetupOptionsProvider;

    private Provider<String> uAHNotificationIdProvider;

    private Provider<UahSetupPresenter> uahSetupPresenterProvider;

    private UahSetupFragmentSubcomponentImpl(
        UAHSetupModule uAHSetupModuleParam, UAHSetupFragment seedInstanceParam) {
      initialize(uAHSetupModuleParam, seedInstanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final UAHSetupModule uAHSetupModuleParam, final UAHSetupFragment seedInstanceParam) {

      // Assigns arg0Provider inline; the options, notification id and presenter providers below
      // read it.
      this.uahSetupViewProvider =
          DoubleCheck.provider(
              UAHSetupViewFactory.create(
                  uAHSetupModuleParam, arg0Provider = InstanceFactory.create(seedInstanceParam)));

      this.uahSetupOptionsProvider =
          DoubleCheck.provider(UAHSetupOptionsFactory.create(uAHSetupModuleParam, arg0Provider));

      // A String notification id taken from the fragment through the module. Only the presenter
      // receives it.
      this.uAHNotificationIdProvider =
          DoubleCheck.provider(UAHNotificationIdFactory.create(uAHSetupModuleParam, arg0Provider));

      // The presenter also receives the fragment itself through arg0Provider. Its nine arguments
      // are positional.
      this.uahSetupPresenterProvider =
          DoubleCheck.provider(
              UahSetupPresenter_Factory.create(
                  uahSetupViewProvider,
                  uahSetupOptionsProvider,
                  uAHNotificationIdProvider,
                  DaggerAccessComponent.this.context,
                  arg0Provider,
                  DaggerAccessComponent.this.privilegeManager,
                  DaggerAccessComponent.this.errorToaster,
                  DaggerAccessComponent.this.accessRepository,
                  DaggerAccessComponent.this.urpcClient));
    }

    @Override
    public void inject(UAHSetupFragment arg0) {
      injectUahSetupFragment(arg0);
    }

    /**
     * Binds the presenter, then sets the same cached options the presenter was given.
     */
    private UAHSetupFragment injectUahSetupFragment(UAHSetupFragment instance) {
      FragmentPresenterBinder.bind(instance, uahSetupPresenterProvider.get());
      UAHSetupFragmentInjector.injectSetupOptions(instance, uahSetupOptionsProvider.get());
      return instance;
    }
  }

  /**
   * Pairs AllDevicesFragment with its subcomponent. It checks only that the instance is not null.
   */
  private final class DevicesFragmentSubcomponentFactory
      implements DevicesFragmentSubcomponent.DevicesFragmentSubcomponentBuilder {
    @Override
    public DevicesFragmentSubcomponent create(AllDevicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Builds a new data source on each injection. AllDevicesFragment and OfflineDevicesFragment never
   * share one.
   */
  private final class DevicesFragmentSubcomponentImpl
      implements DevicesFragmentSubcomponent {
    private DevicesFragmentSubcomponentImpl(AllDevicesFragment arg0) {}

    @Override
    public void inject(AllDevicesFragment arg0) {
      injectDevicesFragment(arg0);
    }

    /**
     * The data source is created through createDevicesViewModel from the shared accessRepository
     * and context providers.
     */
    private AllDevicesFragment injectDevicesFragment(AllDevicesFragment instance) {
      DeviceConfigInjector.injectDataSource(instance, createDevicesViewModel());
      return instance;
    }
  }

  /**
   * Serves DeviceUpgradeFragment; no module is involved.
   */
  private final class UpgradeFragmentSubcomponentFactory
      implements UpgradeFragmentSubcomponent.UpgradeFragmentSubcomponentBuilder {
    @Override
    public UpgradeFragmentSubcomponent create(DeviceUpgradeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UpgradeFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Sets only the controller, which is new for each injection.
   */
  private final class UpgradeFragmentSubcomponentImpl
      implements UpgradeFragmentSubcomponent {
    private UpgradeFragmentSubcomponentImpl(DeviceUpgradeFragment arg0) {}

    @Override
    public void inject(DeviceUpgradeFragment arg0) {
      injectDeviceUpgradeFragment(arg0);
    }

    private DeviceUpgradeFragment injectDeviceUpgradeFragment(DeviceUpgradeFragment instance) {
      DeviceUpgradeInjector.injectController(instance, createDeviceUpgradeController());
      return instance;
    }

    /**
     * The controller is constructed directly with the application context, fetched and
     * null-checked at this point.
     */
    private DeviceUpgradeController createDeviceUpgradeController() {
      return new DeviceUpgradeController(Preconditions.checkNotNull(DaggerAccessComponent.this.dependencies.context(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Despite its name, this factory accepts DeviceListFragment, matching its key in
   * activityInjectorMap.
   */
  private final class RemoteViewFragmentSubcomponentFactory
      implements RemoteViewFragmentSubcomponent.RemoteViewFragmentSubcomponentBuilder {
    @Override
    public RemoteViewFragmentSubcomponent create(DeviceListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteViewFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds nothing, and inject leaves DeviceListFragment unchanged.
   */
  private final class RemoteViewFragmentSubcomponentImpl
      implements RemoteViewFragmentSubcomponent {
    private RemoteViewFragmentSubcomponentImpl(DeviceListFragment arg0) {}

    @Override
    public void inject(DeviceListFragment arg0) {}
  }

  /**
   * Despite its name, this factory accepts OfflineDevicesFragment.
   */
  private final class DevicesListFragmentSubcomponentFactory
      implements DevicesListFragmentSubcomponent.DevicesListFragmentSubcomponentBuilder {
    @Override
    public DevicesListFragmentSubcomponent create(OfflineDevicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesListFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Gives OfflineDevicesFragment its own data source through DeviceDataFragmentInjector instead of
   * DeviceConfigInjector.
   */
  private final class DevicesListFragmentSubcomponentImpl
      implements DevicesListFragmentSubcomponent {
    private DevicesListFragmentSubcomponentImpl(OfflineDevicesFragment arg0) {}

    @Override
    public void inject(OfflineDevicesFragment arg0) {
      injectDevicesFragment(arg0);
    }

    /**
     * Calls createDevicesViewModel again, so this fragment's DeviceDataSourceImpl is separate from
     * the one AllDevicesFragment receives.
     */
    private OfflineDevicesFragment injectDevicesFragment(OfflineDevicesFragment instance) {
      DeviceDataFragmentInjector.injectDataSource(instance, createDevicesViewModel());
      return instance;
    }
  }
}
