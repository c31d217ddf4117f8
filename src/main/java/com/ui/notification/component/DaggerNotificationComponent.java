/*
 * Wires the notification module's objects by hand. The builder takes an AppComponent, the
 * constructor stores it, and initialize creates providers for application values, a cached
 * NotificationRepository and per-call NotificationPrefs. inject installs a
 * DispatchingAndroidInjector whose map sends each of six Android classes to a builder, and that
 * builder creates a subcomponent for one instance. The catalog and fragment subcomponents build
 * cached per-instance providers on top of the root providers. On inject they bind a presenter, set
 * fields and give the fragment a new controller.
 */
package com.ui.notification.component;

import android.content.Context;

import com.google.gson.Gson;
import com.ui.notification.NotificationApplication;
import com.ui.notification.factory.NotificationPrefs;
import com.ui.notification.factory.NotificationRepository;
import com.ui.notification.factory.PresenterFactory;
import com.ui.notification.ui.NotificationFragment;
import com.ui.notification.ui.NotificationFragmentModule;
import com.ui.notification.ui.NotificationFragmentPresenter;
import com.ui.notification.ui.NotificationFragmentPresenterFactory;
import com.ui.notification.ui.NotificationFragmentInjector;
import com.ui.notification.ui.NotificationFragmentTitleFactory;
import com.ui.notification.ui.NotificationFragmentView;
import com.ui.notification.ui.NotificationFragmentViewFactory;
import com.ui.notification.ui.NotificationControllerFactory;
import com.ui.notification.ui.NotificationControllerInjector;
import com.ui.notification.ui.NotificationListActivity;
import com.ui.notification.ui.NotificationMainFragment;
import com.ui.notification.ui.MessageCatalogFactory;
import com.ui.notification.ui.UserApiFactory;
import com.ui.notification.ui.catalog.CatalogPresenter;
import com.ui.notification.ui.catalog.CatalogPresenterFactory;
import com.ui.notification.ui.catalog.CatalogTitleFactory;
import com.ui.notification.ui.catalog.CatalogView;
import com.ui.notification.ui.catalog.CatalogViewFactory;
import com.ui.notification.ui.catalog.NotificationCatalogController;
import com.ui.notification.ui.catalog.NotificationCatalogControllerFactory;
import com.ui.notification.ui.catalog.NotificationCatalogControllerInjector;
import com.ui.notification.ui.catalog.NotificationCatalogFragment;
import com.ui.notification.ui.catalog.NotificationCatalogFragmentInjector;
import com.ui.notification.ui.catalog.NotificationCatalogFragmentModule;
import com.ui.notification.ui.subscription.NotificationSubscriptionActivity;
import com.ui.notification.ui.subscription.NotificationSubscriptionActivityInjector;
import com.ui.notification.ui.subscription.NotificationSubscriptionViewModelFactory;
import com.ui.notification.ui.subscription.SubscriptionViewModel;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocaleHolder;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.models.notification.MessageCatalog;
import com.airbnb.mvrx.BaseMvRxViewModel;
import com.privovio.library.inject.mvrx.ViewModelCreator;

import app.mvp.FragmentPresenterBinder;
import app.core.common.config.ConfigStore;
import app.user.UserApi;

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
 * Root component for the notification module; every application-level value comes from the
 * AppComponent component given to the builder.
 */
public final class DaggerNotificationComponent implements NotificationComponent {
    /**
     * Supplies builders for NotificationApplication; like the five builder-provider fields after
     * it, it is read only by injectorMap.
     */
    private Provider<NotificationAppComponent.Builder> applicationBuilderProvider;

    private Provider<ListActivitySubcomponent.Builder> listActivityBuilderProvider;

    private Provider<SubscriptionActivitySubcomponent.Builder> subscriptionActivityBuilderProvider;

    private Provider<CatalogFragmentSubcomponent.Builder> catalogFragmentBuilderProvider;

    private Provider<MainFragmentSubcomponent.Builder> mainFragmentBuilderProvider;

