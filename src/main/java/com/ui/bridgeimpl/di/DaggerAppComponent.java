/*
 * Assembles the bridge module's dependency graph on top of an AppComponent. The builder requires
 * that component and fills in a default ArMapApiModule; the constructor then wires every provider
 * once in initialize. RetrofitManager, ErrorToaster, LocationPreferences, Context, Gson and
 * PermissionChecker are read from AppComponent, and each lookup rejects null. The repository is
 * exposed through getMapComponent and handed to the floor list view model factory. inject gives
 * InjectionHelper a DispatchingAndroidInjector keyed by FloorListActivity and MapApplication, and
 * activity injection goes through a subcomponent that sets a new controller and the permission
 * checker.
 */
package com.ui.bridgeimpl.di;

import android.content.Context;

import com.ui.bridgeimpl.MapApplication;
import com.ui.bridgeimpl.armap.ArMapApi;
import com.ui.bridgeimpl.armap.ArMapRemoteRepository;
import com.ui.bridgeimpl.armap.PresenterFactory;
import com.ui.bridgeimpl.ui.floorlist.FloorListActivity;
import com.ui.bridgeimpl.ui.floorlist.FloorListInjector;
import com.ui.bridgeimpl.ui.floorlist.FloorListViewModel;
import com.ui.bridgeimpl.ui.floorlist.FloorListViewModelFactory;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.library.inject.mvrx.ViewModelCreator;

import app.core.common.config.ConfigStore;

import com.airbnb.mvrx.BaseMvRxViewModel;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;

/**
 * Root graph: values from AppComponent plus the ArMapApi and repository, with one injector per
 * listed Android class.
 */
public final class DaggerAppComponent implements BridgeComponent {
  /**
   * Read later by getNetworkManager and by the activity subcomponent for Context, Gson and
   * PermissionChecker.
   */
  private final AppComponent appDependencies;

  /**
   * Both builder providers return a fresh builder on every get.
   */
  private javax.inject.Provider<FloorListActivitySubcomponent.Builder> floorListBuilderProvider;

  private javax.inject.Provider<MapApplicationSubcomponent.Builder> mapAppBuilderProvider;

  /**
   * Supplies RetrofitManager through UserProvider, reading AppComponent on each get.
   */
  private javax.inject.Provider<RetrofitManager> businessProvider;

  private javax.inject.Provider<ArMapApi> presenterProvider;

  /**
   * Scoped through DoubleCheck, so every get returns the same repository.
   */
  private javax.inject.Provider<ArMapRemoteRepository> presenterFactory;

  private javax.inject.Provider<ErrorToaster> settingsProvider;

  private javax.inject.Provider<LocationPreferences> userProvider;

