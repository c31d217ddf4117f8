/*
 * Wires the application-management screens to their dependencies: a root object draws shared
 * services from an AppComponent and builds a small per-screen graph for each activity, fragment or
 * the application class it is asked to inject. The root holds the cached chain AppService,
 * template storage and ApplicationRepository, plus uncached bridges to the AppComponent. The
 * nested screen classes are inner classes, so they read these through the outer instance and every
 * screen shares them. Injection starts at inject(ApplicationComponentHolder), which installs a
 * dispatching injector. Its map sends each class to a builder provider; the builder null-checks
 * the target and creates the screen graph, whose inject sets that screen's fields.
 * Builder.setAppComponent must run before build, and initialize must assign each provider before
 * any factory that takes it.
 */
package com.privovio.application.di;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.application.ApplicationApplication;
import com.privovio.application.api.AppService;
import com.privovio.application.api.ApplicationRepository;
import com.privovio.application.api.ServiceFactory;
import com.privovio.application.storage.AppTemplateStorage;
import com.privovio.application.storage.ContextBoundFactory;
import com.privovio.application.ui.adduser.AddUserActivity;
import com.privovio.application.ui.adduser.AddUserActivityMembersInjector;
import com.privovio.application.ui.adduser.AddUserController;
import com.privovio.application.ui.adduser.AddUserControllerFactory;
import com.privovio.application.ui.adduser.AddUserModule;
import com.privovio.application.ui.adduser.AddUserStringFactory;
import com.privovio.application.ui.adduser.AddUserActivityProvidesFactory;
import com.privovio.application.ui.adduser.AddUserPresenter;
import com.privovio.application.ui.adduser.AddUserPresenterFactory;
import com.privovio.application.ui.adduser.AddUserView;
import com.privovio.application.ui.assign.AssignActivity;
import com.privovio.application.ui.assign.AssignActivityInjector;
import com.privovio.application.ui.assign.IntentExtractor;
import com.privovio.application.ui.assign.AssignFormProvider;
import com.privovio.application.ui.assign.AssignParamProvider;
import com.privovio.application.ui.assign.AssignStringProvider;
import com.privovio.application.ui.assign.AssignStringListProvider;
import com.privovio.application.ui.assign.AssignRoleListProvider;
import com.privovio.application.ui.assign.AssignTextProvider;
import com.privovio.application.ui.assign.AssignViewProvider;
import com.privovio.application.ui.assign.AssignUserPresenter;
import com.privovio.application.ui.assign.AssignPresenterFactory;
import com.privovio.application.ui.assign.AssignUserView;
import com.privovio.application.ui.assignapp.AssignAppActivity;
import com.privovio.application.ui.assignapp.AssignAppActivity_MembersInjector;
import com.privovio.application.ui.assignapp.AssignAppController;
import com.privovio.application.ui.assignapp.AssignAppController_Factory;
import com.privovio.application.ui.assignapp.AssignAppController_MembersInjector;
import com.privovio.application.ui.assignapp.AssignAppMvrxViewModelFactory;
import com.privovio.application.ui.assignapp.AssignAppViewModel;
import com.privovio.application.ui.assignbyuser.AssignAppByUserViewModel;
import com.privovio.application.ui.assignbyuser.AssignByUserActivity;
import com.privovio.application.ui.assignbyuser.ApplicationAssignViewModelFactory;
import com.privovio.application.ui.assignbyuser.applist.ApplicationAssignInjector;
import com.privovio.application.ui.assignbyuser.applist.AssignAppListFragment;
import com.privovio.application.ui.assignbyuser.search.AssignFilteredAppListFragment;
import com.privovio.application.ui.assigned.AssignedActivity;
import com.privovio.application.ui.assigned.organizations.AssignedOrganizationsController;
import com.privovio.application.ui.assigned.organizations.AssignedOrganizationsFragment;
import com.privovio.application.ui.assigned.organizations.AssignedOrganizationsPresenter;
import com.privovio.application.ui.assigned.organizations.OrganizationControllerFactory;
import com.privovio.application.ui.assigned.organizations.AssignedOrganizationsView;
import com.privovio.application.ui.assigned.organizations.OrganizationModule;
import com.privovio.application.ui.assigned.organizations.OrganizationNameFactory;
import com.privovio.application.ui.assigned.organizations.OrganizationDataFactory;
import com.privovio.application.ui.assigned.users.AssignedUsersController;
import com.privovio.application.ui.assigned.users.AssignedUsersControllerFactory;
import com.privovio.application.ui.assigned.users.AssignedUsersFragment;
import com.privovio.application.ui.assigned.users.AssignedUserViewInjector;
import com.privovio.application.ui.assigned.users.AssignedUsersHelper;
import com.privovio.application.ui.assigned.users.AssignedUserStringFactory;
import com.privovio.application.ui.assigned.users.AssignedUserHelperFactory;
import com.privovio.application.ui.assigned.users.AssignedUsersPresenter;
import com.privovio.application.ui.assigned.users.AssignedUserAdapterFactory;
import com.privovio.application.ui.assigned.users.AssignedUsersView;
import com.privovio.application.ui.list.ApplicationListActivity;
import com.privovio.application.ui.list.ApplicationListActivityInjector;
import com.privovio.application.ui.list.ApplicationListController;
import com.privovio.application.ui.list.ApplicationListControllerFactory;
import com.privovio.application.ui.list.ApplicationListModule;
import com.privovio.application.ui.list.ApplicationListProvidesFactory;
import com.privovio.application.ui.list.ApplicationListPresenter;
import com.privovio.application.ui.list.ApplicationListPresenterFactory;
import com.privovio.application.ui.list.ApplicationListView;
import com.privovio.application.ui.search.user.SearchUserActivity;
import com.privovio.application.ui.search.user.SearchUserController;
import com.privovio.application.ui.search.user.SearchUserModule;
import com.privovio.application.ui.search.user.SearchUserNameFactory;
import com.privovio.application.ui.search.user.SearchUserActivityFactory;
import com.privovio.application.ui.search.user.SearchUserPresenter;
import com.privovio.application.ui.search.user.SearchUserPresenterFactory;
import com.privovio.application.ui.search.user.SearchUserView;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.data.models.idp.AppRole;
import com.privovio.data.models.idp.AssignParam;
import com.privovio.data.models.idp.TemplateAdvancedForm;
import com.privovio.data.models.idp.TemplateText;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import app.core.common.config.ConfigStore;
import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of this module. Everything it hands out comes from the AppComponent passed to
 * the Builder, plus an ApplicationApiModule. Each activity, fragment and the application class gets its own
 * subcomponent through the injector map below. Providers wrapped in DoubleCheck hold one instance
 * for as long as their owner lives: the root ones once per component, the inner ones once per
 * injected screen.
 */