    private Provider<FragmentSubcomponent.Builder> fragmentBuilderProvider;

    /**
     * Application-level values. Each of these four, and the last three fields, forwards to one
     * AppComponent accessor per get(), with no caching.
     */
    private Provider<Context> contextProvider;

    private Provider<BaseContext> configProvider;

    private Provider<Gson> gsonProvider;

    private Provider<RetrofitManager> sessionProvider;

    /**
     * The shared NotificationRepository, created on first use and reused for the component's
     * lifetime.
     */
    private Provider<NotificationRepository> repositoryProvider;

    /**
     * Supplies NotificationPrefs, not a presenter; each get() builds a new one holding the shared
     * repository.
     */
    private Provider<NotificationPrefs> presenterProvider;

    private Provider<ConfigStore> networkManagerProvider;

    /**
     * Supplies the AppComponent's OkHttpClient; only the NotificationFragment presenter factory
     * receives it.
     */
    private Provider<okhttp3.OkHttpClient> clockProvider;

    private Provider<ErrorToaster> settingsProvider;

    /**
     * Installs this component's dispatching injector on the given object and then injects it,
     * through injectApplication.
     */
    @Override
    public void inject(NotificationComponentProvider app) {
        injectApplication(app);
    }

    /**
     * Returns an unmodifiable one-entry map keyed by SubscriptionViewModel; each call builds a new
     * factory for that entry.
     */
    @Override
    public Map<Class<? extends BaseMvRxViewModel<?>>, ViewModelCreator<?, ?>>
            getPresenterMap() {
        return Collections.<Class<? extends BaseMvRxViewModel<?>>, ViewModelCreator<?, ?>>
                singletonMap(SubscriptionViewModel.class, createSubscriptionViewModel());
    }

