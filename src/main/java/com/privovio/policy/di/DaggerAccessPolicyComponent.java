/*
 * Builds every dependency of the access-policy screens from one AppComponent. Builder.build
 * creates the component, and its initialize wires one injector-factory provider per screen class,
 * cached providers for PermissionApi and PermissionRepository, and adapters over the AppComponent.
 * inject(AccessPolicyComponentProvider) installs a dispatcher over a map from class to factory
 * provider. When the dispatcher injects an activity, fragment or the application, the matching
 * factory creates a per-instance injector that fills that object's fields. These injectors read
 * the outer component's fields, so initialize finishes, inside the constructor, before any of them
 * can exist.
 */
package com.privovio.policy.di;

import android.content.Context;

import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.permission.Holiday;
import com.privovio.data.models.permission.PermissionWorker;
import com.privovio.policy.AccessPolicyApplication;
import com.privovio.policy.AccessPolicyInjector;
import com.privovio.policy.permission.PermissionRepository;
import com.privovio.policy.permission.PermissionApi;
import com.privovio.policy.permission.PolicyPresenterFactory;
import com.privovio.policy.ui.assignment.AssignmentActivity;
import com.privovio.policy.ui.assignment.organizations.AssignOrganizationsFragment;
import com.privovio.policy.ui.assignment.organizations.AssignOrganizationsHelper;
import com.privovio.policy.ui.assignment.organizations.OrganizationFragmentFactory;
import com.privovio.policy.ui.assignment.organizations.OrganizationPresenterFactory;
import com.privovio.policy.ui.assignment.organizations.OrganizationStringFactory;
import com.privovio.policy.ui.assignment.organizations.OrganizationsPresenter;
import com.privovio.policy.ui.assignment.organizations.OrganizationPresenter;
import com.privovio.policy.ui.assignment.users.AssignUsersFragment;
import com.privovio.policy.ui.assignment.users.AssignUsersPresenter;
import com.privovio.policy.ui.assignment.users.AssignUsersView;
import com.privovio.policy.ui.assignment.users.AssignUsersModule;
import com.privovio.policy.ui.assignment.users.UserCountFactory;
import com.privovio.policy.ui.assignment.users.UserFragmentFactory;
import com.privovio.policy.ui.assignment.users.UserNameFactory;
import com.privovio.policy.ui.assignment.users.UserPermissionListFactory;
import com.privovio.policy.ui.assignment.users.UserPresenterFactory;
import com.privovio.policy.ui.assignment.users.UserRouterFactory;
import com.privovio.policy.ui.assignment.users.UserTitleFactory;
import com.privovio.policy.ui.choose.PolicyChooseController;
import com.privovio.policy.ui.choose.PolicyChooseFragment;
import com.privovio.policy.ui.choose.PolicyChooseInjector;
import com.privovio.policy.ui.choose.PolicyChoosePresenterFactory;
import com.privovio.policy.ui.choosepolicy.ChoosePolicyActivity;
import com.privovio.policy.ui.choosepolicy.ChoosePolicyViewModel;
import com.privovio.policy.ui.choosepolicy.ChoosePolicyViewModelFactory;
import com.privovio.policy.ui.choosepolicy.groups.GroupPolicyFragment;
import com.privovio.policy.ui.choosepolicy.groups.GroupPolicyInjector;
import com.privovio.policy.ui.choosepolicy.sites.SitePolicyFragment;
import com.privovio.policy.ui.choosepolicy.sites.SitePolicyInjector;
import com.privovio.policy.ui.create.AccessGroupCreateActivity;
import com.privovio.policy.ui.create.AccessGroupCreateInjector;
import com.privovio.policy.ui.create.door.PolicySelectPresenterFactory;
import com.privovio.policy.ui.create.door.PolicySelectPresenterInjector;
import com.privovio.policy.ui.create.door.SetDoorFragment;
import com.privovio.policy.ui.create.presenter.PresenterFactory;
import com.privovio.policy.ui.create.presenter.PresenterInjector;
import com.privovio.policy.ui.create.presenter.SetNameFragment;
import com.privovio.policy.ui.create.schedule.select.SelectScheduleActivity;
import com.privovio.policy.ui.create.schedule.select.SelectScheduleInjector;
import com.privovio.policy.ui.create.schedule.select.SelectScheduleController;
import com.privovio.policy.ui.create.schedule.select.SelectScheduleFactory;
import com.privovio.policy.ui.create.schedule.select.SelectScheduleNameProvider;
import com.privovio.policy.ui.create.schedule.select.ScheduleIdExtractor;
import com.privovio.policy.ui.create.schedule.ScheduleFactory;
import com.privovio.policy.ui.create.schedule.ScheduleInjector;
import com.privovio.policy.ui.create.schedule.SetScheduleFragment;
import com.privovio.policy.ui.create.module.ActivityEventBusProvider;
import com.privovio.policy.ui.create.module.ActivityFactory;
import com.privovio.policy.ui.create.module.ActivityInjector;
import com.privovio.policy.ui.create.module.ChooseUserServiceLocator;
import com.privovio.policy.ui.create.module.SetUserFragment;
import com.privovio.policy.ui.detail.DetailActivity;
import com.privovio.policy.ui.detail.DetailController;
import com.privovio.policy.ui.detail.DetailControllerFactory;
import com.privovio.policy.ui.detail.DetailControllerInjector;
import com.privovio.policy.ui.detail.DetailPresenterFactoryImpl;
import com.privovio.policy.ui.holiday.add.AddHolidayActivity;
import com.privovio.policy.ui.holiday.add.AddHolidayActivityInjector;
import com.privovio.policy.ui.holiday.add.HolidayExtractor;
import com.privovio.policy.ui.holiday.add.AddHolidayPresenterFactoryImpl;
import com.privovio.policy.ui.holiday.add.HolidayFactory;
import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailActivity;
import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailActivityInjector;
import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailController;
import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailControllerFactory;
import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailControllerInjector;
import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailPresenterFactoryImpl;
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateController;
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateDialogFragment;
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateFormatter;
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateInjector;
import com.privovio.policy.ui.holidaygroup.list.HolidayGroupListController;
import com.privovio.policy.ui.holidaygroup.list.HolidayGroupListFragment;
import com.privovio.policy.ui.holidaygroup.list.HolidayGroupListInjector;
import com.privovio.policy.ui.holidaygroup.list.HolidayGroupListPresenterFactoryImpl;
import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectActivity;
import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectInjector;
import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectController;
import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectTitleFactory;
import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectIntentReader;
import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectPresenterFactory;
import com.privovio.policy.ui.list.PolicyListController;
import com.privovio.policy.ui.list.PolicyListControllerFactory;
import com.privovio.policy.ui.list.PolicyListControllerInjector;
import com.privovio.policy.ui.list.PolicyListFragment;
import com.privovio.policy.ui.list.PolicyListFragmentInjector;
import com.privovio.policy.ui.list.PolicyListModule;
import com.privovio.policy.ui.list.PolicyListPresenter;
import com.privovio.policy.ui.list.PolicyListPresenter_Factory;
import com.privovio.policy.ui.list.PolicyListView;
import com.privovio.policy.ui.list.PolicyListViewFactory;
import com.privovio.policy.ui.main.PolicyMainActivity;
import com.privovio.policy.ui.main.PolicyMainActivityInjector;
import com.privovio.policy.ui.main.PolicyMainPresenterFactory;
import com.privovio.policy.ui.permission.DoorPermissionController;
import com.privovio.policy.ui.permission.DoorPermissionControllerFactory;
import com.privovio.policy.ui.permission.DoorPermissionControllerInjector;
import com.privovio.policy.ui.permission.DoorPermissionFragment;
import com.privovio.policy.ui.permission.DoorPermissionFragmentInjector;
import com.privovio.policy.ui.permission.DoorPermissionModule;
import com.privovio.policy.ui.permission.DoorPermissionPresenter;
import com.privovio.policy.ui.permission.DoorPermissionPresenter_Factory;
import com.privovio.policy.ui.permission.DoorPermissionView;
import com.privovio.policy.ui.permission.DoorPermissionViewFactory;
import com.privovio.policy.ui.permission.DoorProvidesFactory;
import com.privovio.policy.ui.permission.LockOnFactory;
import com.privovio.policy.ui.permission.assignment.AssignmentActivityFactory;
import com.privovio.policy.ui.permission.assignment.AssignmentControllerFactory;
import com.privovio.policy.ui.permission.assignment.AssignmentIntentReader;
import com.privovio.policy.ui.permission.assignment.AssignmentPresenter;
import com.privovio.policy.ui.permission.assignment.AssignmentTitleFactory;
import com.privovio.policy.ui.permission.assignment.AssignmentView;
import com.privovio.policy.ui.permission.assignment.FirstInPersonAssignmentActivity;
import com.privovio.policy.ui.permission.assignment.FirstInPersonAssignmentActivityInjector;
import com.privovio.policy.ui.permission.assignment.PermissionWorkerListFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInActivity;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInActivityInjector;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInController;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInControllerFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInControllerInjector;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInBooleanFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInServiceFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInStringFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInIntentReader;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInPresenter;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInPresenterFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInStringListFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInTitleFactory;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInView;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInModelFactory;
import com.privovio.policy.ui.schedule.detail.ScheduleDetailActivity;
import com.privovio.policy.ui.schedule.detail.ScheduleDetailInjector;
import com.privovio.policy.ui.schedule.detail.ScheduleDetailPresenterFactory;
import com.privovio.policy.ui.schedule.list.ScheduleListController;
import com.privovio.policy.ui.schedule.list.ScheduleListFragment;
import com.privovio.policy.ui.schedule.list.ScheduleListInjector;
import com.privovio.policy.ui.schedule.list.ScheduleListPresenterFactory;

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

import app.core.common.config.ConfigStore;
import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.user.chooser.UserChooserDialogProvider;

/**
 * Root component for the access-policy feature. Every per-screen injector below is an inner,
 * non-static class, so it reads this instance's providers directly. That is how all screens share
 * the one PermissionApi and the one PermissionRepository held here. Values taken straight from
 * `dependencies` are fetched again on each use and are not cached by this class.
 */
