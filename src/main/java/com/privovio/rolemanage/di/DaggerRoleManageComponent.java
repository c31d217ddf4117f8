/*
 * Builds the object graph for the role-management screens on top of an AppComponent, using
 * Dagger's Android injection support. A caller gets a component from builder(), which requires the
 * AppComponent, and the constructor fills every provider field before inject(...) can be reached.
 * inject hands the target a DispatchingAndroidInjector whose map ties each activity, fragment or
 * application class to a provider of that class's subcomponent builder. When a screen is injected,
 * its builder makes a subcomponent with a fresh module; memoized providers read values from that
 * screen, the presenter combines them with component-wide services, and the results are written
 * into the screen's fields. The role API and role repository exist once per component and are
 * shared by every screen, while base services are fetched from the AppComponent on each request.
 */
package com.privovio.rolemanage.di;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageApplication;
import com.privovio.rolemanage.RoleRepository;
import com.privovio.rolemanage.RoleFactory;
import com.privovio.rolemanage.api.RoleApi;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaActivity;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaActivityInjector;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaController;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaControllerFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaControllerInjector;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule_ProvideChooseDoorFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule_ProvideMultipleManageFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule_ProvideRoleAddFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule_ProvideRoleFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule_ProvideSelectedIdsFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule_ProvideUnableIdsFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaModule_ProvideViewFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaPresenter;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaPresenter_Factory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaView;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentActivity;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentActivityFieldSetter;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentController;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentControllerFactory;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentControllerFieldSetter;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentModule;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentPresenter;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentPresenter_Factory;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentView;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentViewFactory;
import com.privovio.rolemanage.ui.choosedepartment.DepartmentRoleFactory;
import com.privovio.rolemanage.ui.choosedepartment.MultipleManageFactory;
import com.privovio.rolemanage.ui.choosedepartment.SelectedDepartmentsFactory;
import com.privovio.rolemanage.ui.choosedepartment.UnableLeaderIdsFactory;
import com.privovio.rolemanage.ui.choosedepartment.WorkerIdFactory;
import com.privovio.rolemanage.ui.choosedepartment.WorkerNameFactory;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberActivity;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberInjector;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberModule;
import com.privovio.rolemanage.ui.chooserolemember.SingletonServiceProviderFactory;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberPresenter;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberPresenter_Factory;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberView;
import com.privovio.rolemanage.ui.chooserolemember.DepartmentProviderFactory;
import com.privovio.rolemanage.ui.chooserolemember.RoleProviderFactory;
import com.privovio.rolemanage.ui.chooserolemember.RouteServiceProviderFactory;
import com.privovio.rolemanage.ui.chooserolemember.SelectedAttrsProviderFactory;
import com.privovio.rolemanage.ui.chooserolemember.SelectedMemberTypeProviderFactory;
import com.privovio.rolemanage.ui.chooserolemember.ViewProviderFactory;
import com.privovio.rolemanage.ui.chooserolemember.WorkerAttrsProviderFactory;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteActivity;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteActivityInjector;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteController;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteControllerInjector;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteController_Factory;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteModule;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteModule_ProvideAddImmediatelyFactory;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteModule_ProvideRoleFactory;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteModule_ProvideUnableIdsFactory;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteModule_ProvideUserIdFactory;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteModule_ProvideViewFactory;
import com.privovio.rolemanage.ui.choosesite.ChooseSitePresenter;
import com.privovio.rolemanage.ui.choosesite.ChooseSitePresenter_Factory;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteView;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderActivity;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderController;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderFieldInjector;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderModule;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderModule_ProvideDepartmentFactory;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderModule_ProvideRoleFactory;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderModule_ProvideViewFactory;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderPresenter;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderPresenter_Factory;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderView;
import com.privovio.rolemanage.ui.role.RoleActivity;
import com.privovio.rolemanage.ui.role.RoleActivityInjector;
import com.privovio.rolemanage.ui.role.RoleController;
import com.privovio.rolemanage.ui.role.RoleControllerFactory;
import com.privovio.rolemanage.ui.role.RoleControllerInjector;
import com.privovio.rolemanage.ui.role.RoleMemberBooleanFactory;
import com.privovio.rolemanage.ui.role.RoleMemberFragment;
import com.privovio.rolemanage.ui.role.RoleMemberFragmentInjector;
import com.privovio.rolemanage.ui.role.RoleMemberFragmentModule;
import com.privovio.rolemanage.ui.role.RoleMemberHostFactory;
import com.privovio.rolemanage.ui.role.RoleMemberPresenter;
import com.privovio.rolemanage.ui.role.RoleMemberPresenterFactory;
import com.privovio.rolemanage.ui.role.RoleMemberRoleFactory;
import com.privovio.rolemanage.ui.role.RoleMemberStringFactory;
import com.privovio.rolemanage.ui.role.RoleMemberView;
import com.privovio.rolemanage.ui.role.RoleModule;
import com.privovio.rolemanage.ui.role.RoleProvideFactory;
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogFragment;
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogFragmentInjector;
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogModule;
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogModule_ProvideFromFactory;
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogModule_ProvideIsSearchFactory;
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogModule_ProvideRoleFactory;
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogModule_ProvideViewFactory;
import com.privovio.rolemanage.ui.role.multiple.MultipleRoleManageController;
import com.privovio.rolemanage.ui.role.multiple.MultipleRoleManageControllerFactory;
import com.privovio.rolemanage.ui.role.multiple.MultipleRoleManageControllerInjector;
import com.privovio.rolemanage.ui.role.multiple.MultipleRoleManagePresenter;
import com.privovio.rolemanage.ui.role.multiple.MultipleRoleManagePresenterFactory;
import com.privovio.rolemanage.ui.role.multiple.MultipleRoleManageView;
import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageActivity;
import com.privovio.rolemanage.ui.role.multiple.MultipleRoleManageInjector;
import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageModule;
import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageModule_ProvideRoleFactory;
import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageModule_ProvideRoleMemberFactory;
import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageModule_ProvideViewFactory;
import com.privovio.rolemanage.ui.role.searchrole.SearchRoleActivity;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddActivity;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddActivityInjector;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddModule;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddModule_ProvideAddedRolesFactory;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddModule_ProvideRoleTypeFactory;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddModule_ProvideStaffIdFactory;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddModule_ProvideActivityFactory;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupView;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupController;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupController_Factory;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupController_MembersInjector;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListFragment;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListFragment_MembersInjector;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListFragmentModule;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListFragmentModule_ProvideViewFactory;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListPresenter;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListPresenter_Factory;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListView;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupPresenter;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupPresenter_Factory;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserActivity;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserArgs;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserArgsFactory;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserArgsReader;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserController;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserMembersInjector;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserPresenterFactory;

import app.core.common.config.ConfigStore;
import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.user.chooser.UserChooserDialogProvider;
import app.user.UserApi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the role-management screens. It serves one injector per screen type through a
 * dispatching injector and takes shared services from a required AppComponent. Providers that are
 * field-initialized in initialize() must be assigned before any injection runs. The constructor
 * guarantees this.
 */
public final class DaggerRoleManageComponent implements RoleManageComponent {
    /**
     * These fourteen fields each yield a builder for one screen type's subcomponent, and
     * injectorMap() files them under that screen's class. Every get() builds a new builder, so
     * each dispatched injection gets its own builder and, through its create method, its own
     * subcomponent with separately cached values.
     */
    private Provider<RoleActivitySubcomponent.RoleActivitySubcomponentBuilder> roleActivityFactory;
    private Provider<ChooseRoleMemberActivitySubcomponent.ChooseRoleMemberActivitySubcomponentBuilder> chooseRoleMemberFactory;
    private Provider<ChooseAreaActivitySubcomponent.ChooseAreaActivitySubcomponentBuilder> chooseAreaFactory;
    private Provider<ChooseSiteActivitySubcomponent.ChooseSiteActivitySubcomponentBuilder> chooseSiteFactory;
    private Provider<RoleAddActivitySubcomponent.RoleAddActivitySubcomponentBuilder> roleAddFactory;
    private Provider<ChooseDepartmentActivitySubcomponent.ChooseDepartmentActivitySubcomponentBuilder> chooseDepartmentFactory;
    private Provider<ChooseTeamLeaderActivitySubcomponent.ChooseTeamLeaderActivitySubcomponentBuilder> chooseTeamLeaderFactory;
    private Provider<MultipleRolemanageActivitySubcomponent.MultipleRolemanageActivitySubcomponentBuilder> multipleRolemanageFactory;
    private Provider<SearchRoleActivitySubcomponent.SearchRoleActivitySubcomponentBuilder> searchRoleFactory;
    private Provider<SearchUserActivitySubcomponent.SearchUserActivitySubcomponentBuilder> searchUserFactory;
    private Provider<RoleMemberFragmentSubcomponent.RoleMemberFragmentSubcomponentBuilder> roleMemberFactory;
    private Provider<RoleMemberDialogFragmentSubcomponent.RoleMemberDialogFragmentSubcomponentBuilder> roleMemberDialogFactory;
    private Provider<RoleGroupListFragmentSubcomponent.RoleGroupListFragmentSubcomponentBuilder> roleGroupListFactory;
    private Provider<RoleManageApplicationSubcomponent.RoleManageApplicationSubcomponentBuilder> roleManageApplicationFactory;
    /**
     * Component-wide providers that the subcomponents reach through
     * DaggerRoleManageComponent.this. They are shared by every screen this component injects;
     * which of them cache their result is settled in initialize(), not by the field type.
     */
    private Provider<RetrofitManager> retrofitManagerProvider;
    private Provider<RoleApi> roleApiProvider;
    private Provider<RoleRepository> roleRepositoryProvider;
    private Provider<ConfigStore> networkManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<ErrorToaster> errorToasterProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<BaseContext> baseContextProvider;
    /**
     * Kept so subcomponent inject methods can call AppComponent accessors directly, as they do for
     * the permission checker, session manager, context, error toaster and app preferences, instead
     * of going through the Provider fields. App preferences have no Provider field at all and are
     * reached only this way.
     */
    private final AppComponent baseComponent;

