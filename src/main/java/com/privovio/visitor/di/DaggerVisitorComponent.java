/*
 * Builds the visitor feature's object graph on top of an AppComponent and injects members into the
 * feature's activities, fragments and dialogs. Builder.build() creates the component, and its
 * initialize() wires component-wide providers: some ask AppComponent again on every get(), others
 * are DoubleCheck-wrapped so one instance lasts as long as the component. inject(EventBusUtils)
 * gives the instance a DispatchingAndroidInjector whose map links twelve classes to builder
 * providers. Each builder makes a fresh subcomponent per injected object, wired from that object
 * plus the shared providers, and the subcomponent's inject() sets presenters, controllers and
 * preferences on it.
 */
package com.privovio.visitor.di;

import android.content.Context;

import com.privovio.basebusiness.scheduling.EpoxyModelBinder;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.visitor.VisitorApplication;
import com.privovio.visitor.data.local.CredentialNameUtil;
import com.privovio.visitor.data.local.VisitorLocalDataSourceFactory;
import com.privovio.visitor.presenter.VisitorPresenterFactory;
import com.privovio.visitor.presenter.VisitorApi;
import com.privovio.visitor.presenter.VisitorRepository;
import com.privovio.visitor.ui.add.VisitorModule_ProvideFirstFactory;
import com.privovio.visitor.ui.add.VisitorAddController;
import com.privovio.visitor.ui.add.VisitorAddController_Factory;
import com.privovio.visitor.ui.add.VisitorAddController_MembersInjector;
import com.privovio.visitor.ui.add.VisitorAddFragment;
import com.privovio.visitor.ui.add.VisitorAddControllerInjector;
import com.privovio.visitor.ui.add.VisitorAddPresenter;
import com.privovio.visitor.ui.add.VisitorAddMorePresenter_Factory;
import com.privovio.visitor.ui.add.VisitorModule_ProvideThirdFactory;
import com.privovio.visitor.ui.add.VisitorAddView;
import com.privovio.visitor.ui.add.VisitorModule_ProvideSecondFactory;
import com.privovio.visitor.ui.credential.nfc.ChooseNfcActivity;
import com.privovio.visitor.ui.credential.nfc.ChooseNfcActivityInjector;
import com.privovio.visitor.ui.credential.nfc.ChooseNfcController;
import com.privovio.visitor.ui.credential.nfc.NfcStringFactory;
import com.privovio.visitor.ui.credential.nfc.ChooseNfcPresenter;
import com.privovio.visitor.ui.credential.nfc.NfcControllerFactory;
import com.privovio.visitor.ui.credential.nfc.NfcHolderFactory;
import com.privovio.visitor.ui.credential.nfc.NfcActivityHelper;
import com.privovio.visitor.ui.credential.nfc.ChooseNfcView;
import com.privovio.visitor.ui.add.VisitorAddModule;
import com.privovio.visitor.ui.detail.VisitorDetailActivity;
import com.privovio.visitor.ui.detail.VisitorDetailActivityInjector;
import com.privovio.visitor.ui.detail.VisitorDetailCoreFactory;
import com.privovio.visitor.ui.detail.VisitorDetailController;
import com.privovio.visitor.ui.detail.VisitorDetailControllerFactory;
import com.privovio.visitor.ui.detail.VisitorDetailControllerInjector;
import com.privovio.visitor.ui.detail.VisitorDetailStringFactory;
import com.privovio.visitor.ui.detail.VisitorDetailStringTwoFactory;
import com.privovio.visitor.ui.detail.VisitorDetailPrefsFactory;
import com.privovio.visitor.ui.detail.VisitorDetailPresenter;
import com.privovio.visitor.ui.detail.VisitorDetailPresenterFactory;
import com.privovio.visitor.ui.detail.VisitorDetailServices;
import com.privovio.visitor.ui.detail.VisitorDetailView;
import com.privovio.visitor.ui.detail.VisitorDetailViewFactory;
import com.privovio.visitor.ui.dialog.SelectNfcCardDialogFragment;
import com.privovio.visitor.ui.dialog.SelectScheduleDialogFragment;
import com.privovio.visitor.ui.edit.EditModuleProvideAccessApiFactory;
import com.privovio.visitor.ui.edit.EditModuleProvideDeviceDialogFactory;
import com.privovio.visitor.ui.edit.EditModuleProvideUserChooserFactory;
import com.privovio.visitor.ui.edit.EditModuleProvideViewFactory;
import com.privovio.visitor.ui.edit.EditModuleProvideVisitorFactory;
import com.privovio.visitor.ui.edit.VisitorEditController;
import com.privovio.visitor.ui.edit.VisitorEditControllerFactory;
import com.privovio.visitor.ui.edit.VisitorEditControllerInjector;
import com.privovio.visitor.ui.edit.VisitorEditFieldInjector;
import com.privovio.visitor.ui.edit.VisitorEditFragment;
import com.privovio.visitor.ui.edit.VisitorEditPresenter;
import com.privovio.visitor.ui.edit.VisitorEditPresenterFactory;
import com.privovio.visitor.ui.edit.VisitorEditProvider;
import com.privovio.visitor.ui.list.VisitorListActivity;
import com.privovio.visitor.ui.list.VisitorListActivityMembersInjector;
import com.privovio.visitor.ui.list.VisitorListController;
import com.privovio.visitor.ui.list.VisitorListControllerFactory;
import com.privovio.visitor.ui.list.VisitorListFragment;
import com.privovio.visitor.ui.list.ModuleIntegerFactory;
import com.privovio.visitor.ui.list.VisitorListPresenterFactory;
import com.privovio.visitor.ui.list.VisitorListModule;
import com.privovio.visitor.ui.list.ServiceProviderFactory;
import com.privovio.visitor.ui.list.VisitorListLogsController;
import com.privovio.visitor.ui.list.VisitorListLogsControllerFactory;
import com.privovio.visitor.ui.list.VisitorListPresenter;
import com.privovio.visitor.ui.list.VisitorListView;
import com.privovio.visitor.ui.list.VisitorListLogsFragment;
import com.privovio.visitor.ui.list.SystemlogServiceFactory;
import com.privovio.visitor.ui.list.VisitorListLogsPresenter;
import com.privovio.visitor.ui.list.VisitorListHelperFactory;
import com.privovio.visitor.ui.list.ListModule;
import com.privovio.visitor.ui.list.ProvidedDependencyFactory;
import com.privovio.visitor.ui.list.VisitorListLogsView;
import com.privovio.visitor.ui.record.list.RecordListActivity;
import com.privovio.visitor.ui.record.list.RecordListActivityBindings;
import com.privovio.visitor.ui.record.list.RecordListController;
import com.privovio.visitor.ui.record.list.RecordListControllerFactory;
import com.privovio.visitor.ui.record.list.RecordListControllerInjector;
import com.privovio.visitor.ui.record.list.RecordListPresenterFactory;
import com.privovio.visitor.ui.select.SelectTimeZoneActivity;
import com.privovio.visitor.ui.select.TimeZoneActivityBindings;
import com.privovio.visitor.ui.select.TimeZoneController;
import com.privovio.visitor.ui.select.TimeZonePresenterFactory;

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.access.service.AccessApi;
import app.device.dialog.DeviceDialogProvider;
import app.logs.LogApi;
import app.user.chooser.UserChooserDialogProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Implements VisitorComponent, and instances come only from Builder.build() because the
 * constructor is private. Providers that outlive any one screen are fields here. Each inner
 * *Injector class holds providers that belong to a single injected activity or fragment, and it
 * reads the outer fields through DaggerVisitorComponent.this.
 */
