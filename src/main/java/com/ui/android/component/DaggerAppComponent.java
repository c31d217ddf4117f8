package com.ui.android.component;

import android.content.Context;

import com.ui.android.AppApplication;
import com.ui.android.AppApplicationInjector;
import com.ui.android.api.DashboardApi;
import com.ui.android.api.DashboardRepository;
import com.ui.android.api.InjectedFactory;
import com.ui.android.cmpts.push.FoundDeviceNotifier;
import com.ui.android.cmpts.push.FoundDeviceNotifierFactory;
import com.ui.android.cmpts.push.PushManager;
import com.ui.android.cmpts.push.PushManagerFactory;
import com.ui.android.di.base.ActivityCallbacks;
import com.ui.android.di.base.SingletonFactory;
import com.ui.android.ui.dashboard.DashboardBuilderModule;
import com.ui.android.ui.dashboard.DashboardDoorPresenterViewFactory;
import com.ui.android.ui.dashboard.DashboardFragment;
import com.ui.android.ui.dashboard.DashboardFragment_MembersInjector;
import com.ui.android.ui.dashboard.ceo.CeoDashboardFragment;
import com.ui.android.ui.dashboard.ceo.CeoDashboardFragment_MembersInjector;
import com.ui.android.ui.dashboard.ceo.CeoInsightController;
import com.ui.android.ui.dashboard.ceo.CeoInsightController_Factory;
import com.ui.android.ui.dashboard.ceo.CeoInsightController_MembersInjector;
import com.ui.android.ui.dashboard.ceo.CeoInsightPresenterFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminBuilderModule;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminController;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminController_Factory;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminController_MembersInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminFragment;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminFragment_MembersInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminPresenter;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminUserChooserFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddBuilderModule;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddFragment;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddFragment_MembersInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddPermissionController;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddPermissionController_Factory;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddPermissionController_MembersInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddUserChooserFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminDetailFragment;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminDetailFragment_MembersInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionController;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionController_Factory;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionController_MembersInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.PermissionDetailPresenter;
import com.ui.android.ui.dashboard.insight.DashboardDetailFragment;
import com.ui.android.ui.dashboard.insight.DashboardDetailFragment_MembersInjector;
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceControllerModelFactory;
import com.ui.android.ui.dashboard.insight.item.DashboardItemFragment;
import com.ui.android.ui.dashboard.insight.item.DashboardItemFragment_MembersInjector;
import com.ui.android.ui.dashboard.hostdevice.controller.DashboardSectionFragment;
import com.ui.android.ui.dashboard.insight.section.DashboardSectionFragment_MembersInjector;
import com.ui.android.ui.dashboard.insight.section.HostDeviceAdapter;
import com.ui.android.ui.dashboard.simple.DashboardController;
import com.ui.android.ui.dashboard.simple.DashboardController_Factory;
import com.ui.android.ui.dashboard.simple.DashboardController_MembersInjector;
import com.ui.android.ui.dashboard.simple.SimpleDashboardFragment;
import com.ui.android.ui.dashboard.simple.SimpleDashboardFragment_MembersInjector;
import com.ui.android.ui.dashboard.simple.SimpleDashboardPresenter;
import com.ui.android.ui.feedback.AppNameFactory;
import com.ui.android.ui.feedback.AppVersionFactory;
import com.ui.android.ui.feedback.DoorApiFactory;
import com.ui.android.ui.feedback.FeedbackActivity;
import com.ui.android.ui.feedback.FeedbackActivity_MembersInjector;
import com.ui.android.ui.feedback.FeedbackModule;
import com.ui.android.ui.feedback.FeedbackPresenter;
import com.ui.android.ui.feedback.FeedbackPresenterFactory;
import com.ui.android.ui.feedback.FeedbackSender;
import com.ui.android.ui.feedback.FeedbackSenderFactory;
import com.ui.android.ui.feedback.FeedbackView;
import com.ui.android.ui.feedback.FeedbackViewFactory;
import com.ui.android.ui.feedback.HttpClientFactory;
import com.ui.android.ui.feedback.HttpUrlFactory;
import com.ui.android.ui.feedback.UserIdFactory;
import com.ui.android.ui.main.HomeBuilderModule;
import com.ui.android.ui.main.HomeDoorPresenterViewFactory;
import com.ui.android.ui.main.HomeFragment;
import com.ui.android.ui.main.HomeFragment_MembersInjector;
import com.ui.android.ui.main.MainActivity;
import com.ui.android.ui.main.MainActivity_MembersInjector;
import com.ui.android.ui.main.MainBuilderModule;
import com.ui.android.ui.main.MainDoorPresenterViewFactory;
import com.ui.android.ui.main.MainFragment;
import com.ui.android.ui.main.MainFragmentDoorPresenterViewFactory;
import com.ui.android.ui.main.MainFragment_MembersInjector;
import com.ui.android.ui.main.MainModule;
import com.ui.android.ui.main.MainPresenterFactory;
import com.ui.android.ui.navigation.NavigationFragment;
import com.ui.android.ui.navigation.NavigationFragment_MembersInjector;
import com.ui.android.ui.navigation.NavigationPresenter;
import com.ui.android.ui.options.AppOptionsActivity;
import com.ui.android.ui.qr.ScanQRActivity;
import com.ui.android.ui.qr.ScanQRModule;
import com.ui.android.ui.qr.ScanQRPresenter;
import com.ui.android.ui.qr.ScanQRPresenterFactory;
import com.ui.android.ui.qr.ScanQRView;
import com.ui.android.ui.qr.ScanQRViewFactory;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationActivity;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationActivity_MembersInjector;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationModule;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationPresenter;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationPresenterFactory;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationView;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationViewFactory;
import com.ui.android.ui.qr.udaauthorization.AgentIdFactory;
import com.ui.android.ui.qr.udaauthorization.DeviceIdFactory;
import com.ui.android.ui.qr.udaauthorization.DeviceNameFactory;
import com.ui.android.ui.qr.udaauthorization.HasPermissionFactory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity_MembersInjector;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationModule;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationPresenter;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationPresenterFactory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationView;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationViewFactory;
import com.ui.android.ui.setting.SettingActivity;
import com.ui.android.ui.setting.SettingActivity_MembersInjector;
import com.ui.android.ui.setting.SettingController;
import com.ui.android.ui.setting.SettingController_Factory;
import com.ui.android.ui.setting.SettingController_MembersInjector;
import com.ui.android.ui.setting.SettingModule;
import com.ui.android.ui.setting.SettingPresenter;
import com.ui.android.ui.setting.SettingPresenterFactory;
import com.ui.android.ui.setting.SettingView;
import com.ui.android.ui.setting.SettingViewFactory;
import com.ui.android.ui.setting.pin.PinSettingActivity;
import com.ui.android.ui.setting.pin.PinSettingActivity_MembersInjector;
import com.ui.android.ui.setting.pin.PinSettingModule;
import com.ui.android.ui.setting.pin.PinSettingPresenter;
import com.ui.android.ui.setting.pin.PinSettingPresenterFactory;
import com.ui.android.ui.setting.pin.PinSettingView;
import com.ui.android.ui.setting.pin.PinSettingViewFactory;
import com.ui.android.ui.setting.pin.SettingPinController_Factory;
import com.ui.android.ui.setting.pin.SettingPinController_MembersInjector;
import com.ui.android.ui.splash.SplashActivity;
import com.ui.android.ui.splash.SplashActivity_MembersInjector;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectorHostMembersInjector;
import com.privovio.basebusiness.injection.component.Dependencies;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.repo.RetrofitManager;