    /**
     * Gathers the component's inputs. Its constructor is private, so builder() is the only way to
     * get one.
     */
    public static final class Builder {
        /**
         * Stays null until build() fills in a default; this builder has no setter for it.
         */
        private RoleApiModule roleApiModule;
        private AppComponent baseComponent;

        /**
         * A null argument fails here with NullPointerException, so the error surfaces at the call
         * site rather than at build(). Calling this twice keeps the second value.
         */
        public Builder baseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        /**
         * RoleApiModule is optional and defaults to a new instance. AppComponent is required, so
         * build() throws if baseComponent(...) was never called.
         */
        public RoleManageComponent build() {
            if (this.roleApiModule == null) {
                this.roleApiModule = new RoleApiModule();
            }
            // Runs after the module default has been filled in, so the AppComponent is the only
            // input this check can reject, with an IllegalStateException.
            Preconditions.checkBuilderRequirement(this.baseComponent, AppComponent.class);
            // Each build() returns a new component with its own RoleApi and RoleRepository
            // instances, even when the same AppComponent is passed again.
            return new DaggerRoleManageComponent(this.roleApiModule, this.baseComponent);
        }

        private Builder() {
        }
    }

    /**
     * Adapts AppComponent.retrofitManager() to a Provider. get() throws instead of passing on
     * a null, because the base method is declared non-null.
     */
    private static class RetrofitManagerProvider implements Provider<RetrofitManager> {
        private final AppComponent component;

        RetrofitManagerProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public RetrofitManager get() {
            // Calls the AppComponent on every get(). roleApiProvider is the only consumer of this
            // adapter in the component, and it is memoized, so a repeat call happens only if the
            // RoleApi factory itself asks more than once.
            RetrofitManager retrofitManager = this.component.retrofitManager();
            Preconditions.checkNotNull(retrofitManager, "Cannot return null from a non-@Nullable component method");
            return retrofitManager;
        }
    }

    /**
     * Provider view of AppComponent.sessionManager(). It is not memoized and rejects null.
     */
    private static class SessionManagerProvider implements Provider<SessionManager> {
        private final AppComponent component;

        SessionManagerProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public SessionManager get() {
            // Reached by the RoleGroupListPresenter and ChooseRoleMemberPresenter factories
            // through sessionManagerProvider. RoleActivity and RoleController injection bypass
            // this class and call sessionManager() on the AppComponent directly.
            SessionManager sessionManager = this.component.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            return sessionManager;
        }
    }

    /**
     * Entry point for callers; the returned builder still needs baseComponent(...) before build()
     * will succeed.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call from a freshly assembled class map. The
     * second, string-keyed map is empty, so lookup depends only on the class entries. Injecting an
     * object whose exact class is not one of the fourteen keys makes the dispatcher throw instead
     * of skipping it.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
        // The map is sized for the fourteen put calls below. The raw Provider casts are needed
        // because Java generics do not treat a Provider of a specific builder type as a
        // Provider<AndroidInjector.Factory<?>>, even when the builder is such a factory.
        MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> newMapBuilder = MapBuilder.newMapBuilder(14);
        // Keys are concrete classes. The dispatcher matches the runtime class exactly, so a
        // subclass of RoleActivity would not find this entry.
        newMapBuilder.put(RoleActivity.class, (Provider) this.roleActivityFactory);
        newMapBuilder.put(ChooseRoleMemberActivity.class, (Provider) this.chooseRoleMemberFactory);
        newMapBuilder.put(ChooseAreaActivity.class, (Provider) this.chooseAreaFactory);
        newMapBuilder.put(ChooseSiteActivity.class, (Provider) this.chooseSiteFactory);
        newMapBuilder.put(RoleAddActivity.class, (Provider) this.roleAddFactory);
        newMapBuilder.put(ChooseDepartmentActivity.class, (Provider) this.chooseDepartmentFactory);
        newMapBuilder.put(ChooseTeamLeaderActivity.class, (Provider) this.chooseTeamLeaderFactory);
        newMapBuilder.put(MultipleRolemanageActivity.class, (Provider) this.multipleRolemanageFactory);
        newMapBuilder.put(SearchRoleActivity.class, (Provider) this.searchRoleFactory);
        newMapBuilder.put(SearchUserActivity.class, (Provider) this.searchUserFactory);
        newMapBuilder.put(RoleMemberFragment.class, (Provider) this.roleMemberFactory);
        newMapBuilder.put(RoleMemberDialogFragment.class, (Provider) this.roleMemberDialogFactory);
        newMapBuilder.put(RoleGroupListFragment.class, (Provider) this.roleGroupListFactory);
        // The application class is registered the same way as the screens, so it can also be
        // passed through the dispatching injector.
        newMapBuilder.put(RoleManageApplication.class, (Provider) this.roleManageApplicationFactory);
        return newMapBuilder.build();
    }

    /**
     * Returns a new SearchUserPresenterFactory on every call, each holding the component's shared
     * contextProvider. SearchUserActivity injection is its only caller.
     */
    private SearchUserPresenterFactory createUserSearchHelper() {
        return new SearchUserPresenterFactory(this.contextProvider);
    }

    /**
     * Assigns every provider field in dependency order. A provider handed to a factory must
     * already be assigned, or the factory captures null and fails on its first get().
     */
    private void initialize(RoleApiModule roleApiModule, AppComponent baseComponent) {
        // Each screen provider is an anonymous class whose get() builds a new builder. The builder
        // classes are inner classes, so they capture this component and read its provider fields
        // when their subcomponents initialize.
        this.roleActivityFactory = new Provider<RoleActivitySubcomponent.RoleActivitySubcomponentBuilder>() {
            @Override
            public RoleActivitySubcomponent.RoleActivitySubcomponentBuilder get() {
                return new RoleActivitySubcomponentFactory();
            }
        };
        this.chooseRoleMemberFactory = new Provider<ChooseRoleMemberActivitySubcomponent.ChooseRoleMemberActivitySubcomponentBuilder>() {
            @Override
            public ChooseRoleMemberActivitySubcomponent.ChooseRoleMemberActivitySubcomponentBuilder get() {
                return new ChooseRoleMemberActivitySubcomponentFactory();
            }
        };
        this.chooseAreaFactory = new Provider<ChooseAreaActivitySubcomponent.ChooseAreaActivitySubcomponentBuilder>() {
            @Override
            public ChooseAreaActivitySubcomponent.ChooseAreaActivitySubcomponentBuilder get() {
                return new ChooseAreaActivitySubcomponentFactory();
            }
        };
        this.chooseSiteFactory = new Provider<ChooseSiteActivitySubcomponent.ChooseSiteActivitySubcomponentBuilder>() {
            @Override
            public ChooseSiteActivitySubcomponent.ChooseSiteActivitySubcomponentBuilder get() {
                return new ChooseSiteActivitySubcomponentFactory();
            }
        };
        this.roleAddFactory = new Provider<RoleAddActivitySubcomponent.RoleAddActivitySubcomponentBuilder>() {
            @Override
            public RoleAddActivitySubcomponent.RoleAddActivitySubcomponentBuilder get() {
                return new RoleAddActivitySubcomponentFactory();
            }
        };
        this.chooseDepartmentFactory = new Provider<ChooseDepartmentActivitySubcomponent.ChooseDepartmentActivitySubcomponentBuilder>() {
            @Override
            public ChooseDepartmentActivitySubcomponent.ChooseDepartmentActivitySubcomponentBuilder get() {
                return new ChooseDepartmentActivitySubcomponentFactory();
            }
        };
        this.chooseTeamLeaderFactory = new Provider<ChooseTeamLeaderActivitySubcomponent.ChooseTeamLeaderActivitySubcomponentBuilder>() {
            @Override
            public ChooseTeamLeaderActivitySubcomponent.ChooseTeamLeaderActivitySubcomponentBuilder get() {
                return new ChooseTeamLeaderActivitySubcomponentFactory();
            }
        };
        this.multipleRolemanageFactory = new Provider<MultipleRolemanageActivitySubcomponent.MultipleRolemanageActivitySubcomponentBuilder>() {
            @Override
            public MultipleRolemanageActivitySubcomponent.MultipleRolemanageActivitySubcomponentBuilder get() {
                return new MultipleRolemanageActivitySubcomponentFactory();
            }
        };
        this.searchRoleFactory = new Provider<SearchRoleActivitySubcomponent.SearchRoleActivitySubcomponentBuilder>() {
            @Override
            public SearchRoleActivitySubcomponent.SearchRoleActivitySubcomponentBuilder get() {
                return new SearchRoleActivitySubcomponentFactory();
            }
        };
        this.searchUserFactory = new Provider<SearchUserActivitySubcomponent.SearchUserActivitySubcomponentBuilder>() {
            @Override
            public SearchUserActivitySubcomponent.SearchUserActivitySubcomponentBuilder get() {
                return new SearchUserActivitySubcomponentFactory();
            }
        };
        this.roleMemberFactory = new Provider<RoleMemberFragmentSubcomponent.RoleMemberFragmentSubcomponentBuilder>() {
            @Override
            public RoleMemberFragmentSubcomponent.RoleMemberFragmentSubcomponentBuilder get() {
                return new RoleMemberFragmentSubcomponentFactory();
            }
        };
        this.roleMemberDialogFactory = new Provider<RoleMemberDialogFragmentSubcomponent.RoleMemberDialogFragmentSubcomponentBuilder>() {
            @Override
            public RoleMemberDialogFragmentSubcomponent.RoleMemberDialogFragmentSubcomponentBuilder get() {
                return new RoleMemberDialogFragmentSubcomponentFactory();
            }
        };
        this.roleGroupListFactory = new Provider<RoleGroupListFragmentSubcomponent.RoleGroupListFragmentSubcomponentBuilder>() {
            @Override
            public RoleGroupListFragmentSubcomponent.RoleGroupListFragmentSubcomponentBuilder get() {
                return new RoleGroupListFragmentSubcomponentFactory();
            }
        };
        this.roleManageApplicationFactory = new Provider<RoleManageApplicationSubcomponent.RoleManageApplicationSubcomponentBuilder>() {
            @Override
            public RoleManageApplicationSubcomponent.RoleManageApplicationSubcomponentBuilder get() {
                return new RoleManageApplicationSubcomponentFactory();
            }
        };
        // Must come before roleApiProvider, which receives this field's current value; in the
        // reverse order RoleApiFactory would be handed null.
        this.retrofitManagerProvider = new RetrofitManagerProvider(baseComponent);
        // DoubleCheck makes the RoleApi lazy and single for this component. The first get() runs
        // the factory, later calls return the cached object, and two threads racing on the first
        // call still build it only once.
        this.roleApiProvider = DoubleCheck.provider(RoleApiFactory.create(roleApiModule, this.retrofitManagerProvider));
        // The repository is cached the same way and is shared by every presenter built below. It
        // must follow roleApiProvider for the same reason retrofitManagerProvider must precede
        // that line.
        this.roleRepositoryProvider = DoubleCheck.provider(RoleFactory.create(this.roleApiProvider));
        // Unlike the two lines above, the providers from here down are not memoized. Each get()
        // calls the AppComponent again, so whatever scoping the returned service has is decided
        // there, not here.
        this.networkManagerProvider = new NetworkManagerProvider(baseComponent);
        this.contextProvider = new ContextProvider(baseComponent);
        this.errorToasterProvider = new ErrorToasterProvider(baseComponent);
        this.sessionManagerProvider = new SessionManagerProvider(baseComponent);
        this.appRepositoryProvider = new AppRepositoryProvider(baseComponent);
        this.permissionCheckerProvider = new PermissionCheckerProvider(baseComponent);
        // baseContextProvider feeds only the department chooser's presenter, and
        // permissionCheckerProvider feeds only the site chooser's presenter. Other code that needs
        // a PermissionChecker calls the AppComponent directly.
        this.baseContextProvider = new BaseContextProvider(baseComponent);
    }