public final class DaggerVisitorComponent implements VisitorComponent {
    /**
     * Holds a DoubleCheck-cached CredentialNameUtil made from the context. getData() and the
     * detail, add and edit controllers all receive this one instance.
     */
    private Provider<CredentialNameUtil> visitorRepositoryProvider;

    /**
     * Holds the cached VisitorRepository. For example, the first get() builds it from
     * visitorDaoProvider, which builds the VisitorApi and asks for a RetrofitManager on the way. A
     * second get() returns the stored repository and touches neither of them.
     */
    private Provider<VisitorRepository> visitorCacheProvider;

    /**
     * This field and the other *InjectorFactory fields return a new subcomponent builder on every
     * get(). initialize() assigns them all, and createInjectorMap() reads them only after
     * construction, so the map never receives an unassigned field.
     */
    private Provider<VisitorDetailActivitySubcomponent.Builder> visitorDetailInjectorFactory;

    private Provider<ChooseNfcActivitySubcomponent.Builder> chooseNfcInjectorFactory;

    private Provider<RecordListActivitySubcomponent.Builder> recordListInjectorFactory;

    private Provider<SelectTimeZoneActivitySubcomponent.Builder> timeZoneInjectorFactory;

    private Provider<VisitorAppComponent.Builder> applicationInjectorFactory;

    private Provider<VisitorListFragmentSubcomponent.Builder> visitorListItemInjectorFactory;

    private Provider<AddVisitorActivitySubcomponent.Builder> visitorAddInjectorFactory;

    private Provider<VisitorSearchFragmentSubcomponent.Builder> visitorListItemSubInjectorFactory;

    private Provider<EditVisitorActivitySubcomponent.Builder> visitorEditInjectorFactory;

    private Provider<SelectScheduleDialogFragmentSubcomponent.Builder> scheduleDialogInjectorFactory;

    private Provider<SelectNfcCardDialogFragmentSubcomponent.Builder> nfcCardDialogInjectorFactory;

    /**
     * Holds the cached VisitorApi, made by VisitorRepositoryFactory from visitorModule and the
     * RetrofitManager provider. It is read only when visitorCacheProvider builds the repository.
     */
    private Provider<VisitorApi> visitorDaoProvider;

    /**
     * Uncached: each get() asks AppComponent for its Gson and throws NullPointerException if the
     * result is null. The time zone presenter factory and the add and edit presenters take it.
     */
    private Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Uncached ErrorToaster from AppComponent. It is passed to the list, logs, add and edit
     * presenters.
     */
    private Provider<ErrorToaster> userStoreProvider;

    /**
     * Uncached PermissionChecker. Only the visitor list controller takes this provider. The other
     * users of PermissionChecker call appComponent.permissionChecker() directly at injection time.
     */
    private Provider<PermissionChecker> sessionProvider;

    /**
     * Uncached Context. Most per-screen factories take this provider instead of a Context value,
     * so each get() repeats the AppComponent call and its null check.
     */
    private Provider<Context> contextProvider;

    /**
     * Uncached RetrofitManager, read only by the VisitorRepositoryFactory call in initialize().
     */
    private Provider<RetrofitManager> visitorApiProvider;

    /**
     * Uncached LocationPreferences, given to the logs, add and edit presenters. The add and edit
     * controllers instead call appComponent.locationPreferences() themselves.
     */
    private Provider<LocationPreferences> commonConfigProvider;

    private Provider<VisitorListActivitySubcomponent.Builder> visitorListInjectorFactory;

    /**
     * Kept so the injection methods can call AppComponent accessors (appPreferences,
     * permissionChecker, context, locationPreferences, privilegeChecker) at the moment of
     * injection rather than through a provider field.
     */
    private final AppComponent appComponent;