    /**
     * Reads the PermissionChecker from the AppComponent on every call; a null from there throws
     * NullPointerException.
     */
    @Override
    public PermissionChecker getNotificationApi() {
        return Preconditions.checkNotNull(
                applicationComponent.permissionChecker(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Builds a new dispatcher on each call from the six class-keyed builder providers. The
     * name-keyed map is empty, so only objects of those six classes find a factory.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    /**
     * The raw Provider casts are needed because, under Java generics, Provider<X.Builder> is not a
     * subtype of Provider<AndroidInjector.Factory<?>>. The initial capacity of 6 matches the six
     * entries.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
                .put(NotificationListActivity.class, (Provider) listActivityBuilderProvider)
                .put(NotificationSubscriptionActivity.class,
                        (Provider) subscriptionActivityBuilderProvider)
                .put(NotificationApplication.class, (Provider) applicationBuilderProvider)
                .put(NotificationCatalogFragment.class, (Provider) catalogFragmentBuilderProvider)
                .put(NotificationMainFragment.class, (Provider) mainFragmentBuilderProvider)
                .put(NotificationFragment.class, (Provider) fragmentBuilderProvider)
                .build();
    }

    /**
     * Passes providers rather than values, so the Context, the BaseContext and a new
     * NotificationPrefs are resolved only when the factory asks for them.
     */
    private NotificationSubscriptionViewModelFactory createSubscriptionViewModel() {
        return new NotificationSubscriptionViewModelFactory(contextProvider, configProvider,
                presenterProvider);
    }

    /**
     * Runs once, from the constructor. Assignment order matters: a create call captures the
     * current value of each field it is given, so a provider must be assigned before any line that
     * passes it on.
     */
    private void initialize(final NotificationModule notificationModuleParam,
            final AppComponent applicationComponentParam) {
        // Anonymous providers: each get() returns a new, stateless builder whose create makes one
        // subcomponent for one seed instance.
        this.listActivityBuilderProvider =
                new Provider<ListActivitySubcomponent.Builder>() {
                    @Override
                    public ListActivitySubcomponent.Builder get() {
                        return new ListActivitySubcomponentBuilder();
                    }
                };
        this.subscriptionActivityBuilderProvider =
                new Provider<SubscriptionActivitySubcomponent.Builder>() {
                    @Override
                    public SubscriptionActivitySubcomponent.Builder get() {
                        return new SubscriptionActivitySubcomponentBuilder();
                    }
                };
        this.applicationBuilderProvider =
                new Provider<NotificationAppComponent.Builder>() {
                    @Override
                    public NotificationAppComponent.Builder get() {
                        return new ApplicationSubcomponentBuilder();
                    }
                };
        this.catalogFragmentBuilderProvider =
                new Provider<CatalogFragmentSubcomponent.Builder>() {
                    @Override
                    public CatalogFragmentSubcomponent.Builder get() {
                        return new NotificationCatalogFragmentSubcomponentBuilder();
                    }
                };
        this.mainFragmentBuilderProvider =
                new Provider<MainFragmentSubcomponent.Builder>() {
                    @Override
                    public MainFragmentSubcomponent.Builder get() {
                        return new NotificationMainFragmentSubcomponentBuilder();
                    }
                };
        this.fragmentBuilderProvider =
                new Provider<FragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentSubcomponent.Builder get() {
                        return new NotificationFragmentSubcomponentBuilder();
                    }
                };
        // These wrappers call the AppComponent component on every get() and do not cache the
        // result.
        this.contextProvider = new ContextProvider(applicationComponentParam);
        this.configProvider = new ConfigProvider(applicationComponentParam);
        this.gsonProvider = new GsonProvider(applicationComponentParam);
        // Must come before repositoryProvider, which captures this field; if assigned later, the
        // repository factory would receive null.
        this.sessionProvider = new SessionProvider(applicationComponentParam);
        // DoubleCheck makes the repository a lazy per-component singleton: the first get() calls
        // the module, and later calls return that same instance.
        this.repositoryProvider =
                DoubleCheck.provider(
                        NotificationRepositoryProvider.create(
                                notificationModuleParam, this.sessionProvider));
        // Not wrapped, so two get() calls give two separate NotificationPrefs that share the one
        // cached repository.
        this.presenterProvider =
                PresenterFactory.create(this.gsonProvider, this.repositoryProvider);
        this.networkManagerProvider = new NetworkManagerProvider(applicationComponentParam);
        this.clockProvider = new ClockProvider(applicationComponentParam);
        this.settingsProvider = new SettingsProvider(applicationComponentParam);
    }

    /**
     * Sets a freshly built dispatcher on the instance before calling InjectionHelper.inject on it,
     * and returns the same instance.
     */
    private NotificationComponentProvider injectApplication(
            NotificationComponentProvider instance) {
        InjectionHelper.setInjector(instance, dispatchingInjector());
        InjectionHelper.inject(instance);
        return instance;
    }

    /**
     * The AppComponent is stored before initialize runs. Subcomponents and getNotificationApi read
     * that field later, while initialize uses the parameter.
     */
    private DaggerNotificationComponent(NotificationModule notificationModuleParam, AppComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(notificationModuleParam, applicationComponentParam);
    }

    /**
     * Entry point; webComponent must be called on the returned builder before build.
     */
    public static DaggerNotificationComponentBuilder builder() {
        return new DaggerNotificationComponentBuilder();
    }

    /**
     * Read inside the subcomponents' methods and getNotificationApi, so those AppComponent
     * accessors are called at injection time, not at construction.
     */
    private final AppComponent applicationComponent;

    /**
     * Each builder here rejects a null seed with NullPointerException before creating its
     * subcomponent.
     */
    private final class ListActivitySubcomponentBuilder
            implements ListActivitySubcomponent.Builder {
        @Override
        public ListActivitySubcomponent create(NotificationListActivity seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new ListActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class SubscriptionActivitySubcomponentBuilder
            implements SubscriptionActivitySubcomponent.Builder {
        @Override
        public SubscriptionActivitySubcomponent create(NotificationSubscriptionActivity seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new SubscriptionActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class ApplicationSubcomponentBuilder
            extends NotificationAppComponent.Builder {
        @Override
        public NotificationAppComponent create(NotificationApplication seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new ApplicationSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Each catalog subcomponent gets its own new NotificationCatalogFragmentModule.
     */
    private final class NotificationCatalogFragmentSubcomponentBuilder
            implements CatalogFragmentSubcomponent.Builder {
        @Override
        public CatalogFragmentSubcomponent create(NotificationCatalogFragment seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new NotificationCatalogFragmentSubcomponentImpl(
                    new NotificationCatalogFragmentModule(), seedInstance);
        }
    }

    private final class NotificationMainFragmentSubcomponentBuilder
            implements MainFragmentSubcomponent.Builder {
        @Override
        public MainFragmentSubcomponent create(NotificationMainFragment seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new NotificationMainFragmentSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Each fragment subcomponent gets its own new NotificationFragmentModule.
     */
    private final class NotificationFragmentSubcomponentBuilder
            implements FragmentSubcomponent.Builder {
        @Override
        public FragmentSubcomponent create(NotificationFragment seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new FragmentSubcomponentImpl(new NotificationFragmentModule(), seedInstance);
        }
    }

    private final class ListActivitySubcomponentImpl implements ListActivitySubcomponent {
        private ListActivitySubcomponentImpl(NotificationListActivity arg0) {}

        @Override
        public void inject(NotificationListActivity instance) {
        }
    }

    private final class SubscriptionActivitySubcomponentImpl
            implements SubscriptionActivitySubcomponent {
        /**
         * Hands the AppComponent's ErrorToaster to
         * NotificationSubscriptionActivityInjector.injectPresenter. A null ErrorToaster throws
         * before the activity is changed.
         */
        private NotificationSubscriptionActivity injectActivity(NotificationSubscriptionActivity instance) {
            NotificationSubscriptionActivityInjector.injectPresenter(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.errorToaster(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private SubscriptionActivitySubcomponentImpl(NotificationSubscriptionActivity arg0) {}

        @Override
        public void inject(NotificationSubscriptionActivity instance) {
            injectActivity(instance);
        }
    }

    private final class ApplicationSubcomponentImpl implements NotificationAppComponent {
        private ApplicationSubcomponentImpl(NotificationApplication arg0) {}

        @Override
        public void inject(NotificationApplication arg0) {
        }
    }

    /**
     * Per-fragment graph. Its DoubleCheck providers cache for the life of this subcomponent, and
     * each create on the builder makes a new one, so cached values are not shared between
     * fragments.
     */
    private final class NotificationCatalogFragmentSubcomponentImpl
            implements CatalogFragmentSubcomponent {
        private Provider<NotificationCatalogFragment> fragmentProvider;

        private Provider<CatalogView> catalogPresenterProvider;

        private Provider<String> catalogTitleProvider;

        private Provider<CatalogPresenter> catalogViewModelProvider;

        private void initialize(
                final NotificationCatalogFragmentModule notificationCatalogFragmentModuleParam,
                final NotificationCatalogFragment seedInstance) {
            // Wraps the seed from create. Every provider here derives from it, not from the
            // instance later passed to inject.
            this.fragmentProvider = InstanceFactory.create(seedInstance);
            // Caches the CatalogView that the module builds from the seed fragment.
            this.catalogPresenterProvider =
                    DoubleCheck.provider(CatalogViewFactory.create(notificationCatalogFragmentModuleParam, this.fragmentProvider));
            // Caches the String title that the module derives from the seed fragment; the same
            // value is also injected into the fragment.
            this.catalogTitleProvider =
                    DoubleCheck.provider(
                            CatalogTitleFactory.create(
                                    notificationCatalogFragmentModuleParam, this.fragmentProvider));
            // Caches the CatalogPresenter, which combines the view and title above with the root's
            // NotificationPrefs, ConfigStore and Context providers. Those two local fields must
            // therefore be set first.
            this.catalogViewModelProvider =
                    DoubleCheck.provider(
                            CatalogPresenterFactory.create(
                                    this.catalogPresenterProvider,
                                    presenterProvider,
                                    networkManagerProvider,
                                    contextProvider,
                                    catalogTitleProvider));
        }

        /**
         * Each call wraps the AppComponent context in a new LocaleHolder; a null context throws
         * NullPointerException.
         */
        private LocaleHolder createViewHelper() {
            return new LocaleHolder(
                    Preconditions.checkNotNull(
                            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Not cached: each injection gets a new controller from the factory, which is then filled
         * by injectController.
         */
        private NotificationCatalogController createController() {
            return injectController(NotificationCatalogControllerFactory.create());
        }

        private NotificationCatalogController injectController(
                NotificationCatalogController instance) {
            NotificationCatalogControllerInjector.injectLocaleHolder(instance, createViewHelper());
            NotificationCatalogControllerInjector.injectPermissionChecker(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.permissionChecker(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The first inject builds and caches the presenter and title; later inject calls on the
         * same subcomponent reuse them but still create a new controller. Binding comes first,
         * then the title, then the controller.
         */
        private NotificationCatalogFragment injectFragment(NotificationCatalogFragment instance) {
            FragmentPresenterBinder.bind(instance, catalogViewModelProvider.get());
            NotificationCatalogFragmentInjector.injectTitle(instance, catalogTitleProvider.get());
            NotificationCatalogFragmentInjector.injectController(instance, createController());
            return instance;
        }

        private NotificationCatalogFragmentSubcomponentImpl(
                NotificationCatalogFragmentModule notificationCatalogFragmentModuleParam,
                NotificationCatalogFragment seedInstance) {
            initialize(notificationCatalogFragmentModuleParam, seedInstance);
        }

        @Override
        public void inject(NotificationCatalogFragment instance) {
            injectFragment(instance);
        }
    }

    private final class NotificationMainFragmentSubcomponentImpl
            implements MainFragmentSubcomponent {
        private NotificationMainFragmentSubcomponentImpl(NotificationMainFragment arg0) {}

        @Override
        public void inject(NotificationMainFragment instance) {
        }
    }

    /**
     * Same pattern for NotificationFragment: per-subcomponent cached providers derived from the
     * seed fragment and from the root providers.
     */
    private final class FragmentSubcomponentImpl implements FragmentSubcomponent {
        private Provider<NotificationFragment> fragmentProvider;

        /**
         * Caches the NotificationFragmentView; inside this class this field hides the root's
         * presenterProvider.
         */
        private Provider<NotificationFragmentView> presenterProvider;

        private Provider<MessageCatalog> messageCatalogProvider;

        private Provider<String> titleProvider;

        /**
         * Caches the UserApi that the module builds from the Context provider.
         */
        private Provider<UserApi> loggerProvider;

        private Provider<NotificationFragmentPresenter> controllerFactoryProvider;

        private void initialize(
                final NotificationFragmentModule notificationFragmentModuleParam,
                final NotificationFragment seedInstance) {
            this.fragmentProvider = InstanceFactory.create(seedInstance);
            this.presenterProvider =
                    DoubleCheck.provider(NotificationFragmentViewFactory.create(notificationFragmentModuleParam, this.fragmentProvider));
            this.messageCatalogProvider =
                    DoubleCheck.provider(
                            MessageCatalogFactory.create(
                                    notificationFragmentModuleParam, this.fragmentProvider));
            this.titleProvider =
                    DoubleCheck.provider(
                            NotificationFragmentTitleFactory.create(
                                    notificationFragmentModuleParam, this.fragmentProvider));
            this.loggerProvider =
                    DoubleCheck.provider(
                            UserApiFactory.create(
                                    notificationFragmentModuleParam, contextProvider));
            // Arguments are positional and must follow the factory's parameter order.
            // DaggerNotificationComponent.this is needed to reach the root's NotificationPrefs
            // provider past the shadowing field. The five local fields assigned above must be set
            // before this line.
            this.controllerFactoryProvider =
                    DoubleCheck.provider(
                            NotificationFragmentPresenterFactory.create(
                                    this.presenterProvider,
                                    clockProvider,
                                    settingsProvider,
                                    contextProvider,
                                    this.fragmentProvider,
                                    DaggerNotificationComponent.this.presenterProvider,
                                    networkManagerProvider,
                                    this.messageCatalogProvider,
                                    this.titleProvider,
                                    this.loggerProvider));
        }

        private LocaleHolder createViewHelper() {
            return new LocaleHolder(
                    Preconditions.checkNotNull(
                            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Builds a new controller per injection, typed only as Object, and gives it a new
         * LocaleHolder.
         */
        private Object createController() {
            return injectController(NotificationControllerFactory.create());
        }

        private Object injectController(Object instance) {
            NotificationControllerInjector.injectLocaleHolder(instance, createViewHelper());
            return instance;
        }

        /**
         * Binds the cached presenter first, creating it on the first inject, and then sets a new
         * controller.
         */
        private NotificationFragment injectFragment(NotificationFragment instance) {
            FragmentPresenterBinder.bind(instance, controllerFactoryProvider.get());
            NotificationFragmentInjector.injectController(instance, createController());
            return instance;
        }

        private FragmentSubcomponentImpl(
                NotificationFragmentModule notificationFragmentModuleParam,
                NotificationFragment seedInstance) {
            initialize(notificationFragmentModuleParam, seedInstance);
        }

        @Override
        public void inject(NotificationFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Collects the inputs for the root component; only the AppComponent can be set from outside.
     */
    public static final class DaggerNotificationComponentBuilder {
        /**
         * No method of this builder sets this field, so build always supplies a new default
         * module.
         */
        private NotificationModule notificationModule;

        private AppComponent applicationComponent;

        private DaggerNotificationComponentBuilder() {
        }

        /**
         * Rejects null at once with NullPointerException; a later call replaces the component set
         * earlier.
         */
        public DaggerNotificationComponentBuilder webComponent(AppComponent applicationComponentParam) {
            this.applicationComponent =
                    Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * A missing NotificationModule is created with defaults, while a missing AppComponent
         * makes checkBuilderRequirement throw, so webComponent must be called first.
         */
        public NotificationComponent build() {
            if (notificationModule == null) {
                this.notificationModule = new NotificationModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerNotificationComponent(notificationModule, applicationComponent);
        }
    }

    /**
     * Each provider forwards one AppComponent accessor and throws a NullPointerException if it
     * returns null.
     */
    private static class ContextProvider
            implements Provider<Context> {
        private final AppComponent component;

        ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    component.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards userRepository(), whose value is used as the BaseContext.
     */
    private static class ConfigProvider
            implements Provider<BaseContext> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseContext get() {
            return Preconditions.checkNotNull(
                    component.userRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards gson(); the value is requested again for each NotificationPrefs that is built.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    component.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards retrofitManager(). Through DoubleCheck, the repository factory asks for it only
     * when the repository is first created.
     */
    private static class SessionProvider
            implements Provider<RetrofitManager> {
        private final AppComponent component;

        SessionProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RetrofitManager get() {
            return Preconditions.checkNotNull(
                    component.retrofitManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getNetworkManager(), whose result is typed ConfigStore.
     */
    private static class NetworkManagerProvider
            implements Provider<ConfigStore> {
        private final AppComponent component;

        NetworkManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ConfigStore get() {
            return Preconditions.checkNotNull(
                    component.getNetworkManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ClockProvider
            implements Provider<okhttp3.OkHttpClient> {
        private final AppComponent component;

        ClockProvider(AppComponent component) {
            this.component = component;
        }

        /**
         * The value comes from component.retrofitClient() under the declared type OkHttpClient.
         */
        @Override
        public okhttp3.OkHttpClient get() {
            return Preconditions.checkNotNull(
                    component.retrofitClient(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards errorToaster(); SubscriptionActivitySubcomponentImpl calls the same accessor
     * directly instead of going through this provider.
     */
    private static class SettingsProvider
            implements Provider<ErrorToaster> {
        private final AppComponent component;

        SettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ErrorToaster get() {
            return Preconditions.checkNotNull(
                    component.errorToaster(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