    /**
     * Attaches a fresh dispatching injector to the target before calling InjectionHelper.inject on
     * it, so the injector is already in place when that call runs. The same object is returned for
     * chaining.
     */
    private RoleManageComponentFactory injectRoleManageInjector(RoleManageComponentFactory roleManageInjector) {
        InjectionHelper.setInjector(roleManageInjector, dispatchingInjector());
        InjectionHelper.inject(roleManageInjector);
        return roleManageInjector;
    }

    @Override
    public void inject(RoleManageComponentFactory roleManageInjector) {
        // Each call builds a new dispatching injector and a new class map, but the screen
        // providers inside them are the same component-wide fields.
        injectRoleManageInjector(roleManageInjector);
    }

    /**
     * Private, so only Builder.build() creates the component, after the builder's checks have
     * passed.
     */
    private DaggerRoleManageComponent(RoleApiModule roleApiModule, AppComponent baseComponent) {
        // The AppComponent is stored before initialize runs, though initialize takes it as a
        // parameter and does not read this field.
        this.baseComponent = baseComponent;
        initialize(roleApiModule, baseComponent);
    }

    /**
     * Provider view of AppComponent.userRepository(). It is not memoized and rejects null.
     */
    private static class BaseContextProvider implements Provider<BaseContext> {
        private final AppComponent component;

        BaseContextProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public BaseContext get() {
            // Each get() calls userRepository() again. The department chooser's presenter is the
            // only consumer of this provider.
            BaseContext baseContext = this.component.userRepository();
            Preconditions.checkNotNull(baseContext, "Cannot return null from a non-@Nullable component method");
            return baseContext;
        }
    }

    /**
     * Provider view of AppComponent.context(). It is not memoized and rejects null.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent component;

        ContextProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public Context get() {
            // context() is also called directly, bypassing this class, when the controllers for
            // multiple-role management, area choosing and department choosing are injected.
            Context context = this.component.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Provider view of AppComponent.appRepository(). It is not memoized and rejects null.
     */
    private static class AppRepositoryProvider implements Provider<AppRepository> {
        private final AppComponent component;

        AppRepositoryProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public AppRepository get() {
            // appRepositoryProvider is consumed only by the area chooser's presenter.
            AppRepository appRepository = this.component.appRepository();
            Preconditions.checkNotNull(appRepository, "Cannot return null from a non-@Nullable component method");
            return appRepository;
        }
    }

    /**
     * Each MultipleRolemanageActivity gets its own subcomponent and a new
     * MultipleRolemanageModule, so anything the module reads from the activity is cached per
     * activity instance, not per component.
     */
    private final class MultipleRolemanageActivitySubcomponentFactory implements MultipleRolemanageActivitySubcomponent.MultipleRolemanageActivitySubcomponentBuilder {
        @Override
        public MultipleRolemanageActivitySubcomponent create(MultipleRolemanageActivity multipleRolemanageActivity) {
            // A null activity is rejected here with NullPointerException before any provider is
            // built.
            Preconditions.checkNotNull(multipleRolemanageActivity);
            return new MultipleRolemanageActivitySubcomponentImpl(new MultipleRolemanageModule(), multipleRolemanageActivity);
        }
    }

    /**
     * Per-activity graph for multiple-role management. The module supplies the view, the
     * RoleMember and the Role from the activity, and the presenter combines them with the shared
     * repository, context and error toaster.
     */
    private final class MultipleRolemanageActivitySubcomponentImpl implements MultipleRolemanageActivitySubcomponent {
        private Provider<MultipleRolemanageActivity> activityProvider;
        private Provider<MultipleRoleManageView> viewProvider;
        private Provider<RoleMember> roleMemberProvider;
        private Provider<Role> roleProvider;
        private Provider<MultipleRoleManagePresenter> presenterProvider;

        /**
         * Not memoized. Every inject call constructs and injects a new controller, while the
         * presenter stays cached for the life of this subcomponent.
         */
        private MultipleRoleManageController createMultipleRoleManageController() {
            MultipleRoleManageController createController = MultipleRoleManageControllerFactory.createController();
            injectMultipleRoleManageController(createController);
            return createController;
        }

        private void initialize(MultipleRolemanageModule multipleRolemanageModule, MultipleRolemanageActivity multipleRolemanageActivity) {
            // Wraps the activity so the module factories can take it as a Provider. It must be
            // assigned before the lines that pass it on.
            this.activityProvider = InstanceFactory.create(multipleRolemanageActivity);
            this.viewProvider = DoubleCheck.provider(MultipleRolemanageModule_ProvideViewFactory.create(multipleRolemanageModule, this.activityProvider));
            this.roleMemberProvider = DoubleCheck.provider(MultipleRolemanageModule_ProvideRoleMemberFactory.create(multipleRolemanageModule, this.activityProvider));
            this.roleProvider = DoubleCheck.provider(MultipleRolemanageModule_ProvideRoleFactory.create(multipleRolemanageModule, this.activityProvider));
            // All three activity-derived providers and the three shared ones must be assigned
            // before this line. DoubleCheck defers the factory, so nothing is built until the
            // first presenterProvider.get().
            this.presenterProvider = DoubleCheck.provider(MultipleRoleManagePresenterFactory.create(this.viewProvider, this.roleMemberProvider, this.roleProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, DaggerRoleManageComponent.this.contextProvider, DaggerRoleManageComponent.this.errorToasterProvider));
        }

        /**
         * Fetches the context and permission checker from the AppComponent when injection runs,
         * with the same non-null check the Provider adapters apply.
         */
        private MultipleRoleManageController injectMultipleRoleManageController(MultipleRoleManageController multipleRoleManageController) {
            Context context = DaggerRoleManageComponent.this.baseComponent.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            MultipleRoleManageControllerInjector.injectContext(multipleRoleManageController, context);
            PermissionChecker permissionChecker = DaggerRoleManageComponent.this.baseComponent.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            MultipleRoleManageControllerInjector.injectPrivilegeValidator(multipleRoleManageController, permissionChecker);
            return multipleRoleManageController;
        }

        private MultipleRolemanageActivity injectMultipleRolemanageActivity(MultipleRolemanageActivity multipleRolemanageActivity) {
            // The presenter is bound first; this get() is the earliest point at which it, and any
            // module value it pulls, can be built. The controller is created and injected second.
            ActivityPresenterBinder.bind(multipleRolemanageActivity, this.presenterProvider.get());
            MultipleRoleManageInjector.injectController(multipleRolemanageActivity, createMultipleRoleManageController());
            return multipleRolemanageActivity;
        }

        @Override
        public void inject(MultipleRolemanageActivity multipleRolemanageActivity) {
            injectMultipleRolemanageActivity(multipleRolemanageActivity);
        }

        /**
         * Runs initialize once. The module and activity live on only inside the providers that
         * initialize builds.
         */
        private MultipleRolemanageActivitySubcomponentImpl(MultipleRolemanageModule multipleRolemanageModule, MultipleRolemanageActivity multipleRolemanageActivity) {
            initialize(multipleRolemanageModule, multipleRolemanageActivity);
        }
    }

    private final class RoleActivitySubcomponentFactory implements RoleActivitySubcomponent.RoleActivitySubcomponentBuilder {
        @Override
        public RoleActivitySubcomponent create(RoleActivity roleActivity) {
            Preconditions.checkNotNull(roleActivity);
            // A new RoleModule is created per activity, so the Role it provides is read from that
            // activity alone.
            return new RoleActivitySubcomponentImpl(new RoleModule(), roleActivity);
        }
    }

