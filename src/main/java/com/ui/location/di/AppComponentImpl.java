/*
 * Wires the location feature's object graph on top of a parent AppComponent. Every shared service,
 * such as the database, DAOs, preferences, session, permission checker and error toaster, is read
 * from that parent. Builder.build passes the parent to the private constructor, and initialize
 * then fills every provider field. After that the component hands out one shared
 * LocationRepository and new chooser objects, and it injects a LocationComponentProvider. That
 * injection gives it a dispatcher that finds a per-screen subcomponent factory by the class of
 * each activity, fragment or the application. Each subcomponent builds its own screen-level
 * providers and then fills that screen's fields.
 */
package com.ui.location.di;

import android.content.Context;

import com.ui.location.LocationApplication;
import com.ui.location.data.LocationApi;
import com.ui.location.data.LocationRepository;
import com.ui.location.data.LocationInjectorFactory;
import com.ui.location.ui.LocationFragment;
import com.ui.location.ui.LocationActivityInjector;
import com.ui.location.ui.SelectNavComponentFactory;
import com.ui.location.ui.addfloor.AddFloorController;
import com.ui.location.ui.addfloor.AddFloorControllerFactory;
import com.ui.location.ui.addfloor.AddFloorControllerInjector;
import com.ui.location.ui.addfloor.AddFloorFragment;
import com.ui.location.ui.addfloor.AddFloorMembersInjector;
import com.ui.location.ui.addfloor.AddFloorComponentFactory;
import com.ui.location.ui.category.CategoryActivity;
import com.ui.location.ui.category.CategoryActivityInjector;
import com.ui.location.ui.category.CategoryComponentFactory;
import com.ui.location.ui.category.CategoryModule;
import com.ui.location.ui.category.CategoryTitleFactory;
import com.ui.location.ui.choose.door.ChooseDoorComponentFactory;
import com.ui.location.ui.choose.door.ChooseDoorController;
import com.ui.location.ui.choose.door.ChooseDoorCountFactory;
import com.ui.location.ui.choose.door.ChooseDoorFragment;
import com.ui.location.ui.choose.door.ChooseDoorInjector;
import com.ui.location.ui.choose.door.ChooseDoorListFactory;
import com.ui.location.ui.choose.door.FragmentArgumentsReader;
import com.ui.location.ui.choose.floor.ChooseFloorActivity;
import com.ui.location.ui.choose.floor.ChooseFloorComponentFactory;
import com.ui.location.ui.choose.floor.ChooseFloorController;
import com.ui.location.ui.choose.floor.ChooseFloorInjector;
import com.ui.location.ui.choose.location.ChooseLocationActivity;
import com.ui.location.ui.choose.location.ChooseLocationComponentFactory;
import com.ui.location.ui.choose.location.ChooseLocationController;
import com.ui.location.ui.choose.location.ChooseLocationInjector;
import com.ui.location.ui.choose.location.search.SearchLocationActivity;
import com.ui.location.ui.choose.location.search.SearchLocationActivityInjector;
import com.ui.location.ui.choose.location.search.SearchLocationController;
import com.ui.location.ui.choose.location.search.SearchPresenterFactory;
import com.ui.location.ui.door.DoorActivity;
import com.ui.location.ui.door.DoorActivityInjector;
import com.ui.location.ui.door.DoorModule;
import com.ui.location.ui.door.DoorPresenter;
import com.ui.location.ui.door.DoorPresenter_Factory;
import com.ui.location.ui.door.DoorProvidesDoorFactory;
import com.ui.location.ui.door.DoorProvidesViewFactory;
import com.ui.location.ui.door.DoorView;
import com.ui.location.ui.door.add.AddDoorFragment;
import com.ui.location.ui.door.add.PresenterFactory;
import com.ui.location.ui.door.add.PresenterInjector;
import com.ui.location.ui.door.devices.DoorDevicesFragment;
import com.ui.location.ui.door.devices.DoorDevicesFragmentInjector;
import com.ui.location.ui.door.devices.DoorDevicesModule;
import com.ui.location.ui.door.devices.DoorDevicesModule_ProvideDoorFactory;
import com.ui.location.ui.door.devices.DoorDevicesModule_ProvideViewFactory;
import com.ui.location.ui.door.devices.DoorDevicesPresenter;
import com.ui.location.ui.door.devices.DoorDevicesPresenter_Factory;
import com.ui.location.ui.door.devices.DoorDevicesView;
import com.ui.location.ui.door.live.DoorFactory;
import com.ui.location.ui.door.live.DoorLiveFragment;
import com.ui.location.ui.door.live.DoorLiveFragmentInjector;
import com.ui.location.ui.door.live.DoorLiveModule;
import com.ui.location.ui.door.live.DoorLivePresenter;
import com.ui.location.ui.door.live.DoorLivePresenterFactory;
import com.ui.location.ui.door.live.DoorLiveView;
import com.ui.location.ui.door.live.DoorViewFactory;
import com.ui.location.ui.door.settings.DoorSettingsController;
import com.ui.location.ui.door.settings.DoorSettingsController_Factory;
import com.ui.location.ui.door.settings.DoorSettingsController_MembersInjector;
import com.ui.location.ui.door.settings.DoorSettingsFragment;
import com.ui.location.ui.door.settings.DoorSettingsFragment_MembersInjector;
import com.ui.location.ui.door.settings.DoorSettingsModule;
import com.ui.location.ui.door.settings.DoorSettingsModule_ProvideAgentIdFactory;
import com.ui.location.ui.door.settings.DoorSettingsModule_ProvideDoorFactory;
import com.ui.location.ui.door.settings.DoorSettingsModule_ProvideServiceFactory;
import com.ui.location.ui.door.settings.DoorSettingsModule_ProvideViewFactory;
import com.ui.location.ui.door.settings.DoorSettingsPresenter;
import com.ui.location.ui.door.settings.DoorSettingsPresenter_Factory;
import com.ui.location.ui.door.settings.DoorSettingsView;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeActivity;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeActivityFieldSetter;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeController;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeControllerContextSetter;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeControllerFactory;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeHostFactory;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeModule;
import com.ui.location.ui.door.settings.choosetype.ChooseTypePresenter;
import com.ui.location.ui.door.settings.choosetype.ChooseTypePresenterFactory;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeStringFactory;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeView;
import com.ui.location.ui.doors.DoorsActivity;
import com.ui.location.ui.doors.DoorsActivityFieldSetter;
import com.ui.location.ui.doors.DoorsPresenterFactory;
import com.ui.location.ui.placepicker.PlacePickerActivity;
import com.ui.location.ui.placepicker.PlacePickerController;
import com.ui.location.ui.placepicker.PlacePickerInjector;
import com.ui.location.ui.placepicker.PlacePickerModule;
import com.ui.location.ui.placepicker.PlacePickerPresenter;
import com.ui.location.ui.placepicker.PlacePickerPresenter_Factory;
import com.ui.location.ui.placepicker.PlacePickerValueFactory;
import com.ui.location.ui.placepicker.PlacePickerView;
import com.ui.location.ui.placepicker.PlacePickerViewFactory;
import com.ui.location.ui.site.BuildingChooser;
import com.ui.location.ui.site.BuildingChooser_Factory;
import com.ui.location.ui.site.BuildingChooser_MembersInjector;
import com.ui.location.ui.site.add.SiteAddActivityInjector;
import com.ui.location.ui.site.add.SiteAddController;
import com.ui.location.ui.site.add.SiteAddControllerFactory;
import com.ui.location.ui.site.add.SiteAddControllerInjector;
import com.ui.location.ui.site.add.SiteAddFragment;
import com.ui.location.ui.site.detail.SiteDetailActivityInjector;
import com.ui.location.ui.site.detail.SiteDetailController;
import com.ui.location.ui.site.detail.SiteDetailControllerFactory;
import com.ui.location.ui.site.detail.SiteDetailControllerInjector;
import com.ui.location.ui.site.detail.SiteDetailFragment;
import com.ui.location.ui.site.edit.SiteEditActivity;
import com.ui.location.ui.site.edit.SiteEditActivityInjector;
import com.ui.location.ui.site.edit.SiteEditController;
import com.ui.location.ui.site.edit.SiteEditControllerFactory;
import com.ui.location.ui.site.edit.SiteEditControllerInjector;
import com.ui.location.ui.site.event.EventSiteChooser;
import com.ui.location.ui.site.event.EventSiteChooser_Factory;
import com.ui.location.ui.site.event.EventSiteChooser_MembersInjector;
import com.ui.location.ui.site.floor.EditFloorActivity;
import com.ui.location.ui.site.floor.EditFloorActivity_MembersInjector;
import com.ui.location.ui.site.floor.EditFloorController;
import com.ui.location.ui.site.floor.EditFloorController_Factory;
import com.ui.location.ui.site.floor.EditFloorController_MembersInjector;
import com.ui.location.ui.site.floor.EditFloorPresenterFactory;
import com.ui.location.ui.timezone.TimeZoneActivity;
import com.ui.location.ui.timezone.TimeZoneActivity_MembersInjector;
import com.ui.location.ui.timezone.TimeZoneController;
import com.ui.location.ui.timezone.TimeZoneModule;
import com.ui.location.ui.timezone.TimeZoneModuleProvideViewFactory;
import com.ui.location.ui.timezone.TimeZonePresenter;
import com.ui.location.ui.timezone.TimeZonePresenter_Factory;
import com.ui.location.ui.timezone.TimeZoneView;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.local.AppDatabase;
import com.privovio.data.models.da.Door;

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.core.common.config.ConfigStore;
import app.data.dao.BuildingDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.DoorDao;
import app.data.dao.FloorDao;
import app.user.chooser.UserChooserDialogProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Every provider field is assigned only inside initialize, which runs in the constructor. Because
 * no field is reassigned later, inner subcomponents can read them through AppComponentImpl.this at
 * any later time and see the final values.
 */