public final class ApplicationComponentImpl implements ApplicationComponent {
  /**
   * Kept so that inner screen classes can fetch preferences, Gson and the error toaster straight
   * from the AppComponent at inject time, instead of through the bridge providers.
   */
  private final AppComponent appComponent;

  /**
   * Twelve builder providers, one per injectable class, assigned in initialize and read only by
   * getInjectorMap. Each get returns a new builder, so no screen graph is reused between
   * injections.
   */
  private Provider<ApplicationListActivitySubcomponent.Builder> listSubcomponentProvider;

  private Provider<AssignedActivitySubcomponent.Builder> assignedSubcomponentProvider;

  private Provider<AddUserActivitySubcomponent.Builder> addUserSubcomponentProvider;

  private Provider<AssignActivitySubcomponent.Builder> assignSubcomponentProvider;

  private Provider<SearchUserActivitySubcomponent.Builder> searchUserSubcomponentProvider;

  private Provider<AssignByUserActivitySubcomponent.Builder> assignByUserSubcomponentProvider;

  private Provider<AssignAppActivitySubcomponent.Builder> assignAppSubcomponentProvider;

  private Provider<ApplicationInjectorBuilder.Builder> applicationSubcomponentProvider;

  private Provider<AssignedUsersSubcomponent.Builder> assignedUsersSubcomponentProvider;

  private Provider<AssignedOrganizationsSubcomponent.Builder> assignedOrganizationsSubcomponentProvider;

  private Provider<AssignByUserFragmentSubcomponent.Builder> assignByUserGroupSubcomponentProvider;

  private Provider<AssignByUserDetailSubcomponent.Builder> assignByUserHolderSubcomponentProvider;

  /**
   * Bridges to AppComponent.retrofitManager(); it feeds only the AppService factory, which is
   * cached, so in practice it is read once.
   */
  private Provider<RetrofitManager> storeProvider;

  /**
   * AppService made from the ApplicationApiModule and the RetrofitManager, cached for the life of
   * this component.
   */
  private Provider<AppService> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  /**
   * AppTemplateStorage built from the AppComponent's Context and cached, so every repository call
   * shares one storage object.
   */
  private Provider<AppTemplateStorage> repositoryProvider;

  /**
   * The ApplicationRepository singleton of this component. Every presenter and view-model factory
   * below receives this provider, so all screens talk to the same repository instance.
   */
  private Provider<ApplicationRepository> serviceProvider;

  /**
   * Despite its name, this supplies the ErrorToaster; each get asks the AppComponent again.
   */
  private Provider<ErrorToaster> schedulerProvider;

  /**
   * Supplies the ConfigStore that AppComponent.getNetworkManager() returns, uncached.
   */
  private Provider<ConfigStore> networkManagerProvider;

  /**
   * A new factory on each call, but it captures the cached repository provider, so every view
   * model it makes shares one ApplicationRepository.
   */
  private ApplicationAssignViewModelFactory createAssignByUserPresenter() {
    return new ApplicationAssignViewModelFactory(serviceProvider);
  }