    /**
     * The smallest screen graph here: only the Role is read from the activity and cached, while
     * the session manager and permission checker are pulled from the AppComponent during inject.
     */
    private final class RoleActivitySubcomponentImpl implements RoleActivitySubcomponent {
        private Provider<RoleActivity> activityProvider;
        private Provider<Role> roleProvider;

        /**
         * Plays the same part as initialize in the other subcomponents and runs once, from the
         * constructor.
         */
        private void initializeRole(RoleModule roleModule, RoleActivity roleActivity) {
            this.activityProvider = InstanceFactory.create(roleActivity);
            this.roleProvider = DoubleCheck.provider(RoleProvideFactory.create(roleModule, this.activityProvider));
        }

        private RoleActivity injectRoleActivity(RoleActivity roleActivity) {
            // The Role is requested first, so RoleProvideFactory reads it from the activity during
            // this inject call; any later get() on this subcomponent returns the same instance.
            RoleActivityInjector.injectRole(roleActivity, this.roleProvider.get());
            // Fetched directly rather than through sessionManagerProvider; a null result throws
            // instead of reaching the activity.
            SessionManager sessionManager = DaggerRoleManageComponent.this.baseComponent.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            RoleActivityInjector.injectAccountManager(roleActivity, sessionManager);
            PermissionChecker permissionChecker = DaggerRoleManageComponent.this.baseComponent.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            RoleActivityInjector.injectValidator(roleActivity, permissionChecker);
            return roleActivity;
        }

        @Override
        public void inject(RoleActivity roleActivity) {
            injectRoleActivity(roleActivity);
        }

        private RoleActivitySubcomponentImpl(RoleModule roleModule, RoleActivity roleActivity) {
            initializeRole(roleModule, roleActivity);
        }
    }

    private final class RoleAddActivitySubcomponentFactory implements RoleAddActivitySubcomponent.RoleAddActivitySubcomponentBuilder {
        @Override
        public RoleAddActivitySubcomponent create(RoleAddActivity roleAddActivity) {
            Preconditions.checkNotNull(roleAddActivity);
            // A new RoleAddModule per activity, so role type, added roles and staff id are read
            // from that activity only.
            return new RoleAddActivitySubcomponentImpl(new RoleAddModule(), roleAddActivity);
        }
    }

    /**
     * Per-activity graph for adding roles. It reads role type, already-added roles and staff id
     * from the activity, and the presenter combines the view and role type with the shared error
     * toaster, context, ConfigStore and repository.
     */
    private final class RoleAddActivitySubcomponentImpl implements RoleAddActivitySubcomponent {
        private Provider<RoleAddActivity> activityProvider;
        private Provider<RoleGroupView> viewProvider;
        private Provider<String> roleTypeProvider;
        private Provider<RoleGroupPresenter> presenterProvider;
        private Provider<List<Role>> addedRolesProvider;
        private Provider<String> staffIdProvider;

        /**
         * Not cached: each call makes a controller and injects the permission checker and app
         * preferences into it.
         */
        private RoleGroupController createRoleGroupController() {
            RoleGroupController newInstance = RoleGroupController_Factory.newInstance();
            injectRoleGroupController(newInstance);
            return newInstance;
        }

        /**
         * addedRolesProvider and staffIdProvider are assigned after the presenter because the
         * presenter takes neither. Only providers that a factory receives need to come before it.
         */
        private void initialize(RoleAddModule roleAddModule, RoleAddActivity roleAddActivity) {
            this.activityProvider = InstanceFactory.create(roleAddActivity);
            this.viewProvider = DoubleCheck.provider(RoleAddModule_ProvideActivityFactory.create(roleAddModule, this.activityProvider));
            this.roleTypeProvider = DoubleCheck.provider(RoleAddModule_ProvideRoleTypeFactory.create(roleAddModule, this.activityProvider));
            this.presenterProvider = DoubleCheck.provider(RoleGroupPresenter_Factory.create(this.viewProvider, DaggerRoleManageComponent.this.errorToasterProvider, DaggerRoleManageComponent.this.contextProvider, DaggerRoleManageComponent.this.networkManagerProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, this.roleTypeProvider));
            this.addedRolesProvider = DoubleCheck.provider(RoleAddModule_ProvideAddedRolesFactory.create(roleAddModule, this.activityProvider));
            this.staffIdProvider = DoubleCheck.provider(RoleAddModule_ProvideStaffIdFactory.create(roleAddModule, this.activityProvider));
        }

        /**
         * The presenter is bound before the roles, staff id and a freshly built controller are
         * set. The permission checker read last reaches the activity through setPresenter, apart
         * from the presenter bound on the first line.
         */
        private RoleAddActivity injectRoleAddActivity(RoleAddActivity roleAddActivity) {
            ActivityPresenterBinder.bind(roleAddActivity, this.presenterProvider.get());
            RoleAddActivityInjector.setRoles(roleAddActivity, this.addedRolesProvider.get());
            RoleAddActivityInjector.setStaffId(roleAddActivity, this.staffIdProvider.get());
            RoleAddActivityInjector.setController(roleAddActivity, createRoleGroupController());
            PermissionChecker permissionChecker = DaggerRoleManageComponent.this.baseComponent.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            RoleAddActivityInjector.setPresenter(roleAddActivity, permissionChecker);
            return roleAddActivity;
        }

        /**
         * Same body as the method in RoleGroupListFragmentSubcomponentImpl, so a change to how
         * RoleGroupController is injected has to be made in both places. The permission checker is
         * injected before the app preferences.
         */
        private RoleGroupController injectRoleGroupController(RoleGroupController roleGroupController) {
            PermissionChecker permissionChecker = DaggerRoleManageComponent.this.baseComponent.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            RoleGroupController_MembersInjector.injectMPrivilegeValidator(roleGroupController, permissionChecker);
            AppPreferences appPreferences = DaggerRoleManageComponent.this.baseComponent.appPreferences();
            Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable component method");
            RoleGroupController_MembersInjector.injectMAppPreference(roleGroupController, appPreferences);
            return roleGroupController;
        }

        @Override
        public void inject(RoleAddActivity roleAddActivity) {
            injectRoleAddActivity(roleAddActivity);
        }

        private RoleAddActivitySubcomponentImpl(RoleAddModule roleAddModule, RoleAddActivity roleAddActivity) {
            initialize(roleAddModule, roleAddActivity);
        }
    }

    /**
     * Creates a fresh RoleGroupListFragmentModule for each fragment instance.
     */
    private final class RoleGroupListFragmentSubcomponentFactory implements RoleGroupListFragmentSubcomponent.RoleGroupListFragmentSubcomponentBuilder {
        @Override
        public RoleGroupListFragmentSubcomponent create(RoleGroupListFragment roleGroupListFragment) {
            Preconditions.checkNotNull(roleGroupListFragment);
            return new RoleGroupListFragmentSubcomponentImpl(new RoleGroupListFragmentModule(), roleGroupListFragment);
        }
    }

    /**
     * Graph for the role-group list fragment. The fragment supplies only its view, and the
     * presenter draws the session manager, error toaster, context, ConfigStore and repository from
     * the component.
     */
    private final class RoleGroupListFragmentSubcomponentImpl implements RoleGroupListFragmentSubcomponent {
        private Provider<RoleGroupListFragment> fragmentProvider;
        private Provider<RoleGroupListView> viewProvider;
        private Provider<RoleGroupListPresenter> presenterProvider;

        /**
         * Builds a new controller per call; the fragment receives exactly one, during
         * injectRoleGroupListFragment.
         */
        private RoleGroupController createRoleGroupController() {
            RoleGroupController newInstance = RoleGroupController_Factory.newInstance();
            injectRoleGroupController(newInstance);
            return newInstance;
        }

        private void initialize(RoleGroupListFragmentModule roleGroupListModule, RoleGroupListFragment roleGroupListFragment) {
            this.fragmentProvider = InstanceFactory.create(roleGroupListFragment);
            this.viewProvider = DoubleCheck.provider(RoleGroupListFragmentModule_ProvideViewFactory.create(roleGroupListModule, this.fragmentProvider));
            // Five of the presenter's six providers are component-wide, so fragments of this type
            // injected from the same component share one repository instance and the same
            // AppComponent-backed services.
            this.presenterProvider = DoubleCheck.provider(RoleGroupListPresenter_Factory.create(this.viewProvider, DaggerRoleManageComponent.this.sessionManagerProvider, DaggerRoleManageComponent.this.errorToasterProvider, DaggerRoleManageComponent.this.contextProvider, DaggerRoleManageComponent.this.networkManagerProvider, DaggerRoleManageComponent.this.roleRepositoryProvider));
        }

        private RoleGroupController injectRoleGroupController(RoleGroupController roleGroupController) {
            PermissionChecker permissionChecker = DaggerRoleManageComponent.this.baseComponent.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            RoleGroupController_MembersInjector.injectMPrivilegeValidator(roleGroupController, permissionChecker);
            AppPreferences appPreferences = DaggerRoleManageComponent.this.baseComponent.appPreferences();
            Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable component method");
            RoleGroupController_MembersInjector.injectMAppPreference(roleGroupController, appPreferences);
            return roleGroupController;
        }

        private RoleGroupListFragment injectRoleGroupListFragment(RoleGroupListFragment roleGroupListFragment) {
            // Uses FragmentPresenterBinder rather than the activity binder. The controller gets
            // the same permission checker and app preferences as the one on the add-role screen.
            FragmentPresenterBinder.bind(roleGroupListFragment, this.presenterProvider.get());
            RoleGroupListFragment_MembersInjector.injectController(roleGroupListFragment, createRoleGroupController());
            return roleGroupListFragment;
        }

