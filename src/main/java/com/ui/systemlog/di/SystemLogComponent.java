/*
 * Wires the system log feature's objects with Dagger's runtime classes. The builder takes the
 * app-wide AppComponent, and the constructor turns it and a SystemLogModule into provider fields.
 * Nested injector classes then fill the fields of each activity, fragment or application passed to
 * them. Shared objects such as the log repository, SystemLogFilterManager and FilterManager are
 * built lazily, once per component, through DoubleCheck; values taken from AppComponent are
 * fetched again on every get. A DispatchingAndroidInjector picks the nested injector by the
 * runtime class of the object, so each injection gets its own factory, injector and per-screen
 * view and presenter.
 */
package com.ui.systemlog.di;

import android.content.Context;

import com.ui.systemlog.SystemLogApplication;
import com.ui.systemlog.SystemLogApplicationInjector;
import com.ui.systemlog.api.SystemLogRepositoryFactory;
import com.ui.systemlog.api.SystemLogApi;
import com.ui.systemlog.api.SystemLogRepository;
import com.ui.systemlog.filter.query.FilterModelFactory;
import com.ui.systemlog.filter.query.FilterQueryBuilder;
import com.ui.systemlog.ui.addfilter.AddFilterActivity;
import com.ui.systemlog.ui.addfilter.AddFilterActivityInjector;
import com.ui.systemlog.ui.addfilter.AddFilterConditionFragment;
import com.ui.systemlog.ui.addfilter.AddFilterFragment;
import com.ui.systemlog.ui.addfilter.AddFilterModule;
import com.ui.systemlog.ui.addfilter.AddFilterModuleFactory;
import com.ui.systemlog.ui.addfilter.AddFilterPresenter;
import com.ui.systemlog.ui.addfilter.AddFilterPresenterFactory;
import com.ui.systemlog.ui.addfilter.AddFilterView;
import com.ui.systemlog.ui.capture.CaptureActivityInjector;
import com.ui.systemlog.ui.capture.CaptureController;
import com.ui.systemlog.ui.capture.CaptureControllerFactory;
import com.ui.systemlog.ui.capture.CaptureListActivity;
import com.ui.systemlog.ui.capture.CaptureViewModel;
import com.ui.systemlog.ui.detail.LogDetailActivity;
import com.ui.systemlog.ui.detail.LogDetailActivityProvider;
import com.ui.systemlog.ui.detail.LogDetailInjector;
import com.ui.systemlog.ui.detail.LogDetailBooleanProvider;
import com.ui.systemlog.ui.detail.LogDetailController;
import com.ui.systemlog.ui.detail.LogDetailControllerFactory;
import com.ui.systemlog.ui.detail.LogDetailControllerInjector;
import com.ui.systemlog.ui.detail.LogDetailIntProvider;
import com.ui.systemlog.ui.detail.LogDetailIntentReader;
import com.ui.systemlog.ui.detail.LogDetailPresenter;
import com.ui.systemlog.ui.detail.LogDetailPresenterFactory;
import com.ui.systemlog.ui.detail.LogDetailStringProvider;
import com.ui.systemlog.ui.detail.LogDetailView;
import com.ui.systemlog.ui.detail.LogSourceProvider;
import com.ui.systemlog.ui.filter.FilterActivity;
import com.ui.systemlog.ui.filter.FilterActivityInjector;
import com.ui.systemlog.ui.filter.FilterManager;
import com.ui.systemlog.ui.filter.FilterModule;
import com.ui.systemlog.ui.filter.FilterActivityProvider;
import com.ui.systemlog.ui.filter.FilterPresenter;
import com.ui.systemlog.ui.filter.FilterPresenterFactory;
import com.ui.systemlog.ui.filter.FilterPresenterInjector;
import com.ui.systemlog.ui.filter.FilterView;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.ui.systemlog.ui.filter.activity.ActivityFilterActivity;
import com.ui.systemlog.ui.filter.activity.ActivityFilterController;
import com.ui.systemlog.ui.filter.activity.ActivityFilterActivityInjector;
import com.ui.systemlog.ui.filter.activity.ActivityFilterPresenterFactory;
import com.ui.systemlog.ui.filter.activity.ChooseServiceProvider;
import com.ui.systemlog.ui.filter.activity.ActivityFilterModelFactory;
import com.ui.systemlog.ui.filter.activity.SiteDialogFragment;
import com.ui.systemlog.ui.filter.activity.SiteDialogFragmentInjector;
import com.ui.systemlog.ui.filter.door.DoorFilterActivity;
import com.ui.systemlog.ui.filter.door.DoorFilterController;
import com.ui.systemlog.ui.filter.door.DoorFilterControllerFactory;
import com.ui.systemlog.ui.filter.door.DoorFilterControllerInjector;
import com.ui.systemlog.ui.filter.door.DoorFilterActivityInjector;
import com.ui.systemlog.ui.filter.door.RouterServices;
import com.ui.systemlog.ui.filter.door.DoorFilterDataSourceFactory;
import com.ui.systemlog.ui.filter.door.DoorFilterModelFactory;
import com.ui.systemlog.ui.filter.door.DoorPresenterFactory;
import com.ui.systemlog.ui.filter.event.ActivityLogFilterViewModel;
import com.ui.systemlog.ui.filter.event.EventFilterViewModelFactory;
import com.ui.systemlog.ui.filter.event.EventFilterActivity;
import com.ui.systemlog.ui.filter.event.EventFilterActivityInjector;
import com.ui.systemlog.ui.filter.event.EventFilterController;
import com.ui.systemlog.ui.filter.event.EventFilterController_Factory;
import com.ui.systemlog.ui.filter.event.EventFilterControllerContextInjector;
import com.ui.systemlog.ui.filter.event.EventFilterModule_ProvideServiceFactory;
import com.ui.systemlog.ui.filter.event.EventFilterRouter;
import com.ui.systemlog.ui.logs.LogsController;
import com.ui.systemlog.ui.logs.LogsController_Factory;
import com.ui.systemlog.ui.logs.LogsController_MembersInjector;
import com.ui.systemlog.ui.logs.LogsFragment;
import com.ui.systemlog.ui.logs.LogsFragment_MembersInjector;
import com.ui.systemlog.ui.logs.LogsFragmentModule;
import com.ui.systemlog.ui.logs.LogsFragmentModule_ProvideAppendSiteFactory;
import com.ui.systemlog.ui.logs.LogsFragmentModule_ProvideTimeZoneFactory;
import com.ui.systemlog.ui.logs.LogsFragmentModule_ProvideFilterFactory;
import com.ui.systemlog.ui.logs.LogsFragmentModule_ProvideLogTypeFactory;
import com.ui.systemlog.ui.logs.LogsFragmentModule_ProvideUserIdFactory;
import com.ui.systemlog.ui.logs.LogsFragmentModule_ProvideViewFactory;
import com.ui.systemlog.ui.logs.LogsPresenter;
import com.ui.systemlog.ui.logs.LogsPresenterFactory;
import com.ui.systemlog.ui.logs.LogsView;
import com.ui.systemlog.ui.logs.bottomsheet.LogFragmentFactory;
import com.ui.systemlog.ui.logs.bottomsheet.LogsMembersInjector;
import com.ui.systemlog.ui.logs.door.DoorLogsActivity;
import com.ui.systemlog.ui.logs.door.DoorLogsActivityInjector;
import com.ui.systemlog.ui.logs.door.DoorLogsPresenterBuilderImpl;
import com.ui.systemlog.ui.logs.filter.LogsFilterFragment;
import com.ui.systemlog.ui.logs.filter.LogsFilterInjector;
import com.ui.systemlog.ui.main.SystemLogActivity;
import com.ui.systemlog.ui.main.SystemLogActivityModuleFactory;
import com.ui.systemlog.ui.main.SystemLogMembersInjector;
import com.ui.systemlog.ui.main.SystemLogPresenter;
import com.ui.systemlog.ui.main.SystemLogProviderFactory;
import com.ui.systemlog.ui.main.SystemLogServices;
import com.ui.systemlog.ui.main.SystemLogView;
import com.ui.systemlog.ui.main.SystemLogViewModelFactory;
import com.ui.systemlog.ui.main.filter.FilterMembersInjector;
import com.ui.systemlog.ui.main.filter.SystemLogFragment;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.data.models.log.LogSource;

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

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.core.common.config.ConfigStore;
import app.data.dao.DoorDao;
import app.data.dao.FilterItemDao;
import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;
import app.user.chooser.UserChooserDialogProvider;
import app.door.presenter.DoorFeedbackApi;
import app.door.presenter.DoorPresenterView;