  public static DaggerAppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * A new dispatcher is built on each call. It has the class-keyed factories and an empty
   * string-keyed map.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), Collections.emptyMap());
  }

  /**
   * Passes providers rather than resolved values, and a new factory is made on each call.
   */
  private FloorListViewModelFactory createFloorListFactory() {
    return new FloorListViewModelFactory(settingsProvider, userProvider, presenterFactory);
  }

  /**
   * Capacity 2 matches the two classes registered here. A class missing from this map has no
   * injector factory.
   */
  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
    dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(2);
    mapBuilder.put(FloorListActivity.class, floorListBuilderProvider);
    mapBuilder.put(MapApplication.class, mapAppBuilderProvider);
    return mapBuilder.build();
  }

  private void initialize(final ArMapApiModule arMapApiModule,
      final AppComponent appDependenciesParam) {
    this.floorListBuilderProvider = new javax.inject.Provider<FloorListActivitySubcomponent.Builder>() {
      @Override
      public FloorListActivitySubcomponent.Builder get() {
        return new FloorListActivitySubcomponentBuilder();
      }
    };
    this.mapAppBuilderProvider = new javax.inject.Provider<MapApplicationSubcomponent.Builder>() {
      @Override
      public MapApplicationSubcomponent.Builder get() {
        return new MapApplicationSubcomponentBuilder();
      }
    };
    // Must be assigned before the next line, which passes it into PresenterModuleFactory.
    this.businessProvider = new UserProvider(appDependenciesParam);
    // The api provider must be set before the repository factory that reads it. dagger.internal.DoubleCheck.b wraps it
    // so both are built once and then shared.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterModuleFactory.create(arMapApiModule, businessProvider));
    this.presenterFactory = dagger.internal.DoubleCheck.provider(PresenterFactory.create(presenterProvider));
    // SettingsProvider yields ErrorToaster and BusinessProvider yields LocationPreferences; both
    // reject null on each get.
    this.settingsProvider = new SettingsProvider(appDependenciesParam);
    this.userProvider = new BusinessProvider(appDependenciesParam);
  }

  /**
   * The dispatcher is attached to the instance before InjectionHelper.inject runs on it.
   */
  private BridgeComponentFactory injectDelegate(BridgeComponentFactory instance) {
    InjectionHelper.setInjector(instance, dispatchingAndroidInjector());
    InjectionHelper.inject(instance);
    return instance;
  }

  @Override
  public ArMapRemoteRepository getMapComponent() {
    return presenterFactory.get();
  }

  @Override
  public Map<Class<? extends BaseMvRxViewModel<?>>, ViewModelCreator<?, ?>> getViewModelFactories() {
    // Holds exactly one entry, and a new FloorListViewModelFactory is built on each call.
    return Collections.<Class<? extends BaseMvRxViewModel<?>>, ViewModelCreator<?, ?>>singletonMap(FloorListViewModel.class, createFloorListFactory());
  }

  @Override
  public ConfigStore getNetworkManager() {
    ConfigStore networkManager = appDependencies.getNetworkManager();
    // A null network manager from AppComponent throws here, not later at use.
    dagger.internal.Preconditions.checkNotNull(networkManager, "Cannot return null from a non-@Nullable component method");
    return networkManager;
  }

  @Override
  public void inject(BridgeComponentFactory mapComponentFactory) {
    injectDelegate(mapComponentFactory);
  }

  /**
   * appDependencies is stored before initialize, although initialize uses its own parameter.
   */
  private DaggerAppComponent(ArMapApiModule arMapApiModule,
      AppComponent appDependenciesParam) {
    this.appDependencies = appDependenciesParam;
    initialize(arMapApiModule, appDependenciesParam);
  }

  /**
   * Each get reads AppComponent again; nothing is cached.
   */
  private static class BusinessProvider implements javax.inject.Provider<LocationPreferences> {
    private final AppComponent dependencies;

    BusinessProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocationPreferences get() {
      LocationPreferences preferences = dependencies.locationPreferences();
      dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  /**
   * Each get reads errorToaster again, and a null value throws NullPointerException.
   */
  private static class SettingsProvider implements javax.inject.Provider<ErrorToaster> {
    private final AppComponent dependencies;

    SettingsProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ErrorToaster get() {
      ErrorToaster errorToaster = dependencies.errorToaster();
      dagger.internal.Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
      return errorToaster;
    }
  }

  /**
   * Each get reads retrofitManager again, and a null value throws NullPointerException.
   */
  private static class UserProvider implements javax.inject.Provider<RetrofitManager> {
    private final AppComponent dependencies;

    UserProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RetrofitManager get() {
      RetrofitManager retrofitManager = dependencies.retrofitManager();
      dagger.internal.Preconditions.checkNotNull(retrofitManager, "Cannot return null from a non-@Nullable component method");
      return retrofitManager;
    }
  }

  private final class FloorListActivitySubcomponentBuilder implements FloorListActivitySubcomponent.Builder {
    @Override
    public FloorListActivitySubcomponent create(FloorListActivity seedInstance) {
      // A null activity is rejected here, before a subcomponent is created.
      dagger.internal.Preconditions.checkNotNull(seedInstance);
      return new FloorListActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class FloorListActivitySubcomponentImpl implements FloorListActivitySubcomponent {
    private FloorListActivitySubcomponentImpl(FloorListActivity seedInstance) {
    }

    /**
     * A new controller is built for each injection, using Context and Gson from AppComponent.
     */
    private FloorListActivity.FloorListController provideFloorListController() {
      Context context = appDependencies.context();
      dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      Gson gson = appDependencies.gson();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return new FloorListActivity.FloorListController(context, gson);
    }

    /**
     * The controller is set first, so a null permission checker throws only after the controller
     * is already injected.
     */
    private FloorListActivity injectFloorListActivity(FloorListActivity instance) {
      FloorListInjector.injectController(instance, provideFloorListController());
      PermissionChecker permissionChecker = appDependencies.permissionChecker();
      dagger.internal.Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
      FloorListInjector.injectHelper(instance, permissionChecker);
      return instance;
    }

    @Override
    public void inject(FloorListActivity activity) {
      injectFloorListActivity(activity);
    }
  }

  private final class MapApplicationSubcomponentBuilder extends MapApplicationSubcomponent.Builder {
    @Override
    public MapApplicationSubcomponent create(MapApplication seedInstance) {
      dagger.internal.Preconditions.checkNotNull(seedInstance);
      return new MapApplicationSubcomponentImpl(seedInstance);
    }
  }

  private final class MapApplicationSubcomponentImpl implements MapApplicationSubcomponent {
    private MapApplicationSubcomponentImpl(MapApplication seedInstance) {
    }

    /**
     * Injects nothing into MapApplication.
     */
    @Override
    public void inject(MapApplication application) {
    }
  }

  public static final class DaggerAppComponentBuilder {
    private ArMapApiModule arMapApiModule;

    private AppComponent appDependencies;

    public DaggerAppComponentBuilder appDependencies(AppComponent appDependencies) {
      dagger.internal.Preconditions.checkNotNull(appDependencies);
      this.appDependencies = appDependencies;
      return this;
    }

    /**
     * arMapApiModule has no setter in this builder, so build creates a default module.
     */
    public BridgeComponent build() {
      if (arMapApiModule == null) {
        arMapApiModule = new ArMapApiModule();
      }
      // Throws IllegalStateException if appDependencies was never set.
      dagger.internal.Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
      return new DaggerAppComponent(arMapApiModule, appDependencies);
    }

    private DaggerAppComponentBuilder() {
    }
  }
}