        @Override
        public void inject(RoleGroupListFragment roleGroupListFragment) {
            injectRoleGroupListFragment(roleGroupListFragment);
        }

        private RoleGroupListFragmentSubcomponentImpl(RoleGroupListFragmentModule roleGroupListModule, RoleGroupListFragment roleGroupListFragment) {
            initialize(roleGroupListModule, roleGroupListFragment);
        }
    }

    /**
     * Creates a new RoleMemberDialogModule per dialog fragment, so role, search flag and origin
     * are read from that dialog alone.
     */
    private final class RoleMemberDialogFragmentSubcomponentFactory implements RoleMemberDialogFragmentSubcomponent.RoleMemberDialogFragmentSubcomponentBuilder {
        @Override
        public RoleMemberDialogFragmentSubcomponent create(RoleMemberDialogFragment roleMemberDialogFragment) {
            Preconditions.checkNotNull(roleMemberDialogFragment);
            return new RoleMemberDialogFragmentSubcomponentImpl(new RoleMemberDialogModule(), roleMemberDialogFragment);
        }
    }

    /**
     * Graph for the role-member dialog. It reads the view, Role, search flag and origin string
     * from the fragment through RoleMemberDialogModule and memoizes each, so the presenter and the
     * fragment fields receive the same objects.
     */
    private final class RoleMemberDialogFragmentSubcomponentImpl implements RoleMemberDialogFragmentSubcomponent {
        private Provider<RoleMemberDialogFragment> fragmentProvider;
        private Provider<RoleMemberView> viewProvider;
        private Provider<Role> roleProvider;
        private Provider<Boolean> isSearchProvider;
        private Provider<String> fromProvider;
        private Provider<RoleMemberPresenter> presenterProvider;

        /**
         * Every call returns a new RoleController with the permission checker and session manager
         * injected.
         */
        private RoleController createRoleController() {
            RoleController createController = RoleControllerFactory.createController();
            injectRoleController(createController);
            return createController;
        }

        private void initialize(RoleMemberDialogModule roleMemberDialogModule, RoleMemberDialogFragment roleMemberDialogFragment) {
            this.fragmentProvider = InstanceFactory.create(roleMemberDialogFragment);
            this.viewProvider = DoubleCheck.provider(RoleMemberDialogModule_ProvideViewFactory.create(roleMemberDialogModule, this.fragmentProvider));
            this.roleProvider = DoubleCheck.provider(RoleMemberDialogModule_ProvideRoleFactory.create(roleMemberDialogModule, this.fragmentProvider));
            this.isSearchProvider = DoubleCheck.provider(RoleMemberDialogModule_ProvideIsSearchFactory.create(roleMemberDialogModule, this.fragmentProvider));
            this.fromProvider = DoubleCheck.provider(RoleMemberDialogModule_ProvideFromFactory.create(roleMemberDialogModule, this.fragmentProvider));
            // RoleMemberPresenterFactory.newInstance is handed providers, not values. The
            // repository, context, toaster and ConfigStore come from the component, and the four
            // others come from this dialog.
            this.presenterProvider = DoubleCheck.provider(RoleMemberPresenterFactory.newInstance(this.viewProvider, this.roleProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, DaggerRoleManageComponent.this.contextProvider, DaggerRoleManageComponent.this.errorToasterProvider, DaggerRoleManageComponent.this.networkManagerProvider, this.isSearchProvider, this.fromProvider));
        }

        /**
         * Same body as the method in RoleMemberFragmentSubcomponentImpl; both inject the
         * permission checker before the session manager.
         */
        private RoleController injectRoleController(RoleController roleController) {
            PermissionChecker permissionChecker = DaggerRoleManageComponent.this.baseComponent.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            RoleControllerInjector.injectValidator(roleController, permissionChecker);
            SessionManager sessionManager = DaggerRoleManageComponent.this.baseComponent.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            RoleControllerInjector.injectAccountManager(roleController, sessionManager);
            return roleController;
        }

        private RoleMemberDialogFragment injectRoleMemberDialogFragment(RoleMemberDialogFragment roleMemberDialogFragment) {
            // The presenter goes through the fragment's own setter instead of
            // FragmentPresenterBinder, and then role, search flag and origin are written from the
            // cached providers.
            roleMemberDialogFragment.setPresenter(this.presenterProvider.get());
            RoleMemberDialogFragmentInjector.setRole(roleMemberDialogFragment, this.roleProvider.get());
            // booleanValue() unboxes the cached Boolean; a null from the module would throw
            // NullPointerException here.
            RoleMemberDialogFragmentInjector.setSearch(roleMemberDialogFragment, this.isSearchProvider.get().booleanValue());
            RoleMemberDialogFragmentInjector.setFrom(roleMemberDialogFragment, this.fromProvider.get());
            RoleMemberDialogFragmentInjector.setController(roleMemberDialogFragment, createRoleController());
            return roleMemberDialogFragment;
        }

        @Override
        public void inject(RoleMemberDialogFragment roleMemberDialogFragment) {
            injectRoleMemberDialogFragment(roleMemberDialogFragment);
        }

        private RoleMemberDialogFragmentSubcomponentImpl(RoleMemberDialogModule roleMemberDialogModule, RoleMemberDialogFragment roleMemberDialogFragment) {
            initialize(roleMemberDialogModule, roleMemberDialogFragment);
        }
    }

    private final class RoleMemberFragmentSubcomponentFactory implements RoleMemberFragmentSubcomponent.RoleMemberFragmentSubcomponentBuilder {
        @Override
        public RoleMemberFragmentSubcomponent create(RoleMemberFragment roleMemberFragment) {
            Preconditions.checkNotNull(roleMemberFragment);
            // Each fragment gets its own RoleMemberFragmentModule, so its cached values never mix
            // with a dialog's or another fragment's.
            return new RoleMemberFragmentSubcomponentImpl(new RoleMemberFragmentModule(), roleMemberFragment);
        }
    }

    /**
     * Mirrors the dialog graph but uses RoleMemberFragmentModule factories. The search flag is
     * passed only into the presenter and is not written to the fragment.
     */
    private final class RoleMemberFragmentSubcomponentImpl implements RoleMemberFragmentSubcomponent {
        private Provider<RoleMemberFragment> fragmentProvider;
        private Provider<RoleMemberView> viewProvider;
        private Provider<Role> roleProvider;
        private Provider<Boolean> isSearchProvider;
        private Provider<String> fromProvider;
        private Provider<RoleMemberPresenter> presenterProvider;

        private RoleController createRoleController() {
            RoleController createController = RoleControllerFactory.createController();
            injectRoleController(createController);
            return createController;
        }

        private void initialize(RoleMemberFragmentModule roleMemberFragmentModule, RoleMemberFragment roleMemberFragment) {
            this.fragmentProvider = InstanceFactory.create(roleMemberFragment);
            this.viewProvider = DoubleCheck.provider(RoleMemberHostFactory.create(roleMemberFragmentModule, this.fragmentProvider));
            this.roleProvider = DoubleCheck.provider(RoleMemberRoleFactory.create(roleMemberFragmentModule, this.fragmentProvider));
            this.isSearchProvider = DoubleCheck.provider(RoleMemberBooleanFactory.create(roleMemberFragmentModule, this.fragmentProvider));
            this.fromProvider = DoubleCheck.provider(RoleMemberStringFactory.create(roleMemberFragmentModule, this.fragmentProvider));
            // Same presenter wiring as the dialog, so both screens see one repository instance
            // when they are injected from the same component.
            this.presenterProvider = DoubleCheck.provider(RoleMemberPresenterFactory.newInstance(this.viewProvider, this.roleProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, DaggerRoleManageComponent.this.contextProvider, DaggerRoleManageComponent.this.errorToasterProvider, DaggerRoleManageComponent.this.networkManagerProvider, this.isSearchProvider, this.fromProvider));
        }

        private RoleController injectRoleController(RoleController roleController) {
            PermissionChecker permissionChecker = DaggerRoleManageComponent.this.baseComponent.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            RoleControllerInjector.injectValidator(roleController, permissionChecker);
            SessionManager sessionManager = DaggerRoleManageComponent.this.baseComponent.sessionManager();
            Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            RoleControllerInjector.injectAccountManager(roleController, sessionManager);
            return roleController;
        }

        private RoleMemberFragment injectRoleMemberFragment(RoleMemberFragment roleMemberFragment) {
            // The presenter is bound before the Role and origin are set, and the controller is
            // created last, fresh for this call.
            FragmentPresenterBinder.bind(roleMemberFragment, this.presenterProvider.get());
            RoleMemberFragmentInjector.injectRole(roleMemberFragment, this.roleProvider.get());
            RoleMemberFragmentInjector.injectFrom(roleMemberFragment, this.fromProvider.get());
            RoleMemberFragmentInjector.injectController(roleMemberFragment, createRoleController());
            return roleMemberFragment;
        }

        @Override
        public void inject(RoleMemberFragment roleMemberFragment) {
            injectRoleMemberFragment(roleMemberFragment);
        }

        private RoleMemberFragmentSubcomponentImpl(RoleMemberFragmentModule roleMemberFragmentModule, RoleMemberFragment roleMemberFragment) {
            initialize(roleMemberFragmentModule, roleMemberFragment);
        }
    }

    /**
     * Adapts AppComponent.getNetworkManager() to a Provider of ConfigStore. Like the other
     * adapters, it calls through on every get() and throws instead of returning null.
     */
    private static class NetworkManagerProvider implements Provider<ConfigStore> {
        private final AppComponent component;

        NetworkManagerProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public ConfigStore get() {
            // networkManagerProvider feeds every presenter provider built in a subcomponent here
            // except the multiple-role one.
            ConfigStore networkManager = this.component.getNetworkManager();
            Preconditions.checkNotNull(networkManager, "Cannot return null from a non-@Nullable component method");
            return networkManager;
        }
    }