/**
 * Built only through builder(), because the constructor is private. Every provider field is
 * assigned once in initialize and never reassigned, so the object graph is fixed when construction
 * ends.
 */
public final class SystemLogComponent implements SystemLogComponent2 {
    /**
     * The seventeen fields from here to siteDialogInjectorFactory each hold a provider that
     * returns a fresh injector factory on every get. createActivityInjectorMap registers each of
     * them under one class.
     */
    private Provider<SystemLogActivitySubcomponent.Factory> systemLogInjectorFactory;

    private Provider<LogDetailActivitySubcomponent.Factory> logDetailInjectorFactory;

    private Provider<AddFilterActivitySubcomponent.Factory> addFilterActivityInjectorFactory;

    private Provider<FilterActivitySubcomponent.Factory> filterInjectorFactory;

    private Provider<DoorFilterActivitySubcomponent.Factory> doorFilterInjectorFactory;

    private Provider<DoorLogsActivitySubcomponent.Factory> doorLogsInjectorFactory;

    private Provider<ActivityFilterActivitySubcomponent.Factory> activityFilterInjectorFactory;

    private Provider<EventFilterActivitySubcomponent.Factory> eventFilterInjectorFactory;

    private Provider<CaptureListActivitySubcomponent.Factory> captureListInjectorFactory;

    /**
     * This field yields a SystemLogApplicationComponent.Builder rather than a Factory.
     * SystemLogApplicationInjectorFactory extends that builder, and the map files it under
     * SystemLogApplication.
     */
    private Provider<SystemLogApplicationComponent.Builder> applicationComponentBuilder;

    private Provider<SystemLogSubFragmentSubcomponent.Factory> systemLogSubFragmentInjectorFactory;

    private Provider<AddFilterFragmentSubcomponent.Factory> addFilterDialogInjectorFactory;

    private Provider<AddFilterConditionFragmentSubcomponent.Factory> addFilterConditionFragmentInjectorFactory;

    private Provider<LogsFragmentSubcomponent.Factory> logsFragmentInjectorFactory;

    private Provider<LogsSubPageSubcomponent.Factory> logsSubPageInjectorFactory;

    private Provider<LogsSubFragmentSubcomponent.Factory> logsSubFragmentInjectorFactory;

    private Provider<SiteDialogFragmentSubcomponent.Factory> siteDialogInjectorFactory;

    /**
     * From here to sessionProvider are the bindings shared by all nested injectors. initialize
     * wraps systemLogCache, logRepository, logSourceStore, filterStore and filterSession in
     * DoubleCheck, so each is built once per component. The others ask AppComponent again on every
     * get().
     */
    private Provider<SessionManager> appRouter;

    /**
     * Yields the RetrofitManager; only systemLogCache consumes it.
     */
    private Provider<RetrofitManager> appLifecycle;

    /**
     * The SystemLogApi comes from SystemLogApiFactory with the module and appLifecycle. It is
     * cached, so every repository built here shares one instance.
     */
    private Provider<SystemLogApi> systemLogCache;

    /**
     * One SystemLogRepository per component, built from appRouter and systemLogCache. getRouter
     * returns it, and the logs, capture and activity-filter factories receive the provider.
     */
    private Provider<SystemLogRepository> logRepository;

    private Provider<BaseContext> resourceLoader;

    private Provider<PrivilegeChecker> prefsStore;

    /**
     * A cached FilterQueryBuilder from the imported query-package FilterModelFactory. It feeds
     * both filterStore and filterSession, so they share one instance.
     */
    private Provider<FilterQueryBuilder> logSourceStore;

    private Provider<FilterItemDao> remoteSettings;

    /**
     * A single SystemLogFilterManager for the whole component. The application, several
     * activities, fragments and controllers all receive this same instance, so filter state set in
     * one place is seen by the others.
     */
    private Provider<SystemLogFilterManager> filterStore;

    private Provider<StaffInfoDao> settingsRepo;

    private Provider<SimpleWorkerInfoDao> configRepo;

    private Provider<Context> context;

    private Provider<LocationPreferences> appSettings;

    private Provider<DoorDao> doorRepo;

    /**
     * A single FilterManager per component. It is built by the ui.filter FilterModelFactory, which
     * is fully qualified because another class with that simple name is imported.
     */
    private Provider<FilterManager> filterSession;

    private Provider<ErrorToaster> resourceProvider;

    private Provider<ConfigStore> networkManager;

    private Provider<PermissionChecker> sessionProvider;

    /**
     * Kept so that nested injectors can call AppComponent directly, for example for
     * LocationPreferences, ErrorToaster and PermissionChecker, without going through a provider
     * field.
     */
    private final AppComponent baseComponent;

    /**
     * Hands the instance a new dispatching injector through InjectionHelper.setInjector and then
     * calls InjectionHelper.inject on it. The instance is returned unchanged for chaining.
     */
    private SystemLogComponentFactory injectApplication(
            SystemLogComponentFactory instance) {
        InjectionHelper.setInjector(instance, androidInjector());
        InjectionHelper.inject(instance);
        return instance;
    }

    /**
     * The only way to obtain a component. baseComponent must be set on the returned builder before
     * build(), or build() fails.
     */
    public static SystemLogComponentBuilder builder() {
        return new SystemLogComponentBuilder();
    }

    /**
     * Creates a new factory on each call and passes it providers rather than values. Nothing is
     * resolved until the factory calls get. filterSession and logRepository are the shared cached
     * instances.
     */
    private ActivityFilterPresenterFactory createActivityFilterViewModel() {
        return new ActivityFilterPresenterFactory(filterSession,
                appRouter,
                settingsRepo,
                logRepository,
                configRepo);
    }

    /**
     * Fully qualified because the imported LogsPresenterFactory from ui.logs has the same simple
     * name. This one takes the repository, staff DAO and context providers.
     */
    private com.ui.systemlog.ui.logs.bottomsheet.LogsPresenterFactory createLogsViewModel() {
        return new com.ui.systemlog.ui.logs.bottomsheet.LogsPresenterFactory(logRepository, settingsRepo, context);
    }

    /**
     * A new CaptureControllerFactory on each call. getViewModelFactories registers it under
     * CaptureViewModel.
     */
    private CaptureControllerFactory createCaptureViewModel() {
        return new CaptureControllerFactory(context, appSettings, logRepository);
    }

    /**
     * Builds a new DispatchingAndroidInjector with a fresh class map on each call. The second map,
     * keyed by class name, is empty, so lookup works only by class. A class not found in the first
     * map cannot be injected through it.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(createActivityInjectorMap(),
                Collections.emptyMap());
    }

    /**
     * A new DoorPresenterFactory over the staff DAO and DoorDao providers. The door filter
     * injector passes it to the activity as its presenter creator.
     */
    private DoorPresenterFactory createDoorFilterViewModel() {
        return new DoorPresenterFactory(settingsRepo, doorRepo);
    }

    /**
     * Built per call from the cached FilterQueryBuilder provider and the context provider.
     * DoorLogsActivity receives it as its callback.
     */
    private DoorLogsPresenterBuilderImpl createDoorLogsController() {
        return new DoorLogsPresenterBuilderImpl(logSourceStore, context);
    }

    /**
     * Built from the shared filterStore and the two worker DAO providers. getViewModelFactories
     * registers it under ActivityLogFilterViewModel.
     */
    private EventFilterViewModelFactory createEventFilterViewModel() {
        return new EventFilterViewModelFactory(filterStore, settingsRepo, configRepo);
    }