  /**
   * Like the one above, this factory is new per call and holds the Gson, Context and repository
   * providers rather than their values, so each value is read when a view model is created.
   */
  private AssignAppMvrxViewModelFactory createAssignAppPresenter() {
    return new AssignAppMvrxViewModelFactory(gsonProvider, contextProvider, serviceProvider);
  }

  /**
   * Builds a fresh injector and a fresh copy of the injector map on every call; the second,
   * string-keyed map is empty, so lookups go only by class.
   */
  private DispatchingAndroidInjector<Object> getDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(getInjectorMap(), Collections.emptyMap());
  }

  // Maps each injectable class to the factory of its subcomponent.
  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMap() {
    // The 12 is a size hint matching the twelve entries. The raw casts let builder providers of
    // different subcomponent types share one value type. The dispatching injector looks up an
    // object's class among these keys, so a class not listed here, or a subclass of one, has no
    // injector in this map.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(ApplicationListActivity.class, (Provider) listSubcomponentProvider).put(AssignedActivity.class, (Provider) assignedSubcomponentProvider).put(AddUserActivity.class, (Provider) addUserSubcomponentProvider).put(AssignActivity.class, (Provider) assignSubcomponentProvider).put(SearchUserActivity.class, (Provider) searchUserSubcomponentProvider).put(AssignByUserActivity.class, (Provider) assignByUserSubcomponentProvider).put(AssignAppActivity.class, (Provider) assignAppSubcomponentProvider).put(ApplicationApplication.class, (Provider) applicationSubcomponentProvider).put(AssignedUsersFragment.class, (Provider) assignedUsersSubcomponentProvider).put(AssignedOrganizationsFragment.class, (Provider) assignedOrganizationsSubcomponentProvider).put(AssignAppListFragment.class, (Provider) assignByUserGroupSubcomponentProvider).put(AssignFilteredAppListFragment.class, (Provider) assignByUserHolderSubcomponentProvider).build();
  }

  /**
   * Order matters: each factory call copies the current value of the provider fields it is given,
   * so a field read before it is assigned would be stored as null and fail only later, at get
   * time.
   */
  private void initialize(final ApplicationApiModule apiModule, final AppComponent appComponent) {
    // Anonymous providers that build nothing but a builder; the builder is what creates the screen
    // graph once the target object is known.
    this.listSubcomponentProvider = new Provider<ApplicationListActivitySubcomponent.Builder>() {
      @Override
      public ApplicationListActivitySubcomponent.Builder get() {
        return new ApplicationListSubcomponentBuilder();
      }
    };
    this.assignedSubcomponentProvider = new Provider<AssignedActivitySubcomponent.Builder>() {
      @Override
      public AssignedActivitySubcomponent.Builder get() {
        return new AssignedSubcomponentBuilder();
      }
    };
    this.addUserSubcomponentProvider = new Provider<AddUserActivitySubcomponent.Builder>() {
      @Override
      public AddUserActivitySubcomponent.Builder get() {
        return new AddUserSubcomponentBuilder();
      }
    };
    this.assignSubcomponentProvider = new Provider<AssignActivitySubcomponent.Builder>() {
      @Override
      public AssignActivitySubcomponent.Builder get() {
        return new AssignSubcomponentBuilder();
      }
    };
    this.searchUserSubcomponentProvider = new Provider<SearchUserActivitySubcomponent.Builder>() {
      @Override
      public SearchUserActivitySubcomponent.Builder get() {
        return new SearchUserSubcomponentBuilder();
      }
    };
    this.assignByUserSubcomponentProvider = new Provider<AssignByUserActivitySubcomponent.Builder>() {
      @Override
      public AssignByUserActivitySubcomponent.Builder get() {
        return new AssignByUserSubcomponentBuilder();
      }
    };
    this.assignAppSubcomponentProvider = new Provider<AssignAppActivitySubcomponent.Builder>() {
      @Override
      public AssignAppActivitySubcomponent.Builder get() {
        return new AssignAppSubcomponentBuilder();
      }
    };
    this.applicationSubcomponentProvider = new Provider<ApplicationInjectorBuilder.Builder>() {
      @Override
      public ApplicationInjectorBuilder.Builder get() {
        return new ApplicationSubcomponentBuilder();
      }
    };
    this.assignedUsersSubcomponentProvider = new Provider<AssignedUsersSubcomponent.Builder>() {
      @Override
      public AssignedUsersSubcomponent.Builder get() {
        return new AssignedUsersSubcomponentBuilder();
      }
    };
    this.assignedOrganizationsSubcomponentProvider = new Provider<AssignedOrganizationsSubcomponent.Builder>() {
      @Override
      public AssignedOrganizationsSubcomponent.Builder get() {
        return new AssignedOrganizationsSubcomponentBuilder();
      }
    };
    this.assignByUserGroupSubcomponentProvider = new Provider<AssignByUserFragmentSubcomponent.Builder>() {
      @Override
      public AssignByUserFragmentSubcomponent.Builder get() {
        return new AssignByUserGroupSubcomponentBuilder();
      }
    };
    this.assignByUserHolderSubcomponentProvider = new Provider<AssignByUserDetailSubcomponent.Builder>() {
      @Override
      public AssignByUserDetailSubcomponent.Builder get() {
        return new AssignByUserHolderSubcomponentBuilder();
      }
    };
    // The bridges below ask the AppComponent again on every get. They do no caching, so whatever
    // lifetime the AppComponent gives is kept.
    this.storeProvider = new StoreProvider(appComponent);
    // storeProvider must be assigned on the line above this, because the AppService factory takes
    // it here.
    this.applicationProvider = DoubleCheck.provider(ServiceModuleFactory.create(apiModule, storeProvider));
    this.gsonProvider = new GsonProvider(appComponent);
    this.contextProvider = new ContextProvider(appComponent);
    // The Context bridge is assigned just above for the same reason; DoubleCheck keeps the first
    // storage object it makes.
    this.repositoryProvider = DoubleCheck.provider(ContextBoundFactory.create(contextProvider));
    // This comes last of the three because it needs the cached AppService, the Gson bridge and the
    // cached storage. Example: a second getApplicationRepository call returns the same object as
    // the first, with no new AppService or storage made.
    this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(applicationProvider, gsonProvider, repositoryProvider));
    // The two bridges below come after the repository chain since nothing in it needs them; the
    // screen graphs use them.
    this.schedulerProvider = new SchedulerProvider(appComponent);
    this.networkManagerProvider = new NetworkManagerProvider(appComponent);
  }

  /**
   * The dispatching injector is stored on the holder before InjectionHelper.inject is called with
   * it. Since getDispatchingInjector runs again on each call, injecting a holder twice gives it a
   * new injector and a new map.
   */
  private ApplicationComponentHolder injectApplication(ApplicationComponentHolder instance) {
    InjectionHelper.setInjector(instance, getDispatchingInjector());
    InjectionHelper.inject(instance);
    return instance;
  }

  @Override
  public ApplicationRepository getApplicationRepository() {
    // DoubleCheck makes the first call build the AppService, storage and repository; later calls
    // return that same repository.
    return serviceProvider.get();
  }

  @Override
  public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getViewModelFactoryMap(
      ) {
    // Two view-model classes map to factories made afresh on this call; asking for the map twice
    // gives two maps whose factories still share the cached repository.
    return MapBuilder.<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>>newMapBuilder(2).put(AssignAppByUserViewModel.class, createAssignByUserPresenter()).put(AssignAppViewModel.class, createAssignAppPresenter()).build();
  }

  @Override
  public void inject(ApplicationComponentHolder holder) {
    // Delegates to injectApplication; the holder it passes in is returned there but dropped here.
    injectApplication(holder);
  }

  /**
   * Private, so the only way to build this component is Builder.build, which has already checked
   * that the AppComponent is non-null.
   */
  private ApplicationComponentImpl(ApplicationApiModule apiModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // The field is set first, but initialize takes the AppComponent as a parameter, so it does not
    // rely on this order.
    initialize(apiModuleParam, appComponentParam);
  }

  /**
   * Each call returns a new Builder with no AppComponent set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds only the AppComponent and forwards each get to it, so the AppComponent decides whether
   * the RetrofitManager is shared.
   */
  private static class StoreProvider implements Provider<RetrofitManager> {
    private final AppComponent appComponent;

    StoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetrofitManager get() {
      // A null from the AppComponent throws NullPointerException with this message at the moment a
      // dependent factory calls get, not when this bridge is created.
      return Preconditions.checkNotNull(appComponent.retrofitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for Gson; used by the repository chain, the Assign screen and both
   * assigned-list fragments.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.context(); with a null result it throws when first read, which for
   * the cached storage is the first repository build.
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
   * Forwards to AppComponent.errorToaster() on each get, so presenters that take this provider may
   * receive a different toaster per read if the AppComponent returns new ones.
   */
  private static class SchedulerProvider implements Provider<ErrorToaster> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorToaster get() {
      return Preconditions.checkNotNull(appComponent.errorToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getNetworkManager(); only the application-list presenter takes this ConfigStore
   * provider.
   */
  private static class NetworkManagerProvider implements Provider<ConfigStore> {
    private final AppComponent appComponent;

    NetworkManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigStore get() {
      return Preconditions.checkNotNull(appComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The activity is checked before any graph is built, so a null target fails here with
   * NullPointerException.
   */
  private final class ApplicationListSubcomponentBuilder implements ApplicationListActivitySubcomponent.Builder {
    @Override
    public ApplicationListActivitySubcomponent create(ApplicationListActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new ApplicationListModule per activity, so module state, if any, is never shared between
      // two list screens.
      return new ApplicationListSubcomponentImpl(new ApplicationListModule(), activity);
    }
  }

  /**
   * Graph for one list activity: view, presenter and controller are cached, so within this graph
   * each is built at most once.
   */
  private final class ApplicationListSubcomponentImpl implements ApplicationListActivitySubcomponent {
    private Provider<ApplicationListActivity> activityProvider;

    private Provider<ApplicationListView> viewProvider;

    private Provider<ApplicationListPresenter> presenterProvider;

    private Provider<ApplicationListController> controllerProvider;

    private void initialize(ApplicationListModule module, ApplicationListActivity activityParam) {
      // Wraps the activity so later factories can receive it through a provider; it returns this
      // same activity on every get.
      this.activityProvider = InstanceFactory.create(activityParam);
      // The view comes from the module and the activity, and is cached so the presenter sees one
      // view object.
      this.viewProvider = DoubleCheck.provider(ApplicationListProvidesFactory.create(module, activityProvider));
      // The presenter takes the cached view and three shared services from the outer component:
      // repository, error toaster and ConfigStore.
      this.presenterProvider = DoubleCheck.provider(ApplicationListPresenterFactory.create(viewProvider, serviceProvider, schedulerProvider, networkManagerProvider));
      // getInstance() supplies the controller factory, and DoubleCheck keeps the first controller
      // it yields for this graph.
      this.controllerProvider = DoubleCheck.provider(ApplicationListControllerFactory.getInstance());
    }

    private ApplicationListActivity injectActivity(ApplicationListActivity instance) {
      // The presenter is built here on first use, which also builds the view; binding happens
      // before the controller is set.
      ActivityPresenterBinder.bind(instance, presenterProvider.get());
      // Calling inject twice on this graph hands the activity the same presenter and controller
      // again, because both providers are cached.
      ApplicationListActivityInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public void inject(ApplicationListActivity activity) {
      injectActivity(activity);
    }

    private ApplicationListSubcomponentImpl(ApplicationListModule module, ApplicationListActivity activityParam) {
      initialize(module, activityParam);
    }
  }

  /**
   * Null-checks the AssignedActivity and returns a graph that holds no reference to it.
   */
  private final class AssignedSubcomponentBuilder implements AssignedActivitySubcomponent.Builder {
    @Override
    public AssignedActivitySubcomponent create(AssignedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AssignedSubcomponentImpl(activity);
    }
  }

  /**
   * This graph has no providers; its inject sets no fields on the activity.
   */
  private final class AssignedSubcomponentImpl implements AssignedActivitySubcomponent {
    private AssignedSubcomponentImpl(AssignedActivity activityParam) {
    }

    @Override
    public void inject(AssignedActivity activity) {
    }
  }

  /**
   * A new AddUserModule per activity, used for both the view and the string provider.
   */
  private final class AddUserSubcomponentBuilder implements AddUserActivitySubcomponent.Builder {
    @Override
    public AddUserActivitySubcomponent create(AddUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddUserSubcomponentImpl(new AddUserModule(), activity);
    }
  }

  /**
   * Graph for one add-user activity; all five providers are cached within it.
   */
  private final class AddUserSubcomponentImpl implements AddUserActivitySubcomponent {
    private Provider<AddUserActivity> activityProvider;

    private Provider<AddUserView> viewProvider;

    private Provider<String> appIdProvider;

    private Provider<AddUserPresenter> presenterProvider;

    private Provider<AddUserController> controllerProvider;

    private void initialize(AddUserModule module, AddUserActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.viewProvider = DoubleCheck.provider(AddUserActivityProvidesFactory.create(module, activityProvider));
      // A String taken from the module and the activity, cached so the presenter and the activity
      // field below get the same value.
      this.appIdProvider = DoubleCheck.provider(AddUserStringFactory.create(module, activityProvider));
      // The presenter receives the activity both through the view and directly, plus the shared
      // repository and error toaster.
      this.presenterProvider = DoubleCheck.provider(AddUserPresenterFactory.create(viewProvider, serviceProvider, schedulerProvider, appIdProvider, activityProvider));
      this.controllerProvider = DoubleCheck.provider(AddUserControllerFactory.create());
    }

    private AddUserActivity injectActivity(AddUserActivity instance) {
      // Binds the presenter first; building it here also builds the view and the cached string.
      ActivityPresenterBinder.bind(instance, presenterProvider.get());
      instance.controller = controllerProvider.get();
      // Preferences are fetched from the AppComponent on each injection. A null result throws,
      // and the fields set after it stay unset.
      instance.appPreference = Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
      // Reads the cached string, so this is the same value the presenter got when it was built
      // above.
      AddUserActivityMembersInjector.injectString(instance, appIdProvider.get());
      return instance;
    }

    @Override
    public void inject(AddUserActivity activity) {
      injectActivity(activity);
    }

    private AddUserSubcomponentImpl(AddUserModule module, AddUserActivity activityParam) {
      initialize(module, activityParam);
    }
  }

  /**
   * An IntentExtractor serves as the module for this graph, and each create makes a new one.
   */
  private final class AssignSubcomponentBuilder implements AssignActivitySubcomponent.Builder {
    @Override
    public AssignActivitySubcomponent create(AssignActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AssignSubcomponentImpl(new IntentExtractor(), activity);
    }
  }

  /**
   * Graph for one assign activity. Eight values come from the extractor and the activity; the
   * presenter adds the shared repository, Gson and Context.
   */
  private final class AssignSubcomponentImpl implements AssignActivitySubcomponent {
    private Provider<AssignActivity> activityProvider;

    private Provider<AssignUserView> viewProvider;

    private Provider<AssignParam> paramProvider;

    private Provider<String> roleNameProvider;

    private Provider<AssignUserPresenter> presenterProvider;

    private Provider<ArrayList<AppRole>> rolesProvider;

    private Provider<TemplateAdvancedForm> advancedFormProvider;

    private Provider<ArrayList<String>> roleNamesProvider;

    private Provider<TemplateText> templateTextProvider;

    private void initialize(IntentExtractor extractor, AssignActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      // All extractor-based providers are cached, so each value is taken from the activity once
      // per graph even though several fields and the presenter read them.
      this.viewProvider = DoubleCheck.provider(AssignViewProvider.create(extractor, activityProvider));
      this.paramProvider = DoubleCheck.provider(AssignParamProvider.create(extractor, activityProvider));
      this.roleNameProvider = DoubleCheck.provider(AssignStringProvider.create(extractor, activityProvider));
      // The presenter gets the view, repository, Gson bridge, Context bridge, the AssignParam and
      // the role-name String; the role list, form, names and template text go only to the
      // activity.
      this.presenterProvider = DoubleCheck.provider(AssignPresenterFactory.create(viewProvider, serviceProvider, gsonProvider, contextProvider, paramProvider, roleNameProvider));
      // Assigned after the presenter, since the presenter does not take the role list, form, name
      // list or template text.
      this.rolesProvider = DoubleCheck.provider(AssignRoleListProvider.create(extractor, activityProvider));
      this.advancedFormProvider = DoubleCheck.provider(AssignFormProvider.create(extractor, activityProvider));
      this.roleNamesProvider = DoubleCheck.provider(AssignStringListProvider.create(extractor, activityProvider));
      this.templateTextProvider = DoubleCheck.provider(AssignTextProvider.create(extractor, activityProvider));
    }

    private AssignActivity injectActivity(AssignActivity instance) {
      // The presenter, and with it the view, AssignParam and role-name String, is built before any
      // field below is set.
      ActivityPresenterBinder.bind(instance, presenterProvider.get());
      AssignActivityInjector.setRoles(instance, rolesProvider.get());
      // Because paramProvider is cached, this is the same AssignParam object the presenter
      // received.
      AssignActivityInjector.setAssignParam(instance, paramProvider.get());
      AssignActivityInjector.setAdvancedForm(instance, advancedFormProvider.get());
      AssignActivityInjector.setRoleNames(instance, roleNamesProvider.get());
      AssignActivityInjector.setTemplateText(instance, templateTextProvider.get());
      return instance;
    }

    @Override
    public void inject(AssignActivity activity) {
      injectActivity(activity);
    }

    private AssignSubcomponentImpl(IntentExtractor extractor, AssignActivity activityParam) {
      initialize(extractor, activityParam);
    }
  }

  /**
   * A new SearchUserModule per activity, shared by the view and name providers of that graph.
   */
  private final class SearchUserSubcomponentBuilder implements SearchUserActivitySubcomponent.Builder {
    @Override
    public SearchUserActivitySubcomponent create(SearchUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchUserSubcomponentImpl(new SearchUserModule(), activity);
    }
  }

  /**
   * Graph for one search activity; only the view, name and presenter are cached here.
   */
  private final class SearchUserSubcomponentImpl implements SearchUserActivitySubcomponent {
    private Provider<SearchUserActivity> activityProvider;

    private Provider<SearchUserView> viewProvider;

    private Provider<String> nameProvider;

    private Provider<SearchUserPresenter> presenterProvider;

    private void initialize(SearchUserModule module, SearchUserActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.viewProvider = DoubleCheck.provider(SearchUserActivityFactory.create(module, activityProvider));
      this.nameProvider = DoubleCheck.provider(SearchUserNameFactory.create(module, activityProvider));
      // The presenter receives the activity twice: through the view provider and directly.
      this.presenterProvider = DoubleCheck.provider(SearchUserPresenterFactory.create(viewProvider, serviceProvider, nameProvider, activityProvider));
    }

    private SearchUserActivity injectActivity(SearchUserActivity instance) {
      ActivityPresenterBinder.bind(instance, presenterProvider.get());
      // Not cached: each inject call creates a new controller and replaces the old one.
      instance.controller = new SearchUserController();
      // Preferences come from the AppComponent on each inject; a null result throws after the
      // presenter and controller are already set.
      instance.appPreference = Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
      return instance;
    }

    @Override
    public void inject(SearchUserActivity activity) {
      injectActivity(activity);
    }

    private SearchUserSubcomponentImpl(SearchUserModule module, SearchUserActivity activityParam) {
      initialize(module, activityParam);
    }
  }

  private final class AssignByUserSubcomponentBuilder implements AssignByUserActivitySubcomponent.Builder {
    @Override
    public AssignByUserActivitySubcomponent create(AssignByUserActivity activity) {
      Preconditions.checkNotNull(activity);
      // The activity is null-checked but not stored.
      return new AssignByUserSubcomponentImpl(activity);
    }
  }

  /**
   * No providers and an empty inject, so this graph sets nothing on the activity.
   */
  private final class AssignByUserSubcomponentImpl implements AssignByUserActivitySubcomponent {
    private AssignByUserSubcomponentImpl(AssignByUserActivity activityParam) {
    }

    @Override
    public void inject(AssignByUserActivity activity) {
    }
  }

  private final class AssignAppSubcomponentBuilder implements AssignAppActivitySubcomponent.Builder {
    @Override
    public AssignAppActivitySubcomponent create(AssignAppActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module is made for this screen; the graph needs only the outer AppComponent.
      return new AssignAppSubcomponentImpl(activity);
    }
  }

  /**
   * Holds no state; each inject call builds its objects anew.
   */
  private final class AssignAppSubcomponentImpl implements AssignAppActivitySubcomponent {
    private AssignAppSubcomponentImpl(AssignAppActivity activityParam) {
    }

    /**
     * The controller receives Gson before it is handed to the activity. The activity then fetches
     * Gson again on its own, so the two fields come from separate calls to the AppComponent.
     */
    private AssignAppController createController() {
      return injectController(AssignAppController_Factory.newInstance());
    }

    private AssignAppActivity injectActivity(AssignAppActivity instance) {
      // A new controller on every inject, already given Gson, is set before the activity's own
      // Gson field.
      AssignAppActivity_MembersInjector.injectController(instance, createController());
      // If Gson is null here, the activity already holds its new controller but not its Gson.
      AssignAppActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Sets the controller's only injected member and returns the same controller.
     */
    private AssignAppController injectController(AssignAppController instance) {
      AssignAppController_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(AssignAppActivity activity) {
      injectActivity(activity);
    }
  }

  private final class ApplicationSubcomponentBuilder extends ApplicationInjectorBuilder.Builder {
    @Override
    public ApplicationInjectorBuilder create(ApplicationApplication application) {
      Preconditions.checkNotNull(application);
      // The application object is null-checked and then dropped; the graph keeps no reference to
      // it.
      return new ApplicationSubcomponentImpl(application);
    }
  }

  /**
   * Inject does nothing for the application class; the map entry only lets the dispatching
   * injector accept it.
   */
  private final class ApplicationSubcomponentImpl implements ApplicationInjectorBuilder {
    private ApplicationSubcomponentImpl(ApplicationApplication applicationParam) {
    }

    @Override
    public void inject(ApplicationApplication application) {
    }
  }

  private final class AssignedUsersSubcomponentBuilder implements AssignedUsersSubcomponent.Builder {
    @Override
    public AssignedUsersSubcomponent create(AssignedUsersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // An AssignedUsersHelper serves as the module, supplying both the view and the name String.
      return new AssignedUsersSubcomponentImpl(new AssignedUsersHelper(), fragment);
    }
  }

  /**
   * Graph for one assigned-users fragment; view, name, presenter and controller are cached within
   * it.
   */
  private final class AssignedUsersSubcomponentImpl implements AssignedUsersSubcomponent {
    private Provider<AssignedUsersFragment> fragmentProvider;

    /**
     * Despite its name, this supplies the AssignedUsersView, built from the helper and the
     * fragment.
     */
    private Provider<AssignedUsersView> helperProvider;

    private Provider<String> nameProvider;

    private Provider<AssignedUsersPresenter> presenterProvider;

    private Provider<AssignedUsersController> controllerProvider;

    private void initialize(AssignedUsersHelper helper, AssignedUsersFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Cached so the presenter and any later reader share one view.
      this.helperProvider = DoubleCheck.provider(AssignedUserHelperFactory.create(helper, fragmentProvider));
      this.nameProvider = DoubleCheck.provider(AssignedUserStringFactory.create(helper, fragmentProvider));
      // Seven inputs: the view, Context, repository, error toaster, the cached name, the fragment
      // itself and Gson. The three shared services come from the outer component.
      this.presenterProvider = DoubleCheck.provider(AssignedUserAdapterFactory.create(helperProvider, contextProvider, serviceProvider, schedulerProvider, nameProvider, fragmentProvider, gsonProvider));
      // As in the list screen, getInstance() gives the factory and DoubleCheck keeps the
      // controller for this graph.
      this.controllerProvider = DoubleCheck.provider(AssignedUsersControllerFactory.getInstance());
    }

    private AssignedUsersFragment injectFragment(AssignedUsersFragment instance) {
      // Binding the presenter first builds the view and the name String that it depends on.
      FragmentPresenterBinder.bind(instance, presenterProvider.get());
      instance.setController(controllerProvider.get());
      // Same cached String the presenter received, so the two cannot disagree.
      AssignedUserViewInjector.injectText(instance, nameProvider.get());
      return instance;
    }

    @Override
    public void inject(AssignedUsersFragment fragment) {
      injectFragment(fragment);
    }

    private AssignedUsersSubcomponentImpl(AssignedUsersHelper helper, AssignedUsersFragment fragmentParam) {
      initialize(helper, fragmentParam);
    }
  }

  private final class AssignedOrganizationsSubcomponentBuilder implements AssignedOrganizationsSubcomponent.Builder {
    @Override
    public AssignedOrganizationsSubcomponent create(AssignedOrganizationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new OrganizationModule per fragment.
      return new AssignedOrganizationsSubcomponentImpl(new OrganizationModule(), fragment);
    }
  }

  /**
   * Graph for one assigned-organizations fragment; it mirrors the users graph but has no cached
   * controller.
   */
  private final class AssignedOrganizationsSubcomponentImpl implements AssignedOrganizationsSubcomponent {
    private Provider<AssignedOrganizationsFragment> fragmentProvider;

    private Provider<AssignedOrganizationsView> assignedOrganizationsViewProvider;

    private Provider<String> nameProvider;

    private Provider<AssignedOrganizationsPresenter> presenterProvider;

    private void initialize(OrganizationModule module, AssignedOrganizationsFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.assignedOrganizationsViewProvider = DoubleCheck.provider(OrganizationDataFactory.create(module, fragmentProvider));
      this.nameProvider = DoubleCheck.provider(OrganizationNameFactory.create(module, fragmentProvider));
      // Same seven kinds of input as the users presenter, with the organizations view and name in
      // place of the users ones.
      this.presenterProvider = DoubleCheck.provider(OrganizationControllerFactory.create(assignedOrganizationsViewProvider, contextProvider, serviceProvider, schedulerProvider, nameProvider, fragmentProvider, gsonProvider));
    }

    private AssignedOrganizationsFragment injectFragment(AssignedOrganizationsFragment instance) {
      FragmentPresenterBinder.bind(instance, presenterProvider.get());
      // Unlike the users fragment, the controller here is made anew on every inject.
      instance.setController(new AssignedOrganizationsController());
      return instance;
    }

    @Override
    public void inject(AssignedOrganizationsFragment fragment) {
      injectFragment(fragment);
    }

    private AssignedOrganizationsSubcomponentImpl(OrganizationModule module, AssignedOrganizationsFragment fragmentParam) {
      initialize(module, fragmentParam);
    }
  }

  private final class AssignByUserGroupSubcomponentBuilder implements AssignByUserFragmentSubcomponent.Builder {
    @Override
    public AssignByUserFragmentSubcomponent create(AssignAppListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The fragment is null-checked and not kept.
      return new AssignByUserGroupSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds nothing; each inject reads the AppComponent again.
   */
  private final class AssignByUserGroupSubcomponentImpl implements AssignByUserFragmentSubcomponent {
    private AssignByUserGroupSubcomponentImpl(AssignAppListFragment fragmentParam) {
    }

    /**
     * Only the error toaster is set. It is fetched from the AppComponent on each inject, and a
     * null result throws.
     */
    private AssignAppListFragment injectFragment(AssignAppListFragment instance) {
      ApplicationAssignInjector.injectAppToast(instance, Preconditions.checkNotNull(appComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(AssignAppListFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class AssignByUserHolderSubcomponentBuilder implements AssignByUserDetailSubcomponent.Builder {
    @Override
    public AssignByUserDetailSubcomponent create(AssignFilteredAppListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The filtered-list fragment is null-checked and not kept.
      return new AssignByUserHolderSubcomponentImpl(fragment);
    }
  }

  /**
   * No providers and an empty inject, so this fragment gets no fields from here.
   */
  private final class AssignByUserHolderSubcomponentImpl implements AssignByUserDetailSubcomponent {
    private AssignByUserHolderSubcomponentImpl(AssignFilteredAppListFragment fragmentParam) {
    }

    @Override
    public void inject(AssignFilteredAppListFragment fragment) {
    }
  }

  /**
   * The ApplicationApiModule has no setter and always defaults to a new instance. The AppComponent is
   * required.
   */
  public static final class Builder {
    /**
     * Stays null until build, which fills it; a second build on the same Builder reuses the module
     * made by the first.
     */
    private ApplicationApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here, at once, with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Can run more than once; each call returns a separate component with its own cached
     * repository chain.
     */
    public ApplicationComponent build() {
      // The default is made only when no module is held, which, with no setter, is true only on
      // the first build.
      if (this.apiModule == null) {
        this.apiModule = new ApplicationApiModule();
      }
      // Throws IllegalStateException if setAppComponent was never called, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor stores the AppComponent and wires every provider, but builds nothing until
      // a provider is first read.
      return new ApplicationComponentImpl(apiModule, appComponent);
    }
  }
}