    private final class SearchRoleActivitySubcomponentFactory implements SearchRoleActivitySubcomponent.SearchRoleActivitySubcomponentBuilder {
        @Override
        public SearchRoleActivitySubcomponent create(SearchRoleActivity searchRoleActivity) {
            Preconditions.checkNotNull(searchRoleActivity);
            // No module is created for this screen, unlike the other factories; the activity is
            // only checked for null.
            return new SearchRoleActivitySubcomponentImpl(searchRoleActivity);
        }
    }

    private final class SearchRoleActivitySubcomponentImpl implements SearchRoleActivitySubcomponent {
        private SearchRoleActivitySubcomponentImpl(SearchRoleActivity searchRoleActivity) {
        }

        @Override
        public void inject(SearchRoleActivity searchRoleActivity) {
        }
    }

    private final class SearchUserActivitySubcomponentFactory implements SearchUserActivitySubcomponent.SearchUserActivitySubcomponentBuilder {
        @Override
        public SearchUserActivitySubcomponent create(SearchUserActivity searchUserActivity) {
            Preconditions.checkNotNull(searchUserActivity);
            // SearchUserArgsReader serves as this screen's module and is created fresh for each
            // activity.
            return new SearchUserActivitySubcomponentImpl(new SearchUserArgsReader(), searchUserActivity);
        }
    }

    /**
     * Search-screen graph. SearchUserArgsReader turns the activity into one cached SearchUserArgs,
     * which the controller receives through its constructor.
     */
    private final class SearchUserActivitySubcomponentImpl implements SearchUserActivitySubcomponent {
        private Provider<SearchUserActivity> activityProvider;
        private Provider<SearchUserArgs> argsProvider;

        /**
         * Each call constructs a new controller, but all of them share the memoized args instance.
         */
        private SearchUserController createSearchUserController() {
            return new SearchUserController(this.argsProvider.get());
        }

        private void initialize(SearchUserArgsReader searchUserArgsReader, SearchUserActivity searchUserActivity) {
            this.activityProvider = InstanceFactory.create(searchUserActivity);
            // The args are read lazily, on the first get(), which happens while a controller is
            // being built during inject.
            this.argsProvider = DoubleCheck.provider(SearchUserArgsFactory.create(searchUserArgsReader, this.activityProvider));
        }

        private SearchUserActivity injectSearchUserActivity(SearchUserActivity searchUserActivity) {
            // The presenter factory comes from the outer component and holds only its context
            // provider, nothing from this activity.
            SearchUserMembersInjector.injectPresenterFactory(searchUserActivity, DaggerRoleManageComponent.this.createUserSearchHelper());
            SearchUserMembersInjector.injectController(searchUserActivity, createSearchUserController());
            return searchUserActivity;
        }

        @Override
        public void inject(SearchUserActivity searchUserActivity) {
            injectSearchUserActivity(searchUserActivity);
        }

        private SearchUserActivitySubcomponentImpl(SearchUserArgsReader searchUserArgsReader, SearchUserActivity searchUserActivity) {
            initialize(searchUserArgsReader, searchUserActivity);
        }
    }

    /**
     * Provider view of AppComponent.errorToaster(). It is not memoized and rejects null.
     */
    private static class ErrorToasterProvider implements Provider<ErrorToaster> {
        private final AppComponent component;

        ErrorToasterProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public ErrorToaster get() {
            // Feeds the presenter factories. Screen injections that need a toaster call
            // errorToaster() directly instead, as the area, role-member, site, team-leader and
            // department choosers do.
            ErrorToaster errorToaster = this.component.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            return errorToaster;
        }
    }

    private final class ChooseAreaActivitySubcomponentFactory implements ChooseAreaActivitySubcomponent.ChooseAreaActivitySubcomponentBuilder {
        @Override
        public ChooseAreaActivitySubcomponent create(ChooseAreaActivity chooseAreaActivity) {
            Preconditions.checkNotNull(chooseAreaActivity);
            // A new ChooseAreaModule per activity; its seven activity-derived values are cached in
            // the subcomponent built here.
            return new ChooseAreaActivitySubcomponentImpl(new ChooseAreaModule(), chooseAreaActivity);
        }
    }

    /**
     * Area-chooser graph with seven values read from the activity. The presenter combines four of
     * them with the app repository, ConfigStore, toaster and role repository, while role, role-add
     * and multiple-manage flags go only to the activity and controller.
     */
    private final class ChooseAreaActivitySubcomponentImpl implements ChooseAreaActivitySubcomponent {
        private Provider<ChooseAreaActivity> activityProvider;
        private Provider<ChooseAreaView> viewProvider;
        private Provider<Boolean> isDoorProvider;
        private Provider<ArrayList<String>> memberIdsProvider;
        private Provider<ArrayList<String>> unableIdsProvider;
        private Provider<ChooseAreaPresenter> presenterProvider;
        private Provider<Role> roleProvider;
        private Provider<Boolean> isRoleAddProvider;
        private Provider<Boolean> multipleManageProvider;

        /**
         * Created anew on each call, then given a context and the memoized Role.
         */
        private ChooseAreaController createChooseAreaController() {
            ChooseAreaController createController = ChooseAreaControllerFactory.create();
            injectChooseAreaController(createController);
            return createController;
        }

        private void initialize(ChooseAreaModule chooseAreaModule, ChooseAreaActivity chooseAreaActivity) {
            this.activityProvider = InstanceFactory.create(chooseAreaActivity);
            this.viewProvider = DoubleCheck.provider(ChooseAreaModule_ProvideViewFactory.create(chooseAreaModule, this.activityProvider));
            this.isDoorProvider = DoubleCheck.provider(ChooseAreaModule_ProvideChooseDoorFactory.create(chooseAreaModule, this.activityProvider));
            this.memberIdsProvider = DoubleCheck.provider(ChooseAreaModule_ProvideSelectedIdsFactory.create(chooseAreaModule, this.activityProvider));
            this.unableIdsProvider = DoubleCheck.provider(ChooseAreaModule_ProvideUnableIdsFactory.create(chooseAreaModule, this.activityProvider));
            // memberIdsProvider is memoized, so the ArrayList the presenter receives is the very
            // list later passed to setSelectedIds, and changes made through one reference are seen
            // by the other.
            this.presenterProvider = DoubleCheck.provider(ChooseAreaPresenter_Factory.create(this.viewProvider, DaggerRoleManageComponent.this.appRepositoryProvider, this.isDoorProvider, DaggerRoleManageComponent.this.networkManagerProvider, DaggerRoleManageComponent.this.errorToasterProvider, this.memberIdsProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, this.unableIdsProvider));
            // Assigned after the presenter because the presenter does not take it; the same holds
            // for the two flag providers below.
            this.roleProvider = DoubleCheck.provider(ChooseAreaModule_ProvideRoleFactory.create(chooseAreaModule, this.activityProvider));
            this.isRoleAddProvider = DoubleCheck.provider(ChooseAreaModule_ProvideRoleAddFactory.create(chooseAreaModule, this.activityProvider));
            this.multipleManageProvider = DoubleCheck.provider(ChooseAreaModule_ProvideMultipleManageFactory.create(chooseAreaModule, this.activityProvider));
        }

        private ChooseAreaActivity injectChooseAreaActivity(ChooseAreaActivity chooseAreaActivity) {
            // createChooseAreaController reads roleProvider before setRole does, but DoubleCheck
            // gives both the same Role object.
            ActivityPresenterBinder.bind(chooseAreaActivity, this.presenterProvider.get());
            ChooseAreaActivityInjector.setController(chooseAreaActivity, createChooseAreaController());
            // Three Boolean flags are unboxed in this method, and each would throw
            // NullPointerException on a null value.
            ChooseAreaActivityInjector.setIsDoor(chooseAreaActivity, this.isDoorProvider.get().booleanValue());
            ChooseAreaActivityInjector.setRole(chooseAreaActivity, this.roleProvider.get());
            ErrorToaster errorToaster = DaggerRoleManageComponent.this.baseComponent.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            ChooseAreaActivityInjector.setErrorToaster(chooseAreaActivity, errorToaster);
            ChooseAreaActivityInjector.setRoleAdd(chooseAreaActivity, this.isRoleAddProvider.get().booleanValue());
            ChooseAreaActivityInjector.setSelectedIds(chooseAreaActivity, this.memberIdsProvider.get());
            ChooseAreaActivityInjector.setMultipleManage(chooseAreaActivity, this.multipleManageProvider.get().booleanValue());
            return chooseAreaActivity;
        }

        private ChooseAreaController injectChooseAreaController(ChooseAreaController chooseAreaController) {
            Context context = DaggerRoleManageComponent.this.baseComponent.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            ChooseAreaControllerInjector.setContext(chooseAreaController, context);
            ChooseAreaControllerInjector.setRole(chooseAreaController, this.roleProvider.get());
            return chooseAreaController;
        }

        @Override
        public void inject(ChooseAreaActivity chooseAreaActivity) {
            injectChooseAreaActivity(chooseAreaActivity);
        }

        private ChooseAreaActivitySubcomponentImpl(ChooseAreaModule chooseAreaModule, ChooseAreaActivity chooseAreaActivity) {
            initialize(chooseAreaModule, chooseAreaActivity);
        }
    }

    private final class ChooseRoleMemberActivitySubcomponentFactory implements ChooseRoleMemberActivitySubcomponent.ChooseRoleMemberActivitySubcomponentBuilder {
        @Override
        public ChooseRoleMemberActivitySubcomponent create(ChooseRoleMemberActivity chooseRoleMemberActivity) {
            Preconditions.checkNotNull(chooseRoleMemberActivity);
            // A new ChooseRoleMemberModule per activity; its chooser service is therefore cached
            // per activity, not per component.
            return new ChooseRoleMemberActivitySubcomponentImpl(new ChooseRoleMemberModule(), chooseRoleMemberActivity);
        }
    }