    // Injector factories keyed by the class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorMap() {
        // The raw Provider casts are needed because Java generics are invariant:
        // Provider<SystemLogActivitySubcomponent.Factory> is not a
        // Provider<AndroidInjector.Factory<?>>. The expected size of 17 matches the number of put
        // calls.
        return MapBuilder
                .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17)
                .put(SystemLogActivity.class, (Provider) systemLogInjectorFactory)
                .put(LogDetailActivity.class, (Provider) logDetailInjectorFactory)
                .put(AddFilterActivity.class, (Provider) addFilterActivityInjectorFactory)
                .put(FilterActivity.class, (Provider) filterInjectorFactory)
                .put(DoorFilterActivity.class, (Provider) doorFilterInjectorFactory)
                .put(DoorLogsActivity.class, (Provider) doorLogsInjectorFactory)
                .put(ActivityFilterActivity.class, (Provider) activityFilterInjectorFactory)
                .put(EventFilterActivity.class, (Provider) eventFilterInjectorFactory)
                .put(CaptureListActivity.class, (Provider) captureListInjectorFactory)
                .put(SystemLogApplication.class,
                        (Provider) applicationComponentBuilder)
                .put(SystemLogFragment.class, (Provider) systemLogSubFragmentInjectorFactory)
                .put(AddFilterFragment.class, (Provider) addFilterDialogInjectorFactory)
                .put(AddFilterConditionFragment.class,
                        (Provider) addFilterConditionFragmentInjectorFactory)
                .put(LogsFragment.class, (Provider) logsFragmentInjectorFactory)
                .put(LogsFilterFragment.class, (Provider) logsSubPageInjectorFactory)
                .put(LogFragmentFactory.class, (Provider) logsSubFragmentInjectorFactory)
                .put(SiteDialogFragment.class, (Provider) siteDialogInjectorFactory)
                .build();
    }

    /**
     * Order matters here. Each factory or DoubleCheck wrapper captures the provider objects it is
     * given, so a dependency field still null at that moment would be stored as null. The
     * anonymous factory providers are assigned first; they read component fields only later, when
     * an injector runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SystemLogModule systemLogModuleParam,
            final AppComponent baseComponentParam) {
        // Each get() returns a new factory. Because DispatchingAndroidInjector gets a factory,
        // creates an injector and injects per object, every injected activity or fragment gets its
        // own injector and its own DoubleCheck-cached view and presenter.
        this.systemLogInjectorFactory = new Provider<SystemLogActivitySubcomponent.Factory>() {
            @Override
            public SystemLogActivitySubcomponent.Factory get() {
                return new SystemLogInjectorFactory();
            }
        };
        this.logDetailInjectorFactory = new Provider<LogDetailActivitySubcomponent.Factory>() {
            @Override
            public LogDetailActivitySubcomponent.Factory get() {
                return new LogDetailInjectorFactory();
            }
        };
        this.addFilterActivityInjectorFactory =
                new Provider<AddFilterActivitySubcomponent.Factory>() {
                    @Override
                    public AddFilterActivitySubcomponent.Factory get() {
                        return new AddFilterActivityInjectorFactory();
                    }
                };
        this.filterInjectorFactory = new Provider<FilterActivitySubcomponent.Factory>() {
            @Override
            public FilterActivitySubcomponent.Factory get() {
                return new FilterInjectorFactory();
            }
        };
        this.doorFilterInjectorFactory = new Provider<DoorFilterActivitySubcomponent.Factory>() {
            @Override
            public DoorFilterActivitySubcomponent.Factory get() {
                return new DoorFilterInjectorFactory();
            }
        };
        this.doorLogsInjectorFactory = new Provider<DoorLogsActivitySubcomponent.Factory>() {
            @Override
            public DoorLogsActivitySubcomponent.Factory get() {
                return new DoorLogsInjectorFactory();
            }
        };
        this.activityFilterInjectorFactory =
                new Provider<ActivityFilterActivitySubcomponent.Factory>() {
                    @Override
                    public ActivityFilterActivitySubcomponent.Factory get() {
                        return new ActivityFilterInjectorFactory();
                    }
                };
        this.eventFilterInjectorFactory = new Provider<EventFilterActivitySubcomponent.Factory>() {
            @Override
            public EventFilterActivitySubcomponent.Factory get() {
                return new EventFilterInjectorFactory();
            }
        };
        this.captureListInjectorFactory = new Provider<CaptureListActivitySubcomponent.Factory>() {
            @Override
            public CaptureListActivitySubcomponent.Factory get() {
                return new CaptureListInjectorFactory();
            }
        };
        // Unlike the others, this provider returns a builder subclass. Its create method still
        // takes the application and returns an injector, like a factory.
        this.applicationComponentBuilder =
                new Provider<SystemLogApplicationComponent.Builder>() {
                    @Override
                    public SystemLogApplicationComponent.Builder get() {
                        return new SystemLogApplicationInjectorFactory();
                    }
                };
        this.systemLogSubFragmentInjectorFactory =
                new Provider<SystemLogSubFragmentSubcomponent.Factory>() {
                    @Override
                    public SystemLogSubFragmentSubcomponent.Factory get() {
                        return new MainDialogInjectorFactory();
                    }
                };
        this.addFilterDialogInjectorFactory =
                new Provider<AddFilterFragmentSubcomponent.Factory>() {
                    @Override
                    public AddFilterFragmentSubcomponent.Factory get() {
                        return new AddFilterDialogInjectorFactory();
                    }
                };
        this.addFilterConditionFragmentInjectorFactory =
                new Provider<AddFilterConditionFragmentSubcomponent.Factory>() {
                    @Override
                    public AddFilterConditionFragmentSubcomponent.Factory get() {
                        return new AddFilterConditionFragmentInjectorFactory();
                    }
                };
        this.logsFragmentInjectorFactory = new Provider<LogsFragmentSubcomponent.Factory>() {
            @Override
            public LogsFragmentSubcomponent.Factory get() {
                return new LogsFragmentInjectorFactory();
            }
        };
        this.logsSubPageInjectorFactory = new Provider<LogsSubPageSubcomponent.Factory>() {
            @Override
            public LogsSubPageSubcomponent.Factory get() {
                return new LogsViewInjectorFactory();
            }
        };
        this.logsSubFragmentInjectorFactory =
                new Provider<LogsSubFragmentSubcomponent.Factory>() {
                    @Override
                    public LogsSubFragmentSubcomponent.Factory get() {
                        return new LogsDialogInjectorFactory();
                    }
                };
        this.siteDialogInjectorFactory = new Provider<SiteDialogFragmentSubcomponent.Factory>() {
            @Override
            public SiteDialogFragmentSubcomponent.Factory get() {
                return new SiteDialogInjectorFactory();
            }
        };
        // appRouter and appLifecycle must be set before the two DoubleCheck lines below, which
        // take them as inputs.
        this.appRouter = new SessionManagerProvider(baseComponentParam);
        this.appLifecycle = new RetrofitManagerProvider(baseComponentParam);
        // Built lazily: the SystemLogApi is created on the first get and then reused. Its inputs
        // are the SystemLogModule passed to the constructor and the RetrofitManager provider.
        this.systemLogCache =
                DoubleCheck.provider(
                        SystemLogApiFactory.create(systemLogModuleParam, appLifecycle));
        // Needs appRouter and systemLogCache already assigned. Swapping this line above either of
        // them would hand the factory a null provider.
        this.logRepository = DoubleCheck.provider(SystemLogRepositoryFactory.create(appRouter,
                systemLogCache));
        this.resourceLoader = new BaseContextProvider(baseComponentParam);
        this.prefsStore = new PrivilegeCheckerProvider(baseComponentParam);
        // getInstance takes no inputs, so this can come anywhere before filterStore and
        // filterSession, which both depend on it.
        this.logSourceStore = DoubleCheck.provider(FilterModelFactory.getInstance());
        this.remoteSettings = new FilterItemDaoProvider(baseComponentParam);
        // Needs resourceLoader, prefsStore, logSourceStore and remoteSettings, all assigned on the
        // lines above. The result is one SystemLogFilterManager for the component.
        this.filterStore = DoubleCheck.provider(com.ui.systemlog.ui.filter.SystemLogFilterManagerFactory.create(resourceLoader,
                prefsStore,
                logSourceStore,
                remoteSettings));
        // No cached binding above takes these providers, so they can follow filterStore. The
        // nested injectors and create methods read them only when they run, after the constructor
        // has returned.
        this.settingsRepo = new StaffInfoDaoProvider(baseComponentParam);
        this.configRepo = new SimpleWorkerInfoDaoProvider(baseComponentParam);
        this.context = new ContextProvider(baseComponentParam);
        this.appSettings = new LocationPreferencesProvider(baseComponentParam);
        this.doorRepo = new DoorDaoProvider(baseComponentParam);
        // Shares resourceLoader, logSourceStore and remoteSettings with filterStore. The
        // FilterManager is cached, so the activity-filter presenter, controller and logs
        // presenters see one instance.
        this.filterSession = DoubleCheck.provider(com.ui.systemlog.ui.filter.FilterModelFactory.create(resourceLoader,
                logSourceStore,
                remoteSettings));
        // These three feed only the LogsPresenterFactory calls in the two logs injectors.
        this.resourceProvider = new ErrorToasterProvider(baseComponentParam);
        this.networkManager = new NetworkManagerProvider(baseComponentParam);
        this.sessionProvider = new PermissionCheckerProvider(baseComponentParam);
    }

    /**
     * Forwards to injectApplication, which sets the dispatching injector and then runs
     * InjectionHelper.inject.
     */
    @Override
    public void inject(SystemLogComponentFactory systemLogComponentFactory) {
        injectApplication(systemLogComponentFactory);
    }

    /**
     * Returns the cached SystemLogRepository. The first call builds it, and later calls return the
     * same object.
     */
    @Override
    public SystemLogRepository getRouter() {
        return logRepository.get();
    }

    /**
     * Builds a new two-entry map, with new factory objects, on each call. Only
     * ActivityLogFilterViewModel and CaptureViewModel are keyed.
     */
    @Override
    public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getViewModelFactories() {
        return MapBuilder.<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>>newMapBuilder(
                2)
                .put(ActivityLogFilterViewModel.class, createEventFilterViewModel())
                .put(CaptureViewModel.class, createCaptureViewModel())
                .build();
    }

    /**
     * Asks AppComponent each time and caches nothing. A null result throws NullPointerException
     * with the shown message.
     */
    @Override
    public LocationPreferences getPreferences() {
        return Preconditions.checkNotNull(baseComponent.locationPreferences(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The field is stored before initialize runs. initialize itself uses the parameter, while
     * nested injectors read the field later.
     */
    private SystemLogComponent(SystemLogModule systemLogModuleParam,
            AppComponent baseComponentParam) {
        this.baseComponent = baseComponentParam;
        initialize(systemLogModuleParam, baseComponentParam);
    }

    /**
     * Each static adapter from here to SessionManagerProvider wraps one AppComponent accessor.
     * Being static, it keeps its own AppComponent reference. Every get() calls the accessor again
     * and throws NullPointerException with the shown message on null.
     */
    private static class PermissionCheckerProvider implements Provider<PermissionChecker> {
        private final AppComponent baseComponent;

        PermissionCheckerProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public PermissionChecker get() {
            return Preconditions.checkNotNull(baseComponent.permissionChecker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the result of AppComponent.getNetworkManager() as the ConfigStore.
     */
    private static class NetworkManagerProvider implements Provider<ConfigStore> {
        private final AppComponent baseComponent;

        NetworkManagerProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public ConfigStore get() {
            return Preconditions.checkNotNull(baseComponent.getNetworkManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorToasterProvider implements Provider<ErrorToaster> {
        private final AppComponent baseComponent;

        ErrorToasterProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public ErrorToaster get() {
            return Preconditions.checkNotNull(baseComponent.errorToaster(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the result of AppComponent.settingsDao() as the DoorDao.
     */
    private static class DoorDaoProvider implements Provider<DoorDao> {
        private final AppComponent baseComponent;

        DoorDaoProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public DoorDao get() {
            return Preconditions.checkNotNull(baseComponent.settingsDao(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocationPreferencesProvider implements Provider<LocationPreferences> {
        private final AppComponent baseComponent;

        LocationPreferencesProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public LocationPreferences get() {
            return Preconditions.checkNotNull(baseComponent.locationPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AppComponent baseComponent;

        ContextProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(baseComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SimpleWorkerInfoDaoProvider implements Provider<SimpleWorkerInfoDao> {
        private final AppComponent baseComponent;

        SimpleWorkerInfoDaoProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public SimpleWorkerInfoDao get() {
            return Preconditions.checkNotNull(baseComponent.simpleWorkerInfoDao(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the result of AppComponent.authDao() as the StaffInfoDao.
     */
    private static class StaffInfoDaoProvider implements Provider<StaffInfoDao> {
        private final AppComponent baseComponent;

        StaffInfoDaoProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public StaffInfoDao get() {
            return Preconditions.checkNotNull(baseComponent.authDao(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FilterItemDaoProvider implements Provider<FilterItemDao> {
        private final AppComponent baseComponent;

        FilterItemDaoProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public FilterItemDao get() {
            return Preconditions.checkNotNull(baseComponent.filterItemDao(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PrivilegeCheckerProvider implements Provider<PrivilegeChecker> {
        private final AppComponent baseComponent;

        PrivilegeCheckerProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public PrivilegeChecker get() {
            return Preconditions.checkNotNull(baseComponent.privilegeChecker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the result of AppComponent.userRepository() as the BaseContext.
     */
    private static class BaseContextProvider implements Provider<BaseContext> {
        private final AppComponent baseComponent;

        BaseContextProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public BaseContext get() {
            return Preconditions.checkNotNull(baseComponent.userRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RetrofitManagerProvider implements Provider<RetrofitManager> {
        private final AppComponent baseComponent;

        RetrofitManagerProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public RetrofitManager get() {
            return Preconditions.checkNotNull(baseComponent.retrofitManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SessionManagerProvider implements Provider<SessionManager> {
        private final AppComponent baseComponent;

        SessionManagerProvider(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        @Override
        public SessionManager get() {
            return Preconditions.checkNotNull(baseComponent.sessionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Rejects a null activity with NullPointerException. Each call creates a new
     * SystemLogServices, so services are not shared between two injected activities.
     */
    private final class SystemLogInjectorFactory implements
            SystemLogActivitySubcomponent.Factory {
        @Override
        public SystemLogActivitySubcomponent create(SystemLogActivity systemLogActivity) {
            Preconditions.checkNotNull(systemLogActivity);
            return new SystemLogInjector(new SystemLogServices(),
                    systemLogActivity);
        }
    }

    /**
     * Holds the per-activity graph. The view, presenter and door presenter are cached within this
     * injector, so they live only as long as this one injection's objects.
     */
    private final class SystemLogInjector implements SystemLogActivitySubcomponent {
        private Provider<SystemLogActivity> activityProvider;

        private Provider<SystemLogView> viewProvider;

        private Provider<SystemLogPresenter> presenterProvider;

        private Provider<DoorPresenterView> doorPresenterProvider;

        private SystemLogInjector(SystemLogServices systemLogServicesParam,
                SystemLogActivity systemLogActivityParam) {
            initializeProviders(systemLogServicesParam, systemLogActivityParam);
        }

        /**
         * The activity provider must exist before the view, and the view before the presenter.
         * Each factory receives the provider assigned on the line above it.
         */
        private void initializeProviders(SystemLogServices systemLogServicesParam,
                SystemLogActivity systemLogActivityParam) {
            this.activityProvider = InstanceFactory.create(systemLogActivityParam);
            this.viewProvider = DoubleCheck.provider(
                    SystemLogActivityModuleFactory.create(systemLogServicesParam,
                            activityProvider));
            this.presenterProvider = DoubleCheck.provider(
                    SystemLogViewModelFactory.create(viewProvider));
            // Needs only the services and the component-wide context provider, not the activity,
            // so it could be built without the screen.
            this.doorPresenterProvider = DoubleCheck.provider(
                    SystemLogProviderFactory.create(systemLogServicesParam,
                            SystemLogComponent.this.context));
        }

        @Override
        public void inject(SystemLogActivity systemLogActivity) {
            injectSystemLogActivity(systemLogActivity);
        }

        /**
         * The presenter is bound first, then the shared filterStore and the cached door presenter
         * are set through SystemLogMembersInjector.
         */
        private SystemLogActivity injectSystemLogActivity(
                SystemLogActivity instance) {
            ActivityPresenterBinder.bind(instance, presenterProvider.get());
            SystemLogMembersInjector.injectFilterCallback(instance, filterStore.get());
            SystemLogMembersInjector.injectLogRepository(instance, doorPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Each injector gets its own LogDetailIntentReader, which the value providers below apply to
     * the activity.
     */
    private final class LogDetailInjectorFactory implements
            LogDetailActivitySubcomponent.Factory {
        @Override
        public LogDetailActivitySubcomponent create(LogDetailActivity logDetailActivity) {
            Preconditions.checkNotNull(logDetailActivity);
            return new LogDetailInjector(new LogDetailIntentReader(), logDetailActivity);
        }
    }

    /**
     * Every value here is read from the activity through the reader and cached. A second get,
     * within the same injector, returns the first value.
     */
    private final class LogDetailInjector implements LogDetailActivitySubcomponent {
        private Provider<LogDetailActivity> activityProvider;

        private Provider<LogDetailView> logDetailViewProvider;

        private Provider<LogDetailPresenter> presenterProvider;

        private Provider<Integer> intProvider;

        private Provider<Boolean> flagProvider;

        private Provider<LogSource> logSourceProvider;

        private Provider<String> timeZoneProvider;

        private LogDetailInjector(LogDetailIntentReader logDetailIntentReaderParam,
                LogDetailActivity logDetailActivityParam) {
            initializeProviders(logDetailIntentReaderParam, logDetailActivityParam);
        }

        private void initializeProviders(LogDetailIntentReader logDetailIntentReaderParam,
                LogDetailActivity logDetailActivityParam) {
            this.activityProvider = InstanceFactory.create(logDetailActivityParam);
            this.logDetailViewProvider = DoubleCheck.provider(
                    LogDetailActivityProvider.create(logDetailIntentReaderParam,
                            activityProvider));
            this.presenterProvider = DoubleCheck.provider(
                    LogDetailPresenterFactory.create(logDetailViewProvider));
            // intProvider is used twice: as the activity's position and as the controller's log
            // type. Both therefore get the same Integer, read once.
            this.intProvider = DoubleCheck.provider(
                    LogDetailIntProvider.create(logDetailIntentReaderParam, activityProvider));
            this.flagProvider = DoubleCheck.provider(
                    LogDetailBooleanProvider.create(logDetailIntentReaderParam, activityProvider));
            this.logSourceProvider = DoubleCheck.provider(
                    LogSourceProvider.create(logDetailIntentReaderParam, activityProvider));
            this.timeZoneProvider = DoubleCheck.provider(
                    LogDetailStringProvider.create(logDetailIntentReaderParam, activityProvider));
        }

        @Override
        public void inject(LogDetailActivity logDetailActivity) {
            injectLogDetailActivity(logDetailActivity);
        }

        /**
         * Binding the presenter first, then the shared filterStore and the four cached values, and
         * last a new controller that is already fully set.
         */
        private LogDetailActivity injectLogDetailActivity(
                LogDetailActivity instance) {
            ActivityPresenterBinder.bind(instance, presenterProvider.get());
            com.ui.systemlog.ui.detail.LogDetailInjector.injectFilter(instance, filterStore.get());
            com.ui.systemlog.ui.detail.LogDetailInjector.injectPosition(instance, intProvider.get());
            com.ui.systemlog.ui.detail.LogDetailInjector.injectFlag(instance, flagProvider.get());
            com.ui.systemlog.ui.detail.LogDetailInjector.injectLogSource(instance, logSourceProvider.get());
            com.ui.systemlog.ui.detail.LogDetailInjector.injectController(instance, createController());
            return instance;
        }

        /**
         * The controller receives the component context, the cached Integer and the cached String
         * from timeZoneProvider.
         */
        private LogDetailController injectLogDetailController(
                LogDetailController instance) {
            LogDetailControllerInjector.injectContext(instance, SystemLogComponent.this.context.get());
            LogDetailControllerInjector.injectLogType(instance, intProvider.get());
            LogDetailControllerInjector.injectTimeZone(instance, timeZoneProvider.get());
            return instance;
        }

        /**
         * Creates a bare controller and fills it before returning it. Callers never see a half-set
         * controller.
         */
        private LogDetailController createController() {
            return injectLogDetailController(LogDetailControllerFactory.newInstance());
        }
    }

    /**
     * Null activities are rejected. Each injection uses a new AddFilterModule.
     */
    private final class AddFilterActivityInjectorFactory implements
            AddFilterActivitySubcomponent.Factory {
        @Override
        public AddFilterActivitySubcomponent create(
                AddFilterActivity addFilterActivity) {
            Preconditions.checkNotNull(addFilterActivity);
            return new AddFilterActivityInjector(new AddFilterModule(),
                    addFilterActivity);
        }
    }

    /**
     * Per-activity graph: the view is built from the module and the activity, and the presenter
     * from the view. Both are cached for this injector.
     */
    private final class AddFilterActivityInjector implements
            AddFilterActivitySubcomponent {
        private Provider<AddFilterActivity> activityProvider;

        private Provider<AddFilterView> viewProvider;

        private Provider<AddFilterPresenter> presenterProvider;

        private AddFilterActivityInjector(AddFilterModule addFilterModuleParam,
                AddFilterActivity addFilterActivityParam) {
            initializeProviders(addFilterModuleParam, addFilterActivityParam);
        }

        private void initializeProviders(AddFilterModule addFilterModuleParam,
                AddFilterActivity addFilterActivityParam) {
            this.activityProvider = InstanceFactory.create(addFilterActivityParam);
            this.viewProvider = DoubleCheck.provider(
                    AddFilterModuleFactory.create(addFilterModuleParam, activityProvider));
            this.presenterProvider = DoubleCheck.provider(
                    AddFilterPresenterFactory.create(viewProvider));
        }

        @Override
        public void inject(AddFilterActivity addFilterActivity) {
            injectAddFilterActivity(addFilterActivity);
        }

        /**
         * Binds the cached presenter, then gives the activity the component's shared
         * SystemLogFilterManager.
         */
        private AddFilterActivity injectAddFilterActivity(
                AddFilterActivity instance) {
            ActivityPresenterBinder.bind(instance, presenterProvider.get());
            com.ui.systemlog.ui.addfilter.AddFilterActivityInjector.injectFilter(instance, filterStore.get());
            return instance;
        }
    }

    /**
     * Each injection uses a new FilterModule, and null activities are rejected.
     */
    private final class FilterInjectorFactory implements FilterActivitySubcomponent.Factory {
        @Override
        public FilterActivitySubcomponent create(FilterActivity filterActivity) {
            Preconditions.checkNotNull(filterActivity);
            return new FilterInjector(new FilterModule(), filterActivity);
        }
    }

    /**
     * Only the view is cached. The presenter is created per call in createPresenter.
     */
    private final class FilterInjector implements FilterActivitySubcomponent {
        private Provider<FilterActivity> activityProvider;

        private Provider<FilterView> viewProvider;

        private FilterInjector(FilterModule filterModuleParam,
                FilterActivity filterActivityParam) {
            initializeProviders(filterModuleParam, filterActivityParam);
        }

        private void initializeProviders(FilterModule filterModuleParam,
                FilterActivity filterActivityParam) {
            this.activityProvider = InstanceFactory.create(filterActivityParam);
            this.viewProvider = DoubleCheck.provider(
                    FilterActivityProvider.create(filterModuleParam, activityProvider));
        }

        @Override
        public void inject(FilterActivity filterActivity) {
            injectFilterActivity(filterActivity);
        }

        /**
         * createPresenter runs once per injection, so each FilterActivity gets one presenter, with
         * its listener already set before binding.
         */
        private FilterActivity injectFilterActivity(FilterActivity instance) {
            ActivityPresenterBinder.bind(instance, createPresenter());
            FilterActivityInjector.injectPresenter(instance, filterStore.get());
            return instance;
        }

        private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
            FilterPresenterInjector.injectListener(instance, filterStore.get());
            return instance;
        }

        /**
         * Builds the presenter from the cached view, then sets the shared filterStore as its
         * listener before returning it.
         */
        private FilterPresenter createPresenter() {
            return injectFilterPresenter(FilterPresenterFactory.create(viewProvider.get()));
        }
    }

    /**
     * A new RouterServices per injection serves as the module for both cached providers.
     */
    private final class DoorFilterInjectorFactory implements
            DoorFilterActivitySubcomponent.Factory {
        @Override
        public DoorFilterActivitySubcomponent create(
                DoorFilterActivity doorFilterActivity) {
            Preconditions.checkNotNull(doorFilterActivity);
            return new DoorFilterInjector(new RouterServices(),
                    doorFilterActivity);
        }
    }

    private final class DoorFilterInjector implements DoorFilterActivitySubcomponent {
        private Provider<DoorFeedbackApi> feedbackApiProvider;

        private Provider<UserChooserDialogProvider> chooserProvider;

        private DoorFilterInjector(RouterServices doorFilterModuleParam,
                DoorFilterActivity doorFilterActivityParam) {
            initializeProviders(doorFilterModuleParam, doorFilterActivityParam);
        }

        /**
         * The feedback API needs the component context, while the chooser needs only
         * RouterServices.
         */
        private void initializeProviders(RouterServices doorFilterModuleParam,
                DoorFilterActivity doorFilterActivityParam) {
            this.feedbackApiProvider = DoubleCheck.provider(
                    DoorFilterDataSourceFactory.create(doorFilterModuleParam,
                            SystemLogComponent.this.context));
            this.chooserProvider = DoubleCheck.provider(
                    DoorFilterModelFactory.create(doorFilterModuleParam));
        }

        @Override
        public void inject(DoorFilterActivity doorFilterActivity) {
            injectDoorFilterActivity(doorFilterActivity);
        }

        /**
         * The activity receives a new DoorPresenterFactory, a new controller with its context set,
         * and the two cached objects.
         */
        private DoorFilterActivity injectDoorFilterActivity(
                DoorFilterActivity instance) {
            DoorFilterActivityInjector.injectPresenterCreator(instance, createDoorFilterViewModel());
            DoorFilterActivityInjector.injectController(instance, createController());
            DoorFilterActivityInjector.injectDataSource(instance, feedbackApiProvider.get());
            DoorFilterActivityInjector.injectRepository(instance, chooserProvider.get());
            return instance;
        }

        private DoorFilterController injectDoorFilterController(
                DoorFilterController instance) {
            DoorFilterControllerInjector.injectContext(instance, SystemLogComponent.this.context.get());
            return instance;
        }

        /**
         * Creates a bare controller, then injects the component context into it.
         */
        private DoorFilterController createController() {
            return injectDoorFilterController(DoorFilterControllerFactory.newInstance());
        }
    }

    /**
     * Null activities are rejected. The injector keeps no per-activity state.
     */
    private final class DoorLogsInjectorFactory implements
            DoorLogsActivitySubcomponent.Factory {
        @Override
        public DoorLogsActivitySubcomponent create(DoorLogsActivity doorLogsActivity) {
            Preconditions.checkNotNull(doorLogsActivity);
            return new DoorLogsInjector(doorLogsActivity);
        }
    }

    private final class DoorLogsInjector implements DoorLogsActivitySubcomponent {
        private DoorLogsInjector(DoorLogsActivity doorLogsActivityParam) {
        }

        @Override
        public void inject(DoorLogsActivity doorLogsActivity) {
            injectDoorLogs(doorLogsActivity);
        }

        /**
         * The only member set is the callback, a new DoorLogsPresenterBuilderImpl per injection.
         */
        private DoorLogsActivity injectDoorLogs(DoorLogsActivity instance) {
            DoorLogsActivityInjector.injectCallback(instance, createDoorLogsController());
            return instance;
        }
    }

    /**
     * A new ChooseServiceProvider per injection is the module for the chooser provider.
     */
    private final class ActivityFilterInjectorFactory implements
            ActivityFilterActivitySubcomponent.Factory {
        @Override
        public ActivityFilterActivitySubcomponent create(
                ActivityFilterActivity activityFilterActivity) {
            Preconditions.checkNotNull(activityFilterActivity);
            return new ActivityFilterInjector(new ChooseServiceProvider(),
                    activityFilterActivity);
        }
    }

    private final class ActivityFilterInjector implements
            ActivityFilterActivitySubcomponent {
        private Provider<UserChooserDialogProvider> chooserProvider;

        private ActivityFilterInjector(ChooseServiceProvider chooseServiceProviderParam,
                ActivityFilterActivity activityFilterActivityParam) {
            initializeProviders(chooseServiceProviderParam, activityFilterActivityParam);
        }

        private void initializeProviders(ChooseServiceProvider chooseServiceProviderParam,
                ActivityFilterActivity activityFilterActivityParam) {
            this.chooserProvider = DoubleCheck.provider(
                    ActivityFilterModelFactory.create(chooseServiceProviderParam));
        }

        @Override
        public void inject(ActivityFilterActivity activityFilterActivity) {
            injectActivityFilterActivity(activityFilterActivity);
        }

        /**
         * The presenter creator, controller and activity all share the component's single
         * FilterManager. A filter changed through one is visible to the others.
         */
        private ActivityFilterActivity injectActivityFilterActivity(
                ActivityFilterActivity instance) {
            ActivityFilterActivityInjector.injectPresenterCreator(instance, createActivityFilterViewModel());
            ActivityFilterActivityInjector.injectController(instance,
                    createController());
            ActivityFilterActivityInjector.injectRepository(instance, chooserProvider.get());
            ActivityFilterActivityInjector.injectPresenter(instance, filterSession.get());
            return instance;
        }

        /**
         * Built by constructor call, with the current context and the cached FilterManager.
         */
        private ActivityFilterController createController() {
            return new ActivityFilterController(
                    SystemLogComponent.this.context.get(),
                    filterSession.get());
        }
    }

    /**
     * A new EventFilterRouter per injection is the module for the chooser service.
     */
    private final class EventFilterInjectorFactory implements
            EventFilterActivitySubcomponent.Factory {
        @Override
        public EventFilterActivitySubcomponent create(
                EventFilterActivity eventFilterActivity) {
            Preconditions.checkNotNull(eventFilterActivity);
            return new EventFilterInjector(new EventFilterRouter(),
                    eventFilterActivity);
        }
    }

    private final class EventFilterInjector implements EventFilterActivitySubcomponent {
        private Provider<UserChooserDialogProvider> chooserProvider;

        private EventFilterInjector(EventFilterRouter eventFilterRouterParam,
                EventFilterActivity eventFilterActivityParam) {
            initializeProviders(eventFilterRouterParam, eventFilterActivityParam);
        }

        private void initializeProviders(EventFilterRouter eventFilterRouterParam,
                EventFilterActivity eventFilterActivityParam) {
            this.chooserProvider = DoubleCheck.provider(
                    EventFilterModule_ProvideServiceFactory.create(eventFilterRouterParam));
        }

        @Override
        public void inject(EventFilterActivity eventFilterActivity) {
            injectEventFilterActivity(eventFilterActivity);
        }

        /**
         * The activity's controller and filter repository hold the same cached
         * SystemLogFilterManager.
         */
        private EventFilterActivity injectEventFilterActivity(
                EventFilterActivity instance) {
            EventFilterActivityInjector.injectController(instance, createController());
            EventFilterActivityInjector.injectService(instance, chooserProvider.get());
            EventFilterActivityInjector.injectFilterRepository(instance, filterStore.get());
            return instance;
        }

        private EventFilterController injectEventFilterController(
                EventFilterController instance) {
            EventFilterControllerContextInjector.injectContext(instance, SystemLogComponent.this.context.get());
            return instance;
        }

        /**
         * The controller is constructed with the shared filterStore, and the component context is
         * then set on it.
         */
        private EventFilterController createController() {
            return injectEventFilterController(EventFilterController_Factory.newInstance(filterStore.get()));
        }
    }

    /**
     * Null activities are rejected. The injector holds no providers of its own.
     */
    private final class CaptureListInjectorFactory implements
            CaptureListActivitySubcomponent.Factory {
        @Override
        public CaptureListActivitySubcomponent create(
                CaptureListActivity captureListActivity) {
            Preconditions.checkNotNull(captureListActivity);
            return new CaptureListInjector(captureListActivity);
        }
    }

    private final class CaptureListInjector implements CaptureListActivitySubcomponent {
        private CaptureListInjector(CaptureListActivity captureListActivityParam) {
        }

        @Override
        public void inject(CaptureListActivity captureListActivity) {
            injectCaptureList(captureListActivity);
        }

        private CaptureListActivity injectCaptureList(
                CaptureListActivity instance) {
            CaptureActivityInjector.injectController(instance, createController());
            return instance;
        }

        /**
         * A new CaptureController per injection, constructed with the component context.
         */
        private CaptureController createController() {
            return new CaptureController(SystemLogComponent.this.context.get());
        }
    }

    /**
     * Extends the builder type the map expects. create rejects a null application.
     */
    private final class SystemLogApplicationInjectorFactory extends
            SystemLogApplicationComponent.Builder {
        @Override
        public SystemLogApplicationComponent create(
                SystemLogApplication systemLogApplication) {
            Preconditions.checkNotNull(systemLogApplication);
            return new SystemLogApplicationInjector(systemLogApplication);
        }
    }

    private final class SystemLogApplicationInjector implements
            SystemLogApplicationComponent {
        private SystemLogApplicationInjector(
                SystemLogApplication systemLogApplicationParam) {
        }

        @Override
        public void inject(SystemLogApplication systemLogApplication) {
            injectSystemLogApplication(systemLogApplication);
        }

        /**
         * The application receives the same SystemLogFilterManager that activities and fragments
         * get, which gives them a shared filter state.
         */
        private SystemLogApplication injectSystemLogApplication(
                SystemLogApplication instance) {
            com.ui.systemlog.SystemLogApplicationInjector.injectFilter(instance, filterStore.get());
            return instance;
        }
    }

    /**
     * Rejects a null SystemLogFragment, then returns an injector for it.
     */
    private final class MainDialogInjectorFactory implements
            SystemLogSubFragmentSubcomponent.Factory {
        @Override
        public SystemLogSubFragmentSubcomponent create(
                SystemLogFragment addFilterDialog) {
            Preconditions.checkNotNull(addFilterDialog);
            return new MainDialogInjector(addFilterDialog);
        }
    }

    private final class MainDialogInjector implements SystemLogSubFragmentSubcomponent {
        private MainDialogInjector(SystemLogFragment addFilterDialogParam) {
        }

        @Override
        public void inject(SystemLogFragment addFilterDialog) {
            injectMainDialog(addFilterDialog);
        }

        /**
         * Sets the shared filterStore and LocationPreferences taken straight from AppComponent. A
         * null result from AppComponent throws NullPointerException.
         */
        private SystemLogFragment injectMainDialog(SystemLogFragment instance) {
            FilterMembersInjector.injectFilterCallback(instance, filterStore.get());
            FilterMembersInjector.injectFilterListener(instance, Preconditions.checkNotNull(baseComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class AddFilterDialogInjectorFactory implements
            AddFilterFragmentSubcomponent.Factory {
        @Override
        public AddFilterFragmentSubcomponent create(AddFilterFragment addFilterDialog) {
            Preconditions.checkNotNull(addFilterDialog);
            return new AddFilterDialogInjector(addFilterDialog);
        }
    }

    private final class AddFilterDialogInjector implements
            AddFilterFragmentSubcomponent {
        private AddFilterDialogInjector(AddFilterFragment addFilterDialogParam) {
        }

        @Override
        public void inject(AddFilterFragment addFilterDialog) {
        }
    }

    private final class AddFilterConditionFragmentInjectorFactory implements
            AddFilterConditionFragmentSubcomponent.Factory {
        @Override
        public AddFilterConditionFragmentSubcomponent create(
                AddFilterConditionFragment addFilterDialog) {
            Preconditions.checkNotNull(addFilterDialog);
            return new AddFilterConditionFragmentInjector(addFilterDialog);
        }
    }

    private final class AddFilterConditionFragmentInjector implements
            AddFilterConditionFragmentSubcomponent {
        private AddFilterConditionFragmentInjector(
                AddFilterConditionFragment addFilterDialogParam) {
        }

        @Override
        public void inject(AddFilterConditionFragment addFilterDialog) {
        }
    }

    /**
     * Each injection uses a new LogsFragmentModule, and null fragments are rejected.
     */
    private final class LogsFragmentInjectorFactory implements
            LogsFragmentSubcomponent.Factory {
        @Override
        public LogsFragmentSubcomponent create(LogsFragment logsFragment) {
            Preconditions.checkNotNull(logsFragment);
            return new LogsFragmentInjector(new LogsFragmentModule(), logsFragment);
        }
    }

    /**
     * Per-fragment graph. The six fragment-derived values and the presenter are cached here, while
     * the component-wide providers come from the outer class.
     */
    private final class LogsFragmentInjector implements LogsFragmentSubcomponent {
        private Provider<LogsFragment> logsFragmentProvider;

        private Provider<LogsView> logsViewProvider;

        private Provider<Integer> logTypeProvider;

        private Provider<String> filterProvider;

        private Provider<String> userIdProvider;

        private Provider<Boolean> appendSiteProvider;

        private Provider<String> baseFilterProvider;

        private Provider<LogsPresenter> logsPresenterProvider;

        private LogsFragmentInjector(LogsFragmentModule logsModuleParam,
                LogsFragment logsFragmentParam) {
            initializeProviders(logsModuleParam, logsFragmentParam);
        }

        /**
         * The fragment provider must exist first, because the view and the five value providers
         * all read from the fragment through the module.
         */
        private void initializeProviders(LogsFragmentModule logsModuleParam,
                LogsFragment logsFragmentParam) {
            this.logsFragmentProvider = InstanceFactory.create(logsFragmentParam);
            this.logsViewProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideViewFactory.create(logsModuleParam,
                            logsFragmentProvider));
            this.logTypeProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideLogTypeFactory.create(logsModuleParam,
                            logsFragmentProvider));
            this.filterProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideFilterFactory.create(logsModuleParam,
                            logsFragmentProvider));
            this.userIdProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideUserIdFactory.create(logsModuleParam,
                            logsFragmentProvider));
            this.appendSiteProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideAppendSiteFactory.create(logsModuleParam,
                            logsFragmentProvider));
            // This value is passed to the presenter after logTypeProvider and is also injected as
            // the fragment's filter. Because it is cached, both get the same String.
            this.baseFilterProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideTimeZoneFactory.create(logsModuleParam,
                            logsFragmentProvider));
            // Sixteen inputs, in the order the factory expects (mode, time zone, filter, site flag,
            // ..., user id). Changing the order of providers of the same type, such as the String
            // filter, user id and time zone, would compile but wire the wrong values.
            this.logsPresenterProvider = DoubleCheck.provider(
                    LogsPresenterFactory.create(logsViewProvider,
                            SystemLogComponent.this.logRepository,
                            SystemLogComponent.this.resourceProvider,
                            SystemLogComponent.this.context,
                            logTypeProvider,
                            baseFilterProvider,
                            filterProvider,
                            appendSiteProvider,
                            SystemLogComponent.this.appSettings,
                            SystemLogComponent.this.appRouter,
                            SystemLogComponent.this.networkManager,
                            SystemLogComponent.this.filterStore,
                            SystemLogComponent.this.filterSession,
                            SystemLogComponent.this.settingsRepo,
                            SystemLogComponent.this.sessionProvider,
                            userIdProvider));
        }

        @Override
        public void inject(LogsFragment logsFragment) {
            injectLogsFragment(logsFragment);
        }

        /**
         * Binds the presenter, then sets the cached log type and filter. It then adds the
         * ErrorToaster from AppComponent, the shared filterStore and a new controller.
         */
        private LogsFragment injectLogsFragment(LogsFragment instance) {
            FragmentPresenterBinder.bind(instance, logsPresenterProvider.get());
            LogsFragment_MembersInjector.injectLogType(instance, logTypeProvider.get());
            LogsFragment_MembersInjector.injectFilter(instance, baseFilterProvider.get());
            LogsFragment_MembersInjector.injectBaseBusinessHelper(instance, Preconditions.checkNotNull(baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
            LogsFragment_MembersInjector.injectFilterInfoManager(instance, filterStore.get());
            LogsFragment_MembersInjector.injectController(instance, createController());
            return instance;
        }

        /**
         * The controller receives the component context and the shared SystemLogFilterManager.
         */
        private LogsController injectLogsController(LogsController instance) {
            LogsController_MembersInjector.injectContext(instance, SystemLogComponent.this.context.get());
            LogsController_MembersInjector.injectFilterInfoManager(instance, filterStore.get());
            return instance;
        }

        /**
         * Creates a bare LogsController and fills its two members before returning it.
         */
        private LogsController createController() {
            return injectLogsController(LogsController_Factory.newInstance());
        }
    }

    /**
     * Uses a new LogsFragmentModule, the same module type as LogsFragmentInjector, but applied to
     * a LogsFilterFragment.
     */
    private final class LogsViewInjectorFactory implements LogsSubPageSubcomponent.Factory {
        @Override
        public LogsSubPageSubcomponent create(LogsFilterFragment logsFilterFragment) {
            Preconditions.checkNotNull(logsFilterFragment);
            return new LogsViewInjector(new LogsFragmentModule(), logsFilterFragment);
        }
    }

    /**
     * Mirrors LogsFragmentInjector, but its arguments come from LogsFragmentModule and this
     * fragment.
     */
    private final class LogsViewInjector implements LogsSubPageSubcomponent {
        /**
         * Holds the LogsFilterFragment typed as LogsFragment. This compiles only because
         * LogsFilterFragment is a LogsFragment, which also lets the LogsFragment module factories
         * and members injector accept it.
         */
        private Provider<LogsFragment> logsFilterFragmentProvider;

        private Provider<LogsView> logsViewProvider;

        private Provider<Integer> logTypeProvider;

        private Provider<String> filterProvider;

        private Provider<String> userIdProvider;

        private Provider<Boolean> appendSiteProvider;

        private Provider<String> baseFilterProvider;

        private Provider<LogsPresenter> logsPresenterProvider;

        private LogsViewInjector(LogsFragmentModule logsFilterModuleParam,
                LogsFilterFragment logsFilterFragmentParam) {
            initializeProviders(logsFilterModuleParam, logsFilterFragmentParam);
        }

        /**
         * Provider order follows LogsFragmentInjector: the fragment first, then the view and the
         * values read from it, and last the presenter that consumes them.
         */
        private void initializeProviders(LogsFragmentModule logsFilterModuleParam,
                LogsFilterFragment logsFilterFragmentParam) {
            this.logsFilterFragmentProvider = InstanceFactory.create(logsFilterFragmentParam);
            this.logsViewProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideViewFactory.create(logsFilterModuleParam,
                            logsFilterFragmentProvider));
            this.logTypeProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideLogTypeFactory.create(logsFilterModuleParam,
                            logsFilterFragmentProvider));
            this.filterProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideFilterFactory.create(logsFilterModuleParam,
                            logsFilterFragmentProvider));
            this.userIdProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideUserIdFactory.create(logsFilterModuleParam,
                            logsFilterFragmentProvider));
            this.appendSiteProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideAppendSiteFactory.create(logsFilterModuleParam,
                            logsFilterFragmentProvider));
            this.baseFilterProvider = DoubleCheck.provider(
                    LogsFragmentModule_ProvideTimeZoneFactory.create(logsFilterModuleParam,
                            logsFilterFragmentProvider));
            // The same sixteen inputs in the same order as in LogsFragmentInjector. Keeping the
            // two lists aligned keeps both fragment types wired alike.
            this.logsPresenterProvider = DoubleCheck.provider(
                    LogsPresenterFactory.create(logsViewProvider,
                            SystemLogComponent.this.logRepository,
                            SystemLogComponent.this.resourceProvider,
                            SystemLogComponent.this.context,
                            logTypeProvider,
                            baseFilterProvider,
                            filterProvider,
                            appendSiteProvider,
                            SystemLogComponent.this.appSettings,
                            SystemLogComponent.this.appRouter,
                            SystemLogComponent.this.networkManager,
                            SystemLogComponent.this.filterStore,
                            SystemLogComponent.this.filterSession,
                            SystemLogComponent.this.settingsRepo,
                            SystemLogComponent.this.sessionProvider,
                            userIdProvider));
        }

        @Override
        public void inject(LogsFilterFragment logsFilterFragment) {
            injectLogsFilterFragment(logsFilterFragment);
        }

        /**
         * Runs the full LogsFragment injection first. It then sets the two LogsFilterFragment-only
         * members: the shared FilterManager and LocationPreferences from AppComponent.
         */
        private LogsFilterFragment injectLogsFilterFragment(
                LogsFilterFragment instance) {
            FragmentPresenterBinder.bind(instance, logsPresenterProvider.get());
            LogsFragment_MembersInjector.injectLogType(instance, logTypeProvider.get());
            LogsFragment_MembersInjector.injectFilter(instance, baseFilterProvider.get());
            LogsFragment_MembersInjector.injectBaseBusinessHelper(instance, Preconditions.checkNotNull(baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
            LogsFragment_MembersInjector.injectFilterInfoManager(instance, filterStore.get());
            LogsFragment_MembersInjector.injectController(instance, createController());
            // This FilterManager is the same cached instance that the presenter received through
            // filterSession.
            LogsFilterInjector.injectFilterManager(instance, filterSession.get());
            LogsFilterInjector.injectLocationPreference(instance, Preconditions.checkNotNull(baseComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Same wiring as the LogsFragmentInjector controller: component context plus the shared
         * SystemLogFilterManager.
         */
        private LogsController injectLogsController(LogsController instance) {
            LogsController_MembersInjector.injectContext(instance, SystemLogComponent.this.context.get());
            LogsController_MembersInjector.injectFilterInfoManager(instance, filterStore.get());
            return instance;
        }

        private LogsController createController() {
            return injectLogsController(LogsController_Factory.newInstance());
        }
    }

    /**
     * Rejects a null LogFragmentFactory, then returns a stateless injector.
     */
    private final class LogsDialogInjectorFactory implements
            LogsSubFragmentSubcomponent.Factory {
        @Override
        public LogsSubFragmentSubcomponent create(LogFragmentFactory logsDialog) {
            Preconditions.checkNotNull(logsDialog);
            return new LogsDialogInjector(logsDialog);
        }
    }

    private final class LogsDialogInjector implements LogsSubFragmentSubcomponent {
        private LogsDialogInjector(LogFragmentFactory logsDialogParam) {
        }

        @Override
        public void inject(LogFragmentFactory logsDialog) {
            injectBottomSheet(logsDialog);
        }

        /**
         * Sets a new bottomsheet LogsPresenterFactory and a new LogsController. Neither is cached,
         * so each injection gets its own.
         */
        private LogFragmentFactory injectBottomSheet(
                LogFragmentFactory instance) {
            LogsMembersInjector.injectPresenterFactory(instance, createLogsViewModel());
            LogsMembersInjector.injectLogsController(instance, createController());
            return instance;
        }

        /**
         * Takes the context directly from AppComponent instead of through the context field. A
         * null result throws NullPointerException with the shown message.
         */
        private LogsController injectLogsController(LogsController instance) {
            LogsController_MembersInjector.injectContext(instance, Preconditions.checkNotNull(baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
            LogsController_MembersInjector.injectFilterInfoManager(instance, filterStore.get());
            return instance;
        }

        private LogsController createController() {
            return injectLogsController(LogsController_Factory.newInstance());
        }
    }

    /**
     * Rejects a null dialog, then returns an injector with no state.
     */
    private final class SiteDialogInjectorFactory implements
            SiteDialogFragmentSubcomponent.Factory {
        @Override
        public SiteDialogFragmentSubcomponent create(SiteDialogFragment siteDialog) {
            Preconditions.checkNotNull(siteDialog);
            return new SiteDialogInjector(siteDialog);
        }
    }

    private final class SiteDialogInjector implements SiteDialogFragmentSubcomponent {
        private SiteDialogInjector(SiteDialogFragment siteDialogParam) {
        }

        @Override
        public void inject(SiteDialogFragment siteDialog) {
            injectSiteDialog(siteDialog);
        }

        /**
         * The only member set is the PermissionChecker, fetched from AppComponent at injection
         * time and checked for null.
         */
        private SiteDialogFragment injectSiteDialog(SiteDialogFragment instance) {
            SiteDialogFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNull(baseComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Collects the inputs for SystemLogComponent. baseComponent is required, and the module is
     * supplied when absent.
     */
    public static final class SystemLogComponentBuilder {
        private SystemLogModule systemLogModule;

        private AppComponent baseComponent;

        private SystemLogComponentBuilder() {
        }

        /**
         * A null AppComponent is rejected here with NullPointerException rather than later in
         * build().
         */
        public SystemLogComponentBuilder baseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        /**
         * Each call builds a new component with its own cached singletons. Two components built
         * from one builder share no filter state.
         */
        public SystemLogComponent2 build() {
            // The module field is assigned only here, so on the first build it is always null and
            // a new SystemLogModule is created. Later builds of the same builder reuse it.
            if (systemLogModule == null) {
                this.systemLogModule = new SystemLogModule();
            }
            // Throws IllegalStateException naming AppComponent when baseComponent(...) was never
            // called.
            Preconditions.checkBuilderRequirement(baseComponent, AppComponent.class);
            return new SystemLogComponent(systemLogModule, baseComponent);
        }
    }
}
