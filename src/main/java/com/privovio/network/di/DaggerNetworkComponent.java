/*
 * Builds and holds the dependency graph for the network feature. A builder takes the parent
 * AppComponent, and the constructor wires long-lived providers once in initialize, so every later
 * request is served from those providers. Objects that exist once per component, such as the
 * Wi-Fi/VPN repository, NetworkPrefs and the Wi-Fi connection chain, sit behind DoubleCheck, so
 * each get returns the same instance; plain parent bindings are read again from AppComponent on
 * every call and checked for null. Screens are injected through class-keyed AndroidInjector
 * factories: inject(NetworkComponentProvider) installs a DispatchingAndroidInjector built from
 * createInjectorMap, and each screen's factory creates a fresh inner subcomponent that sets that
 * screen's members through static injector helpers. getViewModels separately exposes a map from
 * view-model class to creator, and each creator holds providers for the shared repository and
 * context.
 */
package com.privovio.network.di;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.data.dao.WifiInfoDao;
import app.user.chooser.UserChooserDialogProvider;

import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.network.NetworkApplication;
import com.privovio.network.NetworkApplicationMembersInjector;
import com.privovio.network.api.NetworkApi;
import com.privovio.network.api.NetworkPresenterFactory;
import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.prefs.NetworkPrefs;
import com.privovio.network.prefs.NetworkPrefsFactory;
import com.privovio.network.ui.vpn.add.AddVpnActivity;
import com.privovio.network.ui.vpn.add.VpnAddViewModel;
import com.privovio.network.ui.vpn.add.VpnAddViewModelFactory;
import com.privovio.network.ui.vpn.add.chooser.VpnChooserFragment;
import com.privovio.network.ui.vpn.add.chooser.VpnAddFragmentMembersInjector;
import com.privovio.network.ui.vpn.add.members.VpnPickerFragment;
import com.privovio.network.ui.vpn.add.members.VpnAddViewMembersInjector;
import com.privovio.network.ui.vpn.dashboard.VpnDashboardActivity;
import com.privovio.network.ui.vpn.dashboard.VpnDashboardMembersInjector;
import com.privovio.network.ui.vpn.dashboard.VpnDashboardViewModel;
import com.privovio.network.ui.vpn.dashboard.VpnDashboardViewModelFactory;
import com.privovio.network.ui.vpn.main.VpnMainActivity;
import com.privovio.network.ui.vpn.main.VpnMainMembersInjector;
import com.privovio.network.ui.vpn.main.VpnMainViewModel;
import com.privovio.network.ui.vpn.main.VpnMainViewModelFactory;
import com.privovio.network.ui.vpn.main.VpnUsersController;
import com.privovio.network.ui.vpn.main.VpnUsersControllerFactory;
import com.privovio.network.ui.vpn.main.VpnUsersControllerMembersInjector;
import com.privovio.network.ui.vpn.search.VpnMainSearchActivity;
import com.privovio.network.ui.vpn.search.VpnMainSearchInjector;
import com.privovio.network.ui.vpn.select.SearchVpnUserFragment;
import com.privovio.network.ui.vpn.select.SearchVpnUserFragmentInjector;
import com.privovio.network.ui.vpn.select.SelectVpnUserController;
import com.privovio.network.ui.vpn.select.SelectVpnUserFragment;
import com.privovio.network.ui.vpn.select.SelectVpnUserFragmentInjector;
import com.privovio.network.ui.vpn.select.SelectVpnUserMainFragment;
import com.privovio.network.ui.vpn.setting.VpnSettingActivity;
import com.privovio.network.ui.vpn.setting.VpnSettingActivityInjector;
import com.privovio.network.ui.vpn.setting.VpnSettingController;
import com.privovio.network.ui.vpn.setting.VpnSettingControllerFactory;
import com.privovio.network.ui.vpn.setting.VpnSettingPrivilegeInjector;
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardActivity;
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardActivityInjector;
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardController;
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardControllerFactory;
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardControllerInjector;
import com.privovio.network.ui.wifi.dashboard.WifiDashboardViewModel;
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardViewModelFactory;
import com.privovio.network.ui.wifi.iot.IotWifiActivity;
import com.privovio.network.ui.wifi.iot.IotWifiActivityInjector;
import com.privovio.network.ui.wifi.iot.IotWifiViewModel;
import com.privovio.network.ui.wifi.iot.IotWifiViewModelFactory;
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceActivity;
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceViewModel;
import com.privovio.network.ui.wifi.iot.general.device.DeviceViewModelFactory;
import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceController;
import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceFragment;
import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceInjector;
import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceViewModelFactory;
import com.privovio.network.ui.wifi.iot.general.register.IotRegisterFragment;
import com.privovio.network.ui.wifi.iot.general.register.IotRegisterViewModel;
import com.privovio.network.ui.wifi.iot.general.register.DeviceRegisterViewModelFactory;
import com.privovio.network.ui.wifi.iot.info.IotInfoFragment;
import com.privovio.network.ui.wifi.iot.info.IotInfoViewModel;
import com.privovio.network.ui.wifi.iot.info.IotWifiSettingsViewModelFactory;
import com.privovio.network.ui.wifi.iot.ppsk.device.IotPPskDeviceActivity;
import com.privovio.network.ui.wifi.iot.ppsk.device.IotPPskDeviceActivityInjector;
import com.privovio.network.ui.wifi.iot.ppsk.device.PpskDeviceViewModel;
import com.privovio.network.ui.wifi.iot.ppsk.device.IotPPskDeviceViewModelFactory;
import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDeviceController;
import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDeviceFragment;
import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDeviceFragmentInjector;
import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDeviceViewModel;
import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDevicesViewModelFactory;
import com.privovio.network.ui.wifi.iot.ppsk.PpskInfoFragment;
import com.privovio.network.ui.wifi.iot.ppsk.IotWifiFlowInjector;
import com.privovio.network.ui.wifi.iot.ppsk.IotPPskViewModel;
import com.privovio.network.ui.wifi.iot.ppsk.IotWifiFlowViewModelFactory;
import com.privovio.network.ui.wifi.iot.ppsk.device2.IotWifiFlowDetailInjector;
import com.privovio.network.ui.wifi.iot.ppsk.device2.IotWifiFlowDetailViewModelFactory;
import com.privovio.network.ui.wifi.main.AccessWifiActivity;
import com.privovio.network.ui.wifi.main.AccessWifiActivityInjector;
import com.privovio.network.ui.wifi.main.AccessWifiModuleProvideFactory;
import com.privovio.network.ui.wifi.main.RouterSingletonProvider;
import com.privovio.network.ui.wifi.main.WifiMainViewModelFactory;
import com.privovio.network.ui.wifi.main.assigned.AssignedWifiFragment;
import com.privovio.network.ui.wifi.main.assigned.WifiMainInjector;
import com.privovio.network.ui.wifi.main.assigned.WifiMainPresenterFactory;
import com.privovio.network.ui.wifi.search.WifiSearchFragment;
import com.privovio.network.ui.wifi.search.WifiSearchInjector;
import com.privovio.network.ui.wifi.search.WifiSearchPresenterFactory;
import com.privovio.network.ui.wifi.select.SelectUserController;
import com.privovio.network.ui.wifi.select.SelectUserFragment;
import com.privovio.network.ui.wifi.select.WifiSelectInjector;
import com.privovio.network.ui.wifi.select.SelectUserMainFragment;
import com.privovio.network.ui.wifi.select.WifiSelectComponentInjector;
import com.privovio.network.ui.wifi.select.WifiSelectPresenterFactory;
import com.privovio.network.ui.wifi.select.search.SearchSelectInjector;
import com.privovio.network.ui.wifi.select.search.SearchSelectUserController;
import com.privovio.network.ui.wifi.select.search.SearchSelectUserFragment;
import com.privovio.network.ui.wifi.select.search.SearchSelectSubcomponent;
import com.privovio.network.wifi.WifiConnectManager;
import com.privovio.network.wifi.WifiConnector;
import com.privovio.network.wifi.WifiConnectorFactory;
import com.privovio.network.wifi.WifiContextHolderFactory;
import com.privovio.network.wifi.WifiControllerFactory;
import com.privovio.network.wifi.WifiStateManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Every inner injector class is non-static, so it reaches componentHolder and the scoped providers
 * through DaggerNetworkComponent.this. Each subcomponent is therefore bound to the component
 * instance that created it, and it shares that component's scoped objects.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
    /**
     * Each builder provider field from here down to appInjectorFactoryProvider returns a new
     * factory object on every get, with no caching. They are filled in initialize and read only by
     * createInjectorMap, which keys each one by the screen class it serves.
     */
    private Provider<AccessWifiSubcomponent.Builder> accessWifiBuilderProvider;
    private Provider<WifiDashboardSubcomponent.Builder> wiFiDashboardBuilderProvider;
    private Provider<AddVpnSubcomponent.Builder> addVpnBuilderProvider;
    private Provider<VpnDashboardSubcomponent.Builder> vpnDashboardBuilderProvider;
    private Provider<VpnMainSubcomponent.Builder> vpnMainBuilderProvider;
    private Provider<VpnMainSearchSubcomponent.Builder> vpnMainSearchBuilderProvider;
    private Provider<VpnSettingSubcomponent.Builder> vpnSettingBuilderProvider;
    private Provider<IotWifiSubcomponent.Builder> iotWifiBuilderProvider;
    private Provider<IotDeviceSubcomponent.Builder> iotDeviceBuilderProvider;
    private Provider<IotPpskDeviceSubcomponent.Builder> iotPPskDeviceBuilderProvider;
    private Provider<WifiMainSubcomponent.Builder> wifiMainBuilderProvider;
    private Provider<WifiSearchSubcomponent.Builder> wifiSearchBuilderProvider;
    private Provider<WifiSelectSubcomponent.Builder> wifiSelectBuilderProvider;
    private Provider<WifiSelectSearchSubcomponent.Builder> wifiSelectSearchBuilderProvider;
    private Provider<WifiSelectDeviceSubcomponent.Builder> wifiSelectDeviceBuilderProvider;
    private Provider<VpnAddSubcomponent.Builder> vpnAddBuilderProvider;
    private Provider<VpnSelectListSubcomponent.Builder> vpnSelectListBuilderProvider;
    private Provider<VpnSelectDeviceSubcomponent.Builder> vpnSelectDeviceBuilderProvider;
    private Provider<VpnSelectSubcomponent.Builder> vpnSelectBuilderProvider;
    private Provider<VpnAddSearchSubcomponent.Builder> vpnAddSearchBuilderProvider;
    private Provider<IotDevicesSubcomponent.Builder> iotDevicesBuilderProvider;
    private Provider<IotRegisterSubcomponent.Builder> iotRegisterBuilderProvider;
    private Provider<IotSubcomponent.Builder> iotOverviewBuilderProvider;
    private Provider<PpskInfoSubcomponent.Builder> iotPskInfoBuilderProvider;
    private Provider<IotDeviceSettingSubcomponent.Builder> iotPskDevicesBuilderProvider;
    private Provider<IotPpskDevicesSubcomponent.Builder> iotPPskDevicesBuilderProvider;
    private Provider<NetworkApplicationSubcomponent.Builder> appInjectorFactoryProvider;
    /**
     * This provider and the other parent-backed ones (loginRepositoryProvider, infoDaoProvider,
     * prefsProvider, retrofitManagerProvider) are not scoped here. Each get asks AppComponent
     * again, so the lifetime of the instance is whatever the parent gives.
     */
    private Provider<Context> contextProvider;
    /**
     * Scoped with DoubleCheck: one NetworkPrefs per component, created from the context on first
     * get. It is then shared by the repository, the Wi-Fi connection manager and the application
     * injector.
     */
    private Provider<NetworkPrefs> cacheProvider;
    private Provider<SessionManager> loginRepositoryProvider;
    private Provider<WifiInfoDao> infoDaoProvider;
    private Provider<LocationPreferences> prefsProvider;
    private Provider<RetrofitManager> retrofitManagerProvider;
    /**
     * Scoped NetworkApi made from the RetrofitManager. Its only reader is the repository provider,
     * so it is created the first time something asks for the repository.
     */
    private Provider<NetworkApi> apiServiceProvider;
    /**
     * The central scoped repository. getNetworkApi, the application injector and every view-model
     * and presenter factory below draw on this one provider, so they all reach the same
     * WifiVpnRepository for the life of the component.
     */
    private Provider<WifiVpnRepository> repositoryHolderProvider;
    private Provider<WifiStateManager> wifiStateManagerProvider;
    private Provider<WifiManager> wifiManagerProvider;
    private Provider<WifiConnectorFactory> wifiContextHolderProvider;
    private Provider<WifiConnector> wifiMessengerProvider;
    /**
     * Top of the Wi-Fi chain. Its first get pulls in WifiManager, WifiStateManager, context,
     * prefs, the repository and WifiConnector, and the scoped ones among them are each created
     * once.
     */
    private Provider<WifiConnectManager> wifiControllerProvider;
    /**
     * Parent component, set once in the constructor. All unscoped bindings (context, session,
     * error toaster, permissions, preferences, DAO, Retrofit) are fetched from it on demand, and
     * each fetch is null-checked before use.
     */
    private final AppComponent componentHolder;

    /**
     * Entry point for the host object; it delegates to injectNetworkActivity. That method builds a
     * fresh dispatching injector on each call, so two inject calls give the host two different
     * injector objects that still share the same scoped providers.
     */
    @Override
    public void inject(NetworkComponentProvider networkComponentProvider) {
        injectNetworkActivity(networkComponentProvider);
    }

    /**
     * Returns the component-scoped repository. The first call constructs it together with its
     * session, DAO, preferences, NetworkPrefs and NetworkApi inputs, and later calls return that
     * same instance.
     */
    @Override
    public WifiVpnRepository getNetworkApi() {
        return this.repositoryHolderProvider.get();
    }

    /**
     * Builds a new map on every call with 13 entries, one per view-model class; the size passed to
     * newMapBuilder matches that count. The creators are new objects on each call, but the
     * providers inside them are this component's fields, so whatever they create still shares the
     * scoped repository and context source.
     */
    @Override
    public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getViewModels() {
        MapBuilder<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> mapBuilder = MapBuilder.newMapBuilder(13);
        mapBuilder.put(WifiDashboardViewModel.class, createWifiDashboardPresenter());
        mapBuilder.put(VpnAddViewModel.class, createVpnAddPresenter());
        mapBuilder.put(VpnDashboardViewModel.class, createVpnDashboardPresenter());
        mapBuilder.put(VpnMainViewModel.class, createVpnMainPresenter());
        // The fully qualified general.devices view model is a different class from the imported
        // general.device IotDeviceViewModel a few lines down. Each is a separate key with its own
        // creator: IotDeviceViewModelFactory here and DeviceViewModelFactory there.
        mapBuilder.put(com.privovio.network.ui.wifi.iot.general.devices.IotDeviceViewModel.class, createIotDevicesPresenter());
        mapBuilder.put(IotRegisterViewModel.class, createIotRegisterPresenter());
        mapBuilder.put(IotWifiViewModel.class, createIotPresenterBase());
        mapBuilder.put(IotDeviceViewModel.class, createIotDevicePresenter());
        mapBuilder.put(IotInfoViewModel.class, createIotPresenter());
        mapBuilder.put(IotPPskViewModel.class, createIotApplyPresenter());
        // The ppsk.device2 IotPPskDeviceViewModel and the imported ppsk.devices
        // IotPPskDeviceViewModel on the next line share a simple name but are separate keys. They
        // map to IotWifiFlowDetailViewModelFactory and IotPPskDevicesViewModelFactory
        // respectively.
        mapBuilder.put(com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceViewModel.class, createIotFragmentPresenter());
        mapBuilder.put(IotPPskDeviceViewModel.class, createIotPPskDevicesPresenter());
        mapBuilder.put(PpskDeviceViewModel.class, createIotPPskDevicePresenter());
        return mapBuilder.build();
    }

    /**
     * Factory registered for AccessWifiActivity. Each create call rejects a null activity and
     * builds a new subcomponent with its own RouterSingletonProvider, so nothing scoped inside
     * that subcomponent is shared between two activity instances.
     */
    private final class AccessWifiActivityInjectorFactory implements AccessWifiSubcomponent.Builder {
        @Override
        public AccessWifiSubcomponent create(AccessWifiActivity accessWifiActivity) {
            Preconditions.checkNotNull(accessWifiActivity);
            return new AccessWifiActivityInjector(new RouterSingletonProvider(), accessWifiActivity);
        }
    }

    /**
     * Subcomponent for AccessWifiActivity. Unlike the other screen injectors, it owns a scoped
     * binding: the chooser dialog provider is memoized for the lifetime of this subcomponent
     * instance.
     */
    private final class AccessWifiActivityInjector implements AccessWifiSubcomponent {
        private Provider<UserChooserDialogProvider> userChooserDialogProvider;

        private AccessWifiActivityInjector(RouterSingletonProvider routerSingletonProvider, AccessWifiActivity accessWifiActivity) {
            // Calls initialize right away, so the scoped chooser provider is in place before
            // inject can be called on this object.
            initialize(routerSingletonProvider, accessWifiActivity);
        }

        private void initialize(RouterSingletonProvider routerSingletonProvider, AccessWifiActivity accessWifiActivity) {
            // DoubleCheck makes every get within this subcomponent return the same
            // UserChooserDialogProvider, built from the RouterSingletonProvider handed in by the
            // factory.
            this.userChooserDialogProvider = DoubleCheck.provider(AccessWifiModuleProvideFactory.create(routerSingletonProvider));
        }

        @Override
        public void inject(AccessWifiActivity accessWifiActivity) {
            injectMembers(accessWifiActivity);
        }

        /**
         * Sets four members in a fixed order: view-model factory, chooser, error toaster,
         * permission checker. If AppComponent returns null for the toaster, checkNotNull throws a
         * NullPointerException after the first two members are already set, which leaves the
         * activity partly injected. The same holds one step later for the permission checker.
         */
        private AccessWifiActivity injectMembers(AccessWifiActivity activity) {
            // The helper is written with its full package name because this inner class is also
            // named AccessWifiActivityInjector and would otherwise shadow it. The view-model
            // factory is a new WifiMainViewModelFactory per injection, built by the outer
            // component from the scoped repository provider.
            com.privovio.network.ui.wifi.main.AccessWifiActivityInjector.injectViewModelFactory(activity, DaggerNetworkComponent.this.createWifiMainPresenter());
            com.privovio.network.ui.wifi.main.AccessWifiActivityInjector.injectChooseUserService(activity, this.userChooserDialogProvider.get());
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.wifi.main.AccessWifiActivityInjector.injectAppToast(activity, errorToaster);
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.wifi.main.AccessWifiActivityInjector.injectPrivilegeValidator(activity, permissionChecker);
            return activity;
        }
    }

    /**
     * Factory for WiFiDashboardActivity. Like every factory in this class, create checks the
     * instance for null and returns a new subcomponent each time.
     */
    private final class WiFiDashboardInjectorFactory implements WifiDashboardSubcomponent.Builder {
        @Override
        public WifiDashboardSubcomponent create(WiFiDashboardActivity wiFiDashboardActivity) {
            Preconditions.checkNotNull(wiFiDashboardActivity);
            return new WiFiDashboardInjector(wiFiDashboardActivity);
        }
    }

    /**
     * Has no fields, so every inject call builds and hands over a new controller rather than
     * reusing one.
     */
    private final class WiFiDashboardInjector implements WifiDashboardSubcomponent {
        private WiFiDashboardInjector(WiFiDashboardActivity wiFiDashboardActivity) {
        }

        /**
         * Builds a new WiFiDashboardController per call from the parent's Context, then runs
         * injectControllerMembers on it before returning. Callers therefore only ever receive a
         * controller whose permission checker is already set.
         */
        private WiFiDashboardController createController() {
            Context context = DaggerNetworkComponent.this.componentHolder.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return injectControllerMembers(WiFiDashboardControllerFactory.createController(context));
        }

        /**
         * Field injection on the controller sets only the permission checker. The controller is
         * returned so that createController can chain the call.
         */
        private WiFiDashboardController injectControllerMembers(WiFiDashboardController controller) {
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            WiFiDashboardControllerInjector.injectPrivilegeValidator(controller, permissionChecker);
            return controller;
        }

        @Override
        public void inject(WiFiDashboardActivity wiFiDashboardActivity) {
            injectMembers(wiFiDashboardActivity);
        }

        /**
         * Location preferences go in first and the controller second. createController itself
         * reads the context and permissions from AppComponent, so a null from either surfaces as a
         * NullPointerException after the preferences are already set on the activity.
         */
        private WiFiDashboardActivity injectMembers(WiFiDashboardActivity activity) {
            LocationPreferences locationPreferences = DaggerNetworkComponent.this.componentHolder.locationPreferences();
            Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
            WiFiDashboardActivityInjector.injectEventBus(activity, locationPreferences);
            WiFiDashboardActivityInjector.injectController(activity, createController());
            return activity;
        }
    }

    /**
     * Registered so the dispatching injector has a factory for AddVpnActivity. Without a map
     * entry, DispatchingAndroidInjector throws IllegalArgumentException when asked to inject that
     * class.
     */
    private final class AddVpnActivityInjectorFactory implements AddVpnSubcomponent.Builder {
        @Override
        public AddVpnSubcomponent create(AddVpnActivity addVpnActivity) {
            Preconditions.checkNotNull(addVpnActivity);
            return new AddVpnActivityInjector(addVpnActivity);
        }
    }

    private final class AddVpnActivityInjector implements AddVpnSubcomponent {
        private AddVpnActivityInjector(AddVpnActivity addVpnActivity) {
        }

        @Override
        public void inject(AddVpnActivity addVpnActivity) {
        }
    }

    /**
     * Factory for VpnDashboardActivity. The subcomponent it returns builds the same
     * WiFiDashboardController type that the Wi-Fi dashboard uses.
     */
    private final class VpnDashboardInjectorFactory implements VpnDashboardSubcomponent.Builder {
        @Override
        public VpnDashboardSubcomponent create(VpnDashboardActivity vpnDashboardActivity) {
            Preconditions.checkNotNull(vpnDashboardActivity);
            return new VpnDashboardInjector(vpnDashboardActivity);
        }
    }

    private final class VpnDashboardInjector implements VpnDashboardSubcomponent {
        private VpnDashboardInjector(VpnDashboardActivity vpnDashboardActivity) {
        }

        /**
         * Same recipe as the Wi-Fi dashboard injector: a new WiFiDashboardController from the
         * parent Context, with its permission checker set before it is handed out. Each
         * subcomponent keeps its own copy of these two methods, so a change to the controller
         * wiring has to be made in both.
         */
        private WiFiDashboardController createController() {
            Context context = DaggerNetworkComponent.this.componentHolder.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return injectControllerMembers(WiFiDashboardControllerFactory.createController(context));
        }

        private WiFiDashboardController injectControllerMembers(WiFiDashboardController controller) {
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            WiFiDashboardControllerInjector.injectPrivilegeValidator(controller, permissionChecker);
            return controller;
        }

        @Override
        public void inject(VpnDashboardActivity vpnDashboardActivity) {
            injectMembers(vpnDashboardActivity);
        }

        /**
         * Only the controller is injected into this activity, and a new one is built on every
         * inject call.
         */
        private VpnDashboardActivity injectMembers(VpnDashboardActivity activity) {
            VpnDashboardMembersInjector.injectWifiDashboardController(activity, createController());
            return activity;
        }
    }

    /**
     * Factory for VpnMainActivity; it rejects null and returns a new subcomponent per call.
     */
    private final class VpnMainActivityInjectorFactory implements VpnMainSubcomponent.Builder {
        @Override
        public VpnMainSubcomponent create(VpnMainActivity vpnMainActivity) {
            Preconditions.checkNotNull(vpnMainActivity);
            return new VpnMainActivityInjector(vpnMainActivity);
        }
    }

    /**
     * Has no fields; the controller it injects is created fresh for each activity.
     */
    private final class VpnMainActivityInjector implements VpnMainSubcomponent {
        private VpnMainActivityInjector(VpnMainActivity vpnMainActivity) {
        }

        /**
         * Creates a new VpnUsersController per call through VpnUsersControllerFactory.newInstance
         * with the parent Context, and fills its members before returning it.
         */
        private VpnUsersController createController() {
            Context context = DaggerNetworkComponent.this.componentHolder.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return injectControllerMembers(VpnUsersControllerFactory.newInstance(context));
        }

        /**
         * Sets the permission checker first, then the session manager as the controller's account
         * manager. Both come straight from AppComponent, so the controller holds whatever
         * instances the parent returns.
         */
        private VpnUsersController injectControllerMembers(VpnUsersController controller) {
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            VpnUsersControllerMembersInjector.injectPrivilegeValidator(controller, permissionChecker);
            SessionManager sessionManager = DaggerNetworkComponent.this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            VpnUsersControllerMembersInjector.injectAccountManager(controller, sessionManager);
            return controller;
        }

        @Override
        public void inject(VpnMainActivity vpnMainActivity) {
            injectMembers(vpnMainActivity);
        }

        /**
         * The controller is built and injected first, then the error toaster (passed to
         * injectSettings), then the permission checker. A null toaster from AppComponent stops
         * injection after the controller is already set.
         */
        private VpnMainActivity injectMembers(VpnMainActivity activity) {
            VpnMainMembersInjector.injectUsersController(activity, createController());
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            VpnMainMembersInjector.injectSettings(activity, errorToaster);
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            VpnMainMembersInjector.injectPrivilegeValidator(activity, permissionChecker);
            return activity;
        }
    }

    /**
     * Factory for VpnMainSearchActivity; it rejects null and returns a new subcomponent per call.
     */
    private final class VpnSearchActivityInjectorFactory implements VpnMainSearchSubcomponent.Builder {
        @Override
        public VpnMainSearchSubcomponent create(VpnMainSearchActivity vpnMainSearchActivity) {
            Preconditions.checkNotNull(vpnMainSearchActivity);
            return new VpnSearchActivityInjector(vpnMainSearchActivity);
        }
    }

    private final class VpnSearchActivityInjector implements VpnMainSearchSubcomponent {
        private VpnSearchActivityInjector(VpnMainSearchActivity vpnMainSearchActivity) {
        }

        /**
         * Repeats VpnMainActivityInjector's controller wiring: a fresh VpnUsersController with its
         * permission checker and session manager set. The search activity and the main activity
         * therefore never share a controller instance.
         */
        private VpnUsersController createController() {
            Context context = DaggerNetworkComponent.this.componentHolder.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return injectControllerMembers(VpnUsersControllerFactory.newInstance(context));
        }

        private VpnUsersController injectControllerMembers(VpnUsersController controller) {
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            VpnUsersControllerMembersInjector.injectPrivilegeValidator(controller, permissionChecker);
            SessionManager sessionManager = DaggerNetworkComponent.this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            VpnUsersControllerMembersInjector.injectAccountManager(controller, sessionManager);
            return controller;
        }

        @Override
        public void inject(VpnMainSearchActivity vpnMainSearchActivity) {
            injectMembers(vpnMainSearchActivity);
        }

        /**
         * The controller goes in first, then the error toaster through setPresenter. This activity
         * is not given a permission checker directly; the only one it reaches is the one inside
         * its controller.
         */
        private VpnMainSearchActivity injectMembers(VpnMainSearchActivity activity) {
            VpnMainSearchInjector.setUsersController(activity, createController());
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            VpnMainSearchInjector.setPresenter(activity, errorToaster);
            return activity;
        }
    }

    /**
     * Factory for VpnSettingActivity; it rejects null and returns a new subcomponent per call.
     */
    private final class VpnSettingActivityInjectorFactory implements VpnSettingSubcomponent.Builder {
        @Override
        public VpnSettingSubcomponent create(VpnSettingActivity vpnSettingActivity) {
            Preconditions.checkNotNull(vpnSettingActivity);
            return new VpnSettingActivityInjector(vpnSettingActivity);
        }
    }

    private final class VpnSettingActivityInjector implements VpnSettingSubcomponent {
        private VpnSettingActivityInjector(VpnSettingActivity vpnSettingActivity) {
        }

        /**
         * Creates a new VpnSettingController per call through VpnSettingControllerFactory.create
         * with the parent Context, and sets its permission checker before returning it.
         */
        private VpnSettingController createController() {
            Context context = DaggerNetworkComponent.this.componentHolder.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return injectControllerMembers(VpnSettingControllerFactory.create(context));
        }

        private VpnSettingController injectControllerMembers(VpnSettingController controller) {
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            VpnSettingPrivilegeInjector.setPrivilegeValidator(controller, permissionChecker);
            return controller;
        }

        @Override
        public void inject(VpnSettingActivity vpnSettingActivity) {
            injectMembers(vpnSettingActivity);
        }

        /**
         * Sets three members in order: controller, error toaster, permission checker. The
         * PermissionChecker binding is read twice per injection, once for the controller and once
         * here, and each read goes back to AppComponent.
         */
        private VpnSettingActivity injectMembers(VpnSettingActivity activity) {
            // The full package name picks the static helper over this inner class, which has the
            // same simple name.
            com.privovio.network.ui.vpn.setting.VpnSettingActivityInjector.setController(activity, createController());
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.vpn.setting.VpnSettingActivityInjector.setPresenter(activity, errorToaster);
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.vpn.setting.VpnSettingActivityInjector.setValidator(activity, permissionChecker);
            return activity;
        }
    }

    /**
     * Keyed by the IotPPskDeviceFragment of the ppsk.device2 package. That is a different class
     * from the imported ppsk.devices IotPPskDeviceFragment, which IotPPskDevicesInjectorFactory
     * serves.
     */
    private final class IotPskDevicesInjectorFactory implements IotDeviceSettingSubcomponent.Builder {
        @Override
        public IotDeviceSettingSubcomponent create(com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new IotPskDevicesInjector(fragment);
        }
    }

    private final class IotPskDevicesInjector implements IotDeviceSettingSubcomponent {
        private IotPskDevicesInjector(com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment fragment) {
        }

        @Override
        public void inject(com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Passes only the error toaster, through IotWifiFlowDetailInjector.injectAdapter; a null
         * from AppComponent throws before anything is set.
         */
        private com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment injectMembers(com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment fragment) {
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            IotWifiFlowDetailInjector.injectAdapter(fragment, errorToaster);
            return fragment;
        }
    }

    /**
     * Factory for IotDeviceActivity. Its subcomponent sets no members, so its role is to give the
     * dispatching map an entry for this class.
     */
    private final class IotDeviceActivityInjectorFactory implements IotDeviceSubcomponent.Builder {
        @Override
        public IotDeviceSubcomponent create(IotDeviceActivity iotDeviceActivity) {
            Preconditions.checkNotNull(iotDeviceActivity);
            return new IotDeviceActivityInjector(iotDeviceActivity);
        }
    }

    private final class IotDeviceActivityInjector implements IotDeviceSubcomponent {
        private IotDeviceActivityInjector(IotDeviceActivity iotDeviceActivity) {
        }

        @Override
        public void inject(IotDeviceActivity iotDeviceActivity) {
        }
    }

    /**
     * Factory for SearchVpnUserFragment; it rejects null and returns a new subcomponent per call.
     */
    private final class VpnSelectActivityInjectorFactory implements VpnSelectListSubcomponent.Builder {
        @Override
        public VpnSelectListSubcomponent create(SearchVpnUserFragment searchVpnUserFragment) {
            Preconditions.checkNotNull(searchVpnUserFragment);
            return new VpnSelectActivityInjector(searchVpnUserFragment);
        }
    }

    private final class VpnSelectActivityInjector implements VpnSelectListSubcomponent {
        private VpnSelectActivityInjector(SearchVpnUserFragment searchVpnUserFragment) {
        }

        @Override
        public void inject(SearchVpnUserFragment searchVpnUserFragment) {
            injectMembers(searchVpnUserFragment);
        }

        /**
         * A new SelectVpnUserController is constructed directly with new and receives no injected
         * members, so each fragment injection gets its own controller and nothing from
         * AppComponent.
         */
        private SearchVpnUserFragment injectMembers(SearchVpnUserFragment fragment) {
            SearchVpnUserFragmentInjector.setController(fragment, new SelectVpnUserController());
            return fragment;
        }
    }

    /**
     * Factory for SelectVpnUserMainFragment. Its subcomponent sets no members, and the map entry
     * keeps the class injectable through the dispatcher.
     */
    private final class VpnSelectUserInjectorFactory implements VpnSelectDeviceSubcomponent.Builder {
        @Override
        public VpnSelectDeviceSubcomponent create(SelectVpnUserMainFragment selectVpnUserMainFragment) {
            Preconditions.checkNotNull(selectVpnUserMainFragment);
            return new VpnSelectUserInjector(selectVpnUserMainFragment);
        }
    }

    private final class VpnSelectUserInjector implements VpnSelectDeviceSubcomponent {
        private VpnSelectUserInjector(SelectVpnUserMainFragment selectVpnUserMainFragment) {
        }

        @Override
        public void inject(SelectVpnUserMainFragment selectVpnUserMainFragment) {
        }
    }

    /**
     * Factory for SelectVpnUserFragment; it rejects null and returns a new subcomponent per call.
     */
    private final class VpnSelectInjectorFactory implements VpnSelectSubcomponent.Builder {
        @Override
        public VpnSelectSubcomponent create(SelectVpnUserFragment selectVpnUserFragment) {
            Preconditions.checkNotNull(selectVpnUserFragment);
            return new VpnSelectInjector(selectVpnUserFragment);
        }
    }

    private final class VpnSelectInjector implements VpnSelectSubcomponent {
        private VpnSelectInjector(SelectVpnUserFragment selectVpnUserFragment) {
        }

        @Override
        public void inject(SelectVpnUserFragment selectVpnUserFragment) {
            injectMembers(selectVpnUserFragment);
        }

        /**
         * This fragment also gets a directly constructed SelectVpnUserController, so it and
         * SearchVpnUserFragment never share a controller instance.
         */
        private SelectVpnUserFragment injectMembers(SelectVpnUserFragment fragment) {
            SelectVpnUserFragmentInjector.setController(fragment, new SelectVpnUserController());
            return fragment;
        }
    }

    /**
     * Factory for VpnChooserFragment; it rejects null and returns a new subcomponent per call.
     */
    private final class VpnAddGroupInjectorFactory implements VpnAddSubcomponent.Builder {
        @Override
        public VpnAddSubcomponent create(VpnChooserFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VpnAddGroupInjector(fragment);
        }
    }

    private final class VpnAddGroupInjector implements VpnAddSubcomponent {
        private VpnAddGroupInjector(VpnChooserFragment fragment) {
        }

        @Override
        public void inject(VpnChooserFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * The error toaster is set before the session manager. A null session manager from
         * AppComponent throws after the toaster is already in place on the fragment.
         */
        private VpnChooserFragment injectMembers(VpnChooserFragment fragment) {
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            VpnAddFragmentMembersInjector.injectSettings(fragment, errorToaster);
            SessionManager sessionManager = DaggerNetworkComponent.this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            VpnAddFragmentMembersInjector.injectAccountManager(fragment, sessionManager);
            return fragment;
        }
    }

    /**
     * Factory for VpnPickerFragment; it rejects null and returns a new subcomponent per call.
     */
    private final class VpnAddActivityInjectorFactory implements VpnAddSearchSubcomponent.Builder {
        @Override
        public VpnAddSearchSubcomponent create(VpnPickerFragment vpnPickerFragment) {
            Preconditions.checkNotNull(vpnPickerFragment);
            return new VpnAddActivityInjector(vpnPickerFragment);
        }
    }

    private final class VpnAddActivityInjector implements VpnAddSearchSubcomponent {
        private VpnAddActivityInjector(VpnPickerFragment vpnPickerFragment) {
        }

        @Override
        public void inject(VpnPickerFragment vpnPickerFragment) {
            injectMembers(vpnPickerFragment);
        }

        /**
         * Only the session manager is set, passed as the fragment's account manager.
         */
        private VpnPickerFragment injectMembers(VpnPickerFragment fragment) {
            SessionManager sessionManager = DaggerNetworkComponent.this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            VpnAddViewMembersInjector.injectAccountManager(fragment, sessionManager);
            return fragment;
        }
    }

    /**
     * Factory for the general.devices IotDeviceFragment; it rejects null and returns a new
     * subcomponent per call.
     */
    private final class IotDevicesInjectorFactory implements IotDevicesSubcomponent.Builder {
        @Override
        public IotDevicesSubcomponent create(IotDeviceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new IotDevicesInjector(fragment);
        }
    }

    private final class IotDevicesInjector implements IotDevicesSubcomponent {
        private IotDevicesInjector(IotDeviceFragment fragment) {
        }

        @Override
        public void inject(IotDeviceFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * A new IotDeviceController per injection, constructed directly and given no further
         * members.
         */
        private IotDeviceFragment injectMembers(IotDeviceFragment fragment) {
            IotDeviceInjector.injectController(fragment, new IotDeviceController());
            return fragment;
        }
    }

    /**
     * Factory for IotRegisterFragment. Its subcomponent sets no members; the matching
     * IotRegisterViewModel creator is registered separately in getViewModels.
     */
    private final class IotRegisterInjectorFactory implements IotRegisterSubcomponent.Builder {
        @Override
        public IotRegisterSubcomponent create(IotRegisterFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new IotRegisterInjector(fragment);
        }
    }

    private final class IotRegisterInjector implements IotRegisterSubcomponent {
        private IotRegisterInjector(IotRegisterFragment fragment) {
        }

        @Override
        public void inject(IotRegisterFragment fragment) {
        }
    }

    /**
     * Factory for IotInfoFragment. Its subcomponent sets no members; the IotInfoViewModel creator
     * lives in getViewModels.
     */
    private final class IotOverviewInjectorFactory implements IotSubcomponent.Builder {
        @Override
        public IotSubcomponent create(IotInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new IotOverviewInjector(fragment);
        }
    }

    private final class IotOverviewInjector implements IotSubcomponent {
        private IotOverviewInjector(IotInfoFragment fragment) {
        }

        @Override
        public void inject(IotInfoFragment fragment) {
        }
    }

    /**
     * Factory for PpskInfoFragment; it rejects null and returns a new subcomponent per call.
     */
    private final class IotPskInfoInjectorFactory implements PpskInfoSubcomponent.Builder {
        @Override
        public PpskInfoSubcomponent create(PpskInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new IotPskInfoInjector(fragment);
        }
    }

    private final class IotPskInfoInjector implements PpskInfoSubcomponent {
        private IotPskInfoInjector(PpskInfoFragment fragment) {
        }

        @Override
        public void inject(PpskInfoFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Location preferences go in through injectNavigator and the error toaster through
         * injectAdapter, in that order. A null from either AppComponent call throws a
         * NullPointerException from checkNotNull, and the first member stays set if only the
         * second fails.
         */
        private PpskInfoFragment injectMembers(PpskInfoFragment fragment) {
            LocationPreferences locationPreferences = DaggerNetworkComponent.this.componentHolder.locationPreferences();
            Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
            IotWifiFlowInjector.injectNavigator(fragment, locationPreferences);
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            IotWifiFlowInjector.injectAdapter(fragment, errorToaster);
            return fragment;
        }
    }

    /**
     * Factory for IotWifiActivity; it rejects null and returns a new subcomponent per call.
     */
    private final class IotWifiActivityInjectorFactory implements IotWifiSubcomponent.Builder {
        @Override
        public IotWifiSubcomponent create(IotWifiActivity iotWifiActivity) {
            Preconditions.checkNotNull(iotWifiActivity);
            return new IotWifiActivityInjector(iotWifiActivity);
        }
    }

    private final class IotWifiActivityInjector implements IotWifiSubcomponent {
        private IotWifiActivityInjector(IotWifiActivity iotWifiActivity) {
        }

        @Override
        public void inject(IotWifiActivity iotWifiActivity) {
            injectMembers(iotWifiActivity);
        }

        /**
         * App preferences go in first, then the permission checker. Each is fetched from
         * AppComponent and null-checked just before it is set.
         */
        private IotWifiActivity injectMembers(IotWifiActivity activity) {
            AppPreferences appPreferences = DaggerNetworkComponent.this.componentHolder.appPreferences();
            Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable component method");
            // The full package name selects the static helper over this inner class, which has the
            // same simple name.
            com.privovio.network.ui.wifi.iot.IotWifiActivityInjector.injectPresenter(activity, appPreferences);
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.wifi.iot.IotWifiActivityInjector.injectViewModel(activity, permissionChecker);
            return activity;
        }
    }

    /**
     * Factory for IotPPskDeviceActivity; it rejects null and returns a new subcomponent per call.
     */
    private final class IotPPskDeviceActivityInjectorFactory implements IotPpskDeviceSubcomponent.Builder {
        @Override
        public IotPpskDeviceSubcomponent create(IotPPskDeviceActivity iotPPskDeviceActivity) {
            Preconditions.checkNotNull(iotPPskDeviceActivity);
            return new IotPPskDeviceActivityInjector(iotPPskDeviceActivity);
        }
    }

    private final class IotPPskDeviceActivityInjector implements IotPpskDeviceSubcomponent {
        private IotPPskDeviceActivityInjector(IotPPskDeviceActivity iotPPskDeviceActivity) {
        }

        @Override
        public void inject(IotPPskDeviceActivity iotPPskDeviceActivity) {
            injectMembers(iotPPskDeviceActivity);
        }

        /**
         * Only the permission checker is set. The fully qualified helper avoids the inner class of
         * the same simple name.
         */
        private IotPPskDeviceActivity injectMembers(IotPPskDeviceActivity activity) {
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.wifi.iot.ppsk.device.IotPPskDeviceActivityInjector.injectPrivilegeValidator(activity, permissionChecker);
            return activity;
        }
    }

    /**
     * Factory for the ppsk.devices IotPPskDeviceFragment; it rejects null and returns a new
     * subcomponent per call.
     */
    private final class IotPPskDevicesInjectorFactory implements IotPpskDevicesSubcomponent.Builder {
        @Override
        public IotPpskDevicesSubcomponent create(IotPPskDeviceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new IotPPskDevicesInjector(fragment);
        }
    }

    private final class IotPPskDevicesInjector implements IotPpskDevicesSubcomponent {
        private IotPPskDevicesInjector(IotPPskDeviceFragment fragment) {
        }

        @Override
        public void inject(IotPPskDeviceFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * A new IotPPskDeviceController per injection, constructed directly with no members of its
         * own.
         */
        private IotPPskDeviceFragment injectMembers(IotPPskDeviceFragment fragment) {
            IotPPskDeviceFragmentInjector.injectController(fragment, new IotPPskDeviceController());
            return fragment;
        }
    }

    /**
     * Factory for AssignedWifiFragment; it rejects null and returns a new subcomponent per call.
     */
    private final class WifiMainDialogInjectorFactory implements WifiMainSubcomponent.Builder {
        @Override
        public WifiMainSubcomponent create(AssignedWifiFragment assignedWifiFragment) {
            Preconditions.checkNotNull(assignedWifiFragment);
            return new WifiMainDialogInjector(assignedWifiFragment);
        }
    }

    private final class WifiMainDialogInjector implements WifiMainSubcomponent {
        private WifiMainDialogInjector(AssignedWifiFragment assignedWifiFragment) {
        }

        @Override
        public void inject(AssignedWifiFragment assignedWifiFragment) {
            injectMembers(assignedWifiFragment);
        }

        /**
         * Sets a new WifiMainPresenterFactory from the outer component, then the permission
         * checker, then the session manager. The presenter factory receives the scoped repository
         * provider, so any repository it obtains is the component's single instance.
         */
        private AssignedWifiFragment injectMembers(AssignedWifiFragment fragment) {
            WifiMainInjector.injectPresenterFactory(fragment, DaggerNetworkComponent.this.createWifiMainHelper());
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            WifiMainInjector.injectRepository(fragment, permissionChecker);
            SessionManager sessionManager = DaggerNetworkComponent.this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            WifiMainInjector.injectRouter(fragment, sessionManager);
            return fragment;
        }
    }

    /**
     * Factory for WifiSearchFragment; it rejects null and returns a new subcomponent per call.
     */
    private final class WifiSearchInjectorFactory implements WifiSearchSubcomponent.Builder {
        @Override
        public WifiSearchSubcomponent create(WifiSearchFragment wifiSearchFragment) {
            Preconditions.checkNotNull(wifiSearchFragment);
            return new WifiSearchInjector(wifiSearchFragment);
        }
    }

    private final class WifiSearchInjector implements WifiSearchSubcomponent {
        private WifiSearchInjector(WifiSearchFragment wifiSearchFragment) {
        }

        @Override
        public void inject(WifiSearchFragment wifiSearchFragment) {
            injectMembers(wifiSearchFragment);
        }

        /**
         * Sets four members: a new WifiSearchPresenterFactory built on the scoped repository
         * provider, then the error toaster, permission checker and session manager from
         * AppComponent, each null-checked right before it is set. The fully qualified helper name
         * avoids a clash with this inner class, which is also called WifiSearchInjector.
         */
        private WifiSearchFragment injectMembers(WifiSearchFragment fragment) {
            com.privovio.network.ui.wifi.search.WifiSearchInjector.injectPresenterFactory(fragment, DaggerNetworkComponent.this.createWifiSearchPresenter());
            ErrorToaster errorToaster = DaggerNetworkComponent.this.componentHolder.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.wifi.search.WifiSearchInjector.injectFactory(fragment, errorToaster);
            PermissionChecker permissionChecker = DaggerNetworkComponent.this.componentHolder.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.wifi.search.WifiSearchInjector.injectRepository(fragment, permissionChecker);
            SessionManager sessionManager = DaggerNetworkComponent.this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            com.privovio.network.ui.wifi.search.WifiSearchInjector.injectRouter(fragment, sessionManager);
            return fragment;
        }
    }

    /**
     * Factory for SearchSelectUserFragment; it rejects null and returns a new subcomponent per
     * call.
     */
    private final class WifiSelectSearchInjectorFactory implements WifiSelectSearchSubcomponent.Builder {
        @Override
        public WifiSelectSearchSubcomponent create(SearchSelectUserFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WifiSelectSearchInjector(fragment);
        }
    }

    private final class WifiSelectSearchInjector implements WifiSelectSearchSubcomponent {
        private WifiSelectSearchInjector(SearchSelectUserFragment fragment) {
        }

        @Override
        public void inject(SearchSelectUserFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Both members are constructed with new on each injection: a SearchSelectSubcomponent
         * passed as the presenter and a SearchSelectUserController. Neither draws on the scoped
         * providers or on AppComponent.
         */
        private SearchSelectUserFragment injectMembers(SearchSelectUserFragment fragment) {
            SearchSelectInjector.injectPresenter(fragment, new SearchSelectSubcomponent());
            SearchSelectInjector.injectController(fragment, new SearchSelectUserController());
            return fragment;
        }
    }

    /**
     * Factory for SelectUserMainFragment, registered under the WifiSelectDeviceSubcomponent
     * builder type.
     */
    private final class WifiSelectInjectorFactory implements WifiSelectDeviceSubcomponent.Builder {
        @Override
        public WifiSelectDeviceSubcomponent create(SelectUserMainFragment selectUserMainFragment) {
            Preconditions.checkNotNull(selectUserMainFragment);
            return new WifiSelectInjector(selectUserMainFragment);
        }
    }

    private final class WifiSelectInjector implements WifiSelectDeviceSubcomponent {
        private WifiSelectInjector(SelectUserMainFragment selectUserMainFragment) {
        }

        @Override
        public void inject(SelectUserMainFragment selectUserMainFragment) {
            injectMembers(selectUserMainFragment);
        }

        /**
         * A new WifiSelectPresenterFactory per injection, made with no arguments, so it takes
         * nothing from this component.
         */
        private SelectUserMainFragment injectMembers(SelectUserMainFragment fragment) {
            WifiSelectComponentInjector.injectPresenterFactory(fragment, new WifiSelectPresenterFactory());
            return fragment;
        }
    }

    /**
     * Factory for SelectUserFragment, registered under the WifiSelectSubcomponent builder type.
     */
    private final class WifiSelectUserInjectorFactory implements WifiSelectSubcomponent.Builder {
        @Override
        public WifiSelectSubcomponent create(SelectUserFragment selectUserFragment) {
            Preconditions.checkNotNull(selectUserFragment);
            return new WifiSelectUserInjector(selectUserFragment);
        }
    }

    private final class WifiSelectUserInjector implements WifiSelectSubcomponent {
        private WifiSelectUserInjector(SelectUserFragment selectUserFragment) {
        }

        @Override
        public void inject(SelectUserFragment selectUserFragment) {
            injectMembers(selectUserFragment);
        }

        /**
         * The fully qualified names point into the ui.wifi.select package. WifiSelectInjector
         * there is the static helper, not the inner class of the same name above, and
         * WifiSelectSubcomponent there is a concrete class created with new, not the subcomponent
         * interface this injector implements.
         */
        private SelectUserFragment injectMembers(SelectUserFragment fragment) {
            com.privovio.network.ui.wifi.select.WifiSelectInjector.injectPresenterFactory(fragment, new com.privovio.network.ui.wifi.select.WifiSelectSubcomponent());
            com.privovio.network.ui.wifi.select.WifiSelectInjector.injectController(fragment, new SelectUserController());
            return fragment;
        }
    }

    /**
     * Supplies RetrofitManager by asking AppComponent on every get. It is a static nested class
     * holding only the parent reference. It feeds apiServiceProvider, whose DoubleCheck wrapper
     * calls it just once, when the NetworkApi is first built.
     */
    private static class ContextProvider implements Provider<RetrofitManager> {
        private final AppComponent componentHolder;

        ContextProvider(AppComponent componentHolder) {
            this.componentHolder = componentHolder;
        }

        @Override
        public RetrofitManager get() {
            RetrofitManager retrofitManager = this.componentHolder.retrofitManager();
            Preconditions.checkNotNull(retrofitManager, "Cannot return null from a non-@Nullable component method");
            return retrofitManager;
        }
    }

    /**
     * Supplies Context from AppComponent on each get. It backs contextProvider, which the scoped
     * NetworkPrefs, WifiManager, WifiConnectorFactory and Wi-Fi controller read, as do several
     * view-model factories.
     */
    private static class AndroidContextProvider implements Provider<Context> {
        private final AppComponent componentHolder;

        AndroidContextProvider(AppComponent componentHolder) {
            this.componentHolder = componentHolder;
        }

        @Override
        public Context get() {
            Context context = this.componentHolder.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Supplies SessionManager from AppComponent. It is stored as loginRepositoryProvider and used
     * as the first input of the scoped repository.
     */
    private static class RepositoryProvider implements Provider<SessionManager> {
        private final AppComponent componentHolder;

        RepositoryProvider(AppComponent componentHolder) {
            this.componentHolder = componentHolder;
        }

        @Override
        public SessionManager get() {
            SessionManager sessionManager = this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            return sessionManager;
        }
    }

    /**
     * Supplies WifiInfoDao from AppComponent. It is stored as infoDaoProvider and read only by the
     * scoped repository.
     */
    private static class UserProvider implements Provider<WifiInfoDao> {
        private final AppComponent componentHolder;

        UserProvider(AppComponent componentHolder) {
            this.componentHolder = componentHolder;
        }

        @Override
        public WifiInfoDao get() {
            WifiInfoDao wifiInfoDao = this.componentHolder.wifiInfoDao();
            Preconditions.checkNotNull(wifiInfoDao, "Cannot return null from a non-@Nullable component method");
            return wifiInfoDao;
        }
    }

    /**
     * Supplies LocationPreferences from AppComponent. It is stored as prefsProvider and read by
     * the repository and by the VPN and Wi-Fi dashboard view-model factories.
     */
    private static class VpnDeviceProvider implements Provider<LocationPreferences> {
        private final AppComponent componentHolder;

        VpnDeviceProvider(AppComponent componentHolder) {
            this.componentHolder = componentHolder;
        }

        @Override
        public LocationPreferences get() {
            LocationPreferences locationPreferences = this.componentHolder.locationPreferences();
            Preconditions.checkNotNull(locationPreferences, "Cannot return null from a non-@Nullable component method");
            return locationPreferences;
        }
    }

    /**
     * Extends NetworkApplicationSubcomponent.Builder, which is declared as a class here rather
     * than an interface. It serves NetworkApplication.
     */
    private final class NetworkApplicationInjectorFactory extends NetworkApplicationSubcomponent.Builder {
        @Override
        public NetworkApplicationSubcomponent create(NetworkApplication networkApplication) {
            Preconditions.checkNotNull(networkApplication);
            return new NetworkApplicationInjector(networkApplication);
        }
    }

    private final class NetworkApplicationInjector implements NetworkApplicationSubcomponent {
        private NetworkApplicationInjector(NetworkApplication networkApplication) {
        }

        @Override
        public void inject(NetworkApplication networkApplication) {
            injectMembers(networkApplication);
        }

        /**
         * Sets four members in order. The first get on cacheProvider creates NetworkPrefs, and the
         * get on wifiControllerProvider creates the Wi-Fi chain (WifiManager, WifiStateManager,
         * WifiConnectorFactory, WifiConnector) if it does not exist yet. Because both the Wi-Fi
         * controller factory and the last line read repositoryHolderProvider, the repository set
         * here is the same instance that factory could reach.
         */
        private NetworkApplication injectMembers(NetworkApplication application) {
            NetworkApplicationMembersInjector.setNetworkMonitor(application, DaggerNetworkComponent.this.cacheProvider.get());
            SessionManager sessionManager = DaggerNetworkComponent.this.componentHolder.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            NetworkApplicationMembersInjector.setLifecycleManager(application, sessionManager);
            NetworkApplicationMembersInjector.setWifiStateManager(application, DaggerNetworkComponent.this.wifiControllerProvider.get());
            NetworkApplicationMembersInjector.setVpnManager(application, DaggerNetworkComponent.this.repositoryHolderProvider.get());
            return application;
        }
    }

    /**
     * Collects the parent AppComponent. NetworkModule has no setter, so the first build creates
     * one, and a second build on the same builder reuses it.
     */
    public static final class DaggerNetworkComponentBuilder {
        private NetworkModule networkModule;
        private AppComponent componentHolder;

        /**
         * Rejects null immediately with checkNotNull; calling it twice keeps the last value.
         */
        public DaggerNetworkComponentBuilder componentHolder(AppComponent componentHolder) {
            Preconditions.checkNotNull(componentHolder);
            this.componentHolder = componentHolder;
            return this;
        }

        /**
         * A missing componentHolder fails here with IllegalStateException from
         * checkBuilderRequirement rather than later at first use. Each build returns a new
         * component with its own scoped instances, even when the same builder and module are used
         * twice.
         */
        public NetworkComponent build() {
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            Preconditions.checkBuilderRequirement(this.componentHolder, AppComponent.class);
            return new DaggerNetworkComponent(this.networkModule, this.componentHolder);
        }

        /**
         * Private, so DaggerNetworkComponent.builder() is the only way to obtain a builder.
         */
        private DaggerNetworkComponentBuilder() {
        }
    }

    /**
     * Returns a fresh builder each time, with no parent set.
     */
    public static DaggerNetworkComponentBuilder builder() {
        return new DaggerNetworkComponentBuilder();
    }

    /**
     * Stores the parent in the field first because the inner injectors read componentHolder from
     * it. initialize receives the same value as a parameter and hands it to the static providers.
     */
    private DaggerNetworkComponent(NetworkModule networkModule, AppComponent componentHolder) {
        this.componentHolder = componentHolder;
        initialize(networkModule, componentHolder);
    }

    /**
     * Assigns every provider field once, in dependency order. A factory receives the provider
     * values its inputs hold at the moment it is created, so contextProvider must be set before
     * cacheProvider, and the four parent providers plus apiServiceProvider must exist before
     * repositoryHolderProvider. Moving a line above one of its inputs would pass a null provider
     * into that factory. Nothing is instantiated here; scoped objects are created on their first
     * get.
     */
    private void initialize(NetworkModule networkModule, AppComponent componentHolder) {
        // The builder providers are anonymous inner classes so that each get can construct a
        // non-static factory bound to this component. They hold no state and return a new factory
        // every time.
        this.accessWifiBuilderProvider = new Provider<AccessWifiSubcomponent.Builder>() {
            @Override
            public AccessWifiSubcomponent.Builder get() {
                return new AccessWifiActivityInjectorFactory();
            }
        };
        this.wiFiDashboardBuilderProvider = new Provider<WifiDashboardSubcomponent.Builder>() {
            @Override
            public WifiDashboardSubcomponent.Builder get() {
                return new WiFiDashboardInjectorFactory();
            }
        };
        this.addVpnBuilderProvider = new Provider<AddVpnSubcomponent.Builder>() {
            @Override
            public AddVpnSubcomponent.Builder get() {
                return new AddVpnActivityInjectorFactory();
            }
        };
        this.vpnDashboardBuilderProvider = new Provider<VpnDashboardSubcomponent.Builder>() {
            @Override
            public VpnDashboardSubcomponent.Builder get() {
                return new VpnDashboardInjectorFactory();
            }
        };
        this.vpnMainBuilderProvider = new Provider<VpnMainSubcomponent.Builder>() {
            @Override
            public VpnMainSubcomponent.Builder get() {
                return new VpnMainActivityInjectorFactory();
            }
        };
        this.vpnMainSearchBuilderProvider = new Provider<VpnMainSearchSubcomponent.Builder>() {
            @Override
            public VpnMainSearchSubcomponent.Builder get() {
                return new VpnSearchActivityInjectorFactory();
            }
        };
        this.vpnSettingBuilderProvider = new Provider<VpnSettingSubcomponent.Builder>() {
            @Override
            public VpnSettingSubcomponent.Builder get() {
                return new VpnSettingActivityInjectorFactory();
            }
        };
        this.iotWifiBuilderProvider = new Provider<IotWifiSubcomponent.Builder>() {
            @Override
            public IotWifiSubcomponent.Builder get() {
                return new IotWifiActivityInjectorFactory();
            }
        };
        this.iotDeviceBuilderProvider = new Provider<IotDeviceSubcomponent.Builder>() {
            @Override
            public IotDeviceSubcomponent.Builder get() {
                return new IotDeviceActivityInjectorFactory();
            }
        };
        this.iotPPskDeviceBuilderProvider = new Provider<IotPpskDeviceSubcomponent.Builder>() {
            @Override
            public IotPpskDeviceSubcomponent.Builder get() {
                return new IotPPskDeviceActivityInjectorFactory();
            }
        };
        this.wifiMainBuilderProvider = new Provider<WifiMainSubcomponent.Builder>() {
            @Override
            public WifiMainSubcomponent.Builder get() {
                return new WifiMainDialogInjectorFactory();
            }
        };
        this.wifiSearchBuilderProvider = new Provider<WifiSearchSubcomponent.Builder>() {
            @Override
            public WifiSearchSubcomponent.Builder get() {
                return new WifiSearchInjectorFactory();
            }
        };
        this.wifiSelectBuilderProvider = new Provider<WifiSelectSubcomponent.Builder>() {
            @Override
            public WifiSelectSubcomponent.Builder get() {
                return new WifiSelectUserInjectorFactory();
            }
        };
        this.wifiSelectSearchBuilderProvider = new Provider<WifiSelectSearchSubcomponent.Builder>() {
            @Override
            public WifiSelectSearchSubcomponent.Builder get() {
                return new WifiSelectSearchInjectorFactory();
            }
        };
        this.wifiSelectDeviceBuilderProvider = new Provider<WifiSelectDeviceSubcomponent.Builder>() {
            @Override
            public WifiSelectDeviceSubcomponent.Builder get() {
                return new WifiSelectInjectorFactory();
            }
        };
        this.vpnAddBuilderProvider = new Provider<VpnAddSubcomponent.Builder>() {
            @Override
            public VpnAddSubcomponent.Builder get() {
                return new VpnAddGroupInjectorFactory();
            }
        };
        this.vpnSelectListBuilderProvider = new Provider<VpnSelectListSubcomponent.Builder>() {
            @Override
            public VpnSelectListSubcomponent.Builder get() {
                return new VpnSelectActivityInjectorFactory();
            }
        };
        this.vpnSelectDeviceBuilderProvider = new Provider<VpnSelectDeviceSubcomponent.Builder>() {
            @Override
            public VpnSelectDeviceSubcomponent.Builder get() {
                return new VpnSelectUserInjectorFactory();
            }
        };
        this.vpnSelectBuilderProvider = new Provider<VpnSelectSubcomponent.Builder>() {
            @Override
            public VpnSelectSubcomponent.Builder get() {
                return new VpnSelectInjectorFactory();
            }
        };
        this.vpnAddSearchBuilderProvider = new Provider<VpnAddSearchSubcomponent.Builder>() {
            @Override
            public VpnAddSearchSubcomponent.Builder get() {
                return new VpnAddActivityInjectorFactory();
            }
        };
        this.iotDevicesBuilderProvider = new Provider<IotDevicesSubcomponent.Builder>() {
            @Override
            public IotDevicesSubcomponent.Builder get() {
                return new IotDevicesInjectorFactory();
            }
        };
        this.iotRegisterBuilderProvider = new Provider<IotRegisterSubcomponent.Builder>() {
            @Override
            public IotRegisterSubcomponent.Builder get() {
                return new IotRegisterInjectorFactory();
            }
        };
        this.iotOverviewBuilderProvider = new Provider<IotSubcomponent.Builder>() {
            @Override
            public IotSubcomponent.Builder get() {
                return new IotOverviewInjectorFactory();
            }
        };
        this.iotPskInfoBuilderProvider = new Provider<PpskInfoSubcomponent.Builder>() {
            @Override
            public PpskInfoSubcomponent.Builder get() {
                return new IotPskInfoInjectorFactory();
            }
        };
        this.iotPskDevicesBuilderProvider = new Provider<IotDeviceSettingSubcomponent.Builder>() {
            @Override
            public IotDeviceSettingSubcomponent.Builder get() {
                return new IotPskDevicesInjectorFactory();
            }
        };
        this.iotPPskDevicesBuilderProvider = new Provider<IotPpskDevicesSubcomponent.Builder>() {
            @Override
            public IotPpskDevicesSubcomponent.Builder get() {
                return new IotPPskDevicesInjectorFactory();
            }
        };
        this.appInjectorFactoryProvider = new Provider<NetworkApplicationSubcomponent.Builder>() {
            @Override
            public NetworkApplicationSubcomponent.Builder get() {
                return new NetworkApplicationInjectorFactory();
            }
        };
        // This contextProvider feeds cacheProvider on the next line and, further down,
        // wifiManagerProvider, wifiContextHolderProvider and wifiControllerProvider.
        this.contextProvider = new AndroidContextProvider(componentHolder);
        this.cacheProvider = DoubleCheck.provider(NetworkPrefsFactory.create(this.contextProvider));
        this.loginRepositoryProvider = new RepositoryProvider(componentHolder);
        this.infoDaoProvider = new UserProvider(componentHolder);
        this.prefsProvider = new VpnDeviceProvider(componentHolder);
        this.retrofitManagerProvider = new ContextProvider(componentHolder);
        // Builds the NetworkApi from the module and the RetrofitManager provider, wrapped so it is
        // created once.
        this.apiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRepositoryFactory.create(networkModule, this.retrofitManagerProvider));
        // NetworkPresenterFactory combines session, DAO, location preferences, NetworkPrefs and
        // NetworkApi into the scoped WifiVpnRepository. The five providers are passed in this
        // exact order, and each field must already be assigned at this point.
        this.repositoryHolderProvider = DoubleCheck.provider(NetworkPresenterFactory.create(this.loginRepositoryProvider, this.infoDaoProvider, this.prefsProvider, this.cacheProvider, this.apiServiceProvider));
        // Needs only the module, so WifiStateManager takes no inputs from this graph.
        this.wifiStateManagerProvider = DoubleCheck.provider(NetworkModule_ProvideSiteStoreFactory.create(networkModule));
        this.wifiManagerProvider = DoubleCheck.provider(NetworkModule_ProvideWifiManagerFactory.create(networkModule, this.contextProvider));
        this.wifiContextHolderProvider = DoubleCheck.provider(WifiContextHolderFactory.create(this.contextProvider));
        // WifiConnector is built from the scoped WifiConnectorFactory, so it depends on the
        // context only through that factory.
        this.wifiMessengerProvider = DoubleCheck.provider(NetworkModule_ProvideDeviceApiFactory.create(this.wifiContextHolderProvider));
        // Comes last because it takes six providers, including repositoryHolderProvider and
        // wifiMessengerProvider, which are set just above.
        this.wifiControllerProvider = DoubleCheck.provider(WifiControllerFactory.create(this.wifiManagerProvider, this.wifiStateManagerProvider, this.contextProvider, this.cacheProvider, this.repositoryHolderProvider, this.wifiMessengerProvider));
    }

    /**
     * Each factory method from here on returns a new object per call that holds providers, not
     * resolved instances. This one is used by AccessWifiActivityInjector.
     */
    private WifiMainViewModelFactory createWifiMainPresenter() {
        return new WifiMainViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * Creator for VpnAddViewModel in getViewModels, built on the scoped repository provider.
     */
    private VpnAddViewModelFactory createVpnAddPresenter() {
        return new VpnAddViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * Used by WifiMainDialogInjector for AssignedWifiFragment; a new factory is made per
     * injection.
     */
    private WifiMainPresenterFactory createWifiMainHelper() {
        return new WifiMainPresenterFactory(this.repositoryHolderProvider);
    }

    /**
     * Called once per inject(NetworkComponentProvider), so the 27-entry injector map is rebuilt
     * each time; its values are still the same provider fields.
     */
    private DispatchingAndroidInjector<Object> createDispatchingInjector() {
        // Dispatching injector over the class-keyed factories; no string-keyed factories are bound.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    /**
     * Creator for the general.device IotDeviceViewModel. It takes the context provider first and
     * the repository provider second.
     */
    private DeviceViewModelFactory createIotDevicePresenter() {
        return new DeviceViewModelFactory(this.contextProvider, this.repositoryHolderProvider);
    }

    /**
     * Creator for the general.devices IotDeviceViewModel, built on the repository provider alone.
     */
    private IotDeviceViewModelFactory createIotDevicesPresenter() {
        return new IotDeviceViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * Creator for IotInfoViewModel, built on the repository provider alone.
     */
    private IotWifiSettingsViewModelFactory createIotPresenter() {
        return new IotWifiSettingsViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * Creator for PpskDeviceViewModel; it takes the context provider, then the repository
     * provider.
     */
    private IotPPskDeviceViewModelFactory createIotPPskDevicePresenter() {
        return new IotPPskDeviceViewModelFactory(this.contextProvider, this.repositoryHolderProvider);
    }

    /**
     * Creator for the ppsk.device2 IotPPskDeviceViewModel, built on the repository provider alone.
     */
    private IotWifiFlowDetailViewModelFactory createIotFragmentPresenter() {
        return new IotWifiFlowDetailViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * Creator for the ppsk.devices IotPPskDeviceViewModel, built on the repository provider alone.
     */
    private IotPPskDevicesViewModelFactory createIotPPskDevicesPresenter() {
        return new IotPPskDevicesViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * Creator for IotPPskViewModel. The repository provider comes first and the context provider
     * second, the reverse of DeviceViewModelFactory, so argument order must follow each factory's
     * own constructor.
     */
    private IotWifiFlowViewModelFactory createIotApplyPresenter() {
        return new IotWifiFlowViewModelFactory(this.repositoryHolderProvider, this.contextProvider);
    }

    /**
     * Creator for IotRegisterViewModel; like IotWifiFlowViewModelFactory, it takes the repository
     * provider before the context provider.
     */
    private DeviceRegisterViewModelFactory createIotRegisterPresenter() {
        return new DeviceRegisterViewModelFactory(this.repositoryHolderProvider, this.contextProvider);
    }

    /**
     * Creator for IotWifiViewModel, built on the repository provider alone.
     */
    private IotWifiViewModelFactory createIotPresenterBase() {
        return new IotWifiViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * A raw MapBuilder is used because the values are providers of differently typed Builders; the
     * result is returned under the wider AndroidInjector.Factory type. There are 27 entries,
     * matching the size hint. A screen class missing here has no factory, and injecting it through
     * the dispatching injector fails.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(27);
        mapBuilder.put(AccessWifiActivity.class, this.accessWifiBuilderProvider);
        mapBuilder.put(WiFiDashboardActivity.class, this.wiFiDashboardBuilderProvider);
        mapBuilder.put(AddVpnActivity.class, this.addVpnBuilderProvider);
        mapBuilder.put(VpnDashboardActivity.class, this.vpnDashboardBuilderProvider);
        mapBuilder.put(VpnMainActivity.class, this.vpnMainBuilderProvider);
        mapBuilder.put(VpnMainSearchActivity.class, this.vpnMainSearchBuilderProvider);
        mapBuilder.put(VpnSettingActivity.class, this.vpnSettingBuilderProvider);
        mapBuilder.put(IotWifiActivity.class, this.iotWifiBuilderProvider);
        mapBuilder.put(IotDeviceActivity.class, this.iotDeviceBuilderProvider);
        mapBuilder.put(IotPPskDeviceActivity.class, this.iotPPskDeviceBuilderProvider);
        mapBuilder.put(AssignedWifiFragment.class, this.wifiMainBuilderProvider);
        mapBuilder.put(WifiSearchFragment.class, this.wifiSearchBuilderProvider);
        mapBuilder.put(SelectUserFragment.class, this.wifiSelectBuilderProvider);
        mapBuilder.put(SearchSelectUserFragment.class, this.wifiSelectSearchBuilderProvider);
        mapBuilder.put(SelectUserMainFragment.class, this.wifiSelectDeviceBuilderProvider);
        mapBuilder.put(VpnChooserFragment.class, this.vpnAddBuilderProvider);
        mapBuilder.put(SearchVpnUserFragment.class, this.vpnSelectListBuilderProvider);
        mapBuilder.put(SelectVpnUserMainFragment.class, this.vpnSelectDeviceBuilderProvider);
        mapBuilder.put(SelectVpnUserFragment.class, this.vpnSelectBuilderProvider);
        mapBuilder.put(VpnPickerFragment.class, this.vpnAddSearchBuilderProvider);
        mapBuilder.put(IotDeviceFragment.class, this.iotDevicesBuilderProvider);
        mapBuilder.put(IotRegisterFragment.class, this.iotRegisterBuilderProvider);
        mapBuilder.put(IotInfoFragment.class, this.iotOverviewBuilderProvider);
        mapBuilder.put(PpskInfoFragment.class, this.iotPskInfoBuilderProvider);
        // The fully qualified ppsk.device2 fragment and the imported ppsk.devices fragment on the
        // next line are distinct keys with distinct factories.
        mapBuilder.put(com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment.class, this.iotPskDevicesBuilderProvider);
        mapBuilder.put(IotPPskDeviceFragment.class, this.iotPPskDevicesBuilderProvider);
        // The application class itself is injected through the same map, by
        // NetworkApplicationInjector.
        mapBuilder.put(NetworkApplication.class, this.appInjectorFactoryProvider);
        return mapBuilder.build();
    }

    /**
     * Creator for VpnDashboardViewModel. It takes context, repository and location preferences
     * providers, in that order.
     */
    private VpnDashboardViewModelFactory createVpnDashboardPresenter() {
        return new VpnDashboardViewModelFactory(this.contextProvider, this.repositoryHolderProvider, this.prefsProvider);
    }

    /**
     * Creator for VpnMainViewModel, built on the repository provider alone.
     */
    private VpnMainViewModelFactory createVpnMainPresenter() {
        return new VpnMainViewModelFactory(this.repositoryHolderProvider);
    }

    /**
     * Creator for WifiDashboardViewModel. It takes location preferences, repository and context
     * providers, in that order.
     */
    private WiFiDashboardViewModelFactory createWifiDashboardPresenter() {
        return new WiFiDashboardViewModelFactory(this.prefsProvider, this.repositoryHolderProvider, this.contextProvider);
    }

    /**
     * The injector is set on the host before InjectionHelper.inject runs; swapping the two lines
     * would call inject before any injector is set. The method returns the same object it
     * received.
     */
    private NetworkComponentProvider injectNetworkActivity(NetworkComponentProvider networkComponentProvider) {
        InjectionHelper.setInjector(networkComponentProvider, createDispatchingInjector());
        InjectionHelper.inject(networkComponentProvider);
        return networkComponentProvider;
    }

    /**
     * Used by WifiSearchInjector; it returns a new presenter factory per injection, holding the
     * scoped repository provider.
     */
    private WifiSearchPresenterFactory createWifiSearchPresenter() {
        return new WifiSearchPresenterFactory(this.repositoryHolderProvider);
    }
}