    /**
     * Graph for choosing role members, with the largest presenter here. Six values come from the
     * activity, the route service is built from the component's context, and five services come
     * from the component.
     */
    private final class ChooseRoleMemberActivitySubcomponentImpl implements ChooseRoleMemberActivitySubcomponent {
        private Provider<ChooseRoleMemberActivity> activityProvider;
        private Provider<ChooseRoleMemberView> viewProvider;
        private Provider<UserApi> routeServiceProvider;
        private Provider<Role> roleProvider;
        private Provider<Integer> selectedMemberTypeProvider;
        private Provider<Department> departmentProvider;
        private Provider<ArrayList<WorkerAttrs>> workerAttrsProvider;
        private Provider<ArrayList<String>> selectedAttrsProvider;
        private Provider<ChooseRoleMemberPresenter> presenterProvider;
        private Provider<UserChooserDialogProvider> userChooserProvider;

        private void initialize(ChooseRoleMemberModule chooseRoleMemberModule, ChooseRoleMemberActivity chooseRoleMemberActivity) {
            this.activityProvider = InstanceFactory.create(chooseRoleMemberActivity);
            this.viewProvider = DoubleCheck.provider(ViewProviderFactory.create(chooseRoleMemberModule, this.activityProvider));
            // Built from the component's context provider instead of the activity, yet still
            // memoized only for this activity's subcomponent.
            this.routeServiceProvider = DoubleCheck.provider(RouteServiceProviderFactory.create(chooseRoleMemberModule, DaggerRoleManageComponent.this.contextProvider));
            this.roleProvider = DoubleCheck.provider(RoleProviderFactory.create(chooseRoleMemberModule, this.activityProvider));
            this.selectedMemberTypeProvider = DoubleCheck.provider(SelectedMemberTypeProviderFactory.create(chooseRoleMemberModule, this.activityProvider));
            this.departmentProvider = DoubleCheck.provider(DepartmentProviderFactory.create(chooseRoleMemberModule, this.activityProvider));
            this.workerAttrsProvider = DoubleCheck.provider(WorkerAttrsProviderFactory.create(chooseRoleMemberModule, this.activityProvider));
            this.selectedAttrsProvider = DoubleCheck.provider(SelectedAttrsProviderFactory.create(chooseRoleMemberModule, this.activityProvider));
            // The presenter takes twelve providers: view, Role, selected member type, department,
            // worker attributes and selected attributes from the activity; the route service; and
            // the repository, ConfigStore, toaster, session manager and context from the
            // component.
            this.presenterProvider = DoubleCheck.provider(ChooseRoleMemberPresenter_Factory.create(this.viewProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, DaggerRoleManageComponent.this.networkManagerProvider, this.routeServiceProvider, DaggerRoleManageComponent.this.errorToasterProvider, DaggerRoleManageComponent.this.sessionManagerProvider, DaggerRoleManageComponent.this.contextProvider, this.roleProvider, this.selectedMemberTypeProvider, this.departmentProvider, this.workerAttrsProvider, this.selectedAttrsProvider));
            // Built from the module alone, with no activity input.
            this.userChooserProvider = DoubleCheck.provider(SingletonServiceProviderFactory.create(chooseRoleMemberModule));
        }

        private ChooseRoleMemberActivity injectChooseRoleMemberActivity(ChooseRoleMemberActivity chooseRoleMemberActivity) {
            // The error toaster, read fresh from the AppComponent, is passed through
            // injectPresenter, while the role and chooser service come from this subcomponent's
            // caches.
            ActivityPresenterBinder.bind(chooseRoleMemberActivity, this.presenterProvider.get());
            ErrorToaster errorToaster = DaggerRoleManageComponent.this.baseComponent.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            ChooseRoleMemberInjector.injectPresenter(chooseRoleMemberActivity, errorToaster);
            ChooseRoleMemberInjector.injectRole(chooseRoleMemberActivity, this.roleProvider.get());
            ChooseRoleMemberInjector.injectService(chooseRoleMemberActivity, this.userChooserProvider.get());
            return chooseRoleMemberActivity;
        }

        @Override
        public void inject(ChooseRoleMemberActivity chooseRoleMemberActivity) {
            injectChooseRoleMemberActivity(chooseRoleMemberActivity);
        }

        private ChooseRoleMemberActivitySubcomponentImpl(ChooseRoleMemberModule chooseRoleMemberModule, ChooseRoleMemberActivity chooseRoleMemberActivity) {
            initialize(chooseRoleMemberModule, chooseRoleMemberActivity);
        }
    }

    private final class ChooseSiteActivitySubcomponentFactory implements ChooseSiteActivitySubcomponent.ChooseSiteActivitySubcomponentBuilder {
        @Override
        public ChooseSiteActivitySubcomponent create(ChooseSiteActivity chooseSiteActivity) {
            Preconditions.checkNotNull(chooseSiteActivity);
            // A new ChooseSiteModule per activity, so user id, unable ids and the add-immediately
            // flag are read from that activity alone.
            return new ChooseSiteActivitySubcomponentImpl(new ChooseSiteModule(), chooseSiteActivity);
        }
    }

    /**
     * Site-chooser graph. The presenter gets the view, unable ids and Role from the activity plus
     * the permission checker, ConfigStore, repository and toaster from the component, and user id
     * and add-immediately go to the activity only.
     */
    private final class ChooseSiteActivitySubcomponentImpl implements ChooseSiteActivitySubcomponent {
        private Provider<ChooseSiteActivity> activityProvider;
        private Provider<ChooseSiteView> viewProvider;
        private Provider<ArrayList<String>> unableIdsProvider;
        private Provider<Role> roleProvider;
        private Provider<ChooseSitePresenter> presenterProvider;
        private Provider<String> userIdProvider;
        private Provider<Boolean> addImmediatelyProvider;

        /**
         * Each call makes a new controller holding the cached Role.
         */
        private ChooseSiteController createChooseSiteController() {
            ChooseSiteController create = ChooseSiteController_Factory.create();
            injectChooseSiteController(create);
            return create;
        }

        private void initialize(ChooseSiteModule chooseSiteModule, ChooseSiteActivity chooseSiteActivity) {
            this.activityProvider = InstanceFactory.create(chooseSiteActivity);
            this.viewProvider = DoubleCheck.provider(ChooseSiteModule_ProvideViewFactory.create(chooseSiteModule, this.activityProvider));
            this.unableIdsProvider = DoubleCheck.provider(ChooseSiteModule_ProvideUnableIdsFactory.create(chooseSiteModule, this.activityProvider));
            this.roleProvider = DoubleCheck.provider(ChooseSiteModule_ProvideRoleFactory.create(chooseSiteModule, this.activityProvider));
            // The only presenter here given permissionCheckerProvider; the other screens needing
            // permission checks have a PermissionChecker fetched directly and injected into them.
            this.presenterProvider = DoubleCheck.provider(ChooseSitePresenter_Factory.create(this.viewProvider, DaggerRoleManageComponent.this.permissionCheckerProvider, DaggerRoleManageComponent.this.networkManagerProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, DaggerRoleManageComponent.this.errorToasterProvider, this.unableIdsProvider, this.roleProvider));
            this.userIdProvider = DoubleCheck.provider(ChooseSiteModule_ProvideUserIdFactory.create(chooseSiteModule, this.activityProvider));
            this.addImmediatelyProvider = DoubleCheck.provider(ChooseSiteModule_ProvideAddImmediatelyFactory.create(chooseSiteModule, this.activityProvider));
        }

        private ChooseSiteActivity injectChooseSiteActivity(ChooseSiteActivity chooseSiteActivity) {
            // The toaster is set before the controller is built, and the controller reads the Role
            // before setRole does; the shared cache keeps both Roles identical.
            ActivityPresenterBinder.bind(chooseSiteActivity, this.presenterProvider.get());
            ErrorToaster errorToaster = DaggerRoleManageComponent.this.baseComponent.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            ChooseSiteActivityInjector.setErrorToaster(chooseSiteActivity, errorToaster);
            ChooseSiteActivityInjector.setController(chooseSiteActivity, createChooseSiteController());
            ChooseSiteActivityInjector.setRole(chooseSiteActivity, this.roleProvider.get());
            ChooseSiteActivityInjector.setUserId(chooseSiteActivity, this.userIdProvider.get());
            // Unboxes the cached flag, so a null from the module would throw NullPointerException.
            ChooseSiteActivityInjector.setAddImmediately(chooseSiteActivity, this.addImmediatelyProvider.get().booleanValue());
            return chooseSiteActivity;
        }

        private ChooseSiteController injectChooseSiteController(ChooseSiteController chooseSiteController) {
            ChooseSiteControllerInjector.setRole(chooseSiteController, this.roleProvider.get());
            return chooseSiteController;
        }

        @Override
        public void inject(ChooseSiteActivity chooseSiteActivity) {
            injectChooseSiteActivity(chooseSiteActivity);
        }

        private ChooseSiteActivitySubcomponentImpl(ChooseSiteModule chooseSiteModule, ChooseSiteActivity chooseSiteActivity) {
            initialize(chooseSiteModule, chooseSiteActivity);
        }
    }

    private final class ChooseTeamLeaderActivitySubcomponentFactory implements ChooseTeamLeaderActivitySubcomponent.ChooseTeamLeaderActivitySubcomponentBuilder {
        @Override
        public ChooseTeamLeaderActivitySubcomponent create(ChooseTeamLeaderActivity chooseTeamLeaderActivity) {
            Preconditions.checkNotNull(chooseTeamLeaderActivity);
            // A new ChooseTeamLeaderModule per activity supplies the view, department and Role.
            return new ChooseTeamLeaderActivitySubcomponentImpl(new ChooseTeamLeaderModule(), chooseTeamLeaderActivity);
        }
    }

