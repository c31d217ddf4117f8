/*
 * Builds the app's object graph on top of a base component supplied through Builder. It wraps the
 * base component's objects in providers, caches a few app-wide objects, and keeps one subcomponent
 * builder provider for each injectable activity, fragment and the application class. A caller runs
 * builder().dependencies(base).build() and then inject(AppComponentFactory), which attaches a
 * dispatcher built from the class-keyed map of those builder providers. For each object it
 * injects, the dispatcher takes the builder registered for that object's class and creates an
 * injector. That injector fills the object's members from shared providers, straight from the base
 * component, or from presenters and controllers built for that call. Objects cached with
 * DoubleCheck are shared within one component instance; anything read straight from the base
 * component is only as shared as the base component makes it.
 */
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
import com.ui.android.ui.dashboard.DashboardFragment;
import com.ui.android.ui.dashboard.ceo.CeoDashboardFragment;
import com.ui.android.ui.dashboard.ceo.CeoInsightController;
import com.ui.android.ui.dashboard.ceo.CeoInsightPresenterFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminController;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddFragment;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddPermissionController;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionController;
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceControllerModelFactory;
import com.ui.android.ui.dashboard.hostdevice.controller.DashboardSectionFragment;
import com.ui.android.ui.dashboard.simple.DashboardController;
import com.ui.android.ui.dashboard.simple.SimpleDashboardFragment;
import com.ui.android.ui.feedback.FeedbackActivity;
import com.ui.android.ui.feedback.FeedbackModule;
import com.ui.android.ui.feedback.FeedbackPresenter;
import com.ui.android.ui.feedback.FeedbackSender;
import com.ui.android.ui.feedback.FeedbackView;
import com.ui.android.ui.main.MainActivity;
import com.ui.android.ui.main.MainActivity_MembersInjector;
import com.ui.android.ui.main.MainPresenterFactory;
import com.ui.android.ui.navigation.NavigationFragment;
import com.ui.android.ui.navigation.NavigationPresenter;
import com.ui.android.ui.options.AppOptionsActivity;
import com.ui.android.ui.qr.ScanQRActivity;
import com.ui.android.ui.qr.ScanQRModule;
import com.ui.android.ui.qr.ScanQRPresenter;
import com.ui.android.ui.qr.ScanQRView;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationActivity;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationModule;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationPresenter;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationView;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationModule;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationPresenter;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationView;
import com.ui.android.ui.setting.SettingActivity;
import com.ui.android.ui.setting.SettingController;
import com.ui.android.ui.setting.SettingController_Factory;
import com.ui.android.ui.setting.SettingController_MembersInjector;
import com.ui.android.ui.setting.SettingModule;
import com.ui.android.ui.setting.SettingPresenter;
import com.ui.android.ui.setting.SettingView;
import com.ui.android.ui.setting.pin.PinSettingActivity;
import com.ui.android.ui.setting.pin.PinSettingModule;
import com.ui.android.ui.setting.pin.PinSettingPresenter;
import com.ui.android.ui.setting.pin.PinSettingView;
import com.ui.android.ui.splash.SplashActivity;
import com.ui.android.ui.dashboard.BuildingChooserProvider;
import com.ui.android.ui.dashboard.DashboardFactory;
import com.ui.android.ui.dashboard.ceo.CeoInsightControllerFactory;
import com.ui.android.ui.dashboard.ceo.CeoInsightControllerInjector;
import com.ui.android.ui.dashboard.ceo.CeoInsightFragmentInjector;
import com.ui.android.ui.dashboard.device.detail.HostDeviceInfoInjector;
import com.ui.android.ui.dashboard.device.detail.HostDeviceVersionFragment;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminCallbackFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminControllerFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminControllerInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminFragmentInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.AdminPresenterFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.ChooseServiceProvider;
import com.ui.android.ui.dashboard.hostdevice.admin.HostDeviceAdminFragment;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddMembersInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddPermissionControllerFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddPermissionControllerInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddPermissionProvider;
import com.ui.android.ui.dashboard.hostdevice.admin.add.ChooseUserServiceProvider;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionControllerFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionControllerInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionInjector;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.AdminPermissionModelFactory;
import com.ui.android.ui.dashboard.hostdevice.admin.detail.HostDeviceAdminDetailFragment;
import com.ui.android.ui.dashboard.hostdevice.controller.HostDeviceControllerFactory;
import com.ui.android.ui.dashboard.hostdevice.controller.HostDeviceControllerInjector;
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailFragment;
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceInjector;
import com.ui.android.ui.dashboard.simple.DashboardControllerFactory;
import com.ui.android.ui.dashboard.simple.DashboardControllerMembersInjector;
import com.ui.android.ui.dashboard.simple.DashboardFragmentMembersInjector;
import com.ui.android.ui.dashboard.simple.PresenterFactoryImpl;
import com.ui.android.ui.feedback.FeedbackActivity_MembersInjector;
import com.ui.android.ui.main.ActivitiesMainFragment;
import com.ui.android.ui.main.ActivitiesMainFragment_MembersInjector;
import com.ui.android.ui.main.BuildingChooserHelper;
import com.ui.android.ui.main.BuildingChooserProvider2;
import com.ui.android.ui.main.MainActivity_MembersInjector;
import com.ui.android.ui.main.MainPresenterFactory;
import com.ui.android.ui.main.UserMainFragment;
import com.ui.android.ui.main.UserMainFragment_MembersInjector;
import com.ui.android.ui.navigation.NavigationFragment_MembersInjector;
import com.ui.android.ui.qr.ScanQRModule_ProvideViewFactory;
import com.ui.android.ui.qr.ScanQRPresenter_Factory;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationActivity_Injector;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationModule_ProvideViewFactory;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationPresenter_Factory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity_Injector;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationModule_ProvideAgentIdFactory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationModule_ProvideDeviceIdFactory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationModule_ProvideHasPermissionFactory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationModule_ProvideNameFactory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationModule_ProvideViewFactory;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationPresenter_Factory;
import com.ui.android.ui.setting.SettingActivity_MembersInjector;
import com.ui.android.ui.setting.SettingModule_ProvideViewFactory;
import com.ui.android.ui.setting.SettingPresenter_Factory;
import com.ui.android.ui.setting.pin.PinSettingActivityInjector;
import com.ui.android.ui.setting.pin.PinSettingModule_ProvideActivityFactory;
import com.ui.android.ui.setting.pin.SettingPinControllerFactory;
import com.ui.android.ui.setting.pin.SettingPinControllerInjector;
import com.ui.android.ui.setting.pin.SettingPinPresenterFactory;
import com.ui.android.ui.splash.SplashActivityInjector;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectionHelper;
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