public final class AppComponentImpl implements LocationComponent {
    /**
     * Parent component that the inject helpers and subcomponents call directly. Those calls are
     * not cached here, so each injection asks the parent again and null-checks the answer at that
     * point.
     */
    private final AppComponent component;

    /**
     * Providers in this block are adapters over the parent or DoubleCheck wrappers built in
     * initialize. An adapter asks the parent on every get(). A DoubleCheck wrapper builds its
     * value once and then returns that same object.
     */
    private Provider<AppDatabase> database;

    /**
     * Supplies the parent's LocationPreferences. It is handed to the repository factory, to
     * several screen helper factories and to the door settings presenter.
     */
    private Provider<LocationPreferences> appConfig;

    /**
     * Holds the RetrofitManager adapter. initialize assigns it inside the argument list of the
     * locationService expression, and the repository factory then receives the same provider
     * object.
     */
    private Provider<RetrofitManager> sharedPreferences;

    /**
     * Wrapped in DoubleCheck, so every consumer of this provider gets the same LocationApi for as
     * long as this component lives.
     */
    private Provider<LocationApi> locationService;

    /**
     * The one LocationRepository shared by getLocationRepository, both choosers, every screen
     * subcomponent and every helper factory. DoubleCheck builds it on the first get() and returns
     * that instance from then on.
     */
    private Provider<LocationRepository> locationRepository;

    /**
     * Yields the parent's Context on each get(). The outer helper factories and the time-zone and
     * door settings presenters use it.
     */
    private Provider<Context> contextProvider;

    /**
     * Yields the parent's Gson. The time-zone presenter is its only consumer in this class.
     */
    private Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Yields the parent's AppRepository. Its one consumer here is the time-zone presenter.
     */
    private Provider<AppRepository> clockProvider;

    /**
     * Yields the parent's ErrorToaster. The place picker and door settings presenters use it, as
     * do the site add, site detail and add door helper factories.
     */
    private Provider<ErrorToaster> requestProvider;

    /**
     * Yields the parent's PermissionChecker. It is passed to the doors and site detail helper
     * factories.
     */
    private Provider<PermissionChecker> userProvider;

    /**
     * Yields the parent's ConfigStore through getNetworkManager. It feeds the door settings, door
     * live and door devices presenters.
     */
    private Provider<ConfigStore> networkManagerProvider;

    /**
     * Yields the parent's ErrorMessageManager. The door settings presenter is its only consumer
     * here.
     */
    private Provider<ErrorMessageManager> dataProvider;

    /**
     * Yields the DeviceLiveHistoryDao that the parent returns from staffDao. Only the door live
     * presenter takes it.
     */
    private Provider<DeviceLiveHistoryDao> deviceProvider;

    /**
     * The DoorDao, BuildingDao, FloorDao and SessionManager adapters below must be assigned before
     * the repository factory is created, because that factory keeps the provider objects it
     * receives.
     */
    private Provider<DoorDao> doorDaoProvider;

    private Provider<BuildingDao> buildingDaoProvider;

    private Provider<FloorDao> floorDaoProvider;

    private Provider<SessionManager> sessionManagerProvider;

    /**
     * Each subcomponent-factory provider from here down returns a new factory object on every
     * get(). They are reachable only through mapActivityInjectors, so they are used only when the
     * dispatcher injects a matching screen.
     */
    private Provider<TimeZoneActivitySubcomponent.Factory> timeZoneFactory;

    private Provider<PlacePickerActivitySubcomponent.Factory> placePickerFactory;

    private Provider<DoorActivitySubcomponent.Factory> doorActivityFactory;

    private Provider<ChooseTypeActivitySubcomponent.Factory> chooseTypeFactory;

    private Provider<DoorsActivitySubcomponent.Factory> doorsFactory;

    private Provider<SiteEditActivitySubcomponent.Factory> siteEditFactory;

    private Provider<CategoryActivitySubcomponent.Factory> categoryFactory;

    private Provider<EditFloorActivitySubcomponent.Factory> editFloorFactory;

    private Provider<ChooseLocationActivitySubcomponent.Factory> chooseLocationFactory;

    private Provider<ChooseFloorActivitySubcomponent.Factory> chooseFloorFactory;

    private Provider<SearchLocationActivitySubcomponent.Factory> searchLocationFactory;

    private Provider<LocationAppInjector.Factory> applicationFactory;

    private Provider<LocationHostSubcomponent.Factory> locationFragmentFactory;

    private Provider<DoorSettingsFragmentSubcomponent.Factory> doorSettingsFactory;

    private Provider<DoorLiveFragmentSubcomponent.Factory> doorLiveFactory;

    private Provider<DoorDevicesFragmentSubcomponent.Factory> doorDevicesFactory;

    private Provider<DoorInjectorSubcomponent.Factory> doorHelperFactory;

    private Provider<SiteAddFragmentSubcomponent.Factory> siteAddFactory;

    private Provider<SiteDetailFragmentSubcomponent.Factory> siteDetailFactory;

    private Provider<AddFloorFragmentSubcomponent.Factory> addFloorFactory;

    private Provider<ChooseDoorFragmentSubcomponent.Factory> chooseDoorFactory;

    /**
     * Returns a new factory on each call and passes it the provider objects, not their current
     * values. Preferences and context are resolved only when ChooseFloorComponentFactory asks for
     * them.
     */
    private ChooseFloorComponentFactory createChooseFloorInjector() {
        return new ChooseFloorComponentFactory(appConfig, contextProvider);
    }

    /**
     * Like the other create helpers, this builds a new ChooseLocationComponentFactory for each
     * injection. The repository it reaches is still the single DoubleCheck instance.
     */
    private ChooseLocationComponentFactory createChooseLocationInjector() {
        return new ChooseLocationComponentFactory(contextProvider, locationRepository, appConfig);
    }

    /**
     * Pairs the class-keyed factory map with an empty string-keyed map. A new map and dispatcher
     * are built on each call. An object whose class is not one of the 21 keys has no factory to
     * look up.
     */
    private DispatchingAndroidInjector<Object> createDispatchingInjector() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    /**
     * Passes five providers in the order DoorsPresenterFactory's constructor expects. Only the
     * repository and API providers are cached; preferences, permissions and context come fresh
     * from the parent when read.
     */
    private DoorsPresenterFactory createDoorsInjector() {
        return new DoorsPresenterFactory(appConfig, locationRepository, userProvider, locationService, contextProvider);
    }