    /**
     * Returns a new Builder on each call. appComponent(...) must be called on it before build().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, so each inject(EventBusUtils) gets
     * its own dispatcher over a freshly built class map. The second argument is the string-keyed
     * map, which is empty here, so lookups go by class only.
     */
    private DispatchingAndroidInjector<Object> createDispatchingInjector() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    // Maps every injectable class of the module to the factory of its subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
        // newMapBuilder(12) sizes the map for exactly the twelve put calls. The raw Provider casts
        // only fit each typed builder provider to the map's value type. A class that is not among
        // the twelve keys has no factory in this map.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(VisitorListActivity.class, (Provider)this.visitorListInjectorFactory).put(VisitorDetailActivity.class, (Provider)this.visitorDetailInjectorFactory).put(ChooseNfcActivity.class, (Provider)this.chooseNfcInjectorFactory).put(RecordListActivity.class, (Provider)this.recordListInjectorFactory).put(SelectTimeZoneActivity.class, (Provider)this.timeZoneInjectorFactory).put(VisitorApplication.class, (Provider)this.applicationInjectorFactory).put(VisitorListFragment.class, (Provider)this.visitorListItemInjectorFactory).put(VisitorAddFragment.class, (Provider)this.visitorAddInjectorFactory).put(VisitorListLogsFragment.class, (Provider)this.visitorListItemSubInjectorFactory).put(VisitorEditFragment.class, (Provider)this.visitorEditInjectorFactory).put(SelectScheduleDialogFragment.class, (Provider)this.scheduleDialogInjectorFactory).put(SelectNfcCardDialogFragment.class, (Provider)this.nfcCardDialogInjectorFactory).build();
    }

    /**
     * Returns a new RecordListPresenterFactory on each call, holding the component-wide cached
     * VisitorRepository provider. RecordListInjector calls it once per injected activity.
     */
    private RecordListPresenterFactory createRecordListPresenter() {
        return new RecordListPresenterFactory(visitorCacheProvider);
    }

    /**
     * Called only from TimeZoneInjector. The factory keeps no state of its own beyond the two
     * provider references it is given.
     */
    private TimeZonePresenterFactory createTimeZonePresenter() {
        return new TimeZonePresenterFactory(contextProvider, gsonProvider);
    }

    /**
     * Runs once, from the constructor. Each provider must be assigned before any factory that
     * takes it is built, because the factory receives the field's current value, and an unassigned
     * field is still null. So contextProvider precedes visitorRepositoryProvider, and
     * visitorApiProvider precedes visitorDaoProvider. The anonymous builder providers are inner
     * classes, so every builder they return is tied to this component instance.
     */
    private void initialize(final VisitorModule visitorModule, final AppComponent appComponent) {
        // Every anonymous provider in this block returns a new builder per get(), so no builder
        // state carries from one injection to the next.
        this.visitorListInjectorFactory = new Provider<VisitorListActivitySubcomponent.Builder>() {

            @Override
            public VisitorListActivitySubcomponent.Builder get() {
                return new VisitorListInjectorFactory();
            }
        };
        this.visitorDetailInjectorFactory = new Provider<VisitorDetailActivitySubcomponent.Builder>() {

            @Override
            public VisitorDetailActivitySubcomponent.Builder get() {
                return new VisitorDetailInjectorFactory();
            }
        };
        this.chooseNfcInjectorFactory = new Provider<ChooseNfcActivitySubcomponent.Builder>() {

            @Override
            public ChooseNfcActivitySubcomponent.Builder get() {
                return new ChooseNfcInjectorFactory();
            }
        };
        this.recordListInjectorFactory = new Provider<RecordListActivitySubcomponent.Builder>() {

            @Override
            public RecordListActivitySubcomponent.Builder get() {
                return new RecordListInjectorFactory();
            }
        };
        this.timeZoneInjectorFactory = new Provider<SelectTimeZoneActivitySubcomponent.Builder>() {

            @Override
            public SelectTimeZoneActivitySubcomponent.Builder get() {
                return new TimeZoneInjectorFactory();
            }
        };
        this.applicationInjectorFactory = new Provider<VisitorAppComponent.Builder>() {

            @Override
            public VisitorAppComponent.Builder get() {
                return new ApplicationInjectorFactory();
            }
        };
        this.visitorListItemInjectorFactory = new Provider<VisitorListFragmentSubcomponent.Builder>() {

            @Override
            public VisitorListFragmentSubcomponent.Builder get() {
                return new VisitorListItemInjectorFactory();
            }
        };
        this.visitorAddInjectorFactory = new Provider<AddVisitorActivitySubcomponent.Builder>() {

            @Override
            public AddVisitorActivitySubcomponent.Builder get() {
                return new VisitorAddInjectorFactory();
            }
        };
        this.visitorListItemSubInjectorFactory = new Provider<VisitorSearchFragmentSubcomponent.Builder>() {

            @Override
            public VisitorSearchFragmentSubcomponent.Builder get() {
                return new VisitorListItemSubInjectorFactory();
            }
        };
        this.visitorEditInjectorFactory = new Provider<EditVisitorActivitySubcomponent.Builder>() {

            @Override
            public EditVisitorActivitySubcomponent.Builder get() {
                return new VisitorEditInjectorFactory();
            }
        };
        this.scheduleDialogInjectorFactory = new Provider<SelectScheduleDialogFragmentSubcomponent.Builder>() {

            @Override
            public SelectScheduleDialogFragmentSubcomponent.Builder get() {
                return new SelectScheduleInjectorFactory();
            }
        };
        this.nfcCardDialogInjectorFactory = new Provider<SelectNfcCardDialogFragmentSubcomponent.Builder>() {

            @Override
            public SelectNfcCardDialogFragmentSubcomponent.Builder get() {
                return new SelectNfcCardInjectorFactory();
            }
        };
        // Assigned first because the next line's factory takes it.
        this.contextProvider = new ContextProvider(appComponent);
        // DoubleCheck lets the first get() build the CredentialNameUtil and makes later get()
        // calls return that same instance, using locking so that concurrent first calls still
        // yield one object.
        this.visitorRepositoryProvider = DoubleCheck.provider(VisitorLocalDataSourceFactory.create(this.contextProvider));
        // Not cached: each get() asks appComponent.retrofitManager() again and checks the result
        // for null.
        this.visitorApiProvider = new VisitorApiProvider(appComponent);
        // This line needs visitorApiProvider from the line above and is itself needed by the next
        // line. The three lines form a chain: RetrofitManager, then VisitorApi, then
        // VisitorRepository, and each is created once per component.
        this.visitorDaoProvider = DoubleCheck.provider(VisitorRepositoryFactory.create(visitorModule, this.visitorApiProvider));
        // VisitorRepository is component-wide and cached. The presenters of the detail, list, add
        // and edit screens, and the record list view model factory, all read the same instance.
        this.visitorCacheProvider = DoubleCheck.provider(VisitorPresenterFactory.create(this.visitorDaoProvider));
        // These four providers are not wrapped in DoubleCheck. Only subcomponents read them, and
        // subcomponents are built after initialize() returns, so assigning them last still comes
        // before every read.
        this.gsonProvider = new GsonProvider(appComponent);
        this.userStoreProvider = new UserStoreProvider(appComponent);
        this.sessionProvider = new SessionProvider(appComponent);
        this.commonConfigProvider = new CommonConfigProvider(appComponent);
    }

    /**
     * Takes an EventBusUtils, stores a newly built dispatcher on it through
     * InjectionHelper.setInjector, then calls InjectionHelper.inject on the same instance. The
     * setter always runs first, and the method returns the instance it was given.
     */
    private EventBusUtils injectVisitorListActivity(EventBusUtils instance) {
        InjectionHelper.setInjector(instance, createDispatchingInjector());
        InjectionHelper.inject(instance);
        return instance;
    }

    /**
     * Not cached: every call asks AppComponent for its PrivilegeChecker and throws
     * NullPointerException with the shown message if that is null.
     */
    @Override
    public PrivilegeChecker getVisitorProvider() {
        return Preconditions.checkNotNull(appComponent.privilegeChecker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This component declares no inject method for the twelve mapped classes. Their subcomponents
     * are reachable only through the dispatcher built in this call.
     */
    @Override
    public void inject(EventBusUtils appBaseActivity) {
        injectVisitorListActivity(appBaseActivity);
    }

    /**
     * Returns the cached CredentialNameUtil. The first call, from here or from a controller
     * injection, builds it from the context.
     */
    @Override
    public CredentialNameUtil getData() {
        return visitorRepositoryProvider.get();
    }

    /**
     * The AppComponent is stored in the field before initialize() runs. initialize() takes it as a
     * parameter, and the field serves the direct AppComponent calls made later during injection.
     */
    private DaggerVisitorComponent(VisitorModule visitorModule, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(visitorModule, appComponentParam);
    }

    /**
     * Like each builder below, create() throws NullPointerException for a null instance and
     * otherwise returns a new subcomponent. For example, two injections of the same activity
     * produce two subcomponents, and each has its own per-screen caches.
     */
    private final class VisitorListInjectorFactory implements VisitorListActivitySubcomponent.Builder {

        @Override
        public VisitorListActivitySubcomponent create(VisitorListActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new VisitorListInjector(arg0);
        }
    }

    /**
     * Each detail subcomponent receives a new VisitorDetailServices module. Its provider methods
     * feed the view, the AccessApi, the LogApi and the two String values.
     */
    private final class VisitorDetailInjectorFactory implements VisitorDetailActivitySubcomponent.Builder {

        @Override
        public VisitorDetailActivitySubcomponent create(VisitorDetailActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new VisitorDetailInjector(new VisitorDetailServices(), arg0);
        }
    }

    private final class ChooseNfcInjectorFactory implements ChooseNfcActivitySubcomponent.Builder {

        @Override
        public ChooseNfcActivitySubcomponent create(ChooseNfcActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // The NFC chooser is built with a new NfcActivityHelper per activity.
            return new ChooseNfcInjector(new NfcActivityHelper(), arg0);
        }
    }

    /**
     * The record list subcomponent takes no module and keeps no providers. Everything it sets is
     * built at the moment of injection.
     */
    private final class RecordListInjectorFactory implements RecordListActivitySubcomponent.Builder {

        @Override
        public RecordListActivitySubcomponent create(RecordListActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new RecordListInjector(arg0);
        }
    }

    /**
     * The time zone subcomponent likewise takes no module and keeps no providers.
     */
    private final class TimeZoneInjectorFactory implements SelectTimeZoneActivitySubcomponent.Builder {

        @Override
        public SelectTimeZoneActivitySubcomponent create(SelectTimeZoneActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new TimeZoneInjector(arg0);
        }
    }

    /**
     * Extends VisitorAppComponent.Builder rather than implementing it. create() still only checks
     * for null and wraps the application.
     */
    private final class ApplicationInjectorFactory extends VisitorAppComponent.Builder {

        @Override
        public VisitorAppComponent create(VisitorApplication instance) {
            Preconditions.checkNotNull(instance);
            return new ApplicationInjector(instance);
        }
    }

    /**
     * Each visitor list fragment receives a new VisitorListModule, whose provider methods supply
     * the view and the Integer type value.
     */
    private final class VisitorListItemInjectorFactory implements VisitorListFragmentSubcomponent.Builder {

        @Override
        public VisitorListFragmentSubcomponent create(VisitorListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new VisitorListItemInjector(new VisitorListModule(), arg0);
        }
    }

    /**
     * A new VisitorAddModule per fragment supplies the add screen's view, user chooser dialog
     * provider and AccessApi.
     */
    private final class VisitorAddInjectorFactory implements AddVisitorActivitySubcomponent.Builder {

        @Override
        public AddVisitorActivitySubcomponent create(VisitorAddFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new VisitorAddInjector(new VisitorAddModule(), arg0);
        }
    }

    /**
     * The builder and subcomponent types carry the search name, but the class they accept and
     * inject is VisitorListLogsFragment. Each call gets a new ListModule.
     */
    private final class VisitorListItemSubInjectorFactory implements VisitorSearchFragmentSubcomponent.Builder {

        @Override
        public VisitorSearchFragmentSubcomponent create(VisitorListLogsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new VisitorListItemSubInjector(new ListModule(), arg0);
        }
    }

    /**
     * Each edit fragment receives a new VisitorEditProvider module, which feeds its view, its
     * Visitor, its two dialog providers and its AccessApi.
     */
    private final class VisitorEditInjectorFactory implements EditVisitorActivitySubcomponent.Builder {

        @Override
        public EditVisitorActivitySubcomponent create(VisitorEditFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new VisitorEditInjector(new VisitorEditProvider(), arg0);
        }
    }

    /**
     * Takes no module. The subcomponent it returns keeps no providers.
     */
    private final class SelectScheduleInjectorFactory implements SelectScheduleDialogFragmentSubcomponent.Builder {

        @Override
        public SelectScheduleDialogFragmentSubcomponent create(SelectScheduleDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new SelectScheduleInjector(arg0);
        }
    }

    /**
     * Takes no module, in the same way as the schedule dialog builder above.
     */
    private final class SelectNfcCardInjectorFactory implements SelectNfcCardDialogFragmentSubcomponent.Builder {

        @Override
        public SelectNfcCardDialogFragmentSubcomponent create(SelectNfcCardDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new SelectNfcCardInjector(arg0);
        }
    }

    /**
     * Holds no providers, and its constructor ignores the activity. The PermissionChecker is
     * fetched from AppComponent only when inject runs.
     */
    private final class VisitorListInjector implements VisitorListActivitySubcomponent {

        private VisitorListInjector(VisitorListActivity instance) {
        }

        /**
         * If appComponent.permissionChecker() returns null, NullPointerException is thrown before
         * anything is set on the activity.
         */
        private VisitorListActivity injectVisitorListActivity(VisitorListActivity instance) {
            VisitorListActivityMembersInjector.injectValidator(instance, Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(VisitorListActivity arg0) {
            injectVisitorListActivity(arg0);
        }
    }

    /**
     * Object graph for one VisitorDetailActivity. Every provider except activityProvider is
     * DoubleCheck-wrapped. For example, the presenter and the activity's setName both use
     * visitorIdProvider, so within one activity they see the same String. Two detail activities
     * get two presenters that still share the one component-wide VisitorRepository.
     */
    private final class VisitorDetailInjector implements VisitorDetailActivitySubcomponent {
        private Provider<LogApi> logApiProvider;

        private Provider<VisitorDetailActivity> activityProvider;

        private Provider<VisitorDetailPresenter> presenterProvider;

        private Provider<AccessApi> accessApiProvider;

        private Provider<String> visitorIdProvider;

        private Provider<String> visitorNameProvider;

        private Provider<VisitorDetailView> viewProvider;

        private VisitorDetailInjector(VisitorDetailServices visitorDetailServicesParam, VisitorDetailActivity visitorDetailActivityParam) {
            initialize(visitorDetailServicesParam, visitorDetailActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final VisitorDetailServices visitorDetailServicesParam, final VisitorDetailActivity visitorDetailActivityParam) {
            // InstanceFactory wraps the activity so that factories can take it as a Provider. Its
            // get() returns this same activity each time.
            this.activityProvider = InstanceFactory.create(visitorDetailActivityParam);
            this.viewProvider = DoubleCheck.provider(VisitorDetailViewFactory.create(visitorDetailServicesParam, this.activityProvider));
            this.accessApiProvider = DoubleCheck.provider(VisitorDetailCoreFactory.create(visitorDetailServicesParam, contextProvider));
            this.visitorIdProvider = DoubleCheck.provider(VisitorDetailStringFactory.create(visitorDetailServicesParam, this.activityProvider));
            // Takes the view, AccessApi and id providers, so it must come after the lines that
            // assign them. It also reads the component-wide cached VisitorRepository and the
            // uncached context.
            this.presenterProvider = DoubleCheck.provider(VisitorDetailPresenterFactory.create(this.viewProvider, DaggerVisitorComponent.this.visitorCacheProvider, this.accessApiProvider, this.visitorIdProvider, contextProvider, this.activityProvider));
            // The presenter takes neither the LogApi nor the name String, so these two can be
            // assigned after it.
            this.logApiProvider = DoubleCheck.provider(VisitorDetailPrefsFactory.create(visitorDetailServicesParam, contextProvider));
            this.visitorNameProvider = DoubleCheck.provider(VisitorDetailStringTwoFactory.create(visitorDetailServicesParam, this.activityProvider));
        }

        /**
         * Makes a new controller on each call and fills its members. injectVisitorDetailActivity
         * calls it once per activity.
         */
        private VisitorDetailController createVisitorDetailController() {
            return injectVisitorDetailController(VisitorDetailControllerFactory.newInstance());
        }

        /**
         * The presenter is bound first, and that get() builds the presenter's cached graph of
         * view, AccessApi and id. Then the controller, the preferences, the three cached values
         * and the PermissionChecker are set. A null from any AppComponent accessor throws
         * NullPointerException, leaving the earlier fields already set.
         */
        private VisitorDetailActivity injectVisitorDetailActivity(VisitorDetailActivity instance) {
            ActivityPresenterBinder.bind(instance, this.presenterProvider.get());
            instance.controller = createVisitorDetailController();
            instance.appPreference = Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            // Returns the cached String that the presenter's provider also holds, not a second
            // lookup.
            VisitorDetailActivityInjector.setName(instance, this.visitorIdProvider.get());
            VisitorDetailActivityInjector.setPresenter(instance, this.logApiProvider.get());
            VisitorDetailActivityInjector.setTitle(instance, this.visitorNameProvider.get());
            VisitorDetailActivityInjector.setRouter(instance, Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the AppComponent context and the component-wide cached CredentialNameUtil. The add
         * and edit controllers receive that same CredentialNameUtil instance.
         */
        private VisitorDetailController injectVisitorDetailController(VisitorDetailController instance) {
            VisitorDetailControllerInjector.setContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
            VisitorDetailControllerInjector.setCredentialNameUtil(instance, visitorRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(VisitorDetailActivity arg0) {
            injectVisitorDetailActivity(arg0);
        }
    }

    /**
     * Object graph for one ChooseNfcActivity. The view, presenter and token String are each cached
     * for this activity only.
     */
    private final class ChooseNfcInjector implements ChooseNfcActivitySubcomponent {

        private Provider<ChooseNfcView> viewProvider;

        private Provider<ChooseNfcPresenter> presenterProvider;

        private Provider<String> nfcTokenProvider;

        private Provider<ChooseNfcActivity> activityProvider;

        private ChooseNfcInjector(NfcActivityHelper visitorAddModuleParam, ChooseNfcActivity chooseNfcActivityParam) {
            initialize(visitorAddModuleParam, chooseNfcActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NfcActivityHelper visitorAddModuleParam, final ChooseNfcActivity chooseNfcActivityParam) {
            this.activityProvider = InstanceFactory.create(chooseNfcActivityParam);
            this.viewProvider = DoubleCheck.provider(NfcHolderFactory.create(visitorAddModuleParam, this.activityProvider));
            // Must come after viewProvider, which it takes. The token provider on the next line
            // does not depend on the presenter.
            this.presenterProvider = DoubleCheck.provider(NfcControllerFactory.create(this.viewProvider, contextProvider, this.activityProvider));
            this.nfcTokenProvider = DoubleCheck.provider(NfcStringFactory.create(visitorAddModuleParam, this.activityProvider));
        }

        /**
         * The presenter is bound first. The controller is a plain new ChooseNfcController with no
         * members set, unlike the detail, add and edit controllers.
         */
        private ChooseNfcActivity injectChooseNfcActivity(ChooseNfcActivity instance) {
            ActivityPresenterBinder.bind(instance, this.presenterProvider.get());
            instance.controller = new ChooseNfcController();
            instance.appPreference = Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            ChooseNfcActivityInjector.setName(instance, this.nfcTokenProvider.get());
            return instance;
        }

        @Override
        public void inject(ChooseNfcActivity arg0) {
            injectChooseNfcActivity(arg0);
        }
    }

    private final class RecordListInjector implements RecordListActivitySubcomponent {

        private RecordListInjector(RecordListActivity instance) {
        }

        /**
         * Makes a new controller on each call, with only the context set on it.
         */
        private RecordListController createRecordListController() {
            return injectRecordListController(RecordListControllerFactory.create());
        }

        /**
         * Sets a new presenter factory and a new controller on every injection, so nothing is
         * cached between two injections of the record list.
         */
        private RecordListActivity injectRecordListActivity(RecordListActivity instance) {
            RecordListActivityBindings.setPresenterFactory(instance, createRecordListPresenter());
            RecordListActivityBindings.setController(instance, createRecordListController());
            return instance;
        }

        private RecordListController injectRecordListController(RecordListController instance) {
            // appComponent.context() is called on each controller creation. A null result throws
            // NullPointerException with the shown message.
            RecordListControllerInjector.setContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(RecordListActivity arg0) {
            injectRecordListActivity(arg0);
        }
    }

    private final class TimeZoneInjector implements SelectTimeZoneActivitySubcomponent {

        private TimeZoneInjector(SelectTimeZoneActivity instance) {
        }

        private SelectTimeZoneActivity injectSelectTimeZoneActivity(SelectTimeZoneActivity instance) {
            // A new TimeZonePresenterFactory is built per activity. It holds the uncached context
            // and gson providers, so their values are fetched when the factory asks for them.
            TimeZoneActivityBindings.setPresenterFactory(instance, createTimeZonePresenter());
            // The time zone controller is created with new and receives no members.
            TimeZoneActivityBindings.setController(instance, new TimeZoneController());
            return instance;
        }

        @Override
        public void inject(SelectTimeZoneActivity arg0) {
            injectSelectTimeZoneActivity(arg0);
        }
    }

    /**
     * Its constructor and inject() both ignore the application, so dispatching VisitorApplication
     * through the map sets no members.
     */
    private final class ApplicationInjector implements VisitorAppComponent {

        private ApplicationInjector(VisitorApplication visitorApplicationParam) {
        }

        @Override
        public void inject(VisitorApplication visitorApplicationParam) {
        }
    }

    /**
     * Object graph for one VisitorListFragment. Its view, type, presenter and controller are each
     * cached per fragment.
     */
    private final class VisitorListItemInjector implements VisitorListFragmentSubcomponent {
        private Provider<Integer> visitorTypeProvider;

        private Provider<VisitorListFragment> fragmentProvider;

        private Provider<VisitorListPresenter> presenterProvider;

        private Provider<VisitorListView> viewProvider;

        private Provider<VisitorListController> controllerProvider;

        private VisitorListItemInjector(VisitorListModule visitorListItemServicesParam, VisitorListFragment visitorListFragmentParam) {
            initialize(visitorListItemServicesParam, visitorListFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final VisitorListModule visitorListItemServicesParam, final VisitorListFragment visitorListFragmentParam) {
            this.fragmentProvider = InstanceFactory.create(visitorListFragmentParam);
            this.viewProvider = DoubleCheck.provider(ServiceProviderFactory.create(visitorListItemServicesParam, this.fragmentProvider));
            // The Integer type is cached per fragment. The presenter and the controller both take
            // this provider, so they see the same value.
            this.visitorTypeProvider = DoubleCheck.provider(ModuleIntegerFactory.create(visitorListItemServicesParam, this.fragmentProvider));
            // Takes six providers: the fragment instance, the view and type cached per fragment,
            // the VisitorRepository cached per component, and the uncached context and
            // ErrorToaster.
            this.presenterProvider = DoubleCheck.provider(VisitorListPresenterFactory.create(this.viewProvider, DaggerVisitorComponent.this.visitorCacheProvider, contextProvider, this.fragmentProvider, this.visitorTypeProvider, DaggerVisitorComponent.this.userStoreProvider));
            // The controller takes the same type provider, the context and the PermissionChecker
            // provider. It does not depend on the presenter, so the two can be built in either
            // order.
            this.controllerProvider = DoubleCheck.provider(VisitorListControllerFactory.create(this.visitorTypeProvider, contextProvider, DaggerVisitorComponent.this.sessionProvider));
        }

        /**
         * Binds the presenter, then the controller, then the AppComponent preferences. A null
         * appPreferences() throws NullPointerException after the first two bindings are already in
         * place.
         */
        private VisitorListFragment injectVisitorListFragment(VisitorListFragment instance) {
            FragmentPresenterBinder.bind(instance, this.presenterProvider.get());
            EpoxyModelBinder.bindController(instance, this.controllerProvider.get());
            EpoxyModelBinder.bindPreferences(instance, Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(VisitorListFragment arg0) {
            injectVisitorListFragment(arg0);
        }
    }

    /**
     * Object graph for one VisitorListLogsFragment. Its presenter takes LocationPreferences and
     * ErrorToaster rather than VisitorRepository, and its controller takes a cached LogApi.
     */
    private final class VisitorListItemSubInjector implements VisitorSearchFragmentSubcomponent {
        private Provider<VisitorListLogsView> viewProvider;

        private Provider<LogApi> logApiProvider;

        private Provider<VisitorListLogsPresenter> presenterProvider;

        private Provider<VisitorListLogsFragment> fragmentProvider;

        private Provider<VisitorListLogsController> controllerProvider;

        private VisitorListItemSubInjector(ListModule visitorSearchServicesParam, VisitorListLogsFragment visitorSearchFragmentParam) {
            initialize(visitorSearchServicesParam, visitorSearchFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ListModule visitorSearchServicesParam, final VisitorListLogsFragment visitorSearchFragmentParam) {
            this.fragmentProvider = InstanceFactory.create(visitorSearchFragmentParam);
            this.viewProvider = DoubleCheck.provider(ProvidedDependencyFactory.create(visitorSearchServicesParam, this.fragmentProvider));
            this.presenterProvider = DoubleCheck.provider(VisitorListHelperFactory.create(this.viewProvider, contextProvider, DaggerVisitorComponent.this.commonConfigProvider, this.fragmentProvider, DaggerVisitorComponent.this.userStoreProvider));
            // Must be assigned before controllerProvider on the next line, which takes it.
            this.logApiProvider = DoubleCheck.provider(SystemlogServiceFactory.create(visitorSearchServicesParam, contextProvider));
            this.controllerProvider = DoubleCheck.provider(VisitorListLogsControllerFactory.create(contextProvider, this.logApiProvider));
        }

        /**
         * Same order as the list fragment: presenter, then controller, then preferences.
         */
        private VisitorListLogsFragment injectVisitorListLogsFragment(VisitorListLogsFragment instance) {
            FragmentPresenterBinder.bind(instance, this.presenterProvider.get());
            EpoxyModelBinder.bindController(instance, this.controllerProvider.get());
            EpoxyModelBinder.bindPreferences(instance, Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(VisitorListLogsFragment arg0) {
            injectVisitorListLogsFragment(arg0);
        }
    }

    /**
     * Object graph for one VisitorAddFragment. Its view, dialog provider, AccessApi and presenter
     * are cached per fragment.
     */
    private final class VisitorAddInjector implements AddVisitorActivitySubcomponent {

        private Provider<VisitorAddView> viewProvider;

        private Provider<AccessApi> accessApiProvider;

        private Provider<UserChooserDialogProvider> userChooserDialogProvider;

        private Provider<VisitorAddPresenter> presenterProvider;

        /**
         * Makes a new controller on each call. injectVisitorAddFragment calls it once per
         * fragment.
         */
        private VisitorAddController createVisitorAddController() {
            return injectVisitorAddController(VisitorAddController_Factory.newInstance());
        }

        private VisitorAddInjector(VisitorAddModule addVisitorServicesParam, VisitorAddFragment visitorAddFragmentParam) {
            initialize(addVisitorServicesParam, visitorAddFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final VisitorAddModule addVisitorServicesParam, final VisitorAddFragment visitorAddFragmentParam) {
            // Kept as a local variable because only this method uses it, and the view and
            // presenter factories hold onto it.
            Provider<VisitorAddFragment> fragmentProvider = InstanceFactory.create(visitorAddFragmentParam);
            this.viewProvider = DoubleCheck.provider(VisitorModule_ProvideThirdFactory.create(addVisitorServicesParam, fragmentProvider));
            this.userChooserDialogProvider = DoubleCheck.provider(VisitorModule_ProvideSecondFactory.create(addVisitorServicesParam));
            this.accessApiProvider = DoubleCheck.provider(VisitorModule_ProvideFirstFactory.create(addVisitorServicesParam));
            // Nine providers. The three module providers above must be assigned first. The rest
            // are the fragment and the component-wide providers, and of those only
            // VisitorRepository is cached.
            this.presenterProvider = DoubleCheck.provider(VisitorAddMorePresenter_Factory.create(this.viewProvider, fragmentProvider, contextProvider, DaggerVisitorComponent.this.visitorCacheProvider, DaggerVisitorComponent.this.gsonProvider, DaggerVisitorComponent.this.userStoreProvider, DaggerVisitorComponent.this.commonConfigProvider, this.userChooserDialogProvider, this.accessApiProvider));
        }

        private VisitorAddFragment injectVisitorAddFragment(VisitorAddFragment instance) {
            // The presenter is injected before the controller. The add and edit fragments get their
            // presenter field set directly, not through the activity or controller-fragment binders.
            instance.presenter = this.presenterProvider.get();
            VisitorAddControllerInjector.injectController(instance, createVisitorAddController());
            return instance;
        }

        /**
         * Sets the context, the cached CredentialNameUtil and the LocationPreferences. The context
         * and the LocationPreferences are fetched from AppComponent on each call and checked for
         * null.
         */
        private VisitorAddController injectVisitorAddController(VisitorAddController instance) {
            VisitorAddController_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
            VisitorAddController_MembersInjector.injectCredentialNameUtil(instance, visitorRepositoryProvider.get());
            VisitorAddController_MembersInjector.injectLocationPreference(instance, Preconditions.checkNotNull(appComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(VisitorAddFragment arg0) {
            injectVisitorAddFragment(arg0);
        }
    }

    /**
     * Object graph for one VisitorEditFragment. Its view has the add screen's VisitorAddView type.
     */
    private final class VisitorEditInjector implements EditVisitorActivitySubcomponent {

        private Provider<DeviceDialogProvider> deviceDialogProvider;

        private Provider<UserChooserDialogProvider> userChooserDialogProvider;

        private Provider<VisitorEditPresenter> presenterProvider;

        private Provider<AccessApi> accessApiProvider;

        private Provider<VisitorEditFragment> fragmentProvider;

        private Provider<Visitor> visitorProvider;

        private Provider<VisitorAddView> visitorAddViewProvider;

        private VisitorEditController createVisitorEditController() {
            return injectVisitorEditController(VisitorEditControllerFactory.newInstance());
        }

        private VisitorEditInjector(VisitorEditProvider visitorEditProviderParam, VisitorEditFragment visitorEditFragmentParam) {
            initialize(visitorEditProviderParam, visitorEditFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final VisitorEditProvider visitorEditProviderParam, final VisitorEditFragment visitorEditFragmentParam) {
            this.fragmentProvider = InstanceFactory.create(visitorEditFragmentParam);
            this.visitorAddViewProvider = DoubleCheck.provider(EditModuleProvideViewFactory.create(visitorEditProviderParam, this.fragmentProvider));
            // The Visitor is derived from the fragment and cached, so the presenter and the
            // fragment's visitor field end up holding one instance.
            this.visitorProvider = DoubleCheck.provider(EditModuleProvideVisitorFactory.create(visitorEditProviderParam, this.fragmentProvider));
            this.userChooserDialogProvider = DoubleCheck.provider(EditModuleProvideUserChooserFactory.create(visitorEditProviderParam));
            // Of the module providers here, this device dialog provider is the only one that takes
            // the context.
            this.deviceDialogProvider = DoubleCheck.provider(EditModuleProvideDeviceDialogFactory.create(visitorEditProviderParam, contextProvider));
            this.accessApiProvider = DoubleCheck.provider(EditModuleProvideAccessApiFactory.create(visitorEditProviderParam));
            // Eleven providers. The five module providers and the fragment provider assigned above
            // must already be set.
            this.presenterProvider = DoubleCheck.provider(VisitorEditPresenterFactory.create(this.visitorAddViewProvider, this.fragmentProvider, this.visitorProvider, contextProvider, DaggerVisitorComponent.this.visitorCacheProvider, DaggerVisitorComponent.this.gsonProvider, DaggerVisitorComponent.this.userStoreProvider, DaggerVisitorComponent.this.commonConfigProvider, this.userChooserDialogProvider, this.deviceDialogProvider, this.accessApiProvider));
        }

        /**
         * Sets the presenter, then the controller, then the Visitor. The Visitor is the same
         * cached object that the presenter's provider holds.
         */
        private VisitorEditFragment injectVisitorEditFragment(VisitorEditFragment instance) {
            instance.presenter = this.presenterProvider.get();
            VisitorEditFieldInjector.injectController(instance, createVisitorEditController());
            VisitorEditFieldInjector.injectVisitor(instance, this.visitorProvider.get());
            return instance;
        }

        /**
         * Matches the add controller: context and LocationPreferences come from AppComponent with
         * null checks, and the CredentialNameUtil is the component-wide instance.
         */
        private VisitorEditController injectVisitorEditController(VisitorEditController instance) {
            VisitorEditControllerInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
            VisitorEditControllerInjector.injectCredentialNameUtil(instance, visitorRepositoryProvider.get());
            VisitorEditControllerInjector.injectLocationPreference(instance, Preconditions.checkNotNull(appComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(VisitorEditFragment arg0) {
            injectVisitorEditFragment(arg0);
        }
    }

    /**
     * Keeps no providers. Its inject() leaves the dialog unchanged.
     */
    private final class SelectScheduleInjector implements SelectScheduleDialogFragmentSubcomponent {

        private SelectScheduleInjector(SelectScheduleDialogFragment selectScheduleDialogFragmentParam) {
        }

        @Override
        public void inject(SelectScheduleDialogFragment selectScheduleDialogFragmentParam) {
        }
    }

    /**
     * Keeps no providers, and inject() sets nothing on the dialog.
     */
    private final class SelectNfcCardInjector implements SelectNfcCardDialogFragmentSubcomponent {

        private SelectNfcCardInjector(SelectNfcCardDialogFragment selectNfcCardDialogFragmentParam) {
        }

        @Override
        public void inject(SelectNfcCardDialogFragment selectNfcCardDialogFragmentParam) {
        }
    }

    /**
     * This and each of the five static providers below hold only the AppComponent, fetch their
     * value on every get() without caching, and throw NullPointerException with the shown message
     * on null. Being static, they keep no reference to the outer component.
     */
    private static class VisitorApiProvider implements Provider<RetrofitManager> {
        private final AppComponent appComponent;

        VisitorApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RetrofitManager get() {
            return Preconditions.checkNotNull(appComponent.retrofitManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Subcomponents pass this provider, not a Gson value, so each get() by a factory goes back to
     * AppComponent.
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs userStoreProvider. A null from errorToaster() throws when a presenter factory calls
     * get(), not when the component is built.
     */
    private static class UserStoreProvider implements Provider<ErrorToaster> {
        private final AppComponent appComponent;

        UserStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorToaster get() {
            return Preconditions.checkNotNull(appComponent.errorToaster(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs sessionProvider, which only the visitor list controller factory takes.
     */
    private static class SessionProvider implements Provider<PermissionChecker> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PermissionChecker get() {
            return Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The most widely shared provider: the outer repository factory and most per-screen factories
     * take it.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs commonConfigProvider. It performs the same lookup that the add and edit controllers
     * make directly.
     */
    private static class CommonConfigProvider implements Provider<LocationPreferences> {
        private final AppComponent appComponent;

        CommonConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocationPreferences get() {
            return Preconditions.checkNotNull(appComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the AppComponent. VisitorModule has no setter, so build() always supplies its own.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private VisitorModule visitorModule;

        /**
         * A null argument throws NullPointerException here, before build(). A second call replaces
         * the stored value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * If build() runs twice on one builder, the VisitorModule created in the first run is
         * reused, while each run returns a new component with its own caches.
         */
        public VisitorComponent build() {
            if (this.visitorModule == null) {
                this.visitorModule = new VisitorModule();
            }
            // build() throws if appComponent(...) was never called; AppComponent is the only
            // required input.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerVisitorComponent(visitorModule, appComponent);
        }

        private Builder() {
        }
    }
}