    /**
     * Team-leader chooser graph. The presenter takes the view, department and Role from the
     * activity and the ConfigStore, context and repository from the component.
     */
    private final class ChooseTeamLeaderActivitySubcomponentImpl implements ChooseTeamLeaderActivitySubcomponent {
        private Provider<ChooseTeamLeaderActivity> activityProvider;
        private Provider<ChooseTeamLeaderView> viewProvider;
        private Provider<Department> departmentProvider;
        private Provider<Role> roleProvider;
        private Provider<ChooseTeamLeaderPresenter> presenterProvider;

        private void initialize(ChooseTeamLeaderModule chooseTeamLeaderModule, ChooseTeamLeaderActivity chooseTeamLeaderActivity) {
            this.activityProvider = InstanceFactory.create(chooseTeamLeaderActivity);
            this.viewProvider = DoubleCheck.provider(ChooseTeamLeaderModule_ProvideViewFactory.create(chooseTeamLeaderModule, this.activityProvider));
            this.departmentProvider = DoubleCheck.provider(ChooseTeamLeaderModule_ProvideDepartmentFactory.create(chooseTeamLeaderModule, this.activityProvider));
            this.roleProvider = DoubleCheck.provider(ChooseTeamLeaderModule_ProvideRoleFactory.create(chooseTeamLeaderModule, this.activityProvider));
            // The presenter's parameter order mixes activity and component providers; all six are
            // assigned before this line.
            this.presenterProvider = DoubleCheck.provider(ChooseTeamLeaderPresenter_Factory.create(this.viewProvider, DaggerRoleManageComponent.this.networkManagerProvider, this.departmentProvider, DaggerRoleManageComponent.this.contextProvider, this.roleProvider, DaggerRoleManageComponent.this.roleRepositoryProvider));
        }

        private ChooseTeamLeaderActivity injectChooseTeamLeaderActivity(ChooseTeamLeaderActivity chooseTeamLeaderActivity) {
            ActivityPresenterBinder.bind(chooseTeamLeaderActivity, this.presenterProvider.get());
            // The controller is constructed directly and gets no member injection, unlike the
            // other screens' controllers, so it receives nothing from this graph.
            ChooseTeamLeaderFieldInjector.setController(chooseTeamLeaderActivity, new ChooseTeamLeaderController());
            ChooseTeamLeaderFieldInjector.setRole(chooseTeamLeaderActivity, this.roleProvider.get());
            ErrorToaster errorToaster = DaggerRoleManageComponent.this.baseComponent.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            // The toaster fetched from the AppComponent reaches the activity through setLoader.
            ChooseTeamLeaderFieldInjector.setLoader(chooseTeamLeaderActivity, errorToaster);
            return chooseTeamLeaderActivity;
        }

        @Override
        public void inject(ChooseTeamLeaderActivity chooseTeamLeaderActivity) {
            injectChooseTeamLeaderActivity(chooseTeamLeaderActivity);
        }

        private ChooseTeamLeaderActivitySubcomponentImpl(ChooseTeamLeaderModule chooseTeamLeaderModule, ChooseTeamLeaderActivity chooseTeamLeaderActivity) {
            initialize(chooseTeamLeaderModule, chooseTeamLeaderActivity);
        }
    }

    private final class ChooseDepartmentActivitySubcomponentFactory implements ChooseDepartmentActivitySubcomponent.ChooseDepartmentActivitySubcomponentBuilder {
        @Override
        public ChooseDepartmentActivitySubcomponent create(ChooseDepartmentActivity chooseDepartmentActivity) {
            Preconditions.checkNotNull(chooseDepartmentActivity);
            // A new ChooseDepartmentModule per activity, so the seven values it provides are
            // cached per activity instance.
            return new ChooseDepartmentActivitySubcomponentImpl(new ChooseDepartmentModule(), chooseDepartmentActivity);
        }
    }

    /**
     * Department-chooser graph. Seven values are read from the activity; the presenter takes six
     * of them with the repository, toaster, ConfigStore and BaseContext, and the worker name goes
     * only to the controller.
     */
    private final class ChooseDepartmentActivitySubcomponentImpl implements ChooseDepartmentActivitySubcomponent {
        private Provider<ChooseDepartmentActivity> activityProvider;
        private Provider<ChooseDepartmentView> viewProvider;
        private Provider<ArrayList<Department>> selectedDepartmentsProvider;
        private Provider<ArrayList<String>> unableLeaderIdsProvider;
        private Provider<String> workerIdProvider;
        private Provider<Role> roleProvider;
        private Provider<Boolean> multipleManageProvider;
        private Provider<ChooseDepartmentPresenter> presenterProvider;
        private Provider<String> workerNameProvider;

        /**
         * Each call makes a new controller with a context and the cached worker name.
         */
        private ChooseDepartmentController createChooseDepartmentController() {
            ChooseDepartmentController create = ChooseDepartmentControllerFactory.create();
            injectChooseDepartmentController(create);
            return create;
        }

        private void initialize(ChooseDepartmentModule chooseDepartmentModule, ChooseDepartmentActivity chooseDepartmentActivity) {
            this.activityProvider = InstanceFactory.create(chooseDepartmentActivity);
            this.viewProvider = DoubleCheck.provider(ChooseDepartmentViewFactory.create(chooseDepartmentModule, this.activityProvider));
            this.selectedDepartmentsProvider = DoubleCheck.provider(SelectedDepartmentsFactory.create(chooseDepartmentModule, this.activityProvider));
            this.unableLeaderIdsProvider = DoubleCheck.provider(UnableLeaderIdsFactory.create(chooseDepartmentModule, this.activityProvider));
            this.workerIdProvider = DoubleCheck.provider(WorkerIdFactory.create(chooseDepartmentModule, this.activityProvider));
            this.roleProvider = DoubleCheck.provider(DepartmentRoleFactory.create(chooseDepartmentModule, this.activityProvider));
            this.multipleManageProvider = DoubleCheck.provider(MultipleManageFactory.create(chooseDepartmentModule, this.activityProvider));
            // The presenter receives ten providers, including baseContextProvider, which no other
            // graph uses; multipleManageProvider is shared with the activity field set later.
            this.presenterProvider = DoubleCheck.provider(ChooseDepartmentPresenter_Factory.create(this.viewProvider, this.selectedDepartmentsProvider, this.unableLeaderIdsProvider, this.workerIdProvider, this.roleProvider, DaggerRoleManageComponent.this.roleRepositoryProvider, DaggerRoleManageComponent.this.errorToasterProvider, DaggerRoleManageComponent.this.networkManagerProvider, this.multipleManageProvider, DaggerRoleManageComponent.this.baseContextProvider));
            // Assigned after the presenter because only the controller reads it.
            this.workerNameProvider = DoubleCheck.provider(WorkerNameFactory.create(chooseDepartmentModule, this.activityProvider));
        }

        private ChooseDepartmentActivity injectChooseDepartmentActivity(ChooseDepartmentActivity chooseDepartmentActivity) {
            ActivityPresenterBinder.bind(chooseDepartmentActivity, this.presenterProvider.get());
            ChooseDepartmentActivityFieldSetter.setDepartmentController(chooseDepartmentActivity, createChooseDepartmentController());
            // The same cached Boolean the presenter holds, unboxed here; a null value would throw
            // NullPointerException.
            ChooseDepartmentActivityFieldSetter.setMultipleManage(chooseDepartmentActivity, this.multipleManageProvider.get().booleanValue());
            ErrorToaster errorToaster = DaggerRoleManageComponent.this.baseComponent.errorToaster();
            Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
            ChooseDepartmentActivityFieldSetter.setErrorToaster(chooseDepartmentActivity, errorToaster);
            return chooseDepartmentActivity;
        }

        private ChooseDepartmentController injectChooseDepartmentController(ChooseDepartmentController chooseDepartmentController) {
            Context context = DaggerRoleManageComponent.this.baseComponent.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            ChooseDepartmentControllerFieldSetter.setContext(chooseDepartmentController, context);
            // The worker name goes only to the controller, read through its memoized provider.
            ChooseDepartmentControllerFieldSetter.setName(chooseDepartmentController, this.workerNameProvider.get());
            return chooseDepartmentController;
        }

        @Override
        public void inject(ChooseDepartmentActivity chooseDepartmentActivity) {
            injectChooseDepartmentActivity(chooseDepartmentActivity);
        }

        private ChooseDepartmentActivitySubcomponentImpl(ChooseDepartmentModule chooseDepartmentModule, ChooseDepartmentActivity chooseDepartmentActivity) {
            initialize(chooseDepartmentModule, chooseDepartmentActivity);
        }
    }

    /**
     * The builder type here is a class, so this factory extends it rather than implementing an
     * interface; create still rejects a null application before building.
     */
    private final class RoleManageApplicationSubcomponentFactory extends RoleManageApplicationSubcomponent.RoleManageApplicationSubcomponentBuilder {
        @Override
        public RoleManageApplicationSubcomponent create(RoleManageApplication roleManageApplication) {
            Preconditions.checkNotNull(roleManageApplication);
            return new RoleManageApplicationSubcomponentImpl(roleManageApplication);
        }
    }

    private final class RoleManageApplicationSubcomponentImpl implements RoleManageApplicationSubcomponent {
        private RoleManageApplicationSubcomponentImpl(RoleManageApplication roleManageApplication) {
        }

        @Override
        public void inject(RoleManageApplication roleManageApplication) {
        }
    }

    /**
     * Provider view of AppComponent.permissionChecker(). It is not memoized and rejects null.
     */
    private static class PermissionCheckerProvider implements Provider<PermissionChecker> {
        private final AppComponent component;

        PermissionCheckerProvider(AppComponent baseComponent) {
            this.component = baseComponent;
        }

        @Override
        public PermissionChecker get() {
            PermissionChecker permissionChecker = this.component.permissionChecker();
            Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            return permissionChecker;
        }
    }
}