    // Maps every injectable activity, fragment and the application to its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
        // The 21 entries match the 21 factory providers assigned in initialize, and the capacity
        // hint is the same 21. The raw Provider casts let differently typed factory providers
        // share one map type. A screen class added to initialize but left out here would never be
        // reached by the dispatcher.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21).put(TimeZoneActivity.class, (Provider) timeZoneFactory).put(PlacePickerActivity.class, (Provider) placePickerFactory).put(DoorActivity.class, (Provider) doorActivityFactory).put(ChooseTypeActivity.class, (Provider) chooseTypeFactory).put(DoorsActivity.class, (Provider) doorsFactory).put(SiteEditActivity.class, (Provider) siteEditFactory).put(CategoryActivity.class, (Provider) categoryFactory).put(EditFloorActivity.class, (Provider) editFloorFactory).put(ChooseLocationActivity.class, (Provider) chooseLocationFactory).put(ChooseFloorActivity.class, (Provider) chooseFloorFactory).put(SearchLocationActivity.class, (Provider) searchLocationFactory).put(LocationApplication.class, (Provider) applicationFactory).put(LocationFragment.class, (Provider) locationFragmentFactory).put(DoorSettingsFragment.class, (Provider) doorSettingsFactory).put(DoorLiveFragment.class, (Provider) doorLiveFactory).put(DoorDevicesFragment.class, (Provider) doorDevicesFactory).put(AddDoorFragment.class, (Provider) doorHelperFactory).put(SiteAddFragment.class, (Provider) siteAddFactory).put(SiteDetailFragment.class, (Provider) siteDetailFactory).put(AddFloorFragment.class, (Provider) addFloorFactory).put(ChooseDoorFragment.class, (Provider) chooseDoorFactory).build();
    }

    /**
     * Builds the search helper with only context and repository. The same repository object is
     * shared with every other screen.
     */
    private SearchPresenterFactory createSearchLocationInjector() {
        return new SearchPresenterFactory(contextProvider, locationRepository);
    }

    /**
     * Uses the site add package's own SiteAddSubcomponentFactory, not the inner class of the same
     * simple name declared further down. That is why the fully qualified name is needed.
     */
    private com.ui.location.ui.site.add.SiteAddSubcomponentFactory createSiteAddInjector() {
        return new com.ui.location.ui.site.add.SiteAddSubcomponentFactory(locationRepository, contextProvider, requestProvider);
    }

    /**
     * Like createSiteAddInjector, this names the site detail package's class in full to avoid the
     * inner SiteDetailSubcomponentFactory. It adds the PermissionChecker provider to the
     * repository, context and toaster providers.
     */
    private com.ui.location.ui.site.detail.SiteDetailSubcomponentFactory createSiteDetailInjector() {
        return new com.ui.location.ui.site.detail.SiteDetailSubcomponentFactory(locationRepository, contextProvider, userProvider, requestProvider);
    }

    /**
     * Fully qualified for the same reason as the two helpers above. The edit helper needs only the
     * repository provider.
     */
    private com.ui.location.ui.site.edit.SiteEditSubcomponentFactory createSiteEditInjector() {
        return new com.ui.location.ui.site.edit.SiteEditSubcomponentFactory(locationRepository);
    }

    /**
     * Order matters only for the eager create calls. Each one keeps the provider objects it is
     * given, so the DAO, session, database and preference adapters must exist before
     * LocationInjectorFactory.create. The subcomponent factory providers, and the providers
     * assigned after the repository, are read only once construction has finished. The component
     * parameter is the same object the constructor just stored in the field.
     */
    private void initialize(final LocationModule locationModule, final AppComponent component) {
        // These anonymous providers build a new factory object whenever the dispatcher looks one
        // up, so no subcomponent factory is kept between injections.
        timeZoneFactory = new Provider<TimeZoneActivitySubcomponent.Factory>() {
            @Override
            public TimeZoneActivitySubcomponent.Factory get() {
                return new TimeZoneSubcomponentFactory();
            }
        };
        placePickerFactory = new Provider<PlacePickerActivitySubcomponent.Factory>() {
            @Override
            public PlacePickerActivitySubcomponent.Factory get() {
                return new PlacePickerSubcomponentFactory();
            }
        };
        doorActivityFactory = new Provider<DoorActivitySubcomponent.Factory>() {
            @Override
            public DoorActivitySubcomponent.Factory get() {
                return new DoorActivitySubcomponentFactory();
            }
        };
        chooseTypeFactory = new Provider<ChooseTypeActivitySubcomponent.Factory>() {
            @Override
            public ChooseTypeActivitySubcomponent.Factory get() {
                return new ChooseTypeSubcomponentFactory();
            }
        };
        doorsFactory = new Provider<DoorsActivitySubcomponent.Factory>() {
            @Override
            public DoorsActivitySubcomponent.Factory get() {
                return new DoorsSubcomponentFactory();
            }
        };
        siteEditFactory = new Provider<SiteEditActivitySubcomponent.Factory>() {
            @Override
            public SiteEditActivitySubcomponent.Factory get() {
                return new SiteEditSubcomponentFactory();
            }
        };
        categoryFactory = new Provider<CategoryActivitySubcomponent.Factory>() {
            @Override
            public CategoryActivitySubcomponent.Factory get() {
                return new CategorySubcomponentFactory();
            }
        };
        editFloorFactory = new Provider<EditFloorActivitySubcomponent.Factory>() {
            @Override
            public EditFloorActivitySubcomponent.Factory get() {
                return new EditFloorSubcomponentFactory();
            }
        };
        chooseLocationFactory = new Provider<ChooseLocationActivitySubcomponent.Factory>() {
            @Override
            public ChooseLocationActivitySubcomponent.Factory get() {
                return new ChooseLocationSubcomponentFactory();
            }
        };
        chooseFloorFactory = new Provider<ChooseFloorActivitySubcomponent.Factory>() {
            @Override
            public ChooseFloorActivitySubcomponent.Factory get() {
                return new ChooseFloorSubcomponentFactory();
            }
        };
        searchLocationFactory = new Provider<SearchLocationActivitySubcomponent.Factory>() {
            @Override
            public SearchLocationActivitySubcomponent.Factory get() {
                return new SearchLocationSubcomponentFactory();
            }
        };
        applicationFactory = new Provider<LocationAppInjector.Factory>() {
            @Override
            public LocationAppInjector.Factory get() {
                return new ApplicationSubcomponentFactory();
            }
        };
        // The LocationFragment key maps to a factory named after a base activity. The name stays
        // as it is; the factory builds the LocationFragment subcomponent.
        locationFragmentFactory = new Provider<LocationHostSubcomponent.Factory>() {
            @Override
            public LocationHostSubcomponent.Factory get() {
                return new BaseActivitySubcomponentFactory();
            }
        };
        doorSettingsFactory = new Provider<DoorSettingsFragmentSubcomponent.Factory>() {
            @Override
            public DoorSettingsFragmentSubcomponent.Factory get() {
                return new DoorSettingsSubcomponentFactory();
            }
        };
        doorLiveFactory = new Provider<DoorLiveFragmentSubcomponent.Factory>() {
            @Override
            public DoorLiveFragmentSubcomponent.Factory get() {
                return new DoorLiveSubcomponentFactory();
            }
        };
        doorDevicesFactory = new Provider<DoorDevicesFragmentSubcomponent.Factory>() {
            @Override
            public DoorDevicesFragmentSubcomponent.Factory get() {
                return new DoorDevicesSubcomponentFactory();
            }
        };
        // The AddDoorFragment key maps to DoorInjectorSubcomponent, whose impl sets up the add
        // door fragment.
        doorHelperFactory = new Provider<DoorInjectorSubcomponent.Factory>() {
            @Override
            public DoorInjectorSubcomponent.Factory get() {
                return new DoorHelperSubcomponentFactory();
            }
        };
        siteAddFactory = new Provider<SiteAddFragmentSubcomponent.Factory>() {
            @Override
            public SiteAddFragmentSubcomponent.Factory get() {
                return new SiteAddSubcomponentFactory();
            }
        };
        siteDetailFactory = new Provider<SiteDetailFragmentSubcomponent.Factory>() {
            @Override
            public SiteDetailFragmentSubcomponent.Factory get() {
                return new SiteDetailSubcomponentFactory();
            }
        };
        addFloorFactory = new Provider<AddFloorFragmentSubcomponent.Factory>() {
            @Override
            public AddFloorFragmentSubcomponent.Factory get() {
                return new AddFloorSubcomponentFactory();
            }
        };
        chooseDoorFactory = new Provider<ChooseDoorFragmentSubcomponent.Factory>() {
            @Override
            public ChooseDoorFragmentSubcomponent.Factory get() {
                return new ChooseDoorSubcomponentFactory();
            }
        };

        // These adapters feed the repository. TokenProvider reads settingsDao from the parent and
        // hands it on as the DoorDao, so the repository's door DAO comes from that accessor.
        doorDaoProvider = new TokenProvider(component);
        buildingDaoProvider = new DeviceProvider(component);
        floorDaoProvider = new SettingsProvider(component);
        sessionManagerProvider = new RepositoryProvider(component);
        database = new DatabaseProvider(component);
        appConfig = new ConfigProvider(component);

        // Builder here is the package-level com.ui.location.di.Builder, not the nested
        // AppComponentImpl.Builder. It combines locationModule with the RetrofitManager adapter.
        // The assignment inside the argument list runs first, so sharedPreferences is set before
        // that call reads it.
        this.locationService = DoubleCheck.provider(com.ui.location.di.Builder.create(locationModule, sharedPreferences = new ClockProvider(component)));

        // The arguments must keep LocationInjectorFactory.create's parameter order. The
        // RetrofitManager adapter assigned just above is shared by the API provider and the
        // repository.
        this.locationRepository = DoubleCheck.provider(LocationInjectorFactory.create(this.doorDaoProvider,
                this.buildingDaoProvider, this.floorDaoProvider,
                this.sessionManagerProvider, this.database,
                this.appConfig, this.locationService,
                this.sharedPreferences));

        // The remaining adapters are read only by screen subcomponents and helper factories, all
        // of which run after construction, so they can be assigned last without leaving a null
        // captured anywhere.
        this.contextProvider = new ContextProvider(component);

        this.gsonProvider = new GsonProvider(component);

        this.clockProvider = new ApplicationContextProvider(component);

        this.requestProvider = new DataProvider(component);

        this.userProvider = new UserProvider(component);

        this.networkManagerProvider = new NetworkManagerProvider(component);

        this.dataProvider = new GeneralUtilsProvider(component);

        this.deviceProvider = new HeaderLocationRepositoryProvider(component);

    }

    /**
     * Fills four members one after another. Each parent service is null-checked right before it is
     * injected. A null there throws NullPointerException and leaves the chooser partly filled,
     * because the earlier members are already set.
     */
    private BuildingChooser injectBuildingChooser(BuildingChooser instance) {
        LocationPreferences locationPreferences = component.locationPreferences();
        Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
        BuildingChooser_MembersInjector.injectSiteStore(instance, locationPreferences);
        // The repository comes from the cached provider, so every BuildingChooser this component
        // hands out shares one LocationRepository.
        BuildingChooser_MembersInjector.injectLocationRepository(instance, this.locationRepository.get());
        SessionManager sessionManager = component.sessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        // The parent's SessionManager is passed through injectUserManager, and the
        // PermissionChecker below through injectPermissionManager.
        BuildingChooser_MembersInjector.injectUserManager(instance, sessionManager);
        PermissionChecker permissionChecker = component.permissionChecker();
        Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        BuildingChooser_MembersInjector.injectPermissionManager(instance, permissionChecker);
        return instance;
    }

    /**
     * Same pattern as injectBuildingChooser with three members. The SessionManager goes in through
     * injectContextProvider, and LocationPreferences through injectDataService.
     */
    private EventSiteChooser injectEventSiteChooser(EventSiteChooser instance) {
        LocationPreferences locationPreferences = component.locationPreferences();
        Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
        EventSiteChooser_MembersInjector.injectDataService(instance, locationPreferences);
        EventSiteChooser_MembersInjector.injectRepository(instance, this.locationRepository.get());
        SessionManager sessionManager = component.sessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        EventSiteChooser_MembersInjector.injectContextProvider(instance, sessionManager);
        return instance;
    }

    /**
     * The dispatcher is handed to the instance before InjectionHelper.inject runs on it. Each call
     * builds a new dispatcher over the same 21 factory providers.
     */
    private LocationComponentProvider injectApplication(LocationComponentProvider instance) {
        InjectionHelper.setInjector(instance, createDispatchingInjector());
        InjectionHelper.inject(instance);
        return instance;
    }

    /**
     * The only way to build this component from outside, since the constructor and the Builder
     * constructor are both private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stores the parent before initialize runs. The adapters built there take the parameter, and
     * the inject helpers read the field, and both refer to the same AppComponent.
     */
    private AppComponentImpl(LocationModule locationModuleParam, AppComponent componentParam) {
        this.component = componentParam;
        initialize(locationModuleParam, componentParam);
    }

    /**
     * Like every factory below, this throws NullPointerException for a null screen before building
     * anything. It gives the subcomponent a new TimeZoneModule, so no two activities share one.
     */
    private final class TimeZoneSubcomponentFactory implements TimeZoneActivitySubcomponent.Factory {
        @Override
        public TimeZoneActivitySubcomponent create(TimeZoneActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TimeZoneSubcomponentImpl(new TimeZoneModule(), activity);
        }
    }

    /**
     * Each PlacePickerActivity gets its own PlacePickerModule and its own subcomponent, so its
     * view, string value and presenter are cached for that activity only.
     */
    private final class PlacePickerSubcomponentFactory implements PlacePickerActivitySubcomponent.Factory {
        @Override
        public PlacePickerActivitySubcomponent create(PlacePickerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PlacePickerSubcomponentImpl(new PlacePickerModule(), activity);
        }
    }

    /**
     * A fresh DoorModule per activity lets the module take the view and Door from the activity
     * being injected.
     */
    private final class DoorActivitySubcomponentFactory implements DoorActivitySubcomponent.Factory {
        @Override
        public DoorActivitySubcomponent create(DoorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DoorActivitySubcomponentImpl(new DoorModule(), activity);
        }
    }

    /**
     * Builds the type-picking subcomponent with a new ChooseTypeModule, which reads the view and
     * the type string from this activity.
     */
    private final class ChooseTypeSubcomponentFactory implements ChooseTypeActivitySubcomponent.Factory {
        @Override
        public ChooseTypeActivitySubcomponent create(ChooseTypeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChooseTypeSubcomponentImpl(new ChooseTypeModule(), activity);
        }
    }

    /**
     * No module is passed because DoorsSubcomponentImpl takes everything from the outer component,
     * and its constructor ignores the activity.
     */
    private final class DoorsSubcomponentFactory implements DoorsActivitySubcomponent.Factory {
        @Override
        public DoorsActivitySubcomponent create(DoorsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DoorsSubcomponentImpl(activity);
        }
    }

    /**
     * Takes no module. The subcomponent builds its controller and helper factory from outer
     * providers and parent services.
     */
    private final class SiteEditSubcomponentFactory implements SiteEditActivitySubcomponent.Factory {
        @Override
        public SiteEditActivitySubcomponent create(SiteEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SiteEditSubcomponentImpl(activity);
        }
    }

    /**
     * The CategoryModule built here is the source of the activity's title string.
     */
    private final class CategorySubcomponentFactory implements CategoryActivitySubcomponent.Factory {
        @Override
        public CategoryActivitySubcomponent create(CategoryActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CategorySubcomponentImpl(new CategoryModule(), activity);
        }
    }

    /**
     * No module; the edit floor subcomponent makes a new presenter factory and controller for each
     * injection.
     */
    private final class EditFloorSubcomponentFactory implements EditFloorActivitySubcomponent.Factory {
        @Override
        public EditFloorActivitySubcomponent create(EditFloorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EditFloorSubcomponentImpl(activity);
        }
    }

    /**
     * The location chooser subcomponent needs only the parent context and outer providers, so it
     * takes no module.
     */
    private final class ChooseLocationSubcomponentFactory implements ChooseLocationActivitySubcomponent.Factory {
        @Override
        public ChooseLocationActivitySubcomponent create(ChooseLocationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChooseLocationSubcomponentImpl(activity);
        }
    }

    /**
     * Passes only the activity, which the subcomponent's constructor then ignores.
     */
    private final class ChooseFloorSubcomponentFactory implements ChooseFloorActivitySubcomponent.Factory {
        @Override
        public ChooseFloorActivitySubcomponent create(ChooseFloorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChooseFloorSubcomponentImpl(activity);
        }
    }

    /**
     * The search subcomponent takes no module; its controller is built from the parent context.
     */
    private final class SearchLocationSubcomponentFactory implements SearchLocationActivitySubcomponent.Factory {
        @Override
        public SearchLocationActivitySubcomponent create(SearchLocationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SearchLocationSubcomponentImpl(activity);
        }
    }

    /**
     * Extends rather than implements, because LocationAppInjector.Factory is a class here. The
     * impl it returns injects nothing.
     */
    private final class ApplicationSubcomponentFactory extends LocationAppInjector.Factory {
        @Override
        public LocationAppInjector create(LocationApplication application) {
            Preconditions.checkNotNull(application);
            return new ApplicationSubcomponentImpl(application);
        }
    }

    /**
     * Builds the subcomponent used for LocationFragment. It throws for a null fragment, as the
     * others do.
     */
    private final class BaseActivitySubcomponentFactory implements LocationHostSubcomponent.Factory {
        @Override
        public LocationHostSubcomponent create(LocationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BaseActivitySubcomponentImpl(fragment);
        }
    }

    /**
     * Each DoorSettingsFragment gets a new DoorSettingsModule. The module supplies the view, Door,
     * agent id string and dialog provider for that fragment only.
     */
    private final class DoorSettingsSubcomponentFactory implements DoorSettingsFragmentSubcomponent.Factory {
        @Override
        public DoorSettingsFragmentSubcomponent create(DoorSettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DoorSettingsSubcomponentImpl(new DoorSettingsModule(), fragment);
        }
    }

    /**
     * A new DoorLiveModule per fragment gives that fragment's view and Door to the live presenter.
     */
    private final class DoorLiveSubcomponentFactory implements DoorLiveFragmentSubcomponent.Factory {
        @Override
        public DoorLiveFragmentSubcomponent create(DoorLiveFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DoorLiveSubcomponentImpl(new DoorLiveModule(), fragment);
        }
    }

    /**
     * A new DoorDevicesModule per fragment lets the devices presenter and the fragment share one
     * Door taken from it.
     */
    private final class DoorDevicesSubcomponentFactory implements DoorDevicesFragmentSubcomponent.Factory {
        @Override
        public DoorDevicesFragmentSubcomponent create(DoorDevicesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DoorDevicesSubcomponentImpl(new DoorDevicesModule(), fragment);
        }
    }

    /**
     * Builds the add door subcomponent with no module. Everything it injects comes from the parent
     * and createDoorHelper.
     */
    private final class DoorHelperSubcomponentFactory implements DoorInjectorSubcomponent.Factory {
        @Override
        public DoorInjectorSubcomponent create(AddDoorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DoorHelperSubcomponentImpl(fragment);
        }
    }

    /**
     * Passes the site add fragment, which the subcomponent ignores; its helper factory comes from
     * createSiteAddInjector.
     */
    private final class SiteAddSubcomponentFactory implements SiteAddFragmentSubcomponent.Factory {
        @Override
        public SiteAddFragmentSubcomponent create(SiteAddFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SiteAddSubcomponentImpl(fragment);
        }
    }

    /**
     * No module; the site detail subcomponent fills its fragment from the parent and
     * createSiteDetailInjector.
     */
    private final class SiteDetailSubcomponentFactory implements SiteDetailFragmentSubcomponent.Factory {
        @Override
        public SiteDetailFragmentSubcomponent create(SiteDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SiteDetailSubcomponentImpl(fragment);
        }
    }

    /**
     * The add floor subcomponent takes no module and builds a new controller for each injection.
     */
    private final class AddFloorSubcomponentFactory implements AddFloorFragmentSubcomponent.Factory {
        @Override
        public AddFloorFragmentSubcomponent create(AddFloorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddFloorSubcomponentImpl(fragment);
        }
    }

    /**
     * A new FragmentArgumentsReader fills the module role. It supplies this fragment's count and
     * ID list to the subcomponent.
     */
    private final class ChooseDoorSubcomponentFactory implements ChooseDoorFragmentSubcomponent.Factory {
        @Override
        public ChooseDoorFragmentSubcomponent create(ChooseDoorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChooseDoorSubcomponentImpl(new FragmentArgumentsReader(), fragment);
        }
    }

    /**
     * Per-activity graph. The activity instance seeds a cached view, and the presenter joins that
     * view with the outer context, Gson and AppRepository providers.
     */
    private final class TimeZoneSubcomponentImpl implements TimeZoneActivitySubcomponent {
        private Provider<TimeZoneActivity> activityProvider;

        private Provider<TimeZoneView> viewProvider;

        private Provider<TimeZonePresenter> presenterProvider;

        /**
         * Builds all providers right away. The activity is only read when the cached view is first
         * requested.
         */
        private TimeZoneSubcomponentImpl(TimeZoneModule timeZoneModule, TimeZoneActivity timeZoneActivity) {
            initialize(timeZoneModule, timeZoneActivity);
        }

        @Override
        public void inject(TimeZoneActivity activity) {
            injectMembers(activity);
        }

        /**
         * The wrapped activity instance must be created first, because the view factory keeps it.
         * The view provider must likewise exist before the presenter factory that keeps it.
         */
        private void initialize(TimeZoneModule timeZoneModule, TimeZoneActivity timeZoneActivity) {
            this.activityProvider = InstanceFactory.create(timeZoneActivity);
            // DoubleCheck caches the view, so the presenter and any later request in this
            // subcomponent see one TimeZoneView for this activity.
            this.viewProvider = DoubleCheck.provider(TimeZoneModuleProvideViewFactory.create(timeZoneModule, this.activityProvider));
            this.presenterProvider = DoubleCheck.provider(TimeZonePresenter_Factory.create(this.viewProvider, AppComponentImpl.this.contextProvider, AppComponentImpl.this.gsonProvider, AppComponentImpl.this.clockProvider));
        }

        private TimeZoneActivity injectMembers(TimeZoneActivity instance) {
            // Calling inject twice on one subcomponent binds the same cached presenter both times.
            // It still sets two different TimeZoneController objects, because the controller is
            // built new on every call.
            ActivityPresenterBinder.bind(instance, this.presenterProvider.get());
            TimeZoneActivity_MembersInjector.injectController(instance, new TimeZoneController());
            return instance;
        }
    }

    /**
     * Per-activity graph for the place picker: a view and a string value both read from the
     * activity, and a presenter that combines them.
     */
    private final class PlacePickerSubcomponentImpl implements PlacePickerActivitySubcomponent {
        private Provider<PlacePickerActivity> activityProvider;

        private Provider<PlacePickerView> viewProvider;

        private Provider<String> valueProvider;

        private Provider<PlacePickerPresenter> presenterProvider;

        private PlacePickerSubcomponentImpl(PlacePickerModule placePickerModule, PlacePickerActivity placePickerActivity) {
            initialize(placePickerModule, placePickerActivity);
        }

        @Override
        public void inject(PlacePickerActivity activity) {
            injectMembers(activity);
        }

        private void initialize(PlacePickerModule placePickerModule, PlacePickerActivity placePickerActivity) {
            this.activityProvider = InstanceFactory.create(placePickerActivity);
            this.viewProvider = DoubleCheck.provider(PlacePickerViewFactory.create(placePickerModule, this.activityProvider));
            // The string value is cached, so the presenter built on the next line gets the same
            // string every time it is asked.
            this.valueProvider = DoubleCheck.provider(PlacePickerValueFactory.create(placePickerModule, this.activityProvider));
            // The presenter takes the activity itself as well as the view built from it, plus the
            // outer ErrorToaster provider.
            this.presenterProvider = DoubleCheck.provider(PlacePickerPresenter_Factory.create(this.viewProvider, this.activityProvider, AppComponentImpl.this.requestProvider, this.valueProvider));
        }

        private PlacePickerActivity injectMembers(PlacePickerActivity instance) {
            ActivityPresenterBinder.bind(instance, this.presenterProvider.get());
            PlacePickerInjector.injectController(instance, new PlacePickerController());
            // Read straight from the parent rather than through requestProvider. Both paths end at
            // component.errorToaster(), so the activity and presenter receive whatever the parent
            // returns on each call.
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            PlacePickerInjector.injectComponent(instance, errorToaster);
            return instance;
        }
    }

    /**
     * Per-activity graph for one door: a view and a Door both taken from the activity, and a
     * presenter that also uses the shared repository.
     */
    private final class DoorActivitySubcomponentImpl implements DoorActivitySubcomponent {
        private Provider<DoorActivity> activityProvider;

        private Provider<DoorView> viewProvider;

        private Provider<Door> doorProvider;

        private Provider<DoorPresenter> presenterProvider;

        private DoorActivitySubcomponentImpl(DoorModule doorModule, DoorActivity doorActivity) {
            initialize(doorModule, doorActivity);
        }

        @Override
        public void inject(DoorActivity activity) {
            injectMembers(activity);
        }

        private void initialize(DoorModule doorModule, DoorActivity doorActivity) {
            this.activityProvider = InstanceFactory.create(doorActivity);
            this.viewProvider = DoubleCheck.provider(DoorProvidesViewFactory.create(doorModule, this.activityProvider));
            // The Door is cached, so the presenter gets one Door object per activity however often
            // it asks for it.
            this.doorProvider = DoubleCheck.provider(DoorProvidesDoorFactory.create(doorModule, this.activityProvider));
            this.presenterProvider = DoubleCheck.provider(DoorPresenter_Factory.create(this.viewProvider, AppComponentImpl.this.locationRepository, this.doorProvider));
        }

        private DoorActivity injectMembers(DoorActivity instance) {
            // Binding asks for the presenter, which builds and caches the view and Door on first
            // use. Later injections on this subcomponent reuse all three.
            ActivityPresenterBinder.bind(instance, this.presenterProvider.get());
            AppPreferences appPreferences = AppComponentImpl.this.component.appPreferences();
            Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable component method");
            // Takes the parent's AppPreferences. The DoorPresenter itself reaches the activity
            // only through ActivityPresenterBinder above.
            DoorActivityInjector.injectPresenter(instance, appPreferences);
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            DoorActivityInjector.injectPermissionManager(instance, permissionChecker);
            return instance;
        }
    }

    /**
     * Per-activity graph for choosing a type: a cached view, a cached type string and a presenter
     * built from the two plus the activity.
     */
    private final class ChooseTypeSubcomponentImpl implements ChooseTypeActivitySubcomponent {
        private Provider<ChooseTypeActivity> activityProvider;

        private Provider<ChooseTypeView> viewProvider;

        private Provider<String> doorTypeProvider;

        private Provider<ChooseTypePresenter> presenterProvider;

        private ChooseTypeSubcomponentImpl(ChooseTypeModule chooseTypeModule, ChooseTypeActivity chooseTypeActivity) {
            initialize(chooseTypeModule, chooseTypeActivity);
        }

        @Override
        public void inject(ChooseTypeActivity activity) {
            injectMembers(activity);
        }

        private void initialize(ChooseTypeModule chooseTypeModule, ChooseTypeActivity chooseTypeActivity) {
            this.activityProvider = InstanceFactory.create(chooseTypeActivity);
            this.viewProvider = DoubleCheck.provider(ChooseTypeHostFactory.create(chooseTypeModule, this.activityProvider));
            // The type string is cached per subcomponent. The presenter and setTypeName below
            // therefore get the same object, for example the same "x" string instance.
            this.doorTypeProvider = DoubleCheck.provider(ChooseTypeStringFactory.create(chooseTypeModule, this.activityProvider));
            this.presenterProvider = DoubleCheck.provider(ChooseTypePresenterFactory.create(this.viewProvider, this.activityProvider, this.doorTypeProvider));
        }

        private ChooseTypeActivity injectMembers(ChooseTypeActivity instance) {
            ActivityPresenterBinder.bind(instance, this.presenterProvider.get());
            // Runs after binding, so the type string is already cached by the presenter's
            // construction and is not read from the activity a second time.
            ChooseTypeActivityFieldSetter.setTypeName(instance, this.doorTypeProvider.get());
            ChooseTypeActivityFieldSetter.setController(instance, createController());
            return instance;
        }

        /**
         * The context is checked for null before it is set, so a null from the parent throws
         * before the controller reaches the activity.
         */
        private ChooseTypeController injectControllerMembers(ChooseTypeController instance) {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            ChooseTypeControllerContextSetter.setContext(instance, context);
            return instance;
        }

        /**
         * Creates the controller first and then sets its context. The activity gets a new
         * controller on each inject call.
         */
        private ChooseTypeController createController() {
            ChooseTypeController instance = ChooseTypeControllerFactory.newController();
            injectControllerMembers(instance);
            return instance;
        }
    }

    /**
     * Holds no state. Each injection reads the parent's services and builds a new
     * DoorsPresenterFactory.
     */
    private final class DoorsSubcomponentImpl implements DoorsActivitySubcomponent {
        private DoorsSubcomponentImpl(DoorsActivity doorsActivityParam) {}

        @Override
        public void inject(DoorsActivity activity) {
            injectMembers(activity);
        }

        private DoorsActivity injectMembers(DoorsActivity instance) {
            // The presenter factory holds providers, so repository, permission and context lookups
            // happen only when it builds, not during injection.
            DoorsActivityFieldSetter.setPresenterFactory(instance, AppComponentImpl.this.createDoorsInjector());
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            DoorsActivityFieldSetter.setNavigator(instance, errorToaster);
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            DoorsActivityFieldSetter.setTracker(instance, permissionChecker);
            // The activity receives four members in order: presenter factory, ErrorToaster,
            // PermissionChecker and LocationPreferences. Each parent service is null-checked
            // first.
            LocationPreferences locationPreferences = AppComponentImpl.this.component.locationPreferences();
            Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
            DoorsActivityFieldSetter.setSettings(instance, locationPreferences);
            return instance;
        }
    }

    /**
     * Holds no per-screen state; the edit screen's helper factory, controller and parent services
     * are all built or fetched during each injection.
     */
    private final class SiteEditSubcomponentImpl implements SiteEditActivitySubcomponent {
        private SiteEditSubcomponentImpl(SiteEditActivity siteEditActivityParam) {}

        @Override
        public void inject(SiteEditActivity activity) {
            injectMembers(activity);
        }

        /**
         * The controller is created first and then given its PermissionChecker, so it is complete
         * before injectController stores it.
         */
        private SiteEditController createController() {
            SiteEditController instance = SiteEditControllerFactory.newInstance();
            injectControllerMembers(instance);
            return instance;
        }

        private SiteEditController injectControllerMembers(SiteEditController instance) {
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            SiteEditControllerInjector.injectPrivilegeValidator(instance, permissionChecker);
            return instance;
        }

        /**
         * PermissionChecker is read from the parent twice, once for the controller and once here
         * for the activity. Both come from the same accessor and are each checked for null.
         */
        private SiteEditActivity injectMembers(SiteEditActivity instance) {
            SiteEditActivityInjector.injectSubcomponentFactory(instance, AppComponentImpl.this.createSiteEditInjector());
            SiteEditActivityInjector.injectController(instance, createController());
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            SiteEditActivityInjector.injectService(instance, errorToaster);
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            SiteEditActivityInjector.injectPrivilegeValidator(instance, permissionChecker);
            // SessionManager goes in last through injectHelper. A null from the parent throws
            // after the earlier members are already set.
            SessionManager sessionManager = AppComponentImpl.this.component.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            SiteEditActivityInjector.injectHelper(instance, sessionManager);
            return instance;
        }
    }

    /**
     * Per-activity graph holding only the activity and a title string derived from it through
     * CategoryModule.
     */
    private final class CategorySubcomponentImpl implements CategoryActivitySubcomponent {
        private Provider<CategoryActivity> activityProvider;

        private Provider<String> titleProvider;

        private CategorySubcomponentImpl(CategoryModule categoryModule, CategoryActivity categoryActivity) {
            initialize(categoryModule, categoryActivity);
        }

        @Override
        public void inject(CategoryActivity activity) {
            injectMembers(activity);
        }

        private void initialize(CategoryModule categoryModule, CategoryActivity categoryActivity) {
            this.activityProvider = InstanceFactory.create(categoryActivity);
            // The title is cached, so repeated inject calls on one subcomponent set the same
            // string each time.
            this.titleProvider = DoubleCheck.provider(CategoryTitleFactory.create(categoryModule, this.activityProvider));
        }

        private CategoryActivity injectMembers(CategoryActivity instance) {
            // The component factory is new on every injection and takes no arguments. The title
            // from the cached provider follows it.
            CategoryActivityInjector.injectFactory(instance, new CategoryComponentFactory());
            CategoryActivityInjector.injectTitle(instance, this.titleProvider.get());
            return instance;
        }
    }

    /**
     * No per-screen providers. Each injection builds a new presenter factory and a new controller.
     */
    private final class EditFloorSubcomponentImpl implements EditFloorActivitySubcomponent {
        private EditFloorSubcomponentImpl(EditFloorActivity editFloorActivityParam) {}

        @Override
        public void inject(EditFloorActivity activity) {
            injectMembers(activity);
        }

        private EditFloorController createController() {
            EditFloorController instance = EditFloorController_Factory.create();
            injectControllerMembers(instance);
            return instance;
        }

        /**
         * Sets context first and then PermissionChecker. A null from either parent accessor throws
         * NullPointerException before the controller is returned.
         */
        private EditFloorController injectControllerMembers(EditFloorController instance) {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            EditFloorController_MembersInjector.injectContext(instance, context);
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            EditFloorController_MembersInjector.injectPrivilegeValidator(instance, permissionChecker);
            return instance;
        }

        private EditFloorActivity injectMembers(EditFloorActivity instance) {
            // EditFloorPresenterFactory is built with no arguments, unlike the other helper
            // factories, which take outer providers.
            EditFloorActivity_MembersInjector.injectPresenterFactory(instance, new EditFloorPresenterFactory());
            EditFloorActivity_MembersInjector.injectController(instance, createController());
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            EditFloorActivity_MembersInjector.injectFloorHelper(instance, errorToaster);
            return instance;
        }
    }

    /**
     * No per-screen providers. The controller is built directly from the parent context, and the
     * helper factory from outer providers.
     */
    private final class ChooseLocationSubcomponentImpl implements ChooseLocationActivitySubcomponent {
        private ChooseLocationSubcomponentImpl(ChooseLocationActivity chooseLocationActivityParam) {}

        @Override
        public void inject(ChooseLocationActivity activity) {
            injectMembers(activity);
        }

        /**
         * A null context throws here before the ChooseLocationController constructor runs.
         */
        private ChooseLocationController createController() {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return new ChooseLocationController(context);
        }

        private ChooseLocationActivity injectMembers(ChooseLocationActivity instance) {
            ChooseLocationInjector.injectViewModelFactory(instance, AppComponentImpl.this.createChooseLocationInjector());
            ChooseLocationInjector.injectController(instance, createController());
            return instance;
        }
    }

    /**
     * Stateless. Each injection gets a new helper factory over preferences and context, and a
     * controller that takes no arguments.
     */
    private final class ChooseFloorSubcomponentImpl implements ChooseFloorActivitySubcomponent {
        private ChooseFloorSubcomponentImpl(ChooseFloorActivity chooseFloorActivityParam) {}

        @Override
        public void inject(ChooseFloorActivity activity) {
            injectMembers(activity);
        }

        private ChooseFloorActivity injectMembers(ChooseFloorActivity instance) {
            ChooseFloorInjector.injectViewModelFactory(instance, AppComponentImpl.this.createChooseFloorInjector());
            ChooseFloorInjector.injectController(instance, new ChooseFloorController());
            return instance;
        }
    }

    /**
     * Stateless. Each injection builds a search helper factory and a context-based controller.
     */
    private final class SearchLocationSubcomponentImpl implements SearchLocationActivitySubcomponent {
        private SearchLocationSubcomponentImpl(SearchLocationActivity searchLocationActivityParam) {}

        @Override
        public void inject(SearchLocationActivity activity) {
            injectMembers(activity);
        }

        private SearchLocationController createController() {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return new SearchLocationController(context);
        }

        private SearchLocationActivity injectMembers(SearchLocationActivity instance) {
            SearchLocationActivityInjector.injectPresenter(instance, AppComponentImpl.this.createSearchLocationInjector());
            SearchLocationActivityInjector.injectController(instance, createController());
            return instance;
        }
    }

    /**
     * Holds nothing, and inject leaves the application unchanged. The dispatcher can still resolve
     * LocationApplication without error.
     */
    private final class ApplicationSubcomponentImpl implements LocationAppInjector {
        private ApplicationSubcomponentImpl(LocationApplication locationApplicationParam) {}

        @Override
        public void inject(LocationApplication application) {}
    }

    /**
     * Fills LocationFragment with a new SelectNavComponentFactory and the parent's
     * PermissionChecker. The PermissionChecker is passed through setRepository.
     */
    private final class BaseActivitySubcomponentImpl implements LocationHostSubcomponent {
        private BaseActivitySubcomponentImpl(LocationFragment locationFragmentParam) {}

        @Override
        public void inject(LocationFragment fragment) {
            injectMembers(fragment);
        }

        private LocationFragment injectMembers(LocationFragment instance) {
            LocationActivityInjector.setListener(instance, new SelectNavComponentFactory());
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            LocationActivityInjector.setRepository(instance, permissionChecker);
            return instance;
        }
    }

    /**
     * Per-fragment graph for door settings. The fragment seeds cached view, Door and agent id
     * providers, and these feed an eleven-argument presenter, next to a cached dialog provider.
     */
    private final class DoorSettingsSubcomponentImpl implements DoorSettingsFragmentSubcomponent {
        private Provider<DoorSettingsFragment> fragmentProvider;

        private Provider<DoorSettingsView> viewProvider;

        private Provider<Door> doorProvider;

        private Provider<String> agentIdProvider;

        private Provider<DoorSettingsPresenter> presenterProvider;

        private Provider<UserChooserDialogProvider> dialogProvider;

        private DoorSettingsSubcomponentImpl(DoorSettingsModule doorSettingsModule, DoorSettingsFragment doorSettingsFragment) {
            initialize(doorSettingsModule, doorSettingsFragment);
        }

        @Override
        public void inject(DoorSettingsFragment fragment) {
            injectMembers(fragment);
        }

        private void initialize(DoorSettingsModule doorSettingsModule, DoorSettingsFragment doorSettingsFragment) {
            this.fragmentProvider = InstanceFactory.create(doorSettingsFragment);
            this.viewProvider = DoubleCheck.provider(DoorSettingsModule_ProvideViewFactory.create(doorSettingsModule, this.fragmentProvider));
            // The Door is cached, so the presenter and injectDoor below receive the same Door
            // object for this fragment.
            this.doorProvider = DoubleCheck.provider(DoorSettingsModule_ProvideDoorFactory.create(doorSettingsModule, this.fragmentProvider));
            // The agent id string comes from the fragment through the module and is cached like
            // the Door.
            this.agentIdProvider = DoubleCheck.provider(DoorSettingsModule_ProvideAgentIdFactory.create(doorSettingsModule, this.fragmentProvider));
            // The arguments follow DoorSettingsPresenter_Factory's parameter order. Outer
            // providers are mixed with this subcomponent's view, Door, fragment and agent id
            // providers, and the two kinds are told apart by their AppComponentImpl.this prefix.
            this.presenterProvider = DoubleCheck.provider(DoorSettingsPresenter_Factory.create(this.viewProvider, AppComponentImpl.this.locationRepository, AppComponentImpl.this.networkManagerProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.contextProvider, this.doorProvider, AppComponentImpl.this.dataProvider, this.fragmentProvider, this.agentIdProvider, AppComponentImpl.this.requestProvider, AppComponentImpl.this.appConfig));
            // Built from the module alone, with no fragment input. DoubleCheck still makes it one
            // object per fragment.
            this.dialogProvider = DoubleCheck.provider(DoorSettingsModule_ProvideServiceFactory.create(doorSettingsModule));
        }

        private DoorSettingsFragment injectMembers(DoorSettingsFragment instance) {
            // Binding first builds the presenter, which triggers the first Door get(). The
            // injectDoor call that follows therefore gets the cached Door rather than building
            // another.
            FragmentPresenterBinder.bind(instance, this.presenterProvider.get());
            DoorSettingsFragment_MembersInjector.injectDoor(instance, this.doorProvider.get());
            DoorSettingsFragment_MembersInjector.injectController(instance, createController());
            // The module's UserChooserDialogProvider is stored through injectPresenter. The real
            // presenter reached the fragment through FragmentPresenterBinder above.
            DoorSettingsFragment_MembersInjector.injectPresenter(instance, this.dialogProvider.get());
            return instance;
        }

        private DoorSettingsController createController() {
            DoorSettingsController instance = DoorSettingsController_Factory.newInstance();
            injectControllerMembers(instance);
            return instance;
        }

        /**
         * Checks PermissionChecker and then Context for null and stores each. A null Context
         * throws after the validator is already set.
         */
        private DoorSettingsController injectControllerMembers(DoorSettingsController instance) {
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            DoorSettingsController_MembersInjector.injectMValidator(instance, permissionChecker);
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            DoorSettingsController_MembersInjector.injectMContext(instance, context);
            return instance;
        }
    }

    /**
     * Per-fragment graph for live door data. The view and Door come from the fragment, and the
     * presenter adds the repository, ConfigStore and DeviceLiveHistoryDao.
     */
    private final class DoorLiveSubcomponentImpl implements DoorLiveFragmentSubcomponent {
        private Provider<DoorLiveFragment> fragmentProvider;

        private Provider<DoorLiveView> viewProvider;

        private Provider<Door> doorProvider;

        private Provider<DoorLivePresenter> presenterProvider;

        private DoorLiveSubcomponentImpl(DoorLiveModule doorLiveModule, DoorLiveFragment doorLiveFragment) {
            initialize(doorLiveModule, doorLiveFragment);
        }

        @Override
        public void inject(DoorLiveFragment fragment) {
            injectMembers(fragment);
        }

        private void initialize(DoorLiveModule doorLiveModule, DoorLiveFragment doorLiveFragment) {
            this.fragmentProvider = InstanceFactory.create(doorLiveFragment);
            this.viewProvider = DoubleCheck.provider(DoorViewFactory.create(doorLiveModule, this.fragmentProvider));
            this.doorProvider = DoubleCheck.provider(DoorFactory.create(doorLiveModule, this.fragmentProvider));
            // The presenter receives the DeviceLiveHistoryDao adapter, which is the only place in
            // this class that adapter is used.
            this.presenterProvider = DoubleCheck.provider(DoorLivePresenterFactory.create(this.viewProvider, AppComponentImpl.this.locationRepository, this.doorProvider, AppComponentImpl.this.networkManagerProvider, AppComponentImpl.this.deviceProvider));
        }

        private DoorLiveFragment injectMembers(DoorLiveFragment instance) {
            // As in door settings, binding builds the presenter first, so setDoor gets the Door
            // already cached by it.
            FragmentPresenterBinder.bind(instance, this.presenterProvider.get());
            DoorLiveFragmentInjector.setDoor(instance, this.doorProvider.get());
            // Reads ConfigStore straight from the parent. This is the same accessor
            // networkManagerProvider wraps, so the presenter and fragment get whatever
            // getNetworkManager returns on each call.
            ConfigStore networkManager = AppComponentImpl.this.component.getNetworkManager();
            Preconditions.checkNotNull(networkManager, "Cannot return null from a non-@Nullable component method");
            DoorLiveFragmentInjector.setNetworkHelper(instance, networkManager);
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            DoorLiveFragmentInjector.setContext(instance, context);
            LocationPreferences locationPreferences = AppComponentImpl.this.component.locationPreferences();
            Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
            // The fragment then receives LocationPreferences and PermissionChecker. Each is
            // null-checked first, and a null aborts injection partway through.
            DoorLiveFragmentInjector.setConfigManager(instance, locationPreferences);
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            DoorLiveFragmentInjector.setDeviceManager(instance, permissionChecker);
            return instance;
        }
    }

    /**
     * Per-fragment graph for a door's devices: a cached view and Door, and a presenter over those
     * plus the repository and ConfigStore.
     */
    private final class DoorDevicesSubcomponentImpl implements DoorDevicesFragmentSubcomponent {
        private Provider<DoorDevicesFragment> fragmentProvider;

        private Provider<DoorDevicesView> viewProvider;

        private Provider<Door> doorProvider;

        private Provider<DoorDevicesPresenter> presenterProvider;

        private DoorDevicesSubcomponentImpl(DoorDevicesModule doorDevicesModule, DoorDevicesFragment doorDevicesFragment) {
            initialize(doorDevicesModule, doorDevicesFragment);
        }

        @Override
        public void inject(DoorDevicesFragment fragment) {
            injectMembers(fragment);
        }

        private void initialize(DoorDevicesModule doorDevicesModule, DoorDevicesFragment doorDevicesFragment) {
            this.fragmentProvider = InstanceFactory.create(doorDevicesFragment);
            this.viewProvider = DoubleCheck.provider(DoorDevicesModule_ProvideViewFactory.create(doorDevicesModule, this.fragmentProvider));
            this.doorProvider = DoubleCheck.provider(DoorDevicesModule_ProvideDoorFactory.create(doorDevicesModule, this.fragmentProvider));
            this.presenterProvider = DoubleCheck.provider(DoorDevicesPresenter_Factory.create(this.viewProvider, AppComponentImpl.this.locationRepository, this.doorProvider, AppComponentImpl.this.networkManagerProvider));
        }

        private DoorDevicesFragment injectMembers(DoorDevicesFragment instance) {
            // Binding builds the presenter before setDoor, so both hold the one cached Door for
            // this fragment.
            FragmentPresenterBinder.bind(instance, this.presenterProvider.get());
            DoorDevicesFragmentInjector.setDoor(instance, this.doorProvider.get());
            return instance;
        }
    }

    /**
     * Stateless. The add door fragment gets the parent's ErrorToaster and a new PresenterFactory
     * on each injection.
     */
    private final class DoorHelperSubcomponentImpl implements DoorInjectorSubcomponent {
        private DoorHelperSubcomponentImpl(AddDoorFragment addDoorFragmentParam) {}

        @Override
        public void inject(AddDoorFragment fragment) {
            injectMembers(fragment);
        }

        private AddDoorFragment injectMembers(AddDoorFragment instance) {
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            PresenterInjector.injectView(instance, errorToaster);
            // createDoorHelper keeps the repository, toaster and context providers, so nothing is
            // resolved until that factory builds.
            PresenterInjector.injectFactory(instance, AppComponentImpl.this.createDoorHelper());
            return instance;
        }
    }

    /**
     * Stateless. Each injection builds a site add helper factory and a context-based controller.
     */
    private final class SiteAddSubcomponentImpl implements SiteAddFragmentSubcomponent {
        private SiteAddSubcomponentImpl(SiteAddFragment siteAddFragmentParam) {}

        @Override
        public void inject(SiteAddFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * The controller is created and then given its context. A null context throws before the
         * controller is returned.
         */
        private SiteAddController createController() {
            SiteAddController instance = SiteAddControllerFactory.newInstance();
            injectController(instance);
            return instance;
        }

        private SiteAddController injectController(SiteAddController instance) {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            SiteAddControllerInjector.injectContext(instance, context);
            return instance;
        }

        /**
         * Members go in as helper factory, then controller, then ErrorToaster. A null toaster
         * throws after the first two are set.
         */
        private SiteAddFragment injectMembers(SiteAddFragment instance) {
            SiteAddActivityInjector.injectFactory(instance, AppComponentImpl.this.createSiteAddInjector());
            SiteAddActivityInjector.injectController(instance, createController());
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            SiteAddActivityInjector.injectService(instance, errorToaster);
            return instance;
        }
    }

    /**
     * Stateless. Each injection builds a site detail helper factory and a controller, both backed
     * by parent services.
     */
    private final class SiteDetailSubcomponentImpl implements SiteDetailFragmentSubcomponent {
        private SiteDetailSubcomponentImpl(SiteDetailFragment siteDetailFragmentParam) {}

        @Override
        public void inject(SiteDetailFragment fragment) {
            injectMembers(fragment);
        }

        private SiteDetailController createController() {
            SiteDetailController instance = SiteDetailControllerFactory.newInstance();
            injectController(instance);
            return instance;
        }

        /**
         * Sets context and then PermissionChecker on the new controller. Each is checked for null
         * first.
         */
        private SiteDetailController injectController(SiteDetailController instance) {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            SiteDetailControllerInjector.injectContext(instance, context);
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            SiteDetailControllerInjector.injectPrivilegeValidator(instance, permissionChecker);
            return instance;
        }

        /**
         * PermissionChecker is fetched here for the fragment and again inside createController.
         * Both fetches use the same parent accessor.
         */
        private SiteDetailFragment injectMembers(SiteDetailFragment instance) {
            SiteDetailActivityInjector.injectFactory(instance, AppComponentImpl.this.createSiteDetailInjector());
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            SiteDetailActivityInjector.injectPrivilegeValidator(instance, permissionChecker);
            SiteDetailActivityInjector.injectController(instance, createController());
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            SiteDetailActivityInjector.injectService(instance, errorToaster);
            return instance;
        }
    }

    /**
     * Stateless. Each injection builds an add floor helper factory, a controller and a toaster
     * reference.
     */
    private final class AddFloorSubcomponentImpl implements AddFloorFragmentSubcomponent {
        private AddFloorSubcomponentImpl(AddFloorFragment addFloorFragmentParam) {}

        @Override
        public void inject(AddFloorFragment fragment) {
            injectMembers(fragment);
        }

        private AddFloorController createController() {
            AddFloorController instance = AddFloorControllerFactory.proxyNewAddFloorController();
            injectController(instance);
            return instance;
        }

        /**
         * Sets the context and then the PermissionChecker. A null PermissionChecker throws after
         * the context is already on the controller.
         */
        private AddFloorController injectController(AddFloorController instance) {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            AddFloorControllerInjector.injectContext(instance, context);
            PermissionChecker permissionChecker = AppComponentImpl.this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            AddFloorControllerInjector.injectPrivilegeValidator(instance, permissionChecker);
            return instance;
        }

        /**
         * The helper factory comes from createAddFloorHelper and holds the repository and
         * preferences providers, not their values.
         */
        private AddFloorFragment injectMembers(AddFloorFragment instance) {
            AddFloorMembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.createAddFloorHelper());
            AddFloorMembersInjector.injectController(instance, createController());
            ErrorToaster errorToaster = AppComponentImpl.this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            AddFloorMembersInjector.injectAppToast(instance, errorToaster);
            return instance;
        }
    }

    /**
     * Per-fragment graph holding a cached count and a cached ID list, both read from the fragment
     * by FragmentArgumentsReader.
     */
    private final class ChooseDoorSubcomponentImpl implements ChooseDoorFragmentSubcomponent {
        private Provider<ChooseDoorFragment> activityProvider;

        private Provider<Integer> integerProvider;

        private Provider<ArrayList<String>> idsProvider;

        private ChooseDoorSubcomponentImpl(FragmentArgumentsReader fragmentArgumentsReader, ChooseDoorFragment chooseDoorFragment) {
            initialize(fragmentArgumentsReader, chooseDoorFragment);
        }

        @Override
        public void inject(ChooseDoorFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * The controller is new on each call, but the count and list come from DoubleCheck. Two
         * injections on one subcomponent therefore pass the same count, say 3, and the same
         * ArrayList object.
         */
        private ChooseDoorController createController() {
            Context context = AppComponentImpl.this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            // Unboxes the cached Integer. A null count would throw NullPointerException here,
            // after the context has already been fetched.
            int i = this.integerProvider.get().intValue();
            ArrayList<String> arrayList = this.idsProvider.get();
            return new ChooseDoorController(context, i, arrayList);
        }

        private void initialize(FragmentArgumentsReader fragmentArgumentsReader, ChooseDoorFragment chooseDoorFragment) {
            this.activityProvider = InstanceFactory.create(chooseDoorFragment);
            // The fragment wrapper must exist before both factories, because each keeps the
            // provider it receives.
            this.integerProvider = DoubleCheck.provider(ChooseDoorCountFactory.create(fragmentArgumentsReader, this.activityProvider));
            this.idsProvider = DoubleCheck.provider(ChooseDoorListFactory.create(fragmentArgumentsReader, this.activityProvider));
        }

        private ChooseDoorFragment injectMembers(ChooseDoorFragment instance) {
            ChooseDoorInjector.injectViewModelFactory(instance, AppComponentImpl.this.createChooseDoorHelper());
            ChooseDoorInjector.injectController(instance, createController());
            return instance;
        }
    }

    /**
     * The adapters from here down share one shape. Each holds the parent, calls one accessor on
     * every get(), and turns a null into NullPointerException. None caches, so caching happens
     * only where DoubleCheck wraps them.
     */
    private static class ClockProvider implements Provider<RetrofitManager> {
        private final AppComponent component;

        ClockProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RetrofitManager get() {
            // Reads retrofitManager from the parent. The result reaches the API builder and the
            // repository through sharedPreferences.
            RetrofitManager retrofitManager = this.component.retrofitManager();
            Preconditions.checkNotNull(retrofitManager, "Cannot return null from a non-@Nullable component method");
            return retrofitManager;
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AppComponent component;

        ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            // Reads context from the parent on each get(). Helper factories holding this adapter
            // therefore resolve the context only when they build.
            Context context = this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public com.google.gson.Gson get() {
            // Reads gson from the parent for the time-zone presenter.
            com.google.gson.Gson gson = this.component.gson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class ApplicationContextProvider implements Provider<AppRepository> {
        private final AppComponent component;

        ApplicationContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppRepository get() {
            // Reads appRepository from the parent; the time-zone presenter receives it through
            // clockProvider.
            AppRepository appRepository = this.component.appRepository();
            Preconditions.checkNotNull(appRepository, "Cannot return null from a non-@Nullable component method");
            return appRepository;
        }
    }

    private static class DataProvider implements Provider<ErrorToaster> {
        private final AppComponent component;

        DataProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ErrorToaster get() {
            // Reads errorToaster from the parent, the same accessor several inject methods call
            // directly.
            ErrorToaster errorToaster = this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            return errorToaster;
        }
    }

    private static class UserProvider implements Provider<PermissionChecker> {
        private final AppComponent component;

        UserProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public PermissionChecker get() {
            // Reads permissionChecker from the parent for the doors and site detail helper
            // factories.
            PermissionChecker permissionChecker = this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            return permissionChecker;
        }
    }

    private static class NetworkManagerProvider implements Provider<ConfigStore> {
        private final AppComponent component;

        NetworkManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ConfigStore get() {
            // Reads getNetworkManager from the parent, which returns a ConfigStore.
            ConfigStore networkManager = this.component.getNetworkManager();
            Preconditions.checkNotNull(networkManager, "Cannot return null from a non-@Nullable component method");
            return networkManager;
        }
    }

    private static class GeneralUtilsProvider implements Provider<ErrorMessageManager> {
        private final AppComponent component;

        GeneralUtilsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ErrorMessageManager get() {
            // Reads errorMessageManager from the parent for the door settings presenter.
            ErrorMessageManager errorMessageManager = this.component.errorMessageManager();
            Preconditions.checkNotNull(errorMessageManager, "Cannot return null from a non-@Nullable component method");
            return errorMessageManager;
        }
    }

    private static class HeaderLocationRepositoryProvider implements Provider<DeviceLiveHistoryDao> {
        private final AppComponent component;

        HeaderLocationRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DeviceLiveHistoryDao get() {
            // Reads staffDao from the parent and hands it on as the DeviceLiveHistoryDao.
            DeviceLiveHistoryDao deviceLiveHistoryDao = this.component.staffDao();
            Preconditions.checkNotNull(deviceLiveHistoryDao, "Cannot return null from a non-@Nullable component method");
            return deviceLiveHistoryDao;
        }
    }

    private static class ConfigProvider implements Provider<LocationPreferences> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public LocationPreferences get() {
            // Reads locationPreferences from the parent, the same accessor the choosers and
            // several inject methods call directly.
            LocationPreferences locationPreferences = this.component.locationPreferences();
            Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
            return locationPreferences;
        }
    }

    private static class DatabaseProvider implements Provider<AppDatabase> {
        private final AppComponent component;

        DatabaseProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppDatabase get() {
            // Reads appDatabase from the parent for the repository factory.
            AppDatabase appDatabase = this.component.appDatabase();
            Preconditions.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable component method");
            return appDatabase;
        }
    }

    private static class DeviceProvider implements Provider<BuildingDao> {
        private final AppComponent component;

        DeviceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BuildingDao get() {
            // Reads buildingDao from the parent; this adapter is assigned to buildingDaoProvider.
            BuildingDao buildingDao = this.component.buildingDao();
            Preconditions.checkNotNull(buildingDao, "Cannot return null from a non-@Nullable component method");
            return buildingDao;
        }
    }

    private static class RepositoryProvider implements Provider<SessionManager> {
        private final AppComponent component;

        RepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public SessionManager get() {
            // Reads sessionManager from the parent. It feeds the repository and the door settings
            // presenter.
            SessionManager sessionManager = this.component.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            return sessionManager;
        }
    }

    private static class SettingsProvider implements Provider<FloorDao> {
        private final AppComponent component;

        SettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public FloorDao get() {
            // Reads floorDao from the parent; this adapter is assigned to floorDaoProvider.
            FloorDao floorDao = this.component.floorDao();
            Preconditions.checkNotNull(floorDao, "Cannot return null from a non-@Nullable component method");
            return floorDao;
        }
    }

    private static class TokenProvider implements Provider<DoorDao> {
        private final AppComponent component;

        TokenProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DoorDao get() {
            // Reads settingsDao from the parent and returns it as the DoorDao that feeds the
            // repository.
            DoorDao doorDao = this.component.settingsDao();
            Preconditions.checkNotNull(doorDao, "Cannot return null from a non-@Nullable component method");
            return doorDao;
        }
    }

    /**
     * Collects the parent component and, optionally, a module before building. With no setter for
     * the module, build supplies its own.
     */
    public static final class Builder {
        private LocationModule locationModule;

        private AppComponent component;

        public Builder component(AppComponent appComponent) {
            // A null AppComponent is rejected here with NullPointerException, so the builder never
            // holds a null after this call.
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LocationComponent build() {
            // When no module is set, a new LocationModule is created. Repeated build calls on one
            // builder then reuse that module.
            if (this.locationModule == null)
                this.locationModule = new LocationModule();
            // Throws IllegalStateException when component() was never called, so no
            // AppComponentImpl is made without a parent.
            Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
            return new AppComponentImpl(this.locationModule, this.component);
        }

        /**
         * Private, so builders come only from AppComponentImpl.builder().
         */
        private Builder() {}
    }


    @Override
    public void inject(LocationComponentProvider componentProvider) {
        // Hands the provider a newly built dispatcher, so the screens it later injects resolve to
        // the subcomponents wired here.
        injectApplication(componentProvider);
    }


    @Override
    public LocationRepository getLocationRepository() {
        // Returns the cached instance. Every call, and every screen and chooser, sees the same
        // LocationRepository.
        return locationRepository.get();
    }

    @Override
    public BuildingChooser getBuildingChooser() {
        // Builds a new chooser on each call and fills it before returning. Two calls give two
        // choosers that share one repository.
        BuildingChooser buildingChooser = BuildingChooser_Factory.newInstance();
        injectBuildingChooser(buildingChooser);
        return buildingChooser;
    }

    @Override
    public EventSiteChooser getEventSiteChooser() {
        // Same as getBuildingChooser: a new EventSiteChooser per call, with three members filled
        // before it is returned.
        EventSiteChooser eventSiteChooser = EventSiteChooser_Factory.create();
        injectEventSiteChooser(eventSiteChooser);
        return eventSiteChooser;
    }

    /**
     * Used only by the add door subcomponent. It passes the repository, toaster and context
     * providers so each is resolved when the factory builds.
     */
    private PresenterFactory createDoorHelper() {
        return new PresenterFactory(locationRepository, requestProvider, contextProvider);
    }

    /**
     * Used by the add floor subcomponent. It passes the repository and LocationPreferences
     * providers.
     */
    private AddFloorComponentFactory createAddFloorHelper() {
        return new AddFloorComponentFactory(locationRepository, appConfig);
    }

    /**
     * Used by the choose door subcomponent. Unlike the other helper factories it takes only the
     * repository provider.
     */
    private ChooseDoorComponentFactory createChooseDoorHelper() {
        return new ChooseDoorComponentFactory(locationRepository);
    }
}
