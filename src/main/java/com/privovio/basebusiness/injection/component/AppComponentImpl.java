/*
 * Builds and holds the application's object graph. The Builder takes an Application, build()
 * creates fresh network and database modules, and initialize wires one Provider per binding. Most
 * providers are wrapped so the first get() creates the object and later calls return that same
 * instance. Nothing is constructed until an accessor, inject or another provider asks for it, and
 * that request pulls in its dependencies first: for example, appRepository() creates
 * sessionManager, retrofit and the DAOs it needs. inject(App) hands six of these objects to the
 * App through AppMembersInjector, and the remaining accessors expose single bindings to callers
 * outside the graph.
 */
package com.privovio.basebusiness.injection.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.AppMembersInjector;
import com.privovio.basebusiness.AppStateProviderFactory;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.api.ApiEndpointsFactory;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.api.ApiRepositoryFactory;
import com.privovio.basebusiness.api.EsmRepository;
import com.privovio.basebusiness.api.CellBasedInterceptor;
import com.privovio.basebusiness.api.CloudFrontCookieInterceptor;
import com.privovio.basebusiness.api.DependencyFactory;
import com.privovio.basebusiness.api.EsmApi;
import com.privovio.basebusiness.api.HolderFactory;
import com.privovio.basebusiness.api.ResourceDomainApi;
import com.privovio.basebusiness.api.ResourceDomainRepository;
import com.privovio.basebusiness.api.TokenInterceptor;
import com.privovio.basebusiness.api.TokenInterceptorFactory;
import com.privovio.basebusiness.api.UumApiService;
import com.privovio.basebusiness.api.UumInterceptor;
import com.privovio.basebusiness.api.UumInterceptorFactory;
import com.privovio.basebusiness.api.WorkspaceConfigFactory;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.authentication.AuthManagerFactory;
import com.privovio.basebusiness.preferences.AccountPreferences;
import com.privovio.basebusiness.preferences.AccountPreferencesFactory;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.AppPreferencesFactory;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.preferences.LocationPreferencesFactory;
import com.privovio.basebusiness.preferences.LocaleHolder;
import com.privovio.basebusiness.preferences.StoragePreferencesFactory;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorMessageManagerFactory;
import com.privovio.basebusiness.helpers.MessageHelperFactory;
import com.privovio.basebusiness.scheduling.Initializer;
import com.privovio.basebusiness.startup2.AnalyticsInitializer;
import com.privovio.basebusiness.startup2.CacheInitializer;
import com.privovio.basebusiness.startup2.CrashReportInitializer;
import com.privovio.basebusiness.startup2.EpoxyInitializer;
import com.privovio.basebusiness.startup2.InitializerRunner;
import com.privovio.basebusiness.startup2.StethoInitializer;
import com.privovio.basebusiness.permission3.DataSourceFactory;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.permission3.RepositoryFactory;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.permission3.SessionManagerFactory;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.repo.AppRepositoryFactory;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.repo.RetrofitManagerFactory;
import com.privovio.basebusiness.di.AddressDaoProviderFactory;
import com.privovio.basebusiness.di.ApiProviderFactory;
import com.privovio.basebusiness.di.ApiServiceFactory;
import com.privovio.basebusiness.di.AppContextFactory;
import com.privovio.basebusiness.di.AppStoreFactory;
import com.privovio.basebusiness.di.BaseDaoFactory;
import com.privovio.basebusiness.di.BaseUrlProviderFactory;
import com.privovio.basebusiness.di.CartDaoProviderFactory;
import com.privovio.basebusiness.di.DatabaseModule;
import com.privovio.basebusiness.di.DatabaseProviderFactory;
import com.privovio.basebusiness.di.FavoriteDaoProviderFactory;
import com.privovio.basebusiness.di.GsonProviderFactory;
import com.privovio.basebusiness.di.HistoryDaoProviderFactory;
import com.privovio.basebusiness.di.HttpConfigProviderFactory;
import com.privovio.basebusiness.di.NetworkModule;
import com.privovio.basebusiness.di.OkHttpClientFactory;
import com.privovio.basebusiness.di.OrderDaoProviderFactory;
import com.privovio.basebusiness.di.JoinDepartmentWithStaffDaoFactory;
import com.privovio.basebusiness.di.ProductDaoProviderFactory;
import com.privovio.basebusiness.di.SimpleWorkerInfoDaoFactory;
import com.privovio.basebusiness.di.StaffInfoDaoFactory;
import com.privovio.basebusiness.di.RetrofitBuilderProviderFactory;
import com.privovio.basebusiness.di.RetrofitFactory;
import com.privovio.basebusiness.di.RetrofitProviderFactory;
import com.privovio.basebusiness.di.JoinRoleWithStaffDaoFactory;
import com.privovio.basebusiness.di.TimeZoneDaoFactory;
import com.privovio.basebusiness.di.WifiInfoDaoFactory;
import com.privovio.basebusiness.di.ServiceApiProviderFactory;
import com.privovio.basebusiness.di.RoleDaoFactory;
import com.privovio.basebusiness.di.UserDaoProviderFactory;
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
import app.core.common.config.ConfigStore;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * Each field holds the Provider for one binding, but the field names do not track the types they
   * hold (userApi provides a TokenInterceptor, dao a BuildingDao). Find a binding by its generic
   * type or by the accessor that returns it.
   */
  private Provider<TokenInterceptor> userApi;

  /**
   * Built from gson, contextHolder, sessionManager, apiClient and baseUrl; it is one of the three
   * interceptors handed to okHttpClient.
   */
  private Provider<CellBasedInterceptor> interceptor;

  private Provider<OkHttpClient.Builder> okHttpBuilder;

  private Provider<ApiEndpoints> apiClient;

  private Provider<UumInterceptor> loginApi;

  private Provider<RetrofitManager> userSession;

  private Provider<BuildingDao> dao;

  private Provider<ConfigStore> networkManager;

  private Provider<FloorDao> profileDao;

  private Provider<UumApiService> tokenManager;

  private Provider<DoorDao> settingsDao;

  private Provider<AppRepository> loginUseCase;

  private Provider<BaseContext> userRepository;

  private Provider<TimeZoneDao> cacheDao;

  private Provider<ErrorMessageDao> configDao;

  private Provider<ErrorToaster> keyValueStore;

  /**
   * Every DAO provider below reads from this one cached AppDatabase, so the database object is
   * created once per component however many DAOs are requested.
   */
  private Provider<AppDatabase> appDatabase;

  private Provider<LocaleHolder> localeHolder;

  private Provider<ErrorMessageManager> syncRepository;

  private Provider<PrivilegeChecker> splashRouter;

  private Provider<PermissionChecker> mainRouter;

  private Provider<DeviceDao> userDao;

  private Provider<DepartmentDao> prefsDao;

  private Provider<JoinDepartmentWithStaffDao> joinDepartmentWithStaffDao;

  private Provider<SimpleWorkerInfoDao> deviceDao;

  private Provider<DeviceLiveHistoryDao> staffDao;

  private Provider<StaffInfoDao> authDao;

  private Provider<WifiInfoDao> groupDao;

  private Provider<FilterItemDao> sessionDao;

  private Provider<JoinRoleWithStaffDao> tokenDao;

  private Provider<RoleDao> roleDao;

  private Provider<AccountRemoteSource> refreshApi;

  private Provider<LocationPreferences> deviceInfo;

  private Provider<SessionManager> sessionManager;

  private Provider<AccountPreferences> keyStore;

  private Provider<AccountHelper> authenticator;

  private Provider<Application> application;

  private Provider<Context> context;

  private Provider<AppPreferences> contextHolder;

  /**
   * Client built from three interceptors and used by retrofit; it is a different instance from
   * retrofitClient, which comes from okHttpBuilder and requestFactory instead.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * Second OkHttpClient, exposed only through retrofitClient(); no provider in this class depends
   * on it, so requests made through retrofit never pass through it.
   */
  private Provider<OkHttpClient> retrofitClient;

  private Provider<ActivityTracker> appConfig;

  private Provider<Retrofit> retrofit;

  private Provider<CloudFrontCookieInterceptor> requestFactory;

  private Provider<Gson> gson;

  private Provider<ResourceDomainRepository> responseMapper2;

  private Provider<ResourceDomainApi> apiHelper;

  private Provider<EsmRepository> apiCaller;

  private Provider<EsmApi> apiService;

  /**
   * Shared by interceptor and retrofit, so both see the same cached String once it is first
   * computed from networkModule and apiClient.
   */
  private Provider<String> baseUrl;

  /**
   * Private so that only Builder.build() creates components; all Provider fields are assigned
   * before the instance escapes, so no accessor sees a null field.
   */
  private AppComponentImpl(NetworkModule networkModule, DatabaseModule databaseModule, Application application) {
        initialize(networkModule, databaseModule, application);
    }

  /**
   * Entry point for creating a component: call application(...) and then build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh five-element set on every call. Three initializers need no arguments, while
   * StethoInitializer and CacheInitializer receive the cached AppPreferences and Gson, which
   * forces those (and context and application) to be created first.
   */
  private Set<Initializer> interceptorSet() {
    return SetBuilder.<Initializer>newSetBuilder(5).add(new CrashReportInitializer()).add(new AnalyticsInitializer()).add(new EpoxyInitializer()).add(newAuthInterceptor()).add(newGsonAdapter()).build();
  }

  private CacheInitializer newGsonAdapter() {
    return new CacheInitializer(gson.get());
  }

  private StethoInitializer newAuthInterceptor() {
    return new StethoInitializer(contextHolder.get());
  }

  /**
   * Called only from injectApp, so each inject(App) gets its own InitializerRunner over a new set,
   * though the Gson and AppPreferences inside are the shared cached ones.
   */
  private InitializerRunner newInterceptors() {
    return new InitializerRunner(interceptorSet());
  }

  /**
   * Order matters: each create call captures the Provider objects passed to it at that moment, so
   * a field must be assigned before any line that passes it, or that factory receives null instead
   * of a provider. For example, sessionManager needs keyStore, gson, authenticator, contextHolder
   * and deviceInfo, all assigned on the lines before it. No object is built here; DoubleCheck
   * defers construction to the first get() and returns that same instance afterwards.
   */
  private void initialize(final NetworkModule networkModule, final DatabaseModule databaseModule, final Application application) {
    // Wraps the Builder's Application as a Provider so factories can take it like any other
    // dependency; it is already an instance, so no caching wrapper is used.
    this.application = InstanceFactory.create(application);
    this.context = DoubleCheck.provider(AppContextFactory.create(networkModule, this.application));
    this.contextHolder = DoubleCheck.provider(AppPreferencesFactory.create(context));
    this.gson = DoubleCheck.provider(GsonProviderFactory.create(networkModule));
    this.appConfig = DoubleCheck.provider(AppStateProviderFactory.getInstance());
    this.keyStore = DoubleCheck.provider(AccountPreferencesFactory.create(context));
    this.authenticator = DoubleCheck.provider(AuthManagerFactory.create(context, contextHolder, keyStore));
    this.deviceInfo = DoubleCheck.provider(LocationPreferencesFactory.create(context));
    // Central binding: sessionManager feeds apiClient, the three interceptors, requestFactory,
    // userRepository and loginUseCase, and injectApp hands it to the App as well.
    this.sessionManager = DoubleCheck.provider(SessionManagerFactory.create(keyStore, gson, authenticator, contextHolder, deviceInfo));
    this.apiClient = DoubleCheck.provider(ApiEndpointsFactory.create(contextHolder, sessionManager));
    this.userApi = DoubleCheck.provider(TokenInterceptorFactory.create(sessionManager, gson, apiClient, context, appConfig));
    this.loginApi = DoubleCheck.provider(UumInterceptorFactory.create(sessionManager, gson, apiClient, context, contextHolder, deviceInfo));
    this.baseUrl = DoubleCheck.provider(BaseUrlProviderFactory.create(networkModule, apiClient));
    this.interceptor = DoubleCheck.provider(WorkspaceConfigFactory.create(gson, contextHolder, sessionManager, apiClient, baseUrl));
    // The client that carries userApi, loginApi and interceptor; retrofit below is built on this
    // one, so every API service derived from userSession goes through these interceptors.
    this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, contextHolder, userApi, loginApi, interceptor));
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(networkModule, gson, okHttpClient, baseUrl));
    // apiService, tokenManager and apiHelper are all created from this RetrofitManager, so they
    // share one Retrofit instance, base URL and client.
    this.userSession = DoubleCheck.provider(RetrofitManagerFactory.create(retrofit));
    this.apiService = DoubleCheck.provider(ApiProviderFactory.create(networkModule, userSession));
    this.apiCaller = DoubleCheck.provider(DependencyFactory.create(apiService));
    this.okHttpBuilder = DoubleCheck.provider(RetrofitBuilderProviderFactory.create(networkModule));
    // Fully qualified because the simple name SessionManagerFactory already refers to the imported
    // permission3 class; this line needs the api-package factory of the same name.
    this.requestFactory = DoubleCheck.provider(com.privovio.basebusiness.api.SessionManagerFactory.create(sessionManager, gson, apiClient, context, deviceInfo));
    // Independent client path: it combines the shared okHttpBuilder with the
    // CloudFrontCookieInterceptor and is used only by the retrofitClient() accessor.
    this.retrofitClient = DoubleCheck.provider(RetrofitProviderFactory.create(networkModule, okHttpBuilder, requestFactory));
    this.tokenManager = DoubleCheck.provider(ApiServiceFactory.create(networkModule, userSession));
    this.refreshApi = DoubleCheck.provider(ApiRepositoryFactory.create(tokenManager, userSession));
    this.networkManager = DoubleCheck.provider(HttpConfigProviderFactory.create(networkModule, context));
    this.keyValueStore = DoubleCheck.provider(AppStoreFactory.create(networkModule, context));
    this.appDatabase = DoubleCheck.provider(DatabaseProviderFactory.create(databaseModule, context));
    this.dao = DoubleCheck.provider(BaseDaoFactory.create(databaseModule, appDatabase));
    this.profileDao = DoubleCheck.provider(HistoryDaoProviderFactory.create(databaseModule, appDatabase));
    this.settingsDao = DoubleCheck.provider(AddressDaoProviderFactory.create(databaseModule, appDatabase));
    // userRepository holds a BaseContext; it feeds loginUseCase, splashRouter and mainRouter, so
    // all three share the same instance.
    this.userRepository = DoubleCheck.provider(MessageHelperFactory.create(sessionManager, gson, deviceInfo, contextHolder));
    this.cacheDao = DoubleCheck.provider(TimeZoneDaoFactory.create(databaseModule, appDatabase));
    this.apiHelper = DoubleCheck.provider(ServiceApiProviderFactory.create(networkModule, userSession));
    this.responseMapper2 = DoubleCheck.provider(HolderFactory.create(apiHelper));
    // not scoped: a new instance on each request
    this.localeHolder = StoragePreferencesFactory.create(context);
    // AppRepository gets localeHolder unscoped, so it keeps whatever LocaleHolder instance
    // it received when created.
    this.loginUseCase = DoubleCheck.provider(AppRepositoryFactory.create(refreshApi, dao, sessionManager, profileDao, settingsDao, userRepository, cacheDao, gson, responseMapper2, localeHolder));
    // ErrorMessageDao comes from ProductDaoProviderFactory and is used only by syncRepository.
    // That provider also needs refreshApi, so the first errorMessageManager() call builds the
    // network stack too.
    this.configDao = DoubleCheck.provider(ProductDaoProviderFactory.create(databaseModule, appDatabase));
    this.syncRepository = DoubleCheck.provider(ErrorMessageManagerFactory.create(configDao, refreshApi, gson, contextHolder));
    this.splashRouter = DoubleCheck.provider(DataSourceFactory.create(userRepository));
    this.mainRouter = DoubleCheck.provider(RepositoryFactory.create(userRepository));
    // The DAOs from here to the end of the method feed no other provider; each is reached only
    // through its accessor.
    this.userDao = DoubleCheck.provider(OrderDaoProviderFactory.create(databaseModule, appDatabase));
    this.prefsDao = DoubleCheck.provider(UserDaoProviderFactory.create(databaseModule, appDatabase));
    this.joinDepartmentWithStaffDao = DoubleCheck.provider(JoinDepartmentWithStaffDaoFactory.create(databaseModule, appDatabase));
    this.deviceDao = DoubleCheck.provider(SimpleWorkerInfoDaoFactory.create(databaseModule, appDatabase));
    this.staffDao = DoubleCheck.provider(CartDaoProviderFactory.create(databaseModule, appDatabase));
    this.authDao = DoubleCheck.provider(StaffInfoDaoFactory.create(databaseModule, appDatabase));
    this.groupDao = DoubleCheck.provider(WifiInfoDaoFactory.create(databaseModule, appDatabase));
    this.sessionDao = DoubleCheck.provider(FavoriteDaoProviderFactory.create(databaseModule, appDatabase));
    this.tokenDao = DoubleCheck.provider(JoinRoleWithStaffDaoFactory.create(databaseModule, appDatabase));
    this.roleDao = DoubleCheck.provider(RoleDaoFactory.create(databaseModule, appDatabase));
  }

  /**
   * Injects six members, and each get() may build a long chain the first time. For example,
   * apiCaller needs apiService, userSession, retrofit, okHttpClient, the three interceptors and
   * sessionManager, so the first inject call creates most of the network graph.
   */
  private App injectApp(App instance) {
    AppMembersInjector.injectStore(instance, newInterceptors());
    AppMembersInjector.injectRouter(instance, appConfig.get());
    AppMembersInjector.injectHelper(instance, sessionManager.get());
    AppMembersInjector.injectSessionManager(instance, userSession.get());
    AppMembersInjector.injectApiService(instance, apiCaller.get());
    AppMembersInjector.injectPreferences(instance, contextHolder.get());
    return instance;
  }

  /**
   * Can be called more than once: scoped members are the same objects each time, but
   * newInterceptors() produces a new InitializerRunner per call.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Each accessor below returns its Provider's cached instance, building it and its dependencies
   * on the first call; the method name and the field it reads often differ.
   */
  @Override
  public ErrorMessageManager errorMessageManager() {
    return syncRepository.get();
  }

  @Override
  public ErrorToaster errorToaster() {
    return keyValueStore.get();
  }

  @Override
  public AppRepository appRepository() {
    return loginUseCase.get();
  }

  @Override
  public BaseContext userRepository() {
    return userRepository.get();
  }

  @Override
  public RetrofitManager retrofitManager() {
    return userSession.get();
  }

  /**
   * DeviceDao lives in the userDao field, built by OrderDaoProviderFactory.
   */
  @Override
  public DeviceDao deviceDao() {
    return userDao.get();
  }

  @Override
  public AppDatabase appDatabase() {
    return appDatabase.get();
  }

  @Override
  public Context context() {
    return context.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return contextHolder.get();
  }

  @Override
  public ConfigStore getNetworkManager() {
    return networkManager.get();
  }

  @Override
  public ActivityTracker activityTracker() {
    return appConfig.get();
  }

  /**
   * Returns the same cached Builder instance that retrofitClient's provider receives.
   */
  @Override
  public OkHttpClient.Builder okHttpBuilder() {
    return okHttpBuilder.get();
  }

  /**
   * Not the client behind retrofit; see okHttpClient for that one.
   */
  @Override
  public OkHttpClient retrofitClient() {
    return retrofitClient.get();
  }

  @Override
  public Gson gson() {
    return gson.get();
  }

  @Override
  public SessionManager sessionManager() {
    return sessionManager.get();
  }

  @Override
  public BuildingDao buildingDao() {
    return dao.get();
  }

  @Override
  public ApiEndpoints apiEndpoints() {
    return apiClient.get();
  }

  @Override
  public WifiInfoDao wifiInfoDao() {
    return groupDao.get();
  }

  @Override
  public StaffInfoDao authDao() {
    return authDao.get();
  }

  @Override
  public DoorDao settingsDao() {
    return settingsDao.get();
  }

  @Override
  public FilterItemDao filterItemDao() {
    return sessionDao.get();
  }

  @Override
  public DeviceLiveHistoryDao staffDao() {
    return staffDao.get();
  }

  @Override
  public SimpleWorkerInfoDao simpleWorkerInfoDao() {
    return deviceDao.get();
  }

  @Override
  public JoinDepartmentWithStaffDao joinDepartmentWithStaffDao() {
    return joinDepartmentWithStaffDao.get();
  }

  @Override
  public RoleDao roleDao() {
    return roleDao.get();
  }

  @Override
  public FloorDao floorDao() {
    return profileDao.get();
  }

  @Override
  public JoinRoleWithStaffDao joinRoleWithStaffDao() {
    return tokenDao.get();
  }

  @Override
  public DepartmentDao departmentDao() {
    return prefsDao.get();
  }

  @Override
  public AccountRemoteSource accountRemoteSource() {
    return refreshApi.get();
  }

  @Override
  public LocationPreferences locationPreferences() {
    return deviceInfo.get();
  }

  @Override
  public AccountHelper accountHelper() {
    return authenticator.get();
  }

  @Override
  public PrivilegeChecker privilegeChecker() {
    return splashRouter.get();
  }

  @Override
  public PermissionChecker permissionChecker() {
    return mainRouter.get();
  }

  /**
   * Collects the single required input; the network and database modules are always created fresh
   * in build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {
    }

    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, which throws
     * NullPointerException.
     */
    public Builder setApplication(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    /**
     * Throws IllegalStateException if application(...) was never called. Each build() makes new
     * modules and a new component, so two components built from one Application keep separate
     * caches.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new NetworkModule(), new DatabaseModule(), application);
    }
  }
}