public final class DaggerAccessPolicyComponent
    implements AccessPolicyComponent
{

    /**
     * Private, and only Builder.build calls it, after build has checked that an AppComponent was
     * set.
     */
    private DaggerAccessPolicyComponent(AccessPolicyApiProvider accesspolicyapiprovider, AppComponent dependencies1)
    {
        // Set before initialize runs. initialize itself uses the parameter, while
        // getCommonComponent and every inner injector later read this field directly.
        dependencies = dependencies1;
        initialize(accesspolicyapiprovider, dependencies1);
    }

    /**
     * Returns a new Builder on each call, so two builders never share the AppComponent or the
     * AccessPolicyApiProvider they hold.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Creates a new ChoosePolicyViewModelFactory on each call. It receives the cached repository
     * provider and the PermissionChecker adapter as providers, not values, so no repository is
     * built here; getViewModelFactories is its only caller.
     */
    private ChoosePolicyViewModelFactory getChoosePolicyViewModelFactory()
    {
        return new ChoosePolicyViewModelFactory(policyRepository, userInfoProvider);
    }

    /**
     * Builds a new factory per call from four providers: the cached PermissionRepository, the
     * PermissionChecker adapter, the SessionManager adapter (field appInfoProvider) and the
     * Context adapter. DetailInjector asks for one on each injection of a DetailActivity.
     */
    private DetailPresenterFactoryImpl getDetailPresenterFactory()
    {
        return new DetailPresenterFactoryImpl(policyRepository, userInfoProvider, appInfoProvider, contextProvider);
    }

    /**
     * Builds a fresh dispatcher and a fresh 27-entry map on every call. The second map, keyed by
     * class-name strings, is empty, so only the class-keyed entries can match. Its one caller runs
     * once per inject of an AccessPolicyComponentProvider.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector()
    {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactory(), Collections.emptyMap());
    }

    /**
     * Hands the shared repository provider, the Context adapter and the LocationPreferences
     * adapter (field configProvider) to a new factory on each HolidayGroupDetailActivity
     * injection.
     */
    private HolidayGroupDetailPresenterFactoryImpl getHolidayGroupDetailPresenterFactory()
    {
        return new HolidayGroupDetailPresenterFactoryImpl(policyRepository, contextProvider, configProvider);
    }

    /**
     * The Context provider comes first and the repository second, the reverse of most sibling
     * factories; getScheduleListPresenter uses the same order. A new factory is made for each
     * HolidayGroupListFragment injection.
     */
    private HolidayGroupListPresenterFactoryImpl getHolidayGroupListPresenter()
    {
        return new HolidayGroupListPresenterFactoryImpl(contextProvider, policyRepository);
    }

    /**
     * Only the repository provider is passed. A new factory is built each time
     * HolidayGroupSelectInjector injects an activity.
     */
    private HolidayGroupSelectPresenterFactory getHolidayGroupSelectPresenterFactory()
    {
        return new HolidayGroupSelectPresenterFactory(policyRepository);
    }

    /**
     * Maps each injectable class to the provider of its injector factory. The size given to
     * MapBuilder, 27, equals the number of put calls. The dispatcher looks entries up by the
     * instance's exact class, so a subclass of, say, PolicyListFragment finds no entry. Several
     * pairs share no name stem: SetDoorFragment uses createEditFactory, SetUserFragment
     * createHolderFactory, SetScheduleFragment createGroupDetailFactory and SetNameFragment
     * createFormFactory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactory()
    {
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(27);
        mapBuilder.put(DetailActivity.class, detailInjectorFactory);
        mapBuilder.put(ScheduleDetailActivity.class, scheduleDetailFactory);
        mapBuilder.put(FirstInPersonAssignmentActivity.class, firstInPersonAssignmentFactory);
        mapBuilder.put(AssignmentActivity.class, assignmentFactory);
        mapBuilder.put(FirstPersonInActivity.class, firstPersonInFactory);
        mapBuilder.put(SelectScheduleActivity.class, selectScheduleFactory);
        mapBuilder.put(AccessGroupCreateActivity.class, accessGroupCreateFactory);
        mapBuilder.put(HolidayGroupDetailActivity.class, holidayGroupDetailFactory);
        mapBuilder.put(HolidayGroupSelectActivity.class, holidayGroupSelectFactory);
        mapBuilder.put(AddHolidayActivity.class, addHolidayFactory);
        mapBuilder.put(PolicyMainActivity.class, policyMainFactory);
        mapBuilder.put(ChoosePolicyActivity.class, choosePolicyFactory);
        mapBuilder.put(AccessPolicyApplication.class, applicationFactory);
        mapBuilder.put(DoorPermissionFragment.class, doorPermissionFactory);
        mapBuilder.put(AssignUsersFragment.class, usersFactory);
        mapBuilder.put(AssignOrganizationsFragment.class, organizationsFactory);
        mapBuilder.put(SetDoorFragment.class, createEditFactory);
        mapBuilder.put(SetUserFragment.class, createHolderFactory);
        mapBuilder.put(SetScheduleFragment.class, createGroupDetailFactory);
        mapBuilder.put(SetNameFragment.class, createFormFactory);
        mapBuilder.put(TemplateDialogFragment.class, holidayGroupTemplateFactory);
        mapBuilder.put(PolicyListFragment.class, policyListFactory);
        mapBuilder.put(ScheduleListFragment.class, scheduleListFactory);
        mapBuilder.put(HolidayGroupListFragment.class, holidayGroupListFactory);
        mapBuilder.put(PolicyChooseFragment.class, chooseFactory);
        mapBuilder.put(SitePolicyFragment.class, choosePolicyDetailFactory);
        mapBuilder.put(GroupPolicyFragment.class, choosePolicyEditFactory);
        return mapBuilder.build();
    }

    /**
     * Builds a new presenter factory for each PolicyChooseFragment injection, from the repository
     * provider, the Context adapter and the LocationPreferences adapter.
     */
    private PolicyChoosePresenterFactory getPolicyChoosePresenterFactory()
    {
        return new PolicyChoosePresenterFactory(policyRepository, contextProvider, configProvider);
    }

    /**
     * Built on each ScheduleDetailActivity injection from the repository provider, the Context
     * adapter, the ErrorToaster adapter (field globalConfigProvider) and the LocationPreferences
     * adapter (field configProvider), in that order.
     */
    private ScheduleDetailPresenterFactory getScheduleDetailPresenter()
    {
        return new ScheduleDetailPresenterFactory(policyRepository, contextProvider, globalConfigProvider, configProvider);
    }

    /**
     * Same argument order as getHolidayGroupListPresenter: Context first, repository second. A new
     * factory is made on each ScheduleListFragment injection.
     */
    private ScheduleListPresenterFactory getScheduleListPresenter()
    {
        return new ScheduleListPresenterFactory(contextProvider, policyRepository);
    }

    /**
     * Takes only the repository provider. SelectScheduleInjector asks for a new one on every
     * injection of a SelectScheduleActivity.
     */
    private SelectScheduleFactory getSelectScheduleFactory()
    {
        return new SelectScheduleFactory(policyRepository);
    }

    /**
     * Used for SetNameFragment. It receives the repository and Context providers, not their
     * values, so neither is resolved when the factory is made.
     */
    private PresenterFactory getSetNameFactory()
    {
        return new PresenterFactory(policyRepository, contextProvider);
    }

    /**
     * Used for SetScheduleFragment; only the repository provider is passed, and each call builds a
     * new factory.
     */
    private ScheduleFactory getSetScheduleFactory()
    {
        return new ScheduleFactory(policyRepository);
    }

    /**
     * Assigns every provider field in three groups: the 27 screen factory providers, then the two
     * cached providers for PermissionApi and PermissionRepository, then adapters over the
     * AppComponent. The screen providers build objects only when get is called, which happens
     * after construction, so they may refer to fields assigned further down. The cached pair are
     * created from the provider references they are handed right away, so their inputs must
     * already be set.
     */
    private void initialize(AccessPolicyApiProvider accesspolicyapiprovider, AppComponent dependencies1)
    {
        // Each anonymous provider returns a new factory object on every get. The factories hold no
        // fields, so the dispatcher can call get once per injection, and each factory's create
        // then builds a fresh injector for one instance. The same pattern repeats for the 26
        // providers below.
        detailInjectorFactory = new Provider<PolicyDetailSubcomponent.Factory>() {

            @Override
            public PolicyDetailSubcomponent.Factory get()
            {
                return new DetailInjectorFactory();
            }
        };
        scheduleDetailFactory = new Provider<ScheduleDetailSubcomponent.Factory>() {

            @Override
            public ScheduleDetailSubcomponent.Factory get()
            {
                return new ScheduleDetailInjectorFactory();
            }
        };
        firstInPersonAssignmentFactory = new Provider<FirstInPersonAssignmentSubcomponent.Factory>() {

            @Override
            public FirstInPersonAssignmentSubcomponent.Factory get()
            {
                return new FirstInPersonAssignmentInjectorFactory();
            }
        };
        assignmentFactory = new Provider<AssignmentSubcomponent.Factory>() {

            @Override
            public AssignmentSubcomponent.Factory get()
            {
                return new AssignmentInjectorFactory();
            }
        };
        firstPersonInFactory = new Provider<FirstPersonInSubcomponent.Factory>() {

            @Override
            public FirstPersonInSubcomponent.Factory get()
            {
                return new FirstPersonInInjectorFactory();
            }
        };
        selectScheduleFactory = new Provider<SelectScheduleSubcomponent.Factory>() {

            @Override
            public SelectScheduleSubcomponent.Factory get()
            {
                return new SelectScheduleInjectorFactory();
            }
        };
        accessGroupCreateFactory = new Provider<AccessGroupCreateSubcomponent.Factory>() {

            @Override
            public AccessGroupCreateSubcomponent.Factory get()
            {
                return new AccessGroupCreateInjectorFactory();
            }
        };
        holidayGroupDetailFactory = new Provider<HolidayGroupDetailSubcomponent.Factory>() {

            @Override
            public HolidayGroupDetailSubcomponent.Factory get()
            {
                return new HolidayGroupDetailInjectorFactory();
            }
        };
        holidayGroupSelectFactory = new Provider<HolidayGroupSelectSubcomponent.Factory>() {

            @Override
            public HolidayGroupSelectSubcomponent.Factory get()
            {
                return new HolidayGroupSelectInjectorFactory();
            }
        };
        addHolidayFactory = new Provider<AddHolidaySubcomponent.Factory>() {

            @Override
            public AddHolidaySubcomponent.Factory get()
            {
                return new AddHolidayInjectorFactory();
            }
        };
        policyMainFactory = new Provider<PolicyMainSubcomponent.Factory>() {

            @Override
            public PolicyMainSubcomponent.Factory get()
            {
                return new PolicyMainInjectorFactory();
            }
        };
        choosePolicyFactory = new Provider<ChoosePolicySubcomponent.Factory>() {

            @Override
            public ChoosePolicySubcomponent.Factory get()
            {
                return new ChoosePolicyInjectorFactory();
            }
        };
        // This field's type is AccessPolicyApplicationSubcomponent.Builder rather than a Factory,
        // yet ApplicationInjectorFactory still exposes create(AccessPolicyApplication) like the
        // Factory types do.
        applicationFactory = new Provider<AccessPolicyApplicationSubcomponent.Builder>() {

            @Override
            public AccessPolicyApplicationSubcomponent.Builder get()
            {
                return new ApplicationInjectorFactory();
            }
        };
        doorPermissionFactory = new Provider<DoorPermissionSubcomponent.Factory>() {

            @Override
            public DoorPermissionSubcomponent.Factory get()
            {
                return new DoorPermissionInjectorFactory();
            }
        };
        usersFactory = new Provider<UsersSubcomponent.Factory>() {

            @Override
            public UsersSubcomponent.Factory get()
            {
                return new UsersInjectorFactory();
            }
        };
        organizationsFactory = new Provider<OrganizationsSubcomponent.Factory>() {

            @Override
            public OrganizationsSubcomponent.Factory get()
            {
                return new OrganizationsInjectorFactory();
            }
        };
        // Registered in the map for SetDoorFragment; the factory it returns is
        // CreateEntryInjectorFactory.
        createEditFactory = new Provider<CreateEditSubcomponent.Factory>() {

            @Override
            public CreateEditSubcomponent.Factory get()
            {
                return new CreateEntryInjectorFactory();
            }
        };
        // Registered for SetUserFragment; the factory it returns is CreateHolidayInjectorFactory,
        // whose injectors carry their own event-bus provider.
        createHolderFactory = new Provider<CreateHolderSubcomponent.Factory>() {

            @Override
            public CreateHolderSubcomponent.Factory get()
            {
                return new CreateHolidayInjectorFactory();
            }
        };
        // Registered for SetScheduleFragment through CreateGroupInjectorFactory.
        createGroupDetailFactory = new Provider<CreateGroupDetailSubcomponent.Factory>() {

            @Override
            public CreateGroupDetailSubcomponent.Factory get()
            {
                return new CreateGroupInjectorFactory();
            }
        };
        // Registered for SetNameFragment through CreateFormInjectorFactory.
        createFormFactory = new Provider<CreateFormSubcomponent.Factory>() {

            @Override
            public CreateFormSubcomponent.Factory get()
            {
                return new CreateFormInjectorFactory();
            }
        };
        holidayGroupTemplateFactory = new Provider<HolidayGroupTemplateSubcomponent.Factory>() {

            @Override
            public HolidayGroupTemplateSubcomponent.Factory get()
            {
                return new HolidayGroupTemplateInjectorFactory();
            }
        };
        policyListFactory = new Provider<PolicyListSubcomponent.Factory>() {

            @Override
            public PolicyListSubcomponent.Factory get()
            {
                return new PolicyListInjectorFactory();
            }
        };
        scheduleListFactory = new Provider<ScheduleListSubcomponent.Factory>() {

            @Override
            public ScheduleListSubcomponent.Factory get()
            {
                return new ScheduleListInjectorFactory();
            }
        };
        holidayGroupListFactory = new Provider<HolidayGroupListSubcomponent.Factory>() {

            @Override
            public HolidayGroupListSubcomponent.Factory get()
            {
                return new HolidayGroupListInjectorFactory();
            }
        };
        // Registered for PolicyChooseFragment. The factory made here is this class's inner
        // PolicyChooseInjectorFactory, not a type from the choose package.
        chooseFactory = new Provider<ChooseSubcomponent.Factory>() {

            @Override
            public ChooseSubcomponent.Factory get()
            {
                return new PolicyChooseInjectorFactory();
            }
        };
        // Registered for SitePolicyFragment, whose injector sets an ErrorToaster and a
        // PermissionChecker.
        choosePolicyDetailFactory = new Provider<ChoosePolicyDetailSubcomponent.Factory>() {

            @Override
            public ChoosePolicyDetailSubcomponent.Factory get()
            {
                return new ChoosePolicyDetailInjectorFactory();
            }
        };
        // Registered for GroupPolicyFragment, whose injector sets only a PermissionChecker.
        choosePolicyEditFactory = new Provider<ChoosePolicyEditSubcomponent.Factory>() {

            @Override
            public ChoosePolicyEditSubcomponent.Factory get()
            {
                return new ChoosePolicyEditInjectorFactory();
            }
        };
        // Assigned ahead of the repository line below, which passes this field to
        // PolicyPresenterFactory.create. Despite the name, it supplies LocationPreferences.
        configProvider = new ConfigProvider(dependencies1);
        storageProvider = new StorageProvider(dependencies1);
        // Wrapped in DoubleCheck, so PolicyModelFactory runs at most once per component instance
        // and later gets return the same PermissionApi. This line must follow the StorageProvider
        // line, because create() captures the provider reference it is given; if the lines were
        // swapped it would capture null.
        policyApiProvider = DoubleCheck.provider(PolicyModelFactory.create(accesspolicyapiprovider, storageProvider));
        // Cached like the API, so PolicyPresenterFactory runs at most once per component.
        // getAccessPolicyRepository, the template dialog injector and every screen factory handed
        // this field all see the same PermissionRepository. The line must follow both
        // configProvider and policyApiProvider, which it captures.
        policyRepository = DoubleCheck.provider(PolicyPresenterFactory.create(configProvider, policyApiProvider));
        // The remaining adapters are read only by screen injectors and factory getters that run
        // after construction, so assigning them last still has them set before any reader runs.
        userInfoProvider = new UserInfoProvider(dependencies1);
        appInfoProvider = new AppInfoProvider(dependencies1);
        contextProvider = new ContextProvider(dependencies1);
        globalConfigProvider = new GlobalConfigProvider(dependencies1);
        networkManagerProvider = new NetworkManagerProvider(dependencies1);
        dataServiceProvider = new DataServiceProvider(dependencies1);
        dataCacheProvider = new DataCacheProvider(dependencies1);
    }

    /**
     * setInjector runs first, so the object already holds the dispatcher when
     * InjectionHelper.inject runs on it. Returns the same object it was given.
     */
    private AccessPolicyComponentProvider injectAccessPolicyComponentProvider(AccessPolicyComponentProvider accesspolicycomponentprovider)
    {
        InjectionHelper.setInjector(accesspolicycomponentprovider, getDispatchingAndroidInjector());
        InjectionHelper.inject(accesspolicycomponentprovider);
        return accesspolicycomponentprovider;
    }

    @Override
    public void inject(AccessPolicyComponentProvider accesspolicycomponentprovider)
    {
        // Each call passes a newly built dispatcher and class map, so no dispatcher is reused
        // between calls.
        injectAccessPolicyComponentProvider(accesspolicycomponentprovider);
    }

    @Override
    public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getViewModelFactories()
    {
        // Returns an immutable one-entry map, keyed by ChoosePolicyViewModel.class; putting into
        // it throws UnsupportedOperationException. A new ChoosePolicyViewModelFactory is created
        // per call, so each caller keeps its own factory.
        return Collections.singletonMap(ChoosePolicyViewModel.class, getChoosePolicyViewModelFactory());
    }

    @Override
    public LocationPreferences getCommonComponent()
    {
        // Fetched from the AppComponent on each call, not through configProvider. A null result
        // makes checkNotNull throw a NullPointerException carrying the quoted message.
        LocationPreferences locationpreferences = dependencies.locationPreferences();
        Preconditions.checkNotNull(locationpreferences, "Cannot return null from a non-@Nullable component method");
        return locationpreferences;
    }

    @Override
    public PermissionRepository getAccessPolicyRepository()
    {
        // The first call runs PolicyPresenterFactory through DoubleCheck. Later calls, and every
        // screen injector, get that same instance.
        return policyRepository.get();
    }

    /**
     * These factory-provider fields are set in initialize and read only when
     * getMapOfClassOfAndProviderOfFactory puts them into the class map.
     */
    private Provider<AccessGroupCreateSubcomponent.Factory> accessGroupCreateFactory;
    private Provider<AddHolidaySubcomponent.Factory> addHolidayFactory;
    private Provider<AccessPolicyApplicationSubcomponent.Builder> applicationFactory;
    /**
     * Supplies SessionManager despite the name. It is handed to several presenter factories as a
     * provider, so the AppComponent is queried only when they call get.
     */
    private Provider<SessionManager> appInfoProvider;
    private Provider<AssignmentSubcomponent.Factory> assignmentFactory;
    private Provider<ChooseSubcomponent.Factory> chooseFactory;
    private Provider<ChoosePolicyDetailSubcomponent.Factory> choosePolicyDetailFactory;
    private Provider<ChoosePolicyEditSubcomponent.Factory> choosePolicyEditFactory;
    private Provider<ChoosePolicySubcomponent.Factory> choosePolicyFactory;
    /**
     * Supplies LocationPreferences, not a config object. The repository factory captures it, and
     * the holiday-group detail, policy choose, schedule detail and first-person-in screens receive
     * it.
     */
    private Provider<LocationPreferences> configProvider;
    private Provider<Context> contextProvider;
    private Provider<CreateEditSubcomponent.Factory> createEditFactory;
    private Provider<CreateFormSubcomponent.Factory> createFormFactory;
    private Provider<CreateGroupDetailSubcomponent.Factory> createGroupDetailFactory;
    private Provider<CreateHolderSubcomponent.Factory> createHolderFactory;
    /**
     * Supplies AppRepository; the organizations presenter factory is its only reader.
     */
    private Provider<AppRepository> dataCacheProvider;
    /**
     * Supplies the BaseContext returned by AppComponent.userRepository(); only the door permission
     * presenter factory reads it.
     */
    private Provider<BaseContext> dataServiceProvider;
    /**
     * The one AppComponent that every adapter, the inner injectors and getCommonComponent read. It
     * is final, so it cannot change after construction.
     */
    private final AppComponent dependencies;
    private Provider<PolicyDetailSubcomponent.Factory> detailInjectorFactory;
    private Provider<DoorPermissionSubcomponent.Factory> doorPermissionFactory;
    private Provider<FirstInPersonAssignmentSubcomponent.Factory> firstInPersonAssignmentFactory;
    private Provider<FirstPersonInSubcomponent.Factory> firstPersonInFactory;
    /**
     * Supplies ErrorToaster; passed only to the schedule detail and policy list presenter
     * factories.
     */
    private Provider<ErrorToaster> globalConfigProvider;
    private Provider<HolidayGroupDetailSubcomponent.Factory> holidayGroupDetailFactory;
    private Provider<HolidayGroupListSubcomponent.Factory> holidayGroupListFactory;
    private Provider<HolidayGroupSelectSubcomponent.Factory> holidayGroupSelectFactory;
    private Provider<HolidayGroupTemplateSubcomponent.Factory> holidayGroupTemplateFactory;
    /**
     * Supplies the ConfigStore returned by getNetworkManager; only the door permission presenter
     * factory reads it.
     */
    private Provider<ConfigStore> networkManagerProvider;
    private Provider<OrganizationsSubcomponent.Factory> organizationsFactory;
    /**
     * Cached per component; read only when building the repository provider.
     */
    private Provider<PermissionApi> policyApiProvider;
    private Provider<PolicyListSubcomponent.Factory> policyListFactory;
    private Provider<PolicyMainSubcomponent.Factory> policyMainFactory;
    /**
     * Cached per component and handed, as a provider, to most screen factories.
     * getAccessPolicyRepository and the template dialog injector call get on it directly.
     */
    private Provider<PermissionRepository> policyRepository;
    private Provider<ScheduleDetailSubcomponent.Factory> scheduleDetailFactory;
    private Provider<ScheduleListSubcomponent.Factory> scheduleListFactory;
    private Provider<SelectScheduleSubcomponent.Factory> selectScheduleFactory;
    /**
     * Supplies RetrofitManager; read only when building policyApiProvider.
     */
    private Provider<RetrofitManager> storageProvider;
    private Provider<UsersSubcomponent.Factory> usersFactory;
    /**
     * Supplies PermissionChecker as a provider, but only the ChoosePolicyViewModelFactory and
     * DetailPresenterFactoryImpl receive it. The inner injectors read permissionChecker() from the
     * AppComponent directly.
     */
    private Provider<PermissionChecker> userInfoProvider;

    /**
     * Adapts AppComponent.locationPreferences() to a Provider. Being static, it holds only its
     * AppComponent and no reference to the outer component. Each get queries the AppComponent
     * again and throws a NullPointerException if the result is null.
     */
    private static class ConfigProvider
        implements Provider<LocationPreferences>
    {

        @Override
        public LocationPreferences get()
        {
            LocationPreferences locationpreferences = dependencies.locationPreferences();
            Preconditions.checkNotNull(locationpreferences, "Cannot return null from a non-@Nullable component method");
            return locationpreferences;
        }

        private final AppComponent dependencies;

        ConfigProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Supplies the RetrofitManager that the PermissionApi factory receives.
     */
    private static class StorageProvider
        implements Provider<RetrofitManager>
    {

        @Override
        public RetrofitManager get()
        {
            // Queried again on each get; a null RetrofitManager throws here, at the moment the
            // PermissionApi factory asks for it.
            RetrofitManager retrofitmanager = dependencies.retrofitManager();
            Preconditions.checkNotNull(retrofitmanager, "Cannot return null from a non-@Nullable component method");
            return retrofitmanager;
        }

        private final AppComponent dependencies;

        StorageProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Adapts permissionChecker() under the same rules as ConfigProvider: fetched on every get and
     * rejected when null.
     */
    private static class UserInfoProvider
        implements Provider<PermissionChecker>
    {

        @Override
        public PermissionChecker get()
        {
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            return permissionchecker;
        }

        private final AppComponent dependencies;

        UserInfoProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Adapts sessionManager(); it backs the appInfoProvider field that presenter factories
     * receive.
     */
    private static class AppInfoProvider
        implements Provider<SessionManager>
    {

        @Override
        public SessionManager get()
        {
            SessionManager sessionmanager = dependencies.sessionManager();
            Preconditions.checkNotNull(sessionmanager, "Cannot return null from a non-@Nullable component method");
            return sessionmanager;
        }

        private final AppComponent dependencies;

        AppInfoProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Adapts context(). The Context that presenter factories receive comes through this adapter,
     * while controllers get theirs from direct reads of the same AppComponent method.
     */
    private static class ContextProvider
        implements Provider<Context>
    {

        @Override
        public Context get()
        {
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }

        private final AppComponent dependencies;

        ContextProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Adapts errorToaster(); it backs the globalConfigProvider field.
     */
    private static class GlobalConfigProvider
        implements Provider<ErrorToaster>
    {

        @Override
        public ErrorToaster get()
        {
            ErrorToaster errortoaster = dependencies.errorToaster();
            Preconditions.checkNotNull(errortoaster, "Cannot return null from a non-@Nullable component method");
            return errortoaster;
        }

        private final AppComponent dependencies;

        GlobalConfigProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Adapts getNetworkManager(), whose declared return type here is ConfigStore.
     */
    private static class NetworkManagerProvider
        implements Provider<ConfigStore>
    {

        @Override
        public ConfigStore get()
        {
            ConfigStore configstore = dependencies.getNetworkManager();
            Preconditions.checkNotNull(configstore, "Cannot return null from a non-@Nullable component method");
            return configstore;
        }

        private final AppComponent dependencies;

        NetworkManagerProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Adapts userRepository(), whose declared return type here is BaseContext.
     */
    private static class DataServiceProvider
        implements Provider<BaseContext>
    {

        @Override
        public BaseContext get()
        {
            BaseContext basecontext = dependencies.userRepository();
            Preconditions.checkNotNull(basecontext, "Cannot return null from a non-@Nullable component method");
            return basecontext;
        }

        private final AppComponent dependencies;

        DataServiceProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Adapts appRepository(); it backs dataCacheProvider, read only by the organizations presenter
     * factory.
     */
    private static class DataCacheProvider
        implements Provider<AppRepository>
    {

        @Override
        public AppRepository get()
        {
            AppRepository apprepository = dependencies.appRepository();
            Preconditions.checkNotNull(apprepository, "Cannot return null from a non-@Nullable component method");
            return apprepository;
        }

        private final AppComponent dependencies;

        DataCacheProvider(AppComponent dependencies1)
        {
            dependencies = dependencies1;
        }
    }

    /**
     * Only AppComponent can be set from outside. The Builder offers no setter for apiProvider, so
     * build() always falls back to a new AccessPolicyApiProvider.
     */
    public static final class Builder
    {

        /**
         * May be called more than once. The first call stores a new AccessPolicyApiProvider in the
         * field, so later builds from the same Builder pass that same object to each new
         * component. checkBuilderRequirement throws IllegalStateException when baseComponent was
         * never called.
         */
        public AccessPolicyComponent build()
        {
            if (apiProvider == null)
            {
                apiProvider = new AccessPolicyApiProvider();
            }
            Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
            return new DaggerAccessPolicyComponent(apiProvider, dependencies);
        }

        public Builder baseComponent(AppComponent dependencies1)
        {
            // Rejects null at once, so a missing AppComponent is caught at set time rather than at
            // first injection.
            dependencies = Preconditions.checkNotNull(dependencies1);
            // Returns the same Builder so calls can be chained; calling again replaces the
            // AppComponent for any later build.
            return this;
        }

        /**
         * Null until the first build fills it, since no method sets it from outside.
         */
        private AccessPolicyApiProvider apiProvider;
        private AppComponent dependencies;

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private Builder()
        {
        }

    }

    /**
     * Registered for AccessPolicyApplication. create rejects a null application with a
     * NullPointerException and returns a new injector for it.
     */
    private final class ApplicationInjectorFactory extends AccessPolicyApplicationSubcomponent.Builder
    {

        @Override
        public AccessPolicyApplicationSubcomponent create(AccessPolicyApplication accesspolicyapplication)
        {
            Preconditions.checkNotNull(accesspolicyapplication);
            return new ApplicationInjector(accesspolicyapplication);
        }

        private ApplicationInjectorFactory()
        {
        }

    }

    private final class ApplicationInjector
        implements AccessPolicyApplicationSubcomponent
    {

        @Override
        public void inject(AccessPolicyApplication accesspolicyapplication)
        {
            injectRouter(accesspolicyapplication);
        }

        private AccessPolicyApplication injectRouter(AccessPolicyApplication accesspolicyapplication)
        {
            // The two values are fetched, checked and injected one at a time. If getNetworkManager
            // returns null, the SessionManager has already been injected when the
            // NullPointerException is thrown.
            SessionManager sessionmanager = dependencies.sessionManager();
            Preconditions.checkNotNull(sessionmanager, "Cannot return null from a non-@Nullable component method");
            AccessPolicyInjector.injectRouter(accesspolicyapplication, sessionmanager);
            ConfigStore configstore = dependencies.getNetworkManager();
            Preconditions.checkNotNull(configstore, "Cannot return null from a non-@Nullable component method");
            AccessPolicyInjector.injectSettings(accesspolicyapplication, configstore);
            return accesspolicyapplication;
        }

        private ApplicationInjector(AccessPolicyApplication accesspolicyapplication)
        {
        }

    }

    private final class ChoosePolicyDetailInjectorFactory
        implements ChoosePolicyDetailSubcomponent.Factory
    {

        @Override
        public ChoosePolicyDetailSubcomponent create(SitePolicyFragment sitepolicyfragment)
        {
            // Rejects a null fragment with a NullPointerException before any injector exists; the
            // same check opens every create method in this class.
            Preconditions.checkNotNull(sitepolicyfragment);
            return new ChoosePolicyDetailInjector(sitepolicyfragment);
        }

        private ChoosePolicyDetailInjectorFactory()
        {
        }

    }

    private final class ChoosePolicyDetailInjector
        implements ChoosePolicyDetailSubcomponent
    {

        @Override
        public void inject(SitePolicyFragment sitepolicyfragment)
        {
            injectFragment(sitepolicyfragment);
        }

        private SitePolicyFragment injectFragment(SitePolicyFragment sitepolicyfragment)
        {
            // SitePolicyFragment receives the ErrorToaster through injectUserSession and the
            // PermissionChecker through injectPrivilegeValidator, in that order. Each is fetched
            // from the AppComponent afresh for this injection.
            ErrorToaster errortoaster = dependencies.errorToaster();
            Preconditions.checkNotNull(errortoaster, "Cannot return null from a non-@Nullable component method");
            SitePolicyInjector.injectUserSession(sitepolicyfragment, errortoaster);
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            SitePolicyInjector.injectPrivilegeValidator(sitepolicyfragment, permissionchecker);
            return sitepolicyfragment;
        }

        private ChoosePolicyDetailInjector(SitePolicyFragment sitepolicyfragment)
        {
        }

    }

    private final class ChoosePolicyEditInjectorFactory
        implements ChoosePolicyEditSubcomponent.Factory
    {

        @Override
        public ChoosePolicyEditSubcomponent create(GroupPolicyFragment grouppolicyfragment)
        {
            Preconditions.checkNotNull(grouppolicyfragment);
            return new ChoosePolicyEditInjector(grouppolicyfragment);
        }

        private ChoosePolicyEditInjectorFactory()
        {
        }

    }

    private final class ChoosePolicyEditInjector
        implements ChoosePolicyEditSubcomponent
    {

        @Override
        public void inject(GroupPolicyFragment grouppolicyfragment)
        {
            injectPrivilegeValidator(grouppolicyfragment);
        }

        private GroupPolicyFragment injectPrivilegeValidator(GroupPolicyFragment grouppolicyfragment)
        {
            // GroupPolicyFragment gets only a PermissionChecker, read directly from the
            // AppComponent rather than through userInfoProvider.
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            GroupPolicyInjector.injectPrivilegeValidator(grouppolicyfragment, permissionchecker);
            return grouppolicyfragment;
        }

        private ChoosePolicyEditInjector(GroupPolicyFragment grouppolicyfragment)
        {
        }

    }

    private final class ChoosePolicyInjectorFactory
        implements ChoosePolicySubcomponent.Factory
    {

        @Override
        public ChoosePolicySubcomponent create(ChoosePolicyActivity choosepolicyactivity)
        {
            Preconditions.checkNotNull(choosepolicyactivity);
            return new ChoosePolicyInjector(choosepolicyactivity);
        }

        private ChoosePolicyInjectorFactory()
        {
        }

    }

    private final class ChoosePolicyInjector
        implements ChoosePolicySubcomponent
    {

        @Override
        public void inject(ChoosePolicyActivity choosepolicyactivity)
        {
        }

        private ChoosePolicyInjector(ChoosePolicyActivity choosepolicyactivity)
        {
        }

    }

    private final class PolicyChooseInjectorFactory
        implements ChooseSubcomponent.Factory
    {

        @Override
        public ChooseSubcomponent create(PolicyChooseFragment policychoosefragment)
        {
            Preconditions.checkNotNull(policychoosefragment);
            return new PolicyChooseInjector(policychoosefragment);
        }

        private PolicyChooseInjectorFactory()
        {
        }

    }

    private final class PolicyChooseInjector
        implements ChooseSubcomponent
    {

        @Override
        public void inject(PolicyChooseFragment policychoosefragment)
        {
            injectFragment(policychoosefragment);
        }

        private PolicyChooseController createController()
        {
            // Reads Context and PermissionChecker straight from the AppComponent, not through the
            // adapter providers, and builds a new controller for each injection.
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            return new PolicyChooseController(context, permissionchecker);
        }

        private PolicyChooseFragment injectFragment(PolicyChooseFragment policychoosefragment)
        {
            // The full package name is needed because the simple name PolicyChooseInjector here
            // means this inner class, which shadows the imported one. The presenter factory is set
            // before the controller.
            com.privovio.policy.ui.choose.PolicyChooseInjector.injectPresenter(policychoosefragment, getPolicyChoosePresenterFactory());
            com.privovio.policy.ui.choose.PolicyChooseInjector.injectController(policychoosefragment, createController());
            return policychoosefragment;
        }

        private PolicyChooseInjector(PolicyChooseFragment policychoosefragment)
        {
        }

    }

    private final class HolidayGroupListInjectorFactory
        implements HolidayGroupListSubcomponent.Factory
    {

        @Override
        public HolidayGroupListSubcomponent create(HolidayGroupListFragment holidaygrouplistfragment)
        {
            Preconditions.checkNotNull(holidaygrouplistfragment);
            return new HolidayGroupListInjector(holidaygrouplistfragment);
        }

        private HolidayGroupListInjectorFactory()
        {
        }

    }

    private final class HolidayGroupListInjector
        implements HolidayGroupListSubcomponent
    {

        private HolidayGroupListController createController()
        {
            // A new controller is built on each injection, from a PermissionChecker fetched for it
            // alone.
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            return new HolidayGroupListController(permissionchecker);
        }

        private HolidayGroupListFragment injectFragment(HolidayGroupListFragment holidaygrouplistfragment)
        {
            // Written with its package name because the inner HolidayGroupListInjector shadows the
            // imported type. The fragment receives a presenter factory through
            // injectViewModelFactory.
            com.privovio.policy.ui.holidaygroup.list.HolidayGroupListInjector.injectViewModelFactory(holidaygrouplistfragment, getHolidayGroupListPresenter());
            com.privovio.policy.ui.holidaygroup.list.HolidayGroupListInjector.injectController(holidaygrouplistfragment, createController());
            ErrorToaster errortoaster = dependencies.errorToaster();
            Preconditions.checkNotNull(errortoaster, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.holidaygroup.list.HolidayGroupListInjector.injectAppToast(holidaygrouplistfragment, errortoaster);
            // This PermissionChecker is fetched separately from the one given to the controller.
            // The fragment and controller share an instance only if the AppComponent returns the
            // same object on both calls.
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.holidaygroup.list.HolidayGroupListInjector.injectPrivilegeValidator(holidaygrouplistfragment, permissionchecker);
            return holidaygrouplistfragment;
        }

        @Override
        public void inject(HolidayGroupListFragment holidaygrouplistfragment)
        {
            injectFragment(holidaygrouplistfragment);
        }

        private HolidayGroupListInjector(HolidayGroupListFragment holidaygrouplistfragment)
        {
        }

    }

    private final class ScheduleListInjectorFactory
        implements ScheduleListSubcomponent.Factory
    {

        @Override
        public ScheduleListSubcomponent create(ScheduleListFragment schedulelistfragment)
        {
            Preconditions.checkNotNull(schedulelistfragment);
            return new ScheduleListInjector(schedulelistfragment);
        }

        private ScheduleListInjectorFactory()
        {
        }

    }

    private final class ScheduleListInjector
        implements ScheduleListSubcomponent
    {

        private ScheduleListController createController()
        {
            // Each injection gets a new controller built from a freshly fetched PermissionChecker.
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            return new ScheduleListController(permissionchecker);
        }

        private ScheduleListFragment injectFragment(ScheduleListFragment schedulelistfragment)
        {
            // Written with its package name, since the inner ScheduleListInjector shadows the
            // imported type.
            com.privovio.policy.ui.schedule.list.ScheduleListInjector.setPresenterFactory(schedulelistfragment, getScheduleListPresenter());
            com.privovio.policy.ui.schedule.list.ScheduleListInjector.setController(schedulelistfragment, createController());
            ErrorToaster errortoaster = dependencies.errorToaster();
            Preconditions.checkNotNull(errortoaster, "Cannot return null from a non-@Nullable component method");
            // The ErrorToaster is what setRepository receives, fetched and null-checked just
            // above.
            com.privovio.policy.ui.schedule.list.ScheduleListInjector.setRepository(schedulelistfragment, errortoaster);
            return schedulelistfragment;
        }

        @Override
        public void inject(ScheduleListFragment schedulelistfragment)
        {
            injectFragment(schedulelistfragment);
        }

        private ScheduleListInjector(ScheduleListFragment schedulelistfragment)
        {
        }

    }

    private final class PolicyListInjectorFactory
        implements PolicyListSubcomponent.Factory
    {

        @Override
        public PolicyListSubcomponent create(PolicyListFragment policylistfragment)
        {
            Preconditions.checkNotNull(policylistfragment);
            // A new PolicyListModule is made per fragment, so the module-derived view is never
            // shared between fragments.
            return new PolicyListInjector(new PolicyListModule(), policylistfragment);
        }

        private PolicyListInjectorFactory()
        {
        }

    }

    private final class PolicyListInjector
        implements PolicyListSubcomponent
    {

        private PolicyListController createController()
        {
            // Builds the controller through PolicyListControllerFactory with a Context, then fills
            // its PermissionChecker field before returning it. Each injectFragment call yields a
            // new controller.
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            PolicyListController policylistcontroller = PolicyListControllerFactory.create(context);
            injectController(policylistcontroller);
            return policylistcontroller;
        }

        private void initialize(PolicyListModule policylistmodule, PolicyListFragment policylistfragment)
        {
            // Order matters: the fragment provider first, then the view built from it, then the
            // presenter that takes the view. Both are cached for this injector's life, so
            // injecting through the same injector twice binds the same presenter.
            fragmentProvider = InstanceFactory.create(policylistfragment);
            viewProvider = DoubleCheck.provider(PolicyListViewFactory.create(policylistmodule, fragmentProvider));
            // Five inputs: the view, the shared repository provider, the fragment, the
            // ErrorToaster adapter and the Context adapter. All are passed as providers, so none
            // is resolved until the first presenterProvider.get.
            presenterProvider = DoubleCheck.provider(PolicyListPresenter_Factory.create(viewProvider, policyRepository, fragmentProvider, globalConfigProvider, contextProvider));
        }

        private PolicyListController injectController(PolicyListController policylistcontroller)
        {
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            PolicyListControllerInjector.injectPermissionChecker(policylistcontroller, permissionchecker);
            return policylistcontroller;
        }

        private PolicyListFragment injectFragment(PolicyListFragment policylistfragment)
        {
            // The first get here runs PolicyListPresenter_Factory once; the presenter is bound
            // before the controller, LocationPreferences and PermissionChecker are set.
            FragmentPresenterBinder.bind(policylistfragment, presenterProvider.get());
            PolicyListFragmentInjector.injectController(policylistfragment, createController());
            // LocationPreferences has no adapter provider in this class, so it is read directly from
            // `dependencies`.
            LocationPreferences locationstore = dependencies.locationPreferences();
            Preconditions.checkNotNull(locationstore, "Cannot return null from a non-@Nullable component method");
            PolicyListFragmentInjector.injectLocationPreferences(policylistfragment, locationstore);
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            PolicyListFragmentInjector.injectPermissionChecker(policylistfragment, permissionchecker);
            return policylistfragment;
        }

        @Override
        public void inject(PolicyListFragment policylistfragment)
        {
            injectFragment(policylistfragment);
        }

        private Provider<PolicyListFragment> fragmentProvider;
        private Provider<PolicyListView> viewProvider;
        private Provider<PolicyListPresenter> presenterProvider;

        /**
         * Runs initialize at construction, so all providers exist before inject can be called.
         */
        private PolicyListInjector(PolicyListModule policylistmodule, PolicyListFragment policylistfragment)
        {
            initialize(policylistmodule, policylistfragment);
        }

    }

    private final class HolidayGroupTemplateInjectorFactory
        implements HolidayGroupTemplateSubcomponent.Factory
    {

        @Override
        public HolidayGroupTemplateSubcomponent create(TemplateDialogFragment templatedialogfragment)
        {
            Preconditions.checkNotNull(templatedialogfragment);
            return new HolidayGroupTemplateInjector(templatedialogfragment);
        }

        private HolidayGroupTemplateInjectorFactory()
        {
        }

    }

    private final class HolidayGroupTemplateInjector
        implements HolidayGroupTemplateSubcomponent
    {

        @Override
        public void inject(TemplateDialogFragment templatedialogfragment)
        {
            injectFragment(templatedialogfragment);
        }

        private TemplateController createController()
        {
            // The controller gets its own new TemplateFormatter. Context is fetched twice, once
            // here and once in createFormatter, each time with its own null check.
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            TemplateFormatter templateformatter = createFormatter();
            return new TemplateController(context, templateformatter);
        }

        private TemplateFormatter createFormatter()
        {
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return new TemplateFormatter(context);
        }

        private TemplateDialogFragment injectFragment(TemplateDialogFragment templatedialogfragment)
        {
            TemplateInjector.injectController(templatedialogfragment, createController());
            // Passes the repository value, not its provider, so injecting the dialog forces the
            // shared PermissionRepository to be created if no earlier call did.
            TemplateInjector.injectRepository(templatedialogfragment, policyRepository.get());
            return templatedialogfragment;
        }

        private HolidayGroupTemplateInjector(TemplateDialogFragment templatedialogfragment)
        {
        }

    }

    private final class CreateFormInjectorFactory
        implements CreateFormSubcomponent.Factory
    {

        @Override
        public CreateFormSubcomponent create(SetNameFragment setnamefragment)
        {
            Preconditions.checkNotNull(setnamefragment);
            return new CreateFormInjector(setnamefragment);
        }

        private CreateFormInjectorFactory()
        {
        }

    }

    private final class CreateFormInjector
        implements CreateFormSubcomponent
    {

        @Override
        public void inject(SetNameFragment setnamefragment)
        {
            injectListener(setnamefragment);
        }

        private SetNameFragment injectListener(SetNameFragment setnamefragment)
        {
            // A new PresenterFactory is made on every injection and passed to
            // PresenterInjector.injectListener.
            PresenterInjector.injectListener(setnamefragment, getSetNameFactory());
            return setnamefragment;
        }

        private CreateFormInjector(SetNameFragment setnamefragment)
        {
        }

    }

    private final class CreateGroupInjectorFactory
        implements CreateGroupDetailSubcomponent.Factory
    {

        @Override
        public CreateGroupDetailSubcomponent create(SetScheduleFragment setschedulefragment)
        {
            Preconditions.checkNotNull(setschedulefragment);
            return new CreateGroupInjector(setschedulefragment);
        }

        private CreateGroupInjectorFactory()
        {
        }

    }

    private final class CreateGroupInjector
        implements CreateGroupDetailSubcomponent
    {

        @Override
        public void inject(SetScheduleFragment setschedulefragment)
        {
            injectListener(setschedulefragment);
        }

        private SetScheduleFragment injectListener(SetScheduleFragment setschedulefragment)
        {
            // A new ScheduleFactory holding only the repository provider is made on every
            // injection.
            ScheduleInjector.injectListener(setschedulefragment, getSetScheduleFactory());
            return setschedulefragment;
        }

        private CreateGroupInjector(SetScheduleFragment setschedulefragment)
        {
        }

    }

    private final class CreateHolidayInjectorFactory
        implements CreateHolderSubcomponent.Factory
    {

        @Override
        public CreateHolderSubcomponent create(SetUserFragment setuserfragment)
        {
            Preconditions.checkNotNull(setuserfragment);
            // Makes a new ChooseUserServiceLocator for each SetUserFragment; the injector hands it
            // to ActivityEventBusProvider.
            return new CreateHolidayInjector(new ChooseUserServiceLocator(), setuserfragment);
        }

        private CreateHolidayInjectorFactory()
        {
        }

    }

    private final class CreateHolidayInjector
        implements CreateHolderSubcomponent
    {

        @Override
        public void inject(SetUserFragment setuserfragment)
        {
            injectFragment(setuserfragment);
        }

        private SetUserFragment injectFragment(SetUserFragment setuserfragment)
        {
            // ActivityFactory is new on each injection. eventBusProvider.get returns the same
            // UserChooserDialogProvider on every inject through this injector.
            ActivityInjector.injectCallback(setuserfragment, new ActivityFactory());
            ActivityInjector.injectEventHandler(setuserfragment, eventBusProvider.get());
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            // The PermissionChecker is what injectNavigator receives.
            ActivityInjector.injectNavigator(setuserfragment, permissionchecker);
            return setuserfragment;
        }

        private void initialize(ChooseUserServiceLocator chooseuserservicelocator, SetUserFragment setuserfragment)
        {
            // The only provider this injector keeps. It depends on the locator alone, not on the
            // fragment.
            eventBusProvider = DoubleCheck.provider(ActivityEventBusProvider.create(chooseuserservicelocator));
        }

        private Provider<UserChooserDialogProvider> eventBusProvider;

        private CreateHolidayInjector(ChooseUserServiceLocator chooseuserservicelocator, SetUserFragment setuserfragment)
        {
            initialize(chooseuserservicelocator, setuserfragment);
        }

    }

    private final class CreateEntryInjectorFactory
        implements CreateEditSubcomponent.Factory
    {

        @Override
        public CreateEditSubcomponent create(SetDoorFragment setdoorfragment)
        {
            Preconditions.checkNotNull(setdoorfragment);
            return new CreateEntryInjector(setdoorfragment);
        }

        private CreateEntryInjectorFactory()
        {
        }

    }

    private final class CreateEntryInjector
        implements CreateEditSubcomponent
    {

        @Override
        public void inject(SetDoorFragment setdoorfragment)
        {
            injectPresenter(setdoorfragment);
        }

        private SetDoorFragment injectPresenter(SetDoorFragment setdoorfragment)
        {
            // PolicySelectPresenterFactory takes no arguments, so this fragment receives nothing
            // from the component's providers.
            PolicySelectPresenterInjector.injectPresenter(setdoorfragment, new PolicySelectPresenterFactory());
            return setdoorfragment;
        }

        private CreateEntryInjector(SetDoorFragment setdoorfragment)
        {
        }

    }

    private final class OrganizationsInjectorFactory
        implements OrganizationsSubcomponent.Factory
    {

        @Override
        public OrganizationsSubcomponent create(AssignOrganizationsFragment assignorganizationsfragment)
        {
            Preconditions.checkNotNull(assignorganizationsfragment);
            // Makes a new AssignOrganizationsHelper per fragment; the OrganizationPresenter and
            // the string are both derived from it.
            return new OrganizationsInjector(new AssignOrganizationsHelper(), assignorganizationsfragment);
        }

        private OrganizationsInjectorFactory()
        {
        }

    }

    private final class OrganizationsInjector
        implements OrganizationsSubcomponent
    {

        @Override
        public void inject(AssignOrganizationsFragment assignorganizationsfragment)
        {
            injectFragment(assignorganizationsfragment);
        }

        /**
         * Injects the OrganizationsPresenter from presenterProvider1, not the OrganizationPresenter
         * field.
         */
        private AssignOrganizationsFragment injectFragment(AssignOrganizationsFragment assignorganizationsfragment)
        {
            FragmentPresenterBinder.bind(assignorganizationsfragment, presenterProvider1.get());
            return assignorganizationsfragment;
        }

        /**
         * Order matters: fragmentProvider, then the view and the string, then the presenter, which
         * captures all three. `presenterProvider` holds the OrganizationPresenter and
         * `presenterProvider1` holds the presenter, as the declared types show.
         */
        private void initialize(AssignOrganizationsHelper assignorganizationshelper, AssignOrganizationsFragment assignorganizationsfragment)
        {
            // Wraps the fragment itself. Every other provider in this injector is built from it,
            // so it is assigned first.
            fragmentProvider = InstanceFactory.create(assignorganizationsfragment);
            presenterProvider = DoubleCheck.provider(OrganizationPresenterFactory.create(assignorganizationshelper, fragmentProvider));
            stringProvider = DoubleCheck.provider(OrganizationStringFactory.create(assignorganizationshelper, fragmentProvider));
            // Seven inputs, mixing this injector's providers with shared ones: the repository,
            // AppRepository (dataCacheProvider), Context and SessionManager (appInfoProvider).
            // DoubleCheck defers all creation to the first get.
            presenterProvider1 = DoubleCheck.provider(OrganizationFragmentFactory.create(presenterProvider, policyRepository, stringProvider, dataCacheProvider, contextProvider, fragmentProvider, appInfoProvider));
        }

        private Provider<AssignOrganizationsFragment> fragmentProvider;
        private Provider<OrganizationPresenter> presenterProvider;
        private Provider<OrganizationsPresenter> presenterProvider1;
        private Provider<String> stringProvider;

        private OrganizationsInjector(AssignOrganizationsHelper assignorganizationshelper, AssignOrganizationsFragment assignorganizationsfragment)
        {
            // Runs initialize in the constructor, so the providers are ready before inject is
            // called.
            initialize(assignorganizationshelper, assignorganizationsfragment);
        }

    }

    private final class UsersInjectorFactory
        implements UsersSubcomponent.Factory
    {

        @Override
        public UsersSubcomponent create(AssignUsersFragment assignusersfragment)
        {
            Preconditions.checkNotNull(assignusersfragment);
            // Makes a new AssignUsersModule per fragment; all derived values come from it.
            return new UsersInjector(new AssignUsersModule(), assignusersfragment);
        }

        private UsersInjectorFactory()
        {
        }

    }

    private final class UsersInjector
        implements UsersSubcomponent
    {

        @Override
        public void inject(AssignUsersFragment assignusersfragment)
        {
            injectFragment(assignusersfragment);
        }

        private AssignUsersFragment injectFragment(AssignUsersFragment assignusersfragment)
        {
            // Binds the cached presenter, so repeated injects through one injector bind the same
            // AssignUsersPresenter.
            FragmentPresenterBinder.bind(assignusersfragment, presenterProvider.get());
            return assignusersfragment;
        }

        private void initialize(AssignUsersModule fragmentargs, AssignUsersFragment assignusersfragment)
        {
            // The fragment provider is assigned first because every derived provider except the
            // router takes it. Each derived value is cached, so for one injector the title, name,
            // count and permission list are computed at most once.
            fragmentProvider = InstanceFactory.create(assignusersfragment);
            viewProvider = DoubleCheck.provider(UserPresenterFactory.create(fragmentargs, fragmentProvider));
            titleProvider = DoubleCheck.provider(UserTitleFactory.create(fragmentargs, fragmentProvider));
            permissionListProvider = DoubleCheck.provider(UserPermissionListFactory.create(fragmentargs, fragmentProvider));
            nameProvider = DoubleCheck.provider(UserNameFactory.create(fragmentargs, fragmentProvider));
            countProvider = DoubleCheck.provider(UserCountFactory.create(fragmentargs, fragmentProvider));
            // The router is built from the module alone.
            routerProvider = DoubleCheck.provider(UserRouterFactory.create(fragmentargs));
            // Ten inputs. Seven come from this injector (view, title, fragment, permission list,
            // name, count, router) and three are shared component providers (repository, Context,
            // SessionManager).
            presenterProvider = DoubleCheck.provider(UserFragmentFactory.create(viewProvider, policyRepository, titleProvider, contextProvider, fragmentProvider, appInfoProvider, permissionListProvider, nameProvider, countProvider, routerProvider));
        }

        private Provider<Integer> countProvider;
        private Provider<AssignUsersFragment> fragmentProvider;
        private Provider<String> nameProvider;
        private Provider<ArrayList<PermissionWorker>> permissionListProvider;
        private Provider<AssignUsersPresenter> presenterProvider;
        private Provider<UserChooserDialogProvider> routerProvider;
        private Provider<String> titleProvider;
        private Provider<AssignUsersView> viewProvider;

        private UsersInjector(AssignUsersModule fragmentargs, AssignUsersFragment assignusersfragment)
        {
            initialize(fragmentargs, assignusersfragment);
        }

    }

    private final class DoorPermissionInjectorFactory
        implements DoorPermissionSubcomponent.Factory
    {

        @Override
        public DoorPermissionSubcomponent create(DoorPermissionFragment doorpermissionfragment)
        {
            Preconditions.checkNotNull(doorpermissionfragment);
            // Makes a new DoorPermissionModule per fragment, so the Door, flag and view are
            // derived per fragment.
            return new DoorPermissionInjector(new DoorPermissionModule(), doorpermissionfragment);
        }

        private DoorPermissionInjectorFactory()
        {
        }

    }

    private final class DoorPermissionInjector
        implements DoorPermissionSubcomponent
    {

        @Override
        public void inject(DoorPermissionFragment doorpermissionfragment)
        {
            injectFragment(doorpermissionfragment);
        }

        private DoorPermissionController createController()
        {
            // Creates the controller with no arguments, then sets its Context and
            // PermissionChecker fields through injectValidator. Each injection gets a new
            // controller.
            DoorPermissionController doorpermissioncontroller = DoorPermissionControllerFactory.create();
            injectValidator(doorpermissioncontroller);
            return doorpermissioncontroller;
        }

        private DoorPermissionController injectValidator(DoorPermissionController doorpermissioncontroller)
        {
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            DoorPermissionControllerInjector.injectContext(doorpermissioncontroller, context);
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            DoorPermissionControllerInjector.injectPermissionChecker(doorpermissioncontroller, permissionchecker);
            return doorpermissioncontroller;
        }

        private DoorPermissionFragment injectFragment(DoorPermissionFragment doorpermissionfragment)
        {
            // Bound first. doorProvider is cached, so the Door handed to the fragment on the next
            // line is the same object the presenter obtains from that provider.
            FragmentPresenterBinder.bind(doorpermissionfragment, presenterProvider.get());
            DoorPermissionFragmentInjector.injectDoor(doorpermissionfragment, doorProvider.get());
            ErrorToaster errortoaster = dependencies.errorToaster();
            Preconditions.checkNotNull(errortoaster, "Cannot return null from a non-@Nullable component method");
            DoorPermissionFragmentInjector.injectErrorToaster(doorpermissionfragment, errortoaster);
            DoorPermissionFragmentInjector.injectController(doorpermissionfragment, createController());
            return doorpermissionfragment;
        }

        private void initialize(DoorPermissionModule doorpermissionmodule, DoorPermissionFragment doorpermissionfragment)
        {
            fragmentProvider = InstanceFactory.create(doorpermissionfragment);
            // Not wrapped in DoubleCheck, so each get builds a new view. Its only reader here is
            // the presenter's factory, which runs once because presenterProvider is cached.
            viewProvider = DoorPermissionViewFactory.create(doorpermissionmodule, fragmentProvider);
            doorProvider = DoubleCheck.provider(DoorProvidesFactory.create(doorpermissionmodule, fragmentProvider));
            // A Boolean derived from the module and fragment, cached and handed only to the
            // presenter.
            lockOnProvider = DoubleCheck.provider(LockOnFactory.create(doorpermissionmodule, fragmentProvider));
            // Nine inputs, among them the ConfigStore and BaseContext adapters, which no other
            // screen in this class uses.
            presenterProvider = DoubleCheck.provider(DoorPermissionPresenter_Factory.create(viewProvider, appInfoProvider, doorProvider, networkManagerProvider, dataServiceProvider, policyRepository, contextProvider, fragmentProvider, lockOnProvider));
        }

        private Provider<Door> doorProvider;
        private Provider<DoorPermissionFragment> fragmentProvider;
        private Provider<Boolean> lockOnProvider;
        private Provider<DoorPermissionPresenter> presenterProvider;
        private Provider<DoorPermissionView> viewProvider;

        private DoorPermissionInjector(DoorPermissionModule doorpermissionmodule, DoorPermissionFragment doorpermissionfragment)
        {
            initialize(doorpermissionmodule, doorpermissionfragment);
        }

    }

    private final class PolicyMainInjectorFactory
        implements PolicyMainSubcomponent.Factory
    {

        @Override
        public PolicyMainSubcomponent create(PolicyMainActivity policymainactivity)
        {
            Preconditions.checkNotNull(policymainactivity);
            return new PolicyMainInjector(policymainactivity);
        }

        private PolicyMainInjectorFactory()
        {
        }

    }

    private final class PolicyMainInjector
        implements PolicyMainSubcomponent
    {

        private PolicyMainActivity injectActivity(PolicyMainActivity policymainactivity)
        {
            // A new PolicyMainPresenterFactory with no arguments is set on each injection,
            // followed by a PermissionChecker.
            PolicyMainActivityInjector.injectPresenterFactory(policymainactivity, new PolicyMainPresenterFactory());
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            PolicyMainActivityInjector.injectPermissionChecker(policymainactivity, permissionchecker);
            return policymainactivity;
        }

        @Override
        public void inject(PolicyMainActivity policymainactivity)
        {
            injectActivity(policymainactivity);
        }

        private PolicyMainInjector(PolicyMainActivity policymainactivity)
        {
        }

    }

    private final class AddHolidayInjectorFactory
        implements AddHolidaySubcomponent.Factory
    {

        @Override
        public AddHolidaySubcomponent create(AddHolidayActivity addholidayactivity)
        {
            Preconditions.checkNotNull(addholidayactivity);
            // Makes a new HolidayExtractor per activity; the Holiday is derived from it and the
            // activity.
            return new AddHolidayInjector(new HolidayExtractor(), addholidayactivity);
        }

        private AddHolidayInjectorFactory()
        {
        }

    }

    private final class AddHolidayInjector
        implements AddHolidaySubcomponent
    {

        private void initialize(HolidayExtractor addholidaymodule, AddHolidayActivity addholidayactivity)
        {
            activityProvider = InstanceFactory.create(addholidayactivity);
            // The Holiday is cached, so repeated injects through one injector give the activity
            // the same object.
            holidayProvider = DoubleCheck.provider(HolidayFactory.create(addholidaymodule, activityProvider));
        }

        private AddHolidayActivity injectActivity(AddHolidayActivity addholidayactivity)
        {
            // The presenter factory takes no arguments and is new on every injection.
            AddHolidayActivityInjector.injectPresenterFactory(addholidayactivity, new AddHolidayPresenterFactoryImpl());
            AddHolidayActivityInjector.injectHoliday(addholidayactivity, holidayProvider.get());
            return addholidayactivity;
        }

        @Override
        public void inject(AddHolidayActivity addholidayactivity)
        {
            injectActivity(addholidayactivity);
        }

        private Provider<AddHolidayActivity> activityProvider;
        private Provider<Holiday> holidayProvider;

        private AddHolidayInjector(HolidayExtractor addholidaymodule, AddHolidayActivity addholidayactivity)
        {
            initialize(addholidaymodule, addholidayactivity);
        }

    }

    private final class HolidayGroupSelectInjectorFactory
        implements HolidayGroupSelectSubcomponent.Factory
    {

        @Override
        public HolidayGroupSelectSubcomponent create(HolidayGroupSelectActivity holidaygroupselectactivity)
        {
            Preconditions.checkNotNull(holidaygroupselectactivity);
            return new HolidayGroupSelectInjector(new HolidayGroupSelectIntentReader(), holidaygroupselectactivity);
        }

        private HolidayGroupSelectInjectorFactory()
        {
        }

    }

    private final class HolidayGroupSelectInjector
        implements HolidayGroupSelectSubcomponent
    {

        private HolidayGroupSelectController createController()
        {
            // The controller receives the cached String from selectedIdProvider, which
            // HolidayGroupSelectTitleFactory builds from the intent reader and the activity.
            return new HolidayGroupSelectController(selectedIdProvider.get());
        }

        private void initialize(HolidayGroupSelectIntentReader holidaygroupselectmodule, HolidayGroupSelectActivity holidaygroupselectactivity)
        {
            activityProvider = InstanceFactory.create(holidaygroupselectactivity);
            selectedIdProvider = DoubleCheck.provider(HolidayGroupSelectTitleFactory.create(holidaygroupselectmodule, activityProvider));
        }

        private HolidayGroupSelectActivity injectActivity(HolidayGroupSelectActivity holidaygroupselectactivity)
        {
            // Written with its package name, since the inner HolidayGroupSelectInjector shadows
            // the imported type. The presenter factory is set before the controller and the
            // ErrorToaster.
            com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectInjector.injectPresenterProvider(holidaygroupselectactivity, getHolidayGroupSelectPresenterFactory());
            com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectInjector.injectController(holidaygroupselectactivity, createController());
            ErrorToaster errortoaster = dependencies.errorToaster();
            Preconditions.checkNotNull(errortoaster, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectInjector.injectAppToast(holidaygroupselectactivity, errortoaster);
            return holidaygroupselectactivity;
        }

        @Override
        public void inject(HolidayGroupSelectActivity holidaygroupselectactivity)
        {
            injectActivity(holidaygroupselectactivity);
        }

        private Provider<HolidayGroupSelectActivity> activityProvider;
        private Provider<String> selectedIdProvider;

        private HolidayGroupSelectInjector(HolidayGroupSelectIntentReader holidaygroupselectmodule, HolidayGroupSelectActivity holidaygroupselectactivity)
        {
            initialize(holidaygroupselectmodule, holidaygroupselectactivity);
        }

    }

    private final class HolidayGroupDetailInjectorFactory
        implements HolidayGroupDetailSubcomponent.Factory
    {

        @Override
        public HolidayGroupDetailSubcomponent create(HolidayGroupDetailActivity holidaygroupdetailactivity)
        {
            Preconditions.checkNotNull(holidaygroupdetailactivity);
            return new HolidayGroupDetailInjector(holidaygroupdetailactivity);
        }

        private HolidayGroupDetailInjectorFactory()
        {
        }

    }

    private final class HolidayGroupDetailInjector
        implements HolidayGroupDetailSubcomponent
    {

        private HolidayGroupDetailController createController()
        {
            // Constructor arguments come first (Context and PermissionChecker through
            // newInstance), then injectController adds a SessionManager and a TemplateFormatter.
            // The controller is complete only once injectController returns.
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            HolidayGroupDetailController holidaygroupdetailcontroller = HolidayGroupDetailControllerFactory.newInstance(context, permissionchecker);
            injectController(holidaygroupdetailcontroller);
            return holidaygroupdetailcontroller;
        }

        private TemplateFormatter createFormatter()
        {
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return new TemplateFormatter(context);
        }

        private HolidayGroupDetailActivity injectActivity(HolidayGroupDetailActivity holidaygroupdetailactivity)
        {
            // The presenter factory is set before the controller, and each is new for this
            // injection.
            HolidayGroupDetailActivityInjector.injectPresenterFactory(holidaygroupdetailactivity, getHolidayGroupDetailPresenterFactory());
            HolidayGroupDetailActivityInjector.injectController(holidaygroupdetailactivity, createController());
            return holidaygroupdetailactivity;
        }

        private HolidayGroupDetailController injectController(HolidayGroupDetailController holidaygroupdetailcontroller)
        {
            SessionManager sessionmanager = dependencies.sessionManager();
            Preconditions.checkNotNull(sessionmanager, "Cannot return null from a non-@Nullable component method");
            HolidayGroupDetailControllerInjector.injectAccountManager(holidaygroupdetailcontroller, sessionmanager);
            // A new TemplateFormatter per controller, with its own Context fetched in
            // createFormatter.
            HolidayGroupDetailControllerInjector.injectFormatter(holidaygroupdetailcontroller, createFormatter());
            return holidaygroupdetailcontroller;
        }

        @Override
        public void inject(HolidayGroupDetailActivity holidaygroupdetailactivity)
        {
            injectActivity(holidaygroupdetailactivity);
        }

        private HolidayGroupDetailInjector(HolidayGroupDetailActivity holidaygroupdetailactivity)
        {
        }

    }

    private final class AccessGroupCreateInjectorFactory
        implements AccessGroupCreateSubcomponent.Factory
    {

        @Override
        public AccessGroupCreateSubcomponent create(AccessGroupCreateActivity accessgroupcreateactivity)
        {
            Preconditions.checkNotNull(accessgroupcreateactivity);
            return new AccessGroupCreateInjector(accessgroupcreateactivity);
        }

        private AccessGroupCreateInjectorFactory()
        {
        }

    }

    private final class AccessGroupCreateInjector
        implements AccessGroupCreateSubcomponent
    {

        private AccessGroupCreateActivity injectActivity(AccessGroupCreateActivity accessgroupcreateactivity)
        {
            SessionManager sessionmanager = dependencies.sessionManager();
            Preconditions.checkNotNull(sessionmanager, "Cannot return null from a non-@Nullable component method");
            // Written with its package name because of the shadowing inner class. The
            // SessionManager goes to injectHelper and, below, LocationPreferences to
            // injectTracker.
            com.privovio.policy.ui.create.AccessGroupCreateInjector.injectHelper(accessgroupcreateactivity, sessionmanager);
            LocationPreferences locationpreferences = dependencies.locationPreferences();
            Preconditions.checkNotNull(locationpreferences, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.create.AccessGroupCreateInjector.injectTracker(accessgroupcreateactivity, locationpreferences);
            return accessgroupcreateactivity;
        }

        @Override
        public void inject(AccessGroupCreateActivity accessgroupcreateactivity)
        {
            injectActivity(accessgroupcreateactivity);
        }

        private AccessGroupCreateInjector(AccessGroupCreateActivity accessgroupcreateactivity)
        {
        }

    }

    private final class SelectScheduleInjectorFactory
        implements SelectScheduleSubcomponent.Factory
    {

        @Override
        public SelectScheduleSubcomponent create(SelectScheduleActivity selectscheduleactivity)
        {
            Preconditions.checkNotNull(selectscheduleactivity);
            return new SelectScheduleInjector(new ScheduleIdExtractor(), selectscheduleactivity);
        }

        private SelectScheduleInjectorFactory()
        {
        }

    }

    private final class SelectScheduleInjector
        implements SelectScheduleSubcomponent
    {

        private void initialize(ScheduleIdExtractor selectschedulemodule, SelectScheduleActivity selectscheduleactivity)
        {
            activityProvider = InstanceFactory.create(selectscheduleactivity);
            // Despite the field name, this yields the String from SelectScheduleNameProvider,
            // which is later passed to injectName.
            selectedIdProvider = DoubleCheck.provider(SelectScheduleNameProvider.create(selectschedulemodule, activityProvider));
        }

        private SelectScheduleActivity injectActivity(SelectScheduleActivity selectscheduleactivity)
        {
            com.privovio.policy.ui.create.schedule.select.SelectScheduleInjector.injectListener(selectscheduleactivity, getSelectScheduleFactory());
            // SelectScheduleController is constructed with no arguments on each injection; the
            // full package name is needed because the inner class shadows the imported one.
            com.privovio.policy.ui.create.schedule.select.SelectScheduleInjector.injectController(selectscheduleactivity, new SelectScheduleController());
            com.privovio.policy.ui.create.schedule.select.SelectScheduleInjector.injectName(selectscheduleactivity, selectedIdProvider.get());
            return selectscheduleactivity;
        }

        @Override
        public void inject(SelectScheduleActivity selectscheduleactivity)
        {
            injectActivity(selectscheduleactivity);
        }

        private Provider<SelectScheduleActivity> activityProvider;
        private Provider<String> selectedIdProvider;

        private SelectScheduleInjector(ScheduleIdExtractor selectschedulemodule, SelectScheduleActivity selectscheduleactivity)
        {
            initialize(selectschedulemodule, selectscheduleactivity);
        }

    }

    private final class FirstPersonInInjectorFactory
        implements FirstPersonInSubcomponent.Factory
    {

        @Override
        public FirstPersonInSubcomponent create(FirstPersonInActivity firstpersoninactivity)
        {
            Preconditions.checkNotNull(firstpersoninactivity);
            return new FirstPersonInInjector(new FirstPersonInIntentReader(), firstpersoninactivity);
        }

        private FirstPersonInInjectorFactory()
        {
        }

    }

    private final class FirstPersonInInjector
        implements FirstPersonInSubcomponent
    {

        private FirstPersonInController createController()
        {
            // Unboxes the cached Boolean, so the controller and the presenter see the same enabled
            // value. A null Boolean would throw a NullPointerException at booleanValue.
            FirstPersonInController firstpersonincontroller = FirstPersonInControllerFactory.newInstance(enabledProvider.get().booleanValue());
            injectController(firstpersonincontroller);
            return firstpersonincontroller;
        }

        private void initialize(FirstPersonInIntentReader firstpersoninmodule, FirstPersonInActivity firstpersoninactivity)
        {
            // The activity provider comes first. Then come five values read through the intent
            // reader from the activity, then the event bus from the reader alone, and last the
            // presenter that takes them all.
            activityProvider = InstanceFactory.create(firstpersoninactivity);
            viewProvider = DoubleCheck.provider(FirstPersonInModelFactory.create(firstpersoninmodule, activityProvider));
            idProvider = DoubleCheck.provider(FirstPersonInStringFactory.create(firstpersoninmodule, activityProvider));
            titleProvider = DoubleCheck.provider(FirstPersonInTitleFactory.create(firstpersoninmodule, activityProvider));
            enabledProvider = DoubleCheck.provider(FirstPersonInBooleanFactory.create(firstpersoninmodule, activityProvider));
            selectedIdsProvider = DoubleCheck.provider(FirstPersonInStringListFactory.create(firstpersoninmodule, activityProvider));
            eventBusProvider = DoubleCheck.provider(FirstPersonInServiceFactory.create(firstpersoninmodule));
            // Eleven inputs: the seven providers of this injector plus four shared ones, the
            // repository, Context, SessionManager and LocationPreferences adapters.
            presenterProvider = DoubleCheck.provider(FirstPersonInPresenterFactory.create(viewProvider, idProvider, titleProvider, policyRepository, contextProvider, enabledProvider, selectedIdsProvider, appInfoProvider, activityProvider, configProvider, eventBusProvider));
        }

        private FirstPersonInActivity injectActivity(FirstPersonInActivity firstpersoninactivity)
        {
            // The presenter is bound before the controller is built and set.
            ActivityPresenterBinder.bind(firstpersoninactivity, presenterProvider.get());
            FirstPersonInActivityInjector.injectController(firstpersoninactivity, createController());
            return firstpersoninactivity;
        }

        private FirstPersonInController injectController(FirstPersonInController firstpersonincontroller)
        {
            // Context and PermissionChecker are set after newInstance, each fetched and
            // null-checked on its own.
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            FirstPersonInControllerInjector.injectContext(firstpersonincontroller, context);
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            FirstPersonInControllerInjector.injectValidator(firstpersonincontroller, permissionchecker);
            return firstpersonincontroller;
        }

        @Override
        public void inject(FirstPersonInActivity firstpersoninactivity)
        {
            injectActivity(firstpersoninactivity);
        }

        private Provider<FirstPersonInActivity> activityProvider;
        private Provider<FirstPersonInView> viewProvider;
        private Provider<String> idProvider;
        private Provider<String> titleProvider;
        private Provider<Boolean> enabledProvider;
        private Provider<ArrayList<String>> selectedIdsProvider;
        private Provider<UserChooserDialogProvider> eventBusProvider;
        private Provider<FirstPersonInPresenter> presenterProvider;

        private FirstPersonInInjector(FirstPersonInIntentReader firstpersoninmodule, FirstPersonInActivity firstpersoninactivity)
        {
            initialize(firstpersoninmodule, firstpersoninactivity);
        }

    }

    private final class AssignmentInjectorFactory
        implements AssignmentSubcomponent.Factory
    {

        @Override
        public AssignmentSubcomponent create(AssignmentActivity assignmentactivity)
        {
            Preconditions.checkNotNull(assignmentactivity);
            return new AssignmentInjector(assignmentactivity);
        }

        private AssignmentInjectorFactory()
        {
        }

    }

    private final class AssignmentInjector
        implements AssignmentSubcomponent
    {

        @Override
        public void inject(AssignmentActivity assignmentactivity)
        {
        }

        private AssignmentInjector(AssignmentActivity assignmentactivity)
        {
        }

    }

    private final class FirstInPersonAssignmentInjectorFactory
        implements FirstInPersonAssignmentSubcomponent.Factory
    {

        @Override
        public FirstInPersonAssignmentSubcomponent create(FirstInPersonAssignmentActivity firstinpersonassignmentactivity)
        {
            Preconditions.checkNotNull(firstinpersonassignmentactivity);
            // Makes a new AssignmentIntentReader per activity; the view, worker list and id are
            // all derived from it.
            return new FirstInPersonAssignmentInjector(new AssignmentIntentReader(), firstinpersonassignmentactivity);
        }

        private FirstInPersonAssignmentInjectorFactory()
        {
        }

    }

    private final class FirstInPersonAssignmentInjector
        implements FirstInPersonAssignmentSubcomponent
    {

        @Override
        public void inject(FirstInPersonAssignmentActivity firstinpersonassignmentactivity)
        {
            injectActivity(firstinpersonassignmentactivity);
        }

        private FirstInPersonAssignmentActivity injectActivity(FirstInPersonAssignmentActivity firstinpersonassignmentactivity)
        {
            ActivityPresenterBinder.bind(firstinpersonassignmentactivity, presenterProvider.get());
            // The worker list is cached, so every inject through this injector passes the same
            // ArrayList object, and changes made to it stay visible to later gets.
            FirstInPersonAssignmentActivityInjector.injectWorkers(firstinpersonassignmentactivity, workersProvider.get());
            // The String from AssignmentTitleFactory is what injectPermissionId receives.
            FirstInPersonAssignmentActivityInjector.injectPermissionId(firstinpersonassignmentactivity, permissionIdProvider.get());
            return firstinpersonassignmentactivity;
        }

        private void initialize(AssignmentIntentReader assignmentintentreader, FirstInPersonAssignmentActivity firstinpersonassignmentactivity)
        {
            // The activity provider comes first, then the view built from the reader and activity,
            // then the presenter built from the view alone. The worker list and id come from the
            // reader and activity and do not feed the presenter.
            activityProvider = InstanceFactory.create(firstinpersonassignmentactivity);
            viewProvider = DoubleCheck.provider(AssignmentActivityFactory.create(assignmentintentreader, activityProvider));
            presenterProvider = DoubleCheck.provider(AssignmentControllerFactory.create(viewProvider));
            workersProvider = DoubleCheck.provider(PermissionWorkerListFactory.create(assignmentintentreader, activityProvider));
            permissionIdProvider = DoubleCheck.provider(AssignmentTitleFactory.create(assignmentintentreader, activityProvider));
        }

        private Provider<FirstInPersonAssignmentActivity> activityProvider;
        private Provider<String> permissionIdProvider;
        private Provider<AssignmentPresenter> presenterProvider;
        private Provider<AssignmentView> viewProvider;
        private Provider<ArrayList<PermissionWorker>> workersProvider;

        private FirstInPersonAssignmentInjector(AssignmentIntentReader assignmentintentreader, FirstInPersonAssignmentActivity firstinpersonassignmentactivity)
        {
            initialize(assignmentintentreader, firstinpersonassignmentactivity);
        }

    }

    private final class ScheduleDetailInjectorFactory
        implements ScheduleDetailSubcomponent.Factory
    {

        @Override
        public ScheduleDetailSubcomponent create(ScheduleDetailActivity scheduledetailactivity)
        {
            Preconditions.checkNotNull(scheduledetailactivity);
            return new ScheduleDetailInjector(scheduledetailactivity);
        }

        private ScheduleDetailInjectorFactory()
        {
        }

    }

    private final class ScheduleDetailInjector
        implements ScheduleDetailSubcomponent
    {

        @Override
        public void inject(ScheduleDetailActivity scheduledetailactivity)
        {
            injectActivity(scheduledetailactivity);
        }

        private ScheduleDetailActivity injectActivity(ScheduleDetailActivity scheduledetailactivity)
        {
            // The PermissionChecker goes to setModel, then the presenter factory is set, then the
            // SessionManager goes to setRepository. The full package names are needed because the
            // inner ScheduleDetailInjector shadows the imported type.
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.schedule.detail.ScheduleDetailInjector.setModel(scheduledetailactivity, permissionchecker);
            com.privovio.policy.ui.schedule.detail.ScheduleDetailInjector.setPresenterFactory(scheduledetailactivity, getScheduleDetailPresenter());
            SessionManager sessionmanager = dependencies.sessionManager();
            Preconditions.checkNotNull(sessionmanager, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.schedule.detail.ScheduleDetailInjector.setRepository(scheduledetailactivity, sessionmanager);
            return scheduledetailactivity;
        }

        private ScheduleDetailInjector(ScheduleDetailActivity scheduledetailactivity)
        {
        }

    }

    private final class DetailInjectorFactory
        implements PolicyDetailSubcomponent.Factory
    {

        @Override
        public PolicyDetailSubcomponent create(DetailActivity detailactivity)
        {
            Preconditions.checkNotNull(detailactivity);
            return new DetailInjector(detailactivity);
        }

        private DetailInjectorFactory()
        {
        }

    }

    private final class DetailInjector
        implements PolicyDetailSubcomponent
    {

        @Override
        public void inject(DetailActivity detailactivity)
        {
            injectDetailActivity(detailactivity);
        }

        private DetailController createController()
        {
            // Creates an empty controller through newInstance, then injectDetailController sets
            // its Context, SessionManager and PermissionChecker.
            DetailController detailcontroller = DetailControllerFactory.newInstance();
            injectDetailController(detailcontroller);
            return detailcontroller;
        }

        private DetailActivity injectDetailActivity(DetailActivity detailactivity)
        {
            // DetailActivityInjector is not imported, hence the full package name here.
            com.privovio.policy.ui.detail.DetailActivityInjector.injectPresenterFactory(detailactivity, getDetailPresenterFactory());
            com.privovio.policy.ui.detail.DetailActivityInjector.injectController(detailactivity, createController());
            // The activity's PermissionChecker and SessionManager are fetched separately from the
            // ones given to the controller.
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.detail.DetailActivityInjector.injectPrivilegeValidator(detailactivity, permissionchecker);
            SessionManager sessionmanager = dependencies.sessionManager();
            Preconditions.checkNotNull(sessionmanager, "Cannot return null from a non-@Nullable component method");
            com.privovio.policy.ui.detail.DetailActivityInjector.injectAccountManager(detailactivity, sessionmanager);
            return detailactivity;
        }

        private DetailController injectDetailController(DetailController detailcontroller)
        {
            Context context = dependencies.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            DetailControllerInjector.injectContext(detailcontroller, context);
            SessionManager sessionmanager = dependencies.sessionManager();
            Preconditions.checkNotNull(sessionmanager, "Cannot return null from a non-@Nullable component method");
            DetailControllerInjector.injectAccountManager(detailcontroller, sessionmanager);
            PermissionChecker permissionchecker = dependencies.permissionChecker();
            Preconditions.checkNotNull(permissionchecker, "Cannot return null from a non-@Nullable component method");
            DetailControllerInjector.injectPrivilegeValidator(detailcontroller, permissionchecker);
            return detailcontroller;
        }

        private DetailInjector(DetailActivity detailactivity)
        {
        }

    }

}