import app.mvp.ActivityPresenterBinder;
import app.core.common.config.ConfigStore;
import app.user.chooser.UserChooserDialogProvider;
import app.door.presenter.DoorFeedbackApi;
import app.door.presenter.DoorPresenterView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

  private final Dependencies dependencies;
  private Provider<AppOptionsSubcomponent.Builder> appOptionsBuilderProvider;
  private Provider<FeedbackSubcomponent.Builder> feedbackBuilderProvider;
  private Provider<SettingSubcomponent.Builder> settingBuilderProvider;
  private Provider<PinSettingSubcomponent.Builder> pinSettingBuilderProvider;
  private Provider<MainSubcomponent.Builder> mainBuilderProvider;
  private Provider<SplashSubcomponent.Builder> splashBuilderProvider;
  private Provider<UdaAuthorizationSubcomponent.Builder> udaAuthBuilderProvider;
  private Provider<ScanQRSubcomponent.Builder> scanQrBuilderProvider;
  private Provider<LoginAuthorizationSubcomponent.Builder> loginAuthBuilderProvider;
  private Provider<NavigationSubcomponent.Builder> navigationBuilderProvider;
  private Provider<SimpleDashboardSubcomponent.Builder> simpleDashboardBuilderProvider;
  private Provider<CeoDashboardSubcomponent.Builder> ceoDashboardBuilderProvider;
  private Provider<DashboardDetailSubcomponent.Builder> dashboardDetailBuilderProvider;
  private Provider<DashboardSectionSubcomponent.Builder> dashboardSectionBuilderProvider;
  private Provider<AdminSubcomponent.Builder> adminBuilderProvider;
  private Provider<AdminDetailSubcomponent.Builder> adminDetailBuilderProvider;
  private Provider<DashboardSubcomponent.Builder> dashboardBuilderProvider;
  private Provider<HomeSubcomponent.Builder> homeBuilderProvider;
  private Provider<MainFragmentSubcomponent.Builder> mainFragmentBuilderProvider;
  private Provider<DashboardItemSubcomponent.Builder> dashboardItemBuilderProvider;
  private Provider<AdminAddSubcomponent.Builder> adminAddBuilderProvider;
  private Provider<ApplicationSubcomponent.Factory> applicationBuilderProvider;
  private Provider<AppRepository> appRepositoryProvider;
  private Provider<SessionManager> sessionProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<PushManager> pushManagerProvider;
  private Provider<Context> applicationContext;
  private Provider<AccountRemoteSource> apiProvider;
  private Provider<ErrorToaster> appSettingsProvider;
  private Provider<FoundDeviceNotifier> pushRegistrarProvider;
  private Provider<com.google.gson.f_2> gsonProvider;
  private Provider<r.c0.a> retrofitBuilderProvider;
  private Provider<LocationPreferences> locationPreferencesProvider;
  private Provider<RetrofitManager> retrofitManagerProvider;
  private Provider<DashboardApi> dashboardApiProvider;
  private Provider<DashboardRepository> dashboardRepositoryProvider;
  private Provider<ActivityCallbacks> activityCallbacksProvider;
  private Provider<ConfigStore> configStoreProvider;
  private Provider<PermissionChecker> permissionCheckerProvider;
  private Provider<PrivilegeChecker> privilegeCheckerProvider;

  /**
   * Only the builder calls this. Every provider field is filled by initialize() before the
   * component is returned.
   */
  private DaggerAppComponent(DashboardApiProvider dashboardApiProvider, Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
    initialize(dashboardApiProvider, dependenciesParam);

  }

  // Subcomponent factories keyed by the class they inject; the raw casts widen each typed provider.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
    .put(AppOptionsActivity.class, (Provider) appOptionsBuilderProvider)
    .put(FeedbackActivity.class, (Provider) feedbackBuilderProvider)
    .put(SettingActivity.class, (Provider) settingBuilderProvider)
    .put(PinSettingActivity.class, (Provider) pinSettingBuilderProvider)
    .put(MainActivity.class, (Provider) mainBuilderProvider)
    .put(SplashActivity.class, (Provider) splashBuilderProvider)
    .put(UdaAuthorizationActivity.class, (Provider) udaAuthBuilderProvider)
    .put(ScanQRActivity.class, (Provider) scanQrBuilderProvider)
    .put(LoginAuthorizationActivity.class, (Provider) loginAuthBuilderProvider)
    .put(NavigationFragment.class, (Provider) navigationBuilderProvider)
    .put(SimpleDashboardFragment.class, (Provider) simpleDashboardBuilderProvider)
    .put(CeoDashboardFragment.class, (Provider) ceoDashboardBuilderProvider)
    .put(DashboardDetailFragment.class, (Provider) dashboardDetailBuilderProvider)
    .put(DashboardSectionFragment.class, (Provider) dashboardSectionBuilderProvider)
    .put(AdminFragment.class, (Provider) adminBuilderProvider)
    .put(AdminDetailFragment.class, (Provider) adminDetailBuilderProvider)
    .put(DashboardFragment.class, (Provider) dashboardBuilderProvider)
    .put(HomeFragment.class, (Provider) homeBuilderProvider)
    .put(MainFragment.class, (Provider) mainFragmentBuilderProvider)
    .put(DashboardItemFragment.class, (Provider) dashboardItemBuilderProvider)
    .put(AdminAddFragment.class, (Provider) adminAddBuilderProvider)
    .put(AppApplication.class, (Provider) applicationBuilderProvider)
    .build();
  }

  /**
   * This returns a new presenter on each call and takes providers, not resolved values.
   * appSettingsProvider here yields the ErrorToaster.
   */
  private NavigationPresenter createNavigationPresenter() {
    return new NavigationPresenter(sessionProvider, appRepositoryProvider, appSettingsProvider);
  }

  /**
   * The builder providers below return a new injector factory on each get(). Each injection
   * therefore creates a fresh subcomponent, and per-subcomponent DoubleCheck values are not shared
   * between screens.
   */
  private void initialize(final DashboardApiProvider dashboardApiProviderParam,
      final Dependencies dependenciesParam) {
    this.appOptionsBuilderProvider = new Provider<AppOptionsSubcomponent.Builder>() {
      @Override
      public AppOptionsSubcomponent.Builder get() {
        return new AppOptionsInjectorFactory();
      }
    };
    this.feedbackBuilderProvider = new Provider<FeedbackSubcomponent.Builder>() {
      @Override
      public FeedbackSubcomponent.Builder get() {
        return new FeedbackInjectorFactory();
      }
    };
    this.settingBuilderProvider = new Provider<SettingSubcomponent.Builder>() {
      @Override
      public SettingSubcomponent.Builder get() {
        return new SettingInjectorFactory();
      }
    };
    this.pinSettingBuilderProvider = new Provider<PinSettingSubcomponent.Builder>() {
      @Override
      public PinSettingSubcomponent.Builder get() {
        return new PinSettingInjectorFactory();
      }
    };
    this.mainBuilderProvider = new Provider<MainSubcomponent.Builder>() {
      @Override
      public MainSubcomponent.Builder get() {
        return new MainActivityInjectorFactory();
      }
    };
    this.splashBuilderProvider = new Provider<SplashSubcomponent.Builder>() {
      @Override
      public SplashSubcomponent.Builder get() {
        return new SplashInjectorFactory();
      }
    };
    this.udaAuthBuilderProvider = new Provider<UdaAuthorizationSubcomponent.Builder>() {
      @Override
      public UdaAuthorizationSubcomponent.Builder get() {
        return new UdaAuthorizationInjectorFactory();
      }
    };
    this.scanQrBuilderProvider = new Provider<ScanQRSubcomponent.Builder>() {
      @Override
      public ScanQRSubcomponent.Builder get() {
        return new ScanQRInjectorFactory();
      }
    };
    this.loginAuthBuilderProvider = new Provider<LoginAuthorizationSubcomponent.Builder>() {
      @Override
      public LoginAuthorizationSubcomponent.Builder get() {
        return new LoginAuthorizationInjectorFactory();
      }
    };
    this.navigationBuilderProvider = new Provider<NavigationSubcomponent.Builder>() {
      @Override
      public NavigationSubcomponent.Builder get() {
        return new NavigationInjectorFactory();
      }
    };
    this.simpleDashboardBuilderProvider = new Provider<SimpleDashboardSubcomponent.Builder>() {
      @Override
      public SimpleDashboardSubcomponent.Builder get() {
        return new SimpleDashboardInjectorFactory();
      }
    };
    this.ceoDashboardBuilderProvider = new Provider<CeoDashboardSubcomponent.Builder>() {
      @Override
      public CeoDashboardSubcomponent.Builder get() {
        return new CeoInjectorFactory();
      }
    };
    this.dashboardDetailBuilderProvider = new Provider<DashboardDetailSubcomponent.Builder>() {
      @Override
      public DashboardDetailSubcomponent.Builder get() {
        return new InsightDetailInjectorFactory();
      }
    };
    this.dashboardSectionBuilderProvider = new Provider<DashboardSectionSubcomponent.Builder>() {
      @Override
      public DashboardSectionSubcomponent.Builder get() {
        return new HostDeviceInjectorFactory();
      }
    };
    this.adminBuilderProvider = new Provider<AdminSubcomponent.Builder>() {
      @Override
      public AdminSubcomponent.Builder get() {
        return new AdminInjectorFactory();
      }
    };
    this.adminDetailBuilderProvider = new Provider<AdminDetailSubcomponent.Builder>() {
      @Override
      public AdminDetailSubcomponent.Builder get() {
        return new PermissionDetailInjectorFactory();
      }
    };
    this.dashboardBuilderProvider = new Provider<DashboardSubcomponent.Builder>() {
      @Override
      public DashboardSubcomponent.Builder get() {
        return new DashboardInjectorFactory();
      }
    };
    this.homeBuilderProvider = new Provider<HomeSubcomponent.Builder>() {
      @Override
      public HomeSubcomponent.Builder get() {
        return new HomeInjectorFactory();
      }
    };
    this.mainFragmentBuilderProvider = new Provider<MainFragmentSubcomponent.Builder>() {
      @Override
      public MainFragmentSubcomponent.Builder get() {
        return new MainInjectorFactory();
      }
    };
    this.dashboardItemBuilderProvider = new Provider<DashboardItemSubcomponent.Builder>() {
      @Override
      public DashboardItemSubcomponent.Builder get() {
        return new InsightInjectorFactory();
      }
    };
    this.adminAddBuilderProvider = new Provider<AdminAddSubcomponent.Builder>() {
      @Override
      public AdminAddSubcomponent.Builder get() {
        return new AdminAddPermissionInjectorFactory();
      }
    };
    this.applicationBuilderProvider = new Provider<ApplicationSubcomponent.Factory>() {
      @Override
      public ApplicationSubcomponent.Factory get() {
        return new ApplicationInjectorFactory();
      }
    };
    // The providers below only delegate. Each get() calls into dependencies again and caches
    // nothing, so whether the object is shared depends on what Dependencies returns.
    this.appRepositoryProvider = new AppRepositoryProvider(dependenciesParam);
    this.sessionProvider = new SessionManagerProvider(dependenciesParam);
    this.appPreferencesProvider = new AppPreferencesProvider(dependenciesParam);
    this.applicationContext = new ContextProvider(dependenciesParam);
    this.apiProvider = new AccountRemoteSourceProvider(dependenciesParam);
    // DoubleCheck makes PushManager a single instance for the life of this component.
    // pushService() and application injection both get the same object. It is built lazily on the
    // first get(), when the five delegating providers are first resolved.
    this.pushManagerProvider = DoubleCheck.provider(PushManagerFactory.create(appRepositoryProvider, sessionProvider, appPreferencesProvider, applicationContext, apiProvider));
    this.gsonProvider = new GsonProvider(dependenciesParam);
    // This is single per component, and pushRegistry() returns this same instance on every call.
    this.pushRegistrarProvider = DoubleCheck.provider(FoundDeviceNotifierFactory.create(gsonProvider, applicationContext));
    this.appSettingsProvider = new ErrorToasterProvider(dependenciesParam);
    this.retrofitBuilderProvider = new RetrofitBuilderProvider(dependenciesParam);
    this.locationPreferencesProvider = new LocationPreferencesProvider(dependenciesParam);
    this.retrofitManagerProvider = new RetrofitManagerProvider(dependenciesParam);
    // The DashboardApi is created once from the module and the RetrofitManager taken from
    // dependencies. Every DashboardRepository user therefore shares one API object.
    this.dashboardApiProvider = DoubleCheck.provider(ProvidesFactory.create(dashboardApiProviderParam, retrofitManagerProvider));
    // This is a single repository per component. All presenters built from
    // dashboardRepositoryProvider share its state.
    this.dashboardRepositoryProvider = DoubleCheck.provider(InjectedFactory.create(dashboardApiProvider));
    // This is one ActivityCallbacks per component. Every MainActivity injection receives the same
    // instance.
    this.activityCallbacksProvider = DoubleCheck.provider(SingletonFactory.getInstance());
    this.configStoreProvider = new ConfigStoreProvider(dependenciesParam);
    this.permissionCheckerProvider = new PermissionCheckerProvider(dependenciesParam);
    this.privilegeCheckerProvider = new PrivilegeCheckerProvider(dependenciesParam);
  }

  /**
   * The Android injector is set before the injected flag is marked. The host should not report
   * itself injected while it still has no injector.
   */
  private AppComponentFactory injectAppComponentFactory(AppComponentFactory instance) {
    InjectorHostMembersInjector.injectAndroidInjector(instance, injectorDispatcher());
    InjectorHostMembersInjector.injectSetInjected(instance);
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is a new presenter per call, but all of them share the component-wide
   * DashboardRepository.
   */
  private PermissionDetailPresenter createPermissionDetailPresenter() {
    return new PermissionDetailPresenter(dashboardRepositoryProvider, applicationContext);
  }

  /**
   * This is a new presenter per call, sharing the single DashboardRepository.
   */
  private AdminPresenter createAdminPresenter() {
    return new AdminPresenter(dashboardRepositoryProvider, applicationContext);
  }

  /**
   * This is a new factory per call. The AppRepository is resolved through dependencies whenever it
   * is read.
   */
  private CeoInsightPresenterFactory createCeoPresenter() {
    return new CeoInsightPresenterFactory(applicationContext, appRepositoryProvider);
  }

  /**
   * This is a new presenter per call. Only the dashboard repository is single for the whole
   * component; the other providers delegate to dependencies.
   */
  private SimpleDashboardPresenter createSimplePresenter() {
    return new SimpleDashboardPresenter(applicationContext, appPreferencesProvider, appRepositoryProvider, dashboardRepositoryProvider, permissionCheckerProvider, privilegeCheckerProvider, locationPreferencesProvider);
  }

  /**
   * This builds a new dispatcher, with a freshly built class map, on every call. The map keyed by
   * string is always empty, so lookups go only by class.
   */
  private DispatchingAndroidInjector<Object> injectorDispatcher() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * This is shared by the detail and item fragments. Each call gives its own instance but the same
   * underlying repository.
   */
  private HostDeviceControllerModelFactory createInsightPresenter() {
    return new HostDeviceControllerModelFactory(dashboardRepositoryProvider);
  }

  /**
   * This returns a new presenter on each call. It holds providers, so the values behind them are
   * resolved only when the presenter asks for them.
   */
  private MainPresenterFactory createMainPresenter() {
    return new MainPresenterFactory(sessionProvider, appSettingsProvider, applicationContext, dashboardRepositoryProvider, appPreferencesProvider, gsonProvider);
  }

  @Override
  public void inject(AppComponentFactory factory) {
    injectAppComponentFactory(factory);
  }

  @Override
  public PushManager pushService() {
    return pushManagerProvider.get();
  }

  @Override
  public SessionManager accountManager() {
    // This goes straight to dependencies on each call rather than through sessionProvider. The
    // result matches only if Dependencies returns a stable object.
    return Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccountRemoteSource apiClient() {
    return Preconditions.checkNotNull(dependencies.apiClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences localeManager() {
    // localeManager() supplies AppPreferences.
    return Preconditions.checkNotNull(dependencies.localeManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiEndpoints apiConfig() {
    return Preconditions.checkNotNull(dependencies.apiConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.google.gson.f_2 gson() {
    return Preconditions.checkNotNull(dependencies.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityTracker baseConfig() {
    return Preconditions.checkNotNull(dependencies.baseConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FoundDeviceNotifier pushRegistry() {
    return pushRegistrarProvider.get();
  }

  public static final class Builder {

    private DashboardApiProvider module;

    private Dependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(Dependencies dependencies) {
      // A null argument throws here, at the call, rather than later inside build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    
    /**
     * The module is optional and gets a default instance. Dependencies is mandatory: build()
     * throws if dependencies(...) was never called.
     */
    public AppComponent build() {
      if (module == null) {
        this.module = new DashboardApiProvider();
      }
      // This throws IllegalStateException when dependencies were not supplied.
      Preconditions.checkBuilderRequirement(dependencies, Dependencies.class);
      return new DaggerAppComponent(module, dependencies);
    }
  }

  /**
   * A null Application throws here, before any injector is created.
   */
  private final class ApplicationInjectorFactory extends ApplicationSubcomponent.Factory {
    @Override
    public ApplicationSubcomponent create(AppApplication instance) {
      Preconditions.checkNotNull(instance);
      return new ApplicationInjector(instance);
    }
  }

  /**
   * The constructor keeps nothing. All members come from dependencies or from the component-wide
   * PushManager.
   */
  private final class ApplicationInjector implements ApplicationSubcomponent {
    private ApplicationInjector(AppApplication instance) {
    }

    @Override
    public void inject(AppApplication instance) {
      injectMembers(instance);
    }

    /**
     * Each get from dependencies is checked for null, and a null throws NullPointerException
     * during application injection.
     */
    private AppApplication injectMembers(AppApplication instance) {
      AppApplicationInjector.injectAppPreferences(instance, Preconditions.checkNotNull(dependencies.localeManager(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method"));
      // This is the same PushManager instance that pushService() returns.
      AppApplicationInjector.injectPushManager(instance, pushManagerProvider.get());
      AppApplicationInjector.injectLocationPreferences(instance, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.injectAppRepository(instance, Preconditions.checkNotNull(dependencies.appRepository(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.injectErrorMessageManager(instance, Preconditions.checkNotNull(dependencies.errorMessageManager(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.injectAppDatabase(instance, Preconditions.checkNotNull(dependencies.appDatabase(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.injectActivityTracker(instance, Preconditions.checkNotNull(dependencies.baseConfig(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * This delegates on every get() and throws if dependencies returns null. The same pattern holds
   * for the provider classes below.
   */
  private static class AppRepositoryProvider implements Provider<AppRepository> {
    private final Dependencies dependencies;

   AppRepositoryProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public AppRepository get() {
      return Preconditions.checkNotNull(dependencies.appRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final Dependencies dependencies;

   SessionManagerProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final Dependencies dependencies;

   AppPreferencesProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(dependencies.localeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This resolves through dependencies.context() on every call, so the context is not fixed when
   * the component is built.
   */
  private static class ContextProvider implements Provider<Context> {
    private final Dependencies dependencies;

   ContextProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountRemoteSourceProvider implements Provider<AccountRemoteSource> {
    private final Dependencies dependencies;

   AccountRemoteSourceProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public AccountRemoteSource get() {
      return Preconditions.checkNotNull(dependencies.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.f_2> {
    private final Dependencies dependencies;

   GsonProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public com.google.gson.f_2 get() {
      return Preconditions.checkNotNull(dependencies.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This backs appSettingsProvider.
   */
  private static class ErrorToasterProvider implements Provider<ErrorToaster> {
    private final Dependencies dependencies;

   ErrorToasterProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public ErrorToaster get() {
      return Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitBuilderProvider implements Provider<r.c0.a> {
    private final Dependencies dependencies;

   RetrofitBuilderProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public r.c0.a get() {
      return Preconditions.checkNotNull(dependencies.retrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationPreferencesProvider implements Provider<LocationPreferences> {
    private final Dependencies dependencies;

   LocationPreferencesProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public LocationPreferences get() {
      return Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitManagerProvider implements Provider<RetrofitManager> {
    private final Dependencies dependencies;

   RetrofitManagerProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public RetrofitManager get() {
      return Preconditions.checkNotNull(dependencies.retrofitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads getNetworkManager() and not a method named for ConfigStore.
   */
  private static class ConfigStoreProvider implements Provider<ConfigStore> {
    private final Dependencies dependencies;

   ConfigStoreProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public ConfigStore get() {
      return Preconditions.checkNotNull(dependencies.getNetworkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionCheckerProvider implements Provider<PermissionChecker> {
    private final Dependencies dependencies;

   PermissionCheckerProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public PermissionChecker get() {
      return Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrivilegeCheckerProvider implements Provider<PrivilegeChecker> {
    private final Dependencies dependencies;

   PrivilegeCheckerProvider(Dependencies dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public PrivilegeChecker get() {
      return Preconditions.checkNotNull(dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private final class AppOptionsInjectorFactory implements AppOptionsSubcomponent.Builder {
    @Override
    public AppOptionsSubcomponent create(AppOptionsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AppOptionsInjector(instance);
    }
  }

  private final class AppOptionsInjector implements AppOptionsSubcomponent {
    private AppOptionsInjector(AppOptionsActivity instance) {
    }

    /**
     * Nothing is injected for this activity. The entry exists so that dispatcher lookup for it
     * succeeds.
     */
    @Override
    public void inject(AppOptionsActivity arg0) {
      
    }
  }

  private final class FeedbackInjectorFactory implements FeedbackSubcomponent.Builder {
    @Override
    public FeedbackSubcomponent create(FeedbackActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FeedbackInjector(new FeedbackModule(), instance);
    }
  }

  private final class FeedbackInjector implements FeedbackSubcomponent {
    private Provider<FeedbackActivity> activityProvider;

    private Provider<FeedbackView> feedbackViewProvider;

    private Provider<r.c0> httpClientProvider;

    private Provider<FeedbackSender> feedbackSenderProvider;

    private Provider<String> appNameProvider;

    private Provider<String> versionProvider;

    private Provider<String> userIdProvider;

    private Provider<String> uploadUrlProvider;

    private Provider<DoorFeedbackApi> doorFeedbackApiProvider;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    /**
     * Each DoubleCheck here caches per FeedbackInjector, so one activity injection shares one
     * view, HTTP client, sender and presenter. A later injection builds new ones. The presenter
     * takes its providers rather than values, so the view and the strings are resolved only when
     * the presenter is first built.
     */
    private void initialize(final FeedbackModule module, FeedbackActivity instance) {
      this.activityProvider = InstanceFactory.create(instance);
      this.feedbackViewProvider = DoubleCheck.provider(FeedbackViewFactory.create(module, activityProvider));
      this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(module, retrofitBuilderProvider));
      this.feedbackSenderProvider = DoubleCheck.provider(FeedbackSenderFactory.create(module, applicationContext, httpClientProvider));
      this.appNameProvider = DoubleCheck.provider(AppNameFactory.create(module, activityProvider));
      this.versionProvider = DoubleCheck.provider(AppVersionFactory.create(module, activityProvider));
      this.userIdProvider = DoubleCheck.provider(UserIdFactory.create(module, activityProvider));
      this.uploadUrlProvider = DoubleCheck.provider(HttpUrlFactory.create(module, activityProvider));
      this.doorFeedbackApiProvider = DoubleCheck.provider(DoorApiFactory.create(module, applicationContext));
      // appSettingsProvider supplies the ErrorToaster taken from dependencies.errorToaster().
      this.feedbackPresenterProvider = DoubleCheck.provider(FeedbackPresenterFactory.create(feedbackViewProvider, sessionProvider, appSettingsProvider, feedbackSenderProvider, appNameProvider, versionProvider, userIdProvider, uploadUrlProvider, locationPreferencesProvider, doorFeedbackApiProvider));
    }

    @Override
    public void inject(FeedbackActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * The presenter is bound first, and the other members follow. Each non-null check throws
     * NullPointerException if Dependencies returns null.
     */
    private FeedbackActivity injectMembers(FeedbackActivity instance) {
      ActivityPresenterBinder.injectPresenter(instance, feedbackPresenterProvider.get());
      FeedbackActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method"));
      FeedbackActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(dependencies.localeManager(), "Cannot return null from a non-@Nullable component method"));
      // This is the same cached app name that the presenter received, because appNameProvider is
      // wrapped in DoubleCheck.
      FeedbackActivity_MembersInjector.injectAppName(instance, appNameProvider.get());
      return instance;
    }

    private FeedbackInjector(FeedbackModule module, FeedbackActivity instance) {
      initialize(module, instance);
    }
  }

  private final class SettingInjectorFactory implements SettingSubcomponent.Builder {
    @Override
    public SettingSubcomponent create(SettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingInjector(new SettingModule(), instance);
    }
  }

  private final class SettingInjector implements SettingSubcomponent {
    private Provider<SettingActivity> activityProvider;

    private Provider<SettingView> settingViewProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    private final SettingActivity instance;

    /**
     * The view and presenter are cached per SettingInjector. The presenter gets both the view and
     * the activity provider.
     */
    private void initialize(final SettingModule module, SettingActivity instance) {
      this.activityProvider = InstanceFactory.create(instance);
      this.settingViewProvider = DoubleCheck.provider(SettingViewFactory.create(module, activityProvider));
      this.settingPresenterProvider = DoubleCheck.provider(SettingPresenterFactory.create(settingViewProvider, applicationContext, activityProvider));
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * A new SettingController is built on every injection. It is not cached the way the presenter
     * is.
     */
    private SettingActivity injectMembers(SettingActivity instance) {
      ActivityPresenterBinder.injectPresenter(instance, settingPresenterProvider.get());
      SettingActivity_MembersInjector.injectController(instance, createController());
      SettingActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(dependencies.localeManager(), "Cannot return null from a non-@Nullable component method"));
      SettingActivity_MembersInjector.injectApiEndpoints(instance, Preconditions.checkNotNull(dependencies.apiConfig(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private SettingController injectController(SettingController controller) {
      SettingController_MembersInjector.injectActivity(controller, instance);
      SettingController_MembersInjector.injectAppPreferences(controller, Preconditions.checkNotNull(dependencies.localeManager(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    /**
     * The controller is created with no arguments and filled in by member injection afterwards. It
     * must not be used before injectController() has run.
     */
    private SettingController createController() {
      SettingController controller = SettingController_Factory.newInstance();
      injectController(controller);
      return controller;
    }

    private SettingInjector(SettingModule module, SettingActivity instance) {
      // The instance is stored before initialize() runs. injectController() later reads this
      // field, so every SettingController built here is handed this same activity.
      this.instance = instance;
      initialize(module, instance);
    }
  }

  private final class PinSettingInjectorFactory implements PinSettingSubcomponent.Builder {
    @Override
    public PinSettingSubcomponent create(PinSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PinSettingInjector(new PinSettingModule(), instance);
    }
  }

  private final class PinSettingInjector implements PinSettingSubcomponent {
    private Provider<PinSettingActivity> activityProvider;

    private Provider<PinSettingView> pinSettingViewProvider;

    private Provider<PinSettingPresenter> pinSettingPresenterProvider;

    private final PinSettingActivity instance;

    private void initialize(final PinSettingModule module, PinSettingActivity instance) {
      this.activityProvider = InstanceFactory.create(instance);
      this.pinSettingViewProvider = DoubleCheck.provider(PinSettingViewFactory.create(module, activityProvider));
      this.pinSettingPresenterProvider = DoubleCheck.provider(PinSettingPresenterFactory.create(pinSettingViewProvider));
    }

    @Override
    public void inject(PinSettingActivity arg0) {
      injectMembers(arg0);
    }

    private PinSettingActivity injectMembers(PinSettingActivity instance) {
      ActivityPresenterBinder.injectPresenter(instance, pinSettingPresenterProvider.get());
      PinSettingActivity_MembersInjector.injectController(instance, createController());
      return instance;
    }

    private PinSettingActivity.SettingPinController injectController(PinSettingActivity.SettingPinController controller) {
      SettingPinController_MembersInjector.injectActivity(controller, instance);
      return controller;
    }

    /**
     * The context comes from dependencies and is checked for null before construction. The
     * activity is set afterwards by injectController().
     */
    private PinSettingActivity.SettingPinController createController() {
      PinSettingActivity.SettingPinController controller = SettingPinController_Factory.newInstance(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      injectController(controller);
      return controller;
    }

    private PinSettingInjector(PinSettingModule module, PinSettingActivity instance) {
      // The instance is stored first so that injectController() can give each SettingPinController
      // this same activity.
      this.instance = instance;
      initialize(module, instance);
    }
  }

  private final class MainActivityInjectorFactory implements MainSubcomponent.Builder {
    @Override
    public MainSubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivityInjector(new MainModule(), instance);
    }
  }

  private final class MainActivityInjector implements MainSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    /**
     * The door presenter view is cached per MainActivityInjector, and built from the application
     * context rather than the activity.
     */
    private void initialize(final MainModule module, MainActivity instance) {
      this.doorPresenterProvider = DoubleCheck.provider(MainDoorPresenterViewFactory.create(module, applicationContext));
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * The main presenter is created anew on each injection and not cached. The door presenter view
     * and the ActivityCallbacks, by contrast, come from DoubleCheck providers.
     */
    private MainActivity injectMembers(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, createMainPresenter());
      MainActivity_MembersInjector.injectDoorPresenterView(instance, doorPresenterProvider.get());
      MainActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method"));
      MainActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      MainActivity_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      MainActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(dependencies.localeManager(), "Cannot return null from a non-@Nullable component method"));
      MainActivity_MembersInjector.injectActivityTracker(instance, Preconditions.checkNotNull(dependencies.baseConfig(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private MainActivityInjector(MainModule module, MainActivity instance) {
      initialize(module, instance);
    }
  }

  private final class MainInjectorFactory implements MainFragmentSubcomponent.Builder {
    @Override
    public MainFragmentSubcomponent create(MainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MainInjector(new MainBuilderModule(), instance);
    }
  }

  private final class MainInjector implements MainFragmentSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    /**
     * The fragment argument is not used. The door presenter view is built from the application
     * context and cached per injector.
     */
    private void initialize(final MainBuilderModule mainBuilderModule,
        MainFragment arg1) {
      this.doorPresenterProvider = DoubleCheck.provider(MainFragmentDoorPresenterViewFactory.create(mainBuilderModule, applicationContext));
    }

    @Override
    public void inject(MainFragment arg0) {
      injectMembers(arg0);
    }

    private MainFragment injectMembers(MainFragment instance) {
      MainFragment_MembersInjector.injectDoorPresenterView(instance, doorPresenterProvider.get());
      MainFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method"));
      MainFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private MainInjector(MainBuilderModule mainBuilderModule, MainFragment instance) {
      initialize(mainBuilderModule, instance);
    }
  }

  private final class HomeInjectorFactory implements HomeSubcomponent.Builder {
    @Override
    public HomeSubcomponent create(HomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeInjector(new HomeBuilderModule(), instance);
    }
  }

  private final class HomeInjector implements HomeSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    private void initialize(final HomeBuilderModule homeBuilderModule,
        HomeFragment arg1) {
      this.doorPresenterProvider = DoubleCheck.provider(HomeDoorPresenterViewFactory.create(homeBuilderModule, applicationContext));
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectMembers(arg0);
    }

    private HomeFragment injectMembers(HomeFragment instance) {
      HomeFragment_MembersInjector.injectDoorPresenterView(instance, doorPresenterProvider.get());
      HomeFragment_MembersInjector.injectLocationPreferences(instance, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private HomeInjector(HomeBuilderModule homeBuilderModule, HomeFragment instance) {
      initialize(homeBuilderModule, instance);
    }
  }

  private final class DashboardInjectorFactory implements DashboardSubcomponent.Builder {
    @Override
    public DashboardSubcomponent create(DashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DashboardInjector(new DashboardBuilderModule(), instance);
    }
  }

  private final class DashboardInjector implements DashboardSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    private void initialize(final DashboardBuilderModule dashboardBuilderModule,
        DashboardFragment arg1) {
      this.doorPresenterProvider = DoubleCheck.provider(DashboardDoorPresenterViewFactory.create(dashboardBuilderModule, applicationContext));
    }

    @Override
    public void inject(DashboardFragment arg0) {
      injectMembers(arg0);
    }

    /**
     * The door presenter view is injected last. All earlier checks run first, so a null dependency
     * throws before it is ever resolved.
     */
    private DashboardFragment injectMembers(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method"));
      DashboardFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      DashboardFragment_MembersInjector.injectLocationPreferences(instance, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      DashboardFragment_MembersInjector.injectDoorPresenterView(instance, doorPresenterProvider.get());
      return instance;
    }

    private DashboardInjector(DashboardBuilderModule dashboardBuilderModule,
        DashboardFragment instance) {
      initialize(dashboardBuilderModule, instance);
    }
  }

  private final class CeoInjectorFactory implements CeoDashboardSubcomponent.Builder {
    @Override
    public CeoDashboardSubcomponent create(CeoDashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CeoInjector(instance);
    }
  }

  private final class CeoInjector implements CeoDashboardSubcomponent {
    private CeoInjector(CeoDashboardFragment instance) {
    }

    @Override
    public void inject(CeoDashboardFragment arg0) {
      injectMembers(arg0);
    }

    private CeoDashboardFragment injectMembers(CeoDashboardFragment instance) {
      CeoDashboardFragment_MembersInjector.injectPresenter(instance, createCeoPresenter());
      CeoDashboardFragment_MembersInjector.injectController(instance, createController());
      CeoDashboardFragment_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private CeoInsightController injectController(CeoInsightController controller) {
      CeoInsightController_MembersInjector.injectPermissionChecker(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      CeoInsightController_MembersInjector.injectLocationPreferences(controller, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    /**
     * This throws if dependencies.context() is null. Permission checker and location preferences
     * are set after construction, by member injection.
     */
    private CeoInsightController createController() {
      CeoInsightController controller = CeoInsightController_Factory.newInstance(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      injectController(controller);
      return controller;
    }
  }

  private final class SimpleDashboardInjectorFactory implements SimpleDashboardSubcomponent.Builder {
    @Override
    public SimpleDashboardSubcomponent create(SimpleDashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SimpleDashboardInjector(instance);
    }
  }

  private final class SimpleDashboardInjector implements SimpleDashboardSubcomponent {
    private SimpleDashboardInjector(SimpleDashboardFragment instance) {
    }

    @Override
    public void inject(SimpleDashboardFragment arg0) {
      injectMembers(arg0);
    }

    private SimpleDashboardFragment injectMembers(SimpleDashboardFragment instance) {
      SimpleDashboardFragment_MembersInjector.injectPresenter(instance, createSimplePresenter());
      SimpleDashboardFragment_MembersInjector.injectController(instance, createController());
      SimpleDashboardFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private DashboardController injectController(DashboardController controller) {
      DashboardController_MembersInjector.injectLocationPreferences(controller, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      DashboardController_MembersInjector.injectPermissionChecker(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    /**
     * The context is passed to the constructor. Location preferences and permission checker are
     * injected afterwards.
     */
    private DashboardController createController() {
      DashboardController controller = DashboardController_Factory.newInstance(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      injectController(controller);
      return controller;
    }
  }

  private final class InsightDetailInjectorFactory implements DashboardDetailSubcomponent.Builder {
    @Override
    public DashboardDetailSubcomponent create(DashboardDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new InsightDetailInjector(instance);
    }
  }

  private final class InsightDetailInjector implements DashboardDetailSubcomponent {
    private InsightDetailInjector(DashboardDetailFragment instance) {
    }

    @Override
    public void inject(DashboardDetailFragment arg0) {
      injectMembers(arg0);
    }

    private DashboardDetailFragment injectMembers(DashboardDetailFragment instance) {
      DashboardDetailFragment_MembersInjector.injectPresenter(instance, createInsightPresenter());
      DashboardDetailFragment_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      DashboardDetailFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HostDeviceInjectorFactory implements DashboardSectionSubcomponent.Builder {
    @Override
    public DashboardSectionSubcomponent create(DashboardSectionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HostDeviceInjector(instance);
    }
  }

  private final class HostDeviceInjector implements DashboardSectionSubcomponent {
    private HostDeviceInjector(DashboardSectionFragment instance) {
    }

    @Override
    public void inject(DashboardSectionFragment arg0) {
      injectMembers(arg0);
    }

    private DashboardSectionFragment injectMembers(DashboardSectionFragment instance) {
      // Each injection gets a new adapter with no dependencies.
      DashboardSectionFragment_MembersInjector.injectAdapter(instance, new HostDeviceAdapter());
      return instance;
    }
  }

  private final class AdminInjectorFactory implements AdminSubcomponent.Builder {
    @Override
    public AdminSubcomponent create(AdminFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AdminInjector(new AdminBuilderModule(), instance);
    }
  }

  private final class AdminInjector implements AdminSubcomponent {
    private Provider<UserChooserDialogProvider> userChooserProvider;

    private void initialize(final AdminBuilderModule adminBuilderModule,
        AdminFragment arg1) {
      // The user chooser is cached per AdminInjector, so one fragment injection reuses it.
      this.userChooserProvider = DoubleCheck.provider(AdminUserChooserFactory.create(adminBuilderModule));
    }

    @Override
    public void inject(AdminFragment arg0) {
      injectMembers(arg0);
    }

    private AdminFragment injectMembers(AdminFragment instance) {
      AdminFragment_MembersInjector.injectPresenter(instance, createAdminPresenter());
      AdminFragment_MembersInjector.injectController(instance, createController());
      AdminFragment_MembersInjector.injectUserChooser(instance, userChooserProvider.get());
      AdminFragment_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private AdminController injectController(AdminController controller) {
      AdminController_MembersInjector.injectContext(controller, Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      AdminController_MembersInjector.injectPermissionChecker(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    /**
     * This is created without arguments. The context and permission checker are set by
     * injectController() before the controller is returned.
     */
    private AdminController createController() {
      AdminController controller = AdminController_Factory.newInstance();
      injectController(controller);
      return controller;
    }

    private AdminInjector(AdminBuilderModule adminBuilderModule, AdminFragment instance) {
      initialize(adminBuilderModule, instance);
    }
  }

  private final class PermissionDetailInjectorFactory implements AdminDetailSubcomponent.Builder {
    @Override
    public AdminDetailSubcomponent create(AdminDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PermissionDetailInjector(instance);
    }
  }

  private final class PermissionDetailInjector implements AdminDetailSubcomponent {
    private PermissionDetailInjector(AdminDetailFragment instance) {
    }

    @Override
    public void inject(AdminDetailFragment arg0) {
      injectMembers(arg0);
    }

    private AdminDetailFragment injectMembers(AdminDetailFragment instance) {
      AdminDetailFragment_MembersInjector.injectPresenter(instance, createPermissionDetailPresenter());
      AdminDetailFragment_MembersInjector.injectController(instance, createController());
      AdminDetailFragment_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      AdminDetailFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private AdminPermissionController injectController(AdminPermissionController controller) {
      AdminPermissionController_MembersInjector.injectContext(controller, Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    /**
     * Only the context is injected after construction.
     */
    private AdminPermissionController createController() {
      AdminPermissionController controller = AdminPermissionController_Factory.newInstance();
      injectController(controller);
      return controller;
    }
  }

  private final class InsightInjectorFactory implements DashboardItemSubcomponent.Builder {
    @Override
    public DashboardItemSubcomponent create(DashboardItemFragment instance) {
      Preconditions.checkNotNull(instance);
      return new InsightInjector(instance);
    }
  }

  private final class InsightInjector implements DashboardItemSubcomponent {
    private InsightInjector(DashboardItemFragment instance) {
    }

    @Override
    public void inject(DashboardItemFragment arg0) {
      injectMembers(arg0);
    }

    private DashboardItemFragment injectMembers(DashboardItemFragment instance) {
      DashboardItemFragment_MembersInjector.injectPresenter(instance, createInsightPresenter());
      DashboardItemFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      DashboardItemFragment_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AdminAddPermissionInjectorFactory implements AdminAddSubcomponent.Builder {
    @Override
    public AdminAddSubcomponent create(AdminAddFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AdminAddPermissionInjector(new AdminAddBuilderModule(), instance);
    }
  }

  private final class AdminAddPermissionInjector implements AdminAddSubcomponent {
    private Provider<UserChooserDialogProvider> userChooserProvider;

    private void initialize(final AdminAddBuilderModule adminAddBuilderModule,
        AdminAddFragment arg1) {
      // This is cached per AdminAddPermissionInjector.
      this.userChooserProvider = DoubleCheck.provider(AdminAddUserChooserFactory.create(adminAddBuilderModule));
    }

    @Override
    public void inject(AdminAddFragment arg0) {
      injectMembers(arg0);
    }

    /**
     * No presenter is injected for this fragment, only the controller, the error toaster and the
     * user chooser.
     */
    private AdminAddFragment injectMembers(AdminAddFragment instance) {
      AdminAddFragment_MembersInjector.injectController(instance, createController());
      AdminAddFragment_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      AdminAddFragment_MembersInjector.injectUserChooser(instance, userChooserProvider.get());
      return instance;
    }

    private AdminAddPermissionController injectController(AdminAddPermissionController controller) {
      AdminAddPermissionController_MembersInjector.injectContext(controller, Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      AdminAddPermissionController_MembersInjector.injectPermissionChecker(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    /**
     * The context and permission checker are set after construction.
     */
    private AdminAddPermissionController createController() {
      AdminAddPermissionController controller = AdminAddPermissionController_Factory.newInstance();
      injectController(controller);
      return controller;
    }

    private AdminAddPermissionInjector(AdminAddBuilderModule adminAddBuilderModule,
        AdminAddFragment instance) {
      initialize(adminAddBuilderModule, instance);
    }
  }

  private final class ScanQRInjectorFactory implements ScanQRSubcomponent.Builder {
    @Override
    public ScanQRSubcomponent create(ScanQRActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ScanQRInjector(new ScanQRModule(), instance);
    }
  }

  private final class ScanQRInjector implements ScanQRSubcomponent {
    private Provider<ScanQRView> scanQrViewProvider;

    private Provider<ScanQRPresenter> scanQrPresenterProvider;

    private Provider<ScanQRActivity> activityProvider;

    /**
     * This relies on activityProvider, which the constructor has already assigned.
     */
    private void initialize(final ScanQRModule module, ScanQRActivity instance) {
      this.scanQrViewProvider = DoubleCheck.provider(ScanQRViewFactory.create(module, activityProvider));
      // The presenter uses the account remote source, the application context and the
      // ErrorToaster. The view is cached per injector.
      this.scanQrPresenterProvider = DoubleCheck.provider(ScanQRPresenterFactory.create(scanQrViewProvider, apiProvider, applicationContext, appSettingsProvider));
    }

    @Override
    public void inject(ScanQRActivity arg0) {
      injectMembers(arg0);
    }

    private ScanQRActivity injectMembers(ScanQRActivity instance) {
      ActivityPresenterBinder.injectPresenter(instance, scanQrPresenterProvider.get());
      return instance;
    }

    private ScanQRInjector(ScanQRModule module, ScanQRActivity instance) {
      // This must run before initialize(), because initialize() hands activityProvider to the view
      // and presenter factories. If the two lines were swapped, those factories would capture a
      // null provider.
      this.activityProvider = InstanceFactory.create(instance);
      initialize(module, instance);
    }
  }

  private final class LoginAuthorizationInjectorFactory implements LoginAuthorizationSubcomponent.Builder {
    @Override
    public LoginAuthorizationSubcomponent create(LoginAuthorizationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginAuthorizationInjector(new LoginAuthorizationModule(), instance);
    }
  }

  private final class LoginAuthorizationInjector implements LoginAuthorizationSubcomponent {
    private Provider<LoginAuthorizationView> loginAuthorizationViewProvider;

    private Provider<LoginAuthorizationPresenter> loginAuthorizationPresenterProvider;

    private Provider<LoginAuthorizationActivity> activityProvider;

    private void initialize(final LoginAuthorizationModule module,
        LoginAuthorizationActivity instance) {
      this.loginAuthorizationViewProvider = DoubleCheck.provider(LoginAuthorizationViewFactory.create(module, activityProvider));
      // The presenter receives the activity provider as well as the view built from it.
      this.loginAuthorizationPresenterProvider = DoubleCheck.provider(LoginAuthorizationPresenterFactory.create(loginAuthorizationViewProvider, apiProvider, applicationContext, activityProvider));
    }

    @Override
    public void inject(LoginAuthorizationActivity arg0) {
      injectMembers(arg0);
    }

    private LoginAuthorizationActivity injectMembers(LoginAuthorizationActivity instance) {
      ActivityPresenterBinder.injectPresenter(instance, loginAuthorizationPresenterProvider.get());
      LoginAuthorizationActivity_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private LoginAuthorizationInjector(LoginAuthorizationModule module,
        LoginAuthorizationActivity instance) {
      // This is assigned before initialize() because both the view factory and the presenter
      // factory read activityProvider there. Moving it later would leave them holding null.
      this.activityProvider = InstanceFactory.create(instance);
      initialize(module, instance);
    }
  }

  private final class UdaAuthorizationInjectorFactory implements UdaAuthorizationSubcomponent.Builder {
    @Override
    public UdaAuthorizationSubcomponent create(UdaAuthorizationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UdaAuthorizationInjector(new UdaAuthorizationModule(), instance);
    }
  }

  private final class UdaAuthorizationInjector implements UdaAuthorizationSubcomponent {
    private Provider<UdaAuthorizationView> udaAuthViewProvider;

    private Provider<UdaAuthorizationPresenter> udaAuthPresenterProvider;

    private Provider<UdaAuthorizationActivity> activityProvider;

    private Provider<String> agentIdProvider;

    private Provider<String> deviceIdProvider;

    private Provider<String> nameProvider;

    private Provider<Boolean> hasPermissionProvider;

    /**
     * Every argument factory reads the same activity provider and is cached per injector. The
     * presenter sees one value for each argument for the whole injection.
     */
    private void initialize(final UdaAuthorizationModule module,
        UdaAuthorizationActivity instance) {
      this.udaAuthViewProvider = DoubleCheck.provider(UdaAuthorizationViewFactory.create(module, activityProvider));
      this.agentIdProvider = DoubleCheck.provider(AgentIdFactory.create(module, activityProvider));
      this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(module, activityProvider));
      this.nameProvider = DoubleCheck.provider(DeviceNameFactory.create(module, activityProvider));
      this.hasPermissionProvider = DoubleCheck.provider(HasPermissionFactory.create(module, activityProvider));
      // configStoreProvider resolves through dependencies.getNetworkManager().
      this.udaAuthPresenterProvider = DoubleCheck.provider(UdaAuthorizationPresenterFactory.create(udaAuthViewProvider, apiProvider, appSettingsProvider, configStoreProvider, applicationContext, agentIdProvider, deviceIdProvider, nameProvider, hasPermissionProvider));
    }

    @Override
    public void inject(UdaAuthorizationActivity arg0) {
      injectMembers(arg0);
    }

    private UdaAuthorizationActivity injectMembers(UdaAuthorizationActivity instance) {
      ActivityPresenterBinder.injectPresenter(instance, udaAuthPresenterProvider.get());
      UdaAuthorizationActivity_MembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private UdaAuthorizationInjector(UdaAuthorizationModule module,
        UdaAuthorizationActivity instance) {
      // This is set before initialize() because the view factory and all four argument factories
      // (agent id, device id, name, permission) capture activityProvider when they are created.
      this.activityProvider = InstanceFactory.create(instance);
      initialize(module, instance);
    }
  }

  private final class SplashInjectorFactory implements SplashSubcomponent.Builder {
    @Override
    public SplashSubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashInjector(instance);
    }
  }

  private final class SplashInjector implements SplashSubcomponent {
    private SplashInjector(SplashActivity instance) {
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectMembers(arg0);
    }

    private SplashActivity injectMembers(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAppRepository(instance, Preconditions.checkNotNull(dependencies.appRepository(), "Cannot return null from a non-@Nullable component method"));
      SplashActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.accountManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class NavigationInjectorFactory implements NavigationSubcomponent.Builder {
    @Override
    public NavigationSubcomponent create(NavigationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NavigationInjector(instance);
    }
  }

  private final class NavigationInjector implements NavigationSubcomponent {
    private NavigationInjector(NavigationFragment instance) {
    }

    @Override
    public void inject(NavigationFragment arg0) {
      injectMembers(arg0);
    }

    /**
     * The controller is injected last. Presenter, checkers and endpoints are all set before it.
     */
    private NavigationFragment injectMembers(NavigationFragment instance) {
      NavigationFragment_MembersInjector.injectPresenter(instance, createNavigationPresenter());
      NavigationFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      NavigationFragment_MembersInjector.injectPrivilegeChecker(instance, Preconditions.checkNotNull(dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method"));
      NavigationFragment_MembersInjector.injectApiEndpoints(instance, Preconditions.checkNotNull(dependencies.apiConfig(), "Cannot return null from a non-@Nullable component method"));
      NavigationFragment_MembersInjector.injectController(instance, createController());
      return instance;
    }

    /**
     * A new controller is built with the checked context on each injection.
     */
    private NavigationFragment.NavigationController createController() {
      Context context = Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
      return new NavigationFragment.NavigationController(context);
    }
  }
}