/**
 * Only builder() can create instances because the constructor is private. Every provider field
 * below is assigned exactly once, in initialize() during construction, and is only read after
 * that.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The base component that every delegating provider and direct accessor reads from.
   * Builder.build() refuses to construct without it, so it is never null here.
   */
  private final com.privovio.basebusiness.injection.component.AppComponent dependencies;
  /**
   * One provider per entry in activityInjectorMap(). Each get() returns a new subcomponent
   * builder, and each create() on that builder returns a new injector, so no subcomponent state is
   * shared between two injected objects.
   */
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
  private Provider<ApplicationInjector.Builder> applicationBuilderProvider;
  /**
   * From here on are the providers that subcomponents and the create*Presenter methods receive.
   * They are passed as Provider objects, so the underlying object is fetched only when a consumer
   * calls get(), not when the provider is handed over.
   */
  private Provider<AppRepository> appRepositoryProvider;
  private Provider<SessionManager> sessionProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  /**
   * Cached by DoubleCheck in initialize(), so one PushManager exists per component. pushService()
   * and the application injector both read it.
   */
  private Provider<PushManager> pushManagerProvider;
  private Provider<Context> applicationContext;
  private Provider<AccountRemoteSource> apiProvider;
  private Provider<ErrorToaster> appSettingsProvider;
  /**
   * Cached the same way as pushManagerProvider; pushRegistry() returns this single instance.
   */
  private Provider<FoundDeviceNotifier> pushRegistrarProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<okhttp3.OkHttpClient.Builder> retrofitBuilderProvider;
  private Provider<LocationPreferences> locationPreferencesProvider;
  private Provider<RetrofitManager> retrofitManagerProvider;
  /**
   * The API and the repository built from it are each cached once per component. Every presenter
   * factory that takes dashboardRepositoryProvider therefore sees the same repository.
   */
  private Provider<DashboardApi> dashboardApiProvider;
  private Provider<DashboardRepository> dashboardRepositoryProvider;
  /**
   * Cached ActivityCallbacks given to every MainActivity injection, so successive MainActivity
   * objects receive the same instance.
   */
  private Provider<ActivityCallbacks> activityCallbacksProvider;
  private Provider<ConfigStore> configStoreProvider;
  private Provider<PermissionChecker> permissionCheckerProvider;
  private Provider<PrivilegeChecker> privilegeCheckerProvider;

  /**
   * Reached only through Builder.build(), which has already checked that the base component was
   * supplied. The field is set before initialize() runs: the delegating providers receive the
   * parameter, and the injectors later read the field.
   */
  private DaggerAppComponent(DashboardApiProvider dashboardApiProvider, com.privovio.basebusiness.injection.component.AppComponent dependenciesParam) {

    this.dependencies = dependenciesParam;
    initialize(dashboardApiProvider, dependenciesParam);

  }

  // Subcomponent factories keyed by the class they inject; the raw casts widen each typed provider.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    // The size hint of 22 equals the number of put calls below. A class with no entry here has no
    // factory, so the dispatcher cannot inject it. Adding a screen needs a builder field, its
    // assignment in initialize(), and a put here. The map is rebuilt on every call, but its values
    // are the same provider fields each time.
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
    .put(HostDeviceDetailFragment.class, (Provider) dashboardDetailBuilderProvider)
    .put(DashboardSectionFragment.class, (Provider) dashboardSectionBuilderProvider)
    .put(HostDeviceAdminFragment.class, (Provider) adminBuilderProvider)
    .put(HostDeviceAdminDetailFragment.class, (Provider) adminDetailBuilderProvider)
    .put(DashboardFragment.class, (Provider) dashboardBuilderProvider)
    .put(ActivitiesMainFragment.class, (Provider) homeBuilderProvider)
    .put(UserMainFragment.class, (Provider) mainFragmentBuilderProvider)
    .put(HostDeviceVersionFragment.class, (Provider) dashboardItemBuilderProvider)
    .put(AdminAddFragment.class, (Provider) adminAddBuilderProvider)
    .put(AppApplication.class, (Provider) applicationBuilderProvider)
    .build();
  }

  /**
   * Builds a new NavigationPresenter on each call. The presenter receives providers rather than
   * objects, so the session, repository and error toaster are looked up in the base component only
   * when the presenter asks for them.
   */
  private NavigationPresenter createNavigationPresenter() {
    return new NavigationPresenter(sessionProvider, appRepositoryProvider, appSettingsProvider);
  }

  /**
   * Runs once, from the constructor. Order matters wherever a field is passed as an argument: Java
   * evaluates the field's value at that line. For example, dashboardApiProvider must be assigned
   * before dashboardRepositoryProvider is built from it, or the repository factory would receive
   * null.
   */
  private void initialize(final DashboardApiProvider dashboardApiProviderParam,
      final com.privovio.basebusiness.injection.component.AppComponent dependenciesParam) {
    // The builder providers hold no state and return a new factory object on every get(). None of
    // them reads another field, so their order relative to each other does not matter.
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
    this.applicationBuilderProvider = new Provider<ApplicationInjector.Builder>() {
      @Override
      public ApplicationInjector.Builder get() {
        return new ApplicationInjectorFactory();
      }
    };
    // The providers below only delegate. Each get() calls into dependencies again and caches
    // nothing, so whether the object is shared depends on what the base component returns.
    this.appRepositoryProvider = new AppRepositoryProvider(dependenciesParam);
    this.sessionProvider = new SessionManagerProvider(dependenciesParam);
    this.appPreferencesProvider = new AppPreferencesProvider(dependenciesParam);
    this.applicationContext = new ContextProvider(dependenciesParam);
    this.apiProvider = new AccountRemoteSourceProvider(dependenciesParam);
    // Uses the five delegating providers assigned just above. DoubleCheck runs the factory at most
    // once per component and returns that first PushManager to every later caller. The inputs are
    // passed as providers and are not resolved on this line.
    this.pushManagerProvider = DoubleCheck.provider(PushManagerFactory.create(appRepositoryProvider, sessionProvider, appPreferencesProvider, applicationContext, apiProvider));
    this.gsonProvider = new GsonProvider(dependenciesParam);
    // Comes after gsonProvider, which it takes as input. It is cached once per component, like the
    // PushManager.
    this.pushRegistrarProvider = DoubleCheck.provider(FoundDeviceNotifierFactory.create(gsonProvider, applicationContext));
    this.appSettingsProvider = new ErrorToasterProvider(dependenciesParam);
    this.retrofitBuilderProvider = new RetrofitBuilderProvider(dependenciesParam);
    this.locationPreferencesProvider = new LocationPreferencesProvider(dependenciesParam);
    this.retrofitManagerProvider = new RetrofitManagerProvider(dependenciesParam);
    // Combines the module object from Builder with the delegating RetrofitManager provider.
    // DoubleCheck keeps one DashboardApi per component.
    this.dashboardApiProvider = DoubleCheck.provider(ProvidesFactory.create(dashboardApiProviderParam, retrofitManagerProvider));
    // Must follow the line above because it reads dashboardApiProvider. The cached repository is
    // shared by the permission, admin, simple dashboard, host device and main presenter factories.
    this.dashboardRepositoryProvider = DoubleCheck.provider(InjectedFactory.create(dashboardApiProvider));
    // Wraps the provider that SingletonFactory.getInstance() returns, so this component keeps the
    // first ActivityCallbacks that provider yields.
    this.activityCallbacksProvider = DoubleCheck.provider(SingletonFactory.getInstance());
    // These last three providers are read only by subcomponents and presenter factories, and those
    // are created after construction ends. Placing them at the end therefore passes no null into
    // any factory.
    this.configStoreProvider = new ConfigStoreProvider(dependenciesParam);
    this.permissionCheckerProvider = new PermissionCheckerProvider(dependenciesParam);
    this.privilegeCheckerProvider = new PrivilegeCheckerProvider(dependenciesParam);
  }

  /**
   * Attaches a new dispatcher to the instance and then lets InjectionHelper inject it. The
   * dispatcher is in place before inject runs on the same object. The instance is returned,
   * although inject(AppComponentFactory) ignores the result.
   */
  private AppComponentFactory injectAppComponentFactory(AppComponentFactory instance) {
    InjectionHelper.setInjector(instance, injectorDispatcher());
    InjectionHelper.inject(instance);
    return instance;
  }

  /**
   * Entry point. The returned Builder must receive dependencies(...) before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create*Presenter method returns a new factory on every call and passes the shared
   * providers through. Two fragments injected one after another therefore get separate factories
   * backed by the same cached repository and the same delegating context provider.
   */
  private AdminPermissionModelFactory createPermissionDetailPresenter() {
    return new AdminPermissionModelFactory(dashboardRepositoryProvider, applicationContext);
  }

  private AdminPresenterFactory createAdminPresenter() {
    return new AdminPresenterFactory(dashboardRepositoryProvider, applicationContext);
  }

  /**
   * Unlike the admin and permission factories, this one receives the app repository rather than
   * the dashboard repository.
   */
  private CeoInsightPresenterFactory createCeoPresenter() {
    return new CeoInsightPresenterFactory(applicationContext, appRepositoryProvider);
  }

  /**
   * Takes seven providers. The permission checker, privilege checker and location preferences
   * providers are delegating ones, so every get() asks the base component again.
   */
  private PresenterFactoryImpl createSimplePresenter() {
    return new PresenterFactoryImpl(applicationContext, appPreferencesProvider, appRepositoryProvider, dashboardRepositoryProvider, permissionCheckerProvider, privilegeCheckerProvider, locationPreferencesProvider);
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call, from a freshly built class-keyed map.
   * The string-keyed map is empty, so only the class keys from activityInjectorMap() can match.
   */
  private DispatchingAndroidInjector<Object> injectorDispatcher() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Used by both the HostDeviceDetailFragment and the HostDeviceVersionFragment injections. Each
   * gets its own factory over the shared cached repository.
   */
  private HostDeviceControllerModelFactory createInsightPresenter() {
    return new HostDeviceControllerModelFactory(dashboardRepositoryProvider);
  }

  /**
   * MainActivity gets a new factory on each injection. gsonProvider and the other delegating
   * inputs are resolved only when the factory asks for them.
   */
  private MainPresenterFactory createMainPresenter() {
    return new MainPresenterFactory(sessionProvider, appSettingsProvider, applicationContext, dashboardRepositoryProvider, appPreferencesProvider, gsonProvider);
  }

  /**
   * Each call builds another dispatcher and attaches it to the given factory. Calling it twice
   * therefore does the full setup twice.
   */
  @Override
  public void inject(AppComponentFactory factory) {
    injectAppComponentFactory(factory);
  }

  /**
   * Returns the component-wide cached PushManager. The first call, here or in the application
   * injector, constructs it.
   */
  @Override
  public PushManager pushService() {
    return pushManagerProvider.get();
  }

  @Override
  public SessionManager accountManager() {
    // This goes straight to dependencies on each call rather than through sessionProvider. The
    // result matches only if the base component returns a stable object.
    return Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read from the base component on every call. A null result throws NullPointerException with the
   * message shown; it is never passed on to the caller.
   */
  @Override
  public AccountRemoteSource apiClient() {
    return Preconditions.checkNotNull(dependencies.accountRemoteSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences localeManager() {
    return Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * ApiEndpoints has no provider field. Besides this accessor, only the Setting and Navigation
   * injectors read it, and both go straight to the base component.
   */
  @Override
  public ApiEndpoints apiConfig() {
    return Preconditions.checkNotNull(dependencies.apiEndpoints(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Bypasses gsonProvider, which calls the same base method. Both throw on a null result.
   */
  @Override
  public com.google.gson.Gson gson() {
    return Preconditions.checkNotNull(dependencies.gson(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the base component's ActivityTracker. The application and MainActivity injections read
   * the same base method.
   */
  @Override
  public ActivityTracker baseConfig() {
    return Preconditions.checkNotNull(dependencies.activityTracker(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the cached FoundDeviceNotifier. The first call builds it from the Gson and context
   * providers.
   */
  @Override
  public FoundDeviceNotifier pushRegistry() {
    return pushRegistrarProvider.get();
  }

  /**
   * Collects construction inputs. build() can be called more than once, and each call yields an
   * independent component with its own cached objects.
   */
  public static final class Builder {

    /**
     * No method in this class assigns module, so build() always supplies a new default instance.
     */
    private DashboardApiProvider module;

    private com.privovio.basebusiness.injection.component.AppComponent dependencies;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException instead of waiting for build(). Calling
     * it again overwrites the earlier value.
     */
    public Builder dependencies(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    
    /**
     * The module is optional and gets a default instance. the base component is mandatory: build()
     * throws if dependencies(...) was never called.
     */
    public AppComponent build() {
      // The default is substituted here so the constructor always receives a module object.
      if (module == null) {
        this.module = new DashboardApiProvider();
      }
      // Throws IllegalStateException naming the base component type if dependencies(...) was never
      // called.
      Preconditions.checkBuilderRequirement(dependencies, com.privovio.basebusiness.injection.component.AppComponent.class);
      return new DaggerAppComponent(module, dependencies);
    }
  }

  /**
   * Factory for the application's injector. The AppApplication key in activityInjectorMap()
   * reaches it through applicationBuilderProvider.
   */
  private final class ApplicationInjectorFactory extends ApplicationInjector.Builder {
    @Override
    public ApplicationInjector create(AppApplication instance) {
      Preconditions.checkNotNull(instance);
      return new ApplicationInjectorImpl(instance);
    }
  }

  /**
   * Keeps no state: the constructor argument is dropped, and inject works on whatever instance it
   * is given.
   */
  private final class ApplicationInjectorImpl implements ApplicationInjector {
    private ApplicationInjectorImpl(AppApplication instance) {
    }

    @Override
    public void inject(AppApplication instance) {
      injectMembers(instance);
    }

    /**
     * Sets eight members. Seven are read directly from the base component; the push manager comes
     * from the cached provider, so the application holds the same PushManager that pushService()
     * returns. The calls run in this order. The first null from the base component throws
     * NullPointerException, and the setters after it are never called.
     */
    private AppApplication injectMembers(AppApplication instance) {
      AppApplicationInjector.setPreferences(instance, Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.setSession(instance, Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.setPushManager(instance, pushManagerProvider.get());
      AppApplicationInjector.setSyncManager(instance, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.setDataLoader(instance, Preconditions.checkNotNull(dependencies.appRepository(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.setAppInitializer(instance, Preconditions.checkNotNull(dependencies.errorMessageManager(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.setDatabase(instance, Preconditions.checkNotNull(dependencies.appDatabase(), "Cannot return null from a non-@Nullable component method"));
      AppApplicationInjector.setSessionCleaner(instance, Preconditions.checkNotNull(dependencies.activityTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each delegating provider keeps its own reference to the base component and calls one of its
   * methods on every get(). Nothing is cached, and a null result throws NullPointerException with
   * the message shown. The classes are static, so they do not hold the outer component.
   */
  private static class AppRepositoryProvider implements Provider<AppRepository> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   AppRepositoryProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public AppRepository get() {
      return Preconditions.checkNotNull(dependencies.appRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   SessionManagerProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   AppPreferencesProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves as applicationContext throughout. It feeds the cached PushManager and
   * FoundDeviceNotifier, several presenter factories, and the feedback, scan and authorization
   * presenters.
   */
  private static class ContextProvider implements Provider<Context> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   ContextProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountRemoteSourceProvider implements Provider<AccountRemoteSource> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   AccountRemoteSourceProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public AccountRemoteSource get() {
      return Preconditions.checkNotNull(dependencies.accountRemoteSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   GsonProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(dependencies.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorToasterProvider implements Provider<ErrorToaster> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   ErrorToasterProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public ErrorToaster get() {
      return Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the base component's OkHttpClient.Builder. Its only reader is the feedback injector,
   * which builds an HTTP client from it.
   */
  private static class RetrofitBuilderProvider implements Provider<okhttp3.OkHttpClient.Builder> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   RetrofitBuilderProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public okhttp3.OkHttpClient.Builder get() {
      return Preconditions.checkNotNull(dependencies.okHttpBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationPreferencesProvider implements Provider<LocationPreferences> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   LocationPreferencesProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public LocationPreferences get() {
      return Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitManagerProvider implements Provider<RetrofitManager> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   RetrofitManagerProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public RetrofitManager get() {
      return Preconditions.checkNotNull(dependencies.retrofitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the base method getNetworkManager and returns the result as the ConfigStore. Only the
   * UdaAuthorization presenter receives this provider.
   */
  private static class ConfigStoreProvider implements Provider<ConfigStore> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   ConfigStoreProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public ConfigStore get() {
      return Preconditions.checkNotNull(dependencies.getNetworkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionCheckerProvider implements Provider<PermissionChecker> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   PermissionCheckerProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public PermissionChecker get() {
      return Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by createSimplePresenter. NavigationFragment takes its privilege checker straight
   * from the base component instead.
   */
  private static class PrivilegeCheckerProvider implements Provider<PrivilegeChecker> {
    private final com.privovio.basebusiness.injection.component.AppComponent dependencies;

   PrivilegeCheckerProvider(com.privovio.basebusiness.injection.component.AppComponent dependencies) {
     this.dependencies = dependencies;
   }

    @Override
    public PrivilegeChecker get() {
      return Preconditions.checkNotNull(dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every subcomponent builder below follows this pattern. create rejects a null instance with
   * NullPointerException and returns a new injector, so each injected object gets a fresh injector
   * and fresh cached providers.
   */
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

    @Override
    public void inject(AppOptionsActivity arg0) {
      
    }
  }

  /**
   * A new FeedbackModule is made for each activity, so values the module provides are never shared
   * across activities.
   */
  private final class FeedbackInjectorFactory implements FeedbackSubcomponent.Builder {
    @Override
    public FeedbackSubcomponent create(FeedbackActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FeedbackInjector(new FeedbackModule(), instance);
    }
  }

  private final class FeedbackInjector implements FeedbackSubcomponent {
    /**
     * Every provider here lives only as long as this injector. With DoubleCheck caching, that
     * means one value per feedback activity.
     */
    private Provider<FeedbackActivity> activityProvider;

    private Provider<FeedbackView> feedbackViewProvider;

    private Provider<okhttp3.OkHttpClient> httpClientProvider;

    private Provider<FeedbackSender> feedbackSenderProvider;

    private Provider<String> appNameProvider;

    private Provider<String> versionProvider;

    private Provider<String> userIdProvider;

    private Provider<String> uploadUrlProvider;

    private Provider<DoorFeedbackApi> doorFeedbackApiProvider;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    private void initialize(final FeedbackModule module, FeedbackActivity instance) {
      // Assigned first. The lambdas below read activityProvider and httpClientProvider through
      // this injector at get() time, not here, so their order in this method matters less than for
      // factories that take a provider as an argument.
      this.activityProvider = InstanceFactory.create(instance);
      this.feedbackViewProvider = DoubleCheck.provider(() -> module.provideView(activityProvider.get()));
      // The HTTP client is built from the base component's OkHttpClient.Builder the first time the
      // feedback sender needs it. It is then cached for this activity.
      this.httpClientProvider = DoubleCheck.provider(() -> module.provideHttpClient(retrofitBuilderProvider.get()));
      this.feedbackSenderProvider = DoubleCheck.provider(() -> module.provideFeedbackSender(applicationContext.get(), httpClientProvider.get()));
      // The app name, version, user id and upload URL are each read from the activity once and
      // cached. injectMembers reuses the cached app name, so the activity gets the same string the
      // presenter received.
      this.appNameProvider = DoubleCheck.provider(() -> module.provideAppName(activityProvider.get()));
      this.versionProvider = DoubleCheck.provider(() -> module.provideAppVersion(activityProvider.get()));
      this.userIdProvider = DoubleCheck.provider(() -> module.provideUserId(activityProvider.get()));
      this.uploadUrlProvider = DoubleCheck.provider(() -> module.provideUploadUrl(activityProvider.get()));
      // Not wrapped in DoubleCheck, and the presenter receives the provider itself rather than a
      // value. Every get() the presenter makes calls provideDoorFeedbackApi again, with a new
      // context lookup.
      this.doorFeedbackApiProvider = () -> module.provideDoorFeedbackApi(applicationContext.get());
      // The first get() builds the presenter and resolves all of its inputs at once. That in turn
      // builds the view, the sender with its HTTP client, and the four activity-derived strings.
      // Later calls return the same presenter.
      this.feedbackPresenterProvider = DoubleCheck.provider(() -> new FeedbackPresenter(feedbackViewProvider.get(), sessionProvider.get(), appSettingsProvider.get(), feedbackSenderProvider.get(), appNameProvider.get(), versionProvider.get(), userIdProvider.get(), uploadUrlProvider.get(), locationPreferencesProvider.get(), doorFeedbackApiProvider));
    }

    @Override
    public void inject(FeedbackActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * The presenter is bound first, and the other members follow. Each non-null check throws
     * NullPointerException if the base component returns null.
     */
    private FeedbackActivity injectMembers(FeedbackActivity instance) {
      // Fetching the presenter here is what runs the chain set up in initialize(). A failure in
      // that chain stops injection before the session manager and preferences are set.
      ActivityPresenterBinder.bind(instance, feedbackPresenterProvider.get());
      FeedbackActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      FeedbackActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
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

    /**
     * The activity given to create(). The controller is wired to this one, not to whatever is
     * passed to inject().
     */
    private final SettingActivity instance;

    private void initialize(final SettingModule module, SettingActivity instance) {
      this.activityProvider = InstanceFactory.create(instance);
      this.settingViewProvider = DoubleCheck.provider(SettingModule_ProvideViewFactory.create(module, activityProvider));
      // The presenter gets the cached view and two context sources: applicationContext for the
      // application and activityProvider for this activity.
      this.settingPresenterProvider = DoubleCheck.provider(SettingPresenter_Factory.create(settingViewProvider, applicationContext, activityProvider));
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectMembers(arg0);
    }

    private SettingActivity injectMembers(SettingActivity instance) {
      // Binds the cached presenter, then a newly built controller. createController runs on every
      // injectMembers call, so injecting twice yields two controllers but only one presenter.
      ActivityPresenterBinder.bind(instance, settingPresenterProvider.get());
      SettingActivity_MembersInjector.injectController(instance, createController());
      SettingActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      SettingActivity_MembersInjector.injectApi(instance, Preconditions.checkNotNull(dependencies.apiEndpoints(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Sets the controller's activity from the stored instance field and its preferences from the
     * base component.
     */
    private SettingController injectController(SettingController controller) {
      SettingController_MembersInjector.injectActivity(controller, instance);
      SettingController_MembersInjector.injectAppPreference(controller, Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    private SettingController createController() {
      // Created without arguments; the controller receives its activity and preferences only when
      // injectController runs.
      SettingController controller = SettingController_Factory.newInstance();
      injectController(controller);
      return controller;
    }

    private SettingInjector(SettingModule module, SettingActivity instance) {
      // Stored before initialize runs. initialize uses its own parameter, while injectController
      // reads this field later.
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
      // The view comes from the module's factory over the activity provider. The presenter depends
      // only on that cached view.
      this.pinSettingViewProvider = DoubleCheck.provider(PinSettingModule_ProvideActivityFactory.create(module, activityProvider));
      this.pinSettingPresenterProvider = DoubleCheck.provider(SettingPinPresenterFactory.create(pinSettingViewProvider));
    }

    @Override
    public void inject(PinSettingActivity arg0) {
      injectMembers(arg0);
    }

    private PinSettingActivity injectMembers(PinSettingActivity instance) {
      ActivityPresenterBinder.bind(instance, pinSettingPresenterProvider.get());
      // Same shape as the settings screen: the presenter first, then a new controller built from
      // the base component's context and pointed at the stored activity.
      PinSettingActivityInjector.injectController(instance, createController());
      return instance;
    }

    private PinSettingActivity.SettingPinController injectController(PinSettingActivity.SettingPinController controller) {
      SettingPinControllerInjector.injectActivity(controller, instance);
      return controller;
    }

    private PinSettingActivity.SettingPinController createController() {
      // The base component's context is required. A null context throws before the controller
      // exists.
      PinSettingActivity.SettingPinController controller = SettingPinControllerFactory.createController(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      injectController(controller);
      return controller;
    }

    private PinSettingInjector(PinSettingModule module, PinSettingActivity instance) {
      this.instance = instance;
      initialize(module, instance);
    }
  }

  private final class MainActivityInjectorFactory implements MainSubcomponent.Builder {
    @Override
    public MainSubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivityInjector(instance);
    }
  }

  private final class MainActivityInjector implements MainSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    private void initialize(MainActivity instance) {
      // Caches one door presenter view per MainActivity. It is built on the first get() from a new
      // BuildingChooserHelper and the application context.
      this.doorPresenterProvider = DoubleCheck.provider(() -> new BuildingChooserHelper().buildingChooserFrom(applicationContext.get()));
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * The main presenter factory is new on each injection, the door view is cached for this
     * injector, and ActivityCallbacks is the component-wide cached object. The remaining members
     * come straight from the base component, in the order listed.
     */
    private MainActivity injectMembers(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, createMainPresenter());
      MainActivity_MembersInjector.injectDoorPresenterView(instance, doorPresenterProvider.get());
      MainActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      MainActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      MainActivity_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      MainActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      MainActivity_MembersInjector.injectActivityTracker(instance, Preconditions.checkNotNull(dependencies.activityTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private MainActivityInjector(MainActivity instance) {
      initialize(instance);
    }
  }

  private final class MainInjectorFactory implements MainFragmentSubcomponent.Builder {
    @Override
    public MainFragmentSubcomponent create(UserMainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MainInjector(instance);
    }
  }

  private final class MainInjector implements MainFragmentSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    private void initialize(UserMainFragment arg1) {
      // Written fully qualified because the short name BuildingChooserProvider is imported from
      // the dashboard package. This fragment uses the class in the main package.
      this.doorPresenterProvider = DoubleCheck.provider(() -> new com.ui.android.ui.main.BuildingChooserProvider().buildingChooserFrom(applicationContext.get()));
    }

    @Override
    public void inject(UserMainFragment arg0) {
      injectMembers(arg0);
    }

    private UserMainFragment injectMembers(UserMainFragment instance) {
      UserMainFragment_MembersInjector.injectDoorPresenterView(instance, doorPresenterProvider.get());
      UserMainFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      UserMainFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private MainInjector(UserMainFragment instance) {
      initialize(instance);
    }
  }

  private final class HomeInjectorFactory implements HomeSubcomponent.Builder {
    @Override
    public HomeSubcomponent create(ActivitiesMainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeInjector(instance);
    }
  }

  private final class HomeInjector implements HomeSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    private void initialize(ActivitiesMainFragment arg1) {
      // Uses BuildingChooserProvider2 and its getBuildingChooser method, a chooser source distinct
      // from the ones the main activity and the user fragment use.
      this.doorPresenterProvider = DoubleCheck.provider(() -> new BuildingChooserProvider2().getBuildingChooser(applicationContext.get()));
    }

    @Override
    public void inject(ActivitiesMainFragment arg0) {
      injectMembers(arg0);
    }

    private ActivitiesMainFragment injectMembers(ActivitiesMainFragment instance) {
      ActivitiesMainFragment_MembersInjector.injectDoorPresenterView(instance, doorPresenterProvider.get());
      ActivitiesMainFragment_MembersInjector.injectLocationPreferences(instance, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      ActivitiesMainFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      ActivitiesMainFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private HomeInjector(ActivitiesMainFragment instance) {
      initialize(instance);
    }
  }

  private final class DashboardInjectorFactory implements DashboardSubcomponent.Builder {
    @Override
    public DashboardSubcomponent create(DashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      // Here the imported dashboard BuildingChooserProvider is the module object. A new one is
      // made for each fragment.
      return new DashboardInjector(new BuildingChooserProvider(), instance);
    }
  }

  private final class DashboardInjector implements DashboardSubcomponent {
    private Provider<DoorPresenterView> doorPresenterProvider;

    private void initialize(final BuildingChooserProvider dashboardBuilderModule,
        DashboardFragment arg1) {
      // DashboardFactory receives the module and the application context provider. The cached
      // result is the door view set at the end of injectMembers.
      this.doorPresenterProvider = DoubleCheck.provider(DashboardFactory.create(dashboardBuilderModule, applicationContext));
    }

    @Override
    public void inject(DashboardFragment arg0) {
      injectMembers(arg0);
    }

    private DashboardFragment injectMembers(DashboardFragment instance) {
      // Written fully qualified because this nested class has the same simple name,
      // DashboardInjector, and would otherwise shadow it.
      com.ui.android.ui.dashboard.DashboardInjector.injectSession(instance, Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      com.ui.android.ui.dashboard.DashboardInjector.injectPresenter(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      com.ui.android.ui.dashboard.DashboardInjector.injectRepository(instance, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      com.ui.android.ui.dashboard.DashboardInjector.injectDataStore(instance, doorPresenterProvider.get());
      return instance;
    }

    private DashboardInjector(BuildingChooserProvider dashboardBuilderModule,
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

  /**
   * Keeps no fields. Each injection creates a new presenter factory and a new controller.
   */
  private final class CeoInjector implements CeoDashboardSubcomponent {
    private CeoInjector(CeoDashboardFragment instance) {
    }

    @Override
    public void inject(CeoDashboardFragment arg0) {
      injectMembers(arg0);
    }

    private CeoDashboardFragment injectMembers(CeoDashboardFragment instance) {
      CeoInsightFragmentInjector.setPresenterFactory(instance, createCeoPresenter());
      CeoInsightFragmentInjector.setController(instance, createController());
      CeoInsightFragmentInjector.setAppToast(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private CeoInsightController injectController(CeoInsightController controller) {
      CeoInsightControllerInjector.setPrivilegeValidator(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      CeoInsightControllerInjector.setLocationPreference(controller, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    private CeoInsightController createController() {
      // The controller is constructed with the base context, then receives the permission checker
      // and the location preferences.
      CeoInsightController controller = CeoInsightControllerFactory.create(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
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
      // Sets the presenter factory, the controller and the permission checker in that order. The
      // controller is built from the base context and then given location preferences and the
      // permission checker.
      DashboardFragmentMembersInjector.injectPresenterFactory(instance, createSimplePresenter());
      DashboardFragmentMembersInjector.injectController(instance, createController());
      DashboardFragmentMembersInjector.injectPrivilegeValidator(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private DashboardController injectController(DashboardController controller) {
      DashboardControllerMembersInjector.setLocationPreference(controller, Preconditions.checkNotNull(dependencies.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      DashboardControllerMembersInjector.setPrivilegeValidator(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    private DashboardController createController() {
      DashboardController controller = DashboardControllerFactory.newInstance(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      injectController(controller);
      return controller;
    }
  }

  private final class InsightDetailInjectorFactory implements DashboardDetailSubcomponent.Builder {
    @Override
    public DashboardDetailSubcomponent create(HostDeviceDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new InsightDetailInjector(instance);
    }
  }

  private final class InsightDetailInjector implements DashboardDetailSubcomponent {
    private InsightDetailInjector(HostDeviceDetailFragment instance) {
    }

    @Override
    public void inject(HostDeviceDetailFragment arg0) {
      injectMembers(arg0);
    }

    private HostDeviceDetailFragment injectMembers(HostDeviceDetailFragment instance) {
      // Fully qualified because the nested HostDeviceInjector class below has the same simple name
      // and shadows the import inside this class.
      com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceInjector.injectFactory(instance, createInsightPresenter());
      com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceInjector.injectRepository(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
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
      // A new HostDeviceControllerFactory is built for each injection, with no inputs from this
      // component.
      HostDeviceControllerInjector.injectFactory(instance, new HostDeviceControllerFactory());
      return instance;
    }
  }

  private final class AdminInjectorFactory implements AdminSubcomponent.Builder {
    @Override
    public AdminSubcomponent create(HostDeviceAdminFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new ChooseServiceProvider module is made for each admin fragment.
      return new AdminInjector(new ChooseServiceProvider(), instance);
    }
  }

  private final class AdminInjector implements AdminSubcomponent {
    private Provider<UserChooserDialogProvider> userChooserProvider;

    private void initialize(final ChooseServiceProvider adminBuilderModule,
        HostDeviceAdminFragment arg1) {
      // One user chooser per admin fragment, produced by AdminCallbackFactory from the module and
      // then cached.
      this.userChooserProvider = DoubleCheck.provider(AdminCallbackFactory.create(adminBuilderModule));
    }

    @Override
    public void inject(HostDeviceAdminFragment arg0) {
      injectMembers(arg0);
    }

    private HostDeviceAdminFragment injectMembers(HostDeviceAdminFragment instance) {
      // Injects the presenter creator, a new controller, the cached user chooser and the error
      // toaster, in that order.
      AdminFragmentInjector.injectPresenterCreator(instance, createAdminPresenter());
      AdminFragmentInjector.injectController(instance, createController());
      AdminFragmentInjector.injectEventBus(instance, userChooserProvider.get());
      AdminFragmentInjector.injectService(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private AdminController injectController(AdminController controller) {
      AdminControllerInjector.injectContext(controller, Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      AdminControllerInjector.injectPrivilegeValidator(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    private AdminController createController() {
      // Created empty, then given the base context and the permission checker.
      AdminController controller = AdminControllerFactory.newAdminController();
      injectController(controller);
      return controller;
    }

    private AdminInjector(ChooseServiceProvider adminBuilderModule, HostDeviceAdminFragment instance) {
      initialize(adminBuilderModule, instance);
    }
  }

  private final class PermissionDetailInjectorFactory implements AdminDetailSubcomponent.Builder {
    @Override
    public AdminDetailSubcomponent create(HostDeviceAdminDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PermissionDetailInjector(instance);
    }
  }

  private final class PermissionDetailInjector implements AdminDetailSubcomponent {
    private PermissionDetailInjector(HostDeviceAdminDetailFragment instance) {
    }

    @Override
    public void inject(HostDeviceAdminDetailFragment arg0) {
      injectMembers(arg0);
    }

    private HostDeviceAdminDetailFragment injectMembers(HostDeviceAdminDetailFragment instance) {
      // Sets four members; the controller built for it receives only the base context.
      AdminPermissionInjector.injectViewModelFactory(instance, createPermissionDetailPresenter());
      AdminPermissionInjector.injectController(instance, createController());
      AdminPermissionInjector.injectAppToast(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      AdminPermissionInjector.injectPrivilegeValidator(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private AdminPermissionController injectController(AdminPermissionController controller) {
      AdminPermissionControllerInjector.injectContext(controller, Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    private AdminPermissionController createController() {
      AdminPermissionController controller = AdminPermissionControllerFactory.newInstance();
      injectController(controller);
      return controller;
    }
  }

  private final class InsightInjectorFactory implements DashboardItemSubcomponent.Builder {
    @Override
    public DashboardItemSubcomponent create(HostDeviceVersionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new InsightInjector(instance);
    }
  }

  private final class InsightInjector implements DashboardItemSubcomponent {
    private InsightInjector(HostDeviceVersionFragment instance) {
    }

    @Override
    public void inject(HostDeviceVersionFragment arg0) {
      injectMembers(arg0);
    }

    private HostDeviceVersionFragment injectMembers(HostDeviceVersionFragment instance) {
      // Shares createInsightPresenter with the detail fragment. It injects the same two base
      // services, but in the opposite order.
      HostDeviceInfoInjector.injectFactory(instance, createInsightPresenter());
      HostDeviceInfoInjector.injectRepository(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      HostDeviceInfoInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AdminAddPermissionInjectorFactory implements AdminAddSubcomponent.Builder {
    @Override
    public AdminAddSubcomponent create(AdminAddFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AdminAddPermissionInjector(new ChooseUserServiceProvider(), instance);
    }
  }

  private final class AdminAddPermissionInjector implements AdminAddSubcomponent {
    private Provider<UserChooserDialogProvider> userChooserProvider;

    private void initialize(final ChooseUserServiceProvider adminAddBuilderModule,
        AdminAddFragment arg1) {
      // Cached chooser for the add fragment, made by AdminAddPermissionProvider from the new
      // ChooseUserServiceProvider module.
      this.userChooserProvider = DoubleCheck.provider(AdminAddPermissionProvider.create(adminAddBuilderModule));
    }

    @Override
    public void inject(AdminAddFragment arg0) {
      injectMembers(arg0);
    }

    private AdminAddFragment injectMembers(AdminAddFragment instance) {
      // Unlike the admin fragment, no presenter factory is injected here. The controller comes
      // first, then the error toaster, then the cached chooser.
      AdminAddMembersInjector.injectController(instance, createController());
      AdminAddMembersInjector.injectErrorToaster(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      AdminAddMembersInjector.injectChooseUserService(instance, userChooserProvider.get());
      return instance;
    }

    private AdminAddPermissionController injectController(AdminAddPermissionController controller) {
      AdminAddPermissionControllerInjector.injectContext(controller, Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
      AdminAddPermissionControllerInjector.injectPrivilegeValidator(controller, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return controller;
    }

    private AdminAddPermissionController createController() {
      AdminAddPermissionController controller = AdminAddPermissionControllerFactory.newInstance();
      injectController(controller);
      return controller;
    }

    private AdminAddPermissionInjector(ChooseUserServiceProvider adminAddBuilderModule,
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

    private void initialize(final ScanQRModule module, ScanQRActivity instance) {
      // Reads activityProvider, which the constructor assigns before calling initialize. If the
      // order were reversed, the view factory would receive null.
      this.scanQrViewProvider = DoubleCheck.provider(ScanQRModule_ProvideViewFactory.create(module, activityProvider));
      // The presenter combines the cached view with three component-level delegating providers:
      // account remote source, application context and error toaster.
      this.scanQrPresenterProvider = DoubleCheck.provider(ScanQRPresenter_Factory.create(scanQrViewProvider, apiProvider, applicationContext, appSettingsProvider));
    }

    @Override
    public void inject(ScanQRActivity arg0) {
      injectMembers(arg0);
    }

    private ScanQRActivity injectMembers(ScanQRActivity instance) {
      // Only the presenter is bound; this injector sets no other members on the activity.
      ActivityPresenterBinder.bind(instance, scanQrPresenterProvider.get());
      return instance;
    }

    private ScanQRInjector(ScanQRModule module, ScanQRActivity instance) {
      // Assigned before initialize() because the factories built there take this field's current
      // value as an argument.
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
      this.loginAuthorizationViewProvider = DoubleCheck.provider(LoginAuthorizationModule_ProvideViewFactory.create(module, activityProvider));
      // The activity provider also goes to the presenter, alongside the application context and
      // the account remote source.
      this.loginAuthorizationPresenterProvider = DoubleCheck.provider(LoginAuthorizationPresenter_Factory.create(loginAuthorizationViewProvider, apiProvider, applicationContext, activityProvider));
    }

    @Override
    public void inject(LoginAuthorizationActivity arg0) {
      injectMembers(arg0);
    }

    private LoginAuthorizationActivity injectMembers(LoginAuthorizationActivity instance) {
      ActivityPresenterBinder.bind(instance, loginAuthorizationPresenterProvider.get());
      LoginAuthorizationActivity_Injector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private LoginAuthorizationInjector(LoginAuthorizationModule module,
        LoginAuthorizationActivity instance) {
      // Assigned before initialize() for the same reason as in the scan injector: the view and
      // presenter factories capture the field's current value.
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

    private void initialize(final UdaAuthorizationModule module,
        UdaAuthorizationActivity instance) {
      this.udaAuthViewProvider = DoubleCheck.provider(UdaAuthorizationModule_ProvideViewFactory.create(module, activityProvider));
      // The agent id, device id, name and permission flag are each read once from the activity
      // through the module and cached. The presenter therefore sees fixed values for the life of
      // this injector.
      this.agentIdProvider = DoubleCheck.provider(UdaAuthorizationModule_ProvideAgentIdFactory.create(module, activityProvider));
      this.deviceIdProvider = DoubleCheck.provider(UdaAuthorizationModule_ProvideDeviceIdFactory.create(module, activityProvider));
      this.nameProvider = DoubleCheck.provider(UdaAuthorizationModule_ProvideNameFactory.create(module, activityProvider));
      this.hasPermissionProvider = DoubleCheck.provider(UdaAuthorizationModule_ProvideHasPermissionFactory.create(module, activityProvider));
      // Built last because it takes the five providers above plus four component-level ones,
      // including the ConfigStore provider that no other injector uses.
      this.udaAuthPresenterProvider = DoubleCheck.provider(UdaAuthorizationPresenter_Factory.create(udaAuthViewProvider, apiProvider, appSettingsProvider, configStoreProvider, applicationContext, agentIdProvider, deviceIdProvider, nameProvider, hasPermissionProvider));
    }

    @Override
    public void inject(UdaAuthorizationActivity arg0) {
      injectMembers(arg0);
    }

    private UdaAuthorizationActivity injectMembers(UdaAuthorizationActivity instance) {
      ActivityPresenterBinder.bind(instance, udaAuthPresenterProvider.get());
      UdaAuthorizationActivity_Injector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private UdaAuthorizationInjector(UdaAuthorizationModule module,
        UdaAuthorizationActivity instance) {
      // Must precede initialize(), since every factory built there receives this field.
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

    /**
     * Splash injection reads only the base component: first the app repository, then the session
     * manager.
     */
    private SplashActivity injectMembers(SplashActivity instance) {
      SplashActivityInjector.injectAppRepository(instance, Preconditions.checkNotNull(dependencies.appRepository(), "Cannot return null from a non-@Nullable component method"));
      SplashActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(dependencies.sessionManager(), "Cannot return null from a non-@Nullable component method"));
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
     * Injects a new navigation presenter, three services from the base component, and finally a
     * new controller. Because the controller comes last, a null context leaves the earlier members
     * set but stops injection.
     */
    private NavigationFragment injectMembers(NavigationFragment instance) {
      NavigationFragment_MembersInjector.injectPresenter(instance, createNavigationPresenter());
      NavigationFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(dependencies.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      NavigationFragment_MembersInjector.injectPrivilegeChecker(instance, Preconditions.checkNotNull(dependencies.privilegeChecker(), "Cannot return null from a non-@Nullable component method"));
      NavigationFragment_MembersInjector.injectApiEndpoints(instance, Preconditions.checkNotNull(dependencies.apiEndpoints(), "Cannot return null from a non-@Nullable component method"));
      NavigationFragment_MembersInjector.injectController(instance, createController());
      return instance;
    }

    private NavigationFragment.NavigationController createController() {
      // A null context from the base component throws here, before the controller is constructed.
      Context context = Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
      return new NavigationFragment.NavigationController(context);
    }
  }
}
