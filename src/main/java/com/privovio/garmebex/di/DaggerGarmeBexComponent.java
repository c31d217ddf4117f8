/*
 * Wires the door-group screens into one dependency graph. The builder takes an AppComponent, and
 * the constructor sets up all top-level providers once in initialize.
 * inject(GarmeBexComponentProvider) then installs a dispatching injector keyed by screen class.
 * Each of the six screen classes maps to a builder that makes a fresh subcomponent per injected
 * instance, and those subcomponents read the parent's provider fields directly. The GarmeBexApi
 * and GarmeBexRepository are cached once per component, while app-level values are fetched from
 * AppComponent on each request and null-checked.
 */
package com.privovio.garmebex.di;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.models.da.Door;
import com.privovio.garmebex.api.GarmeBexApi;
import com.privovio.garmebex.api.GarmeBexPresenterFactory;
import com.privovio.garmebex.api.GarmeBexRepository;
import com.privovio.garmebex.create.CreateGarmeBexFragment;
import com.privovio.garmebex.create.DividerFactory;
import com.privovio.garmebex.create.DividerListenerInjector;
import com.privovio.garmebex.ui.add.GarmeBexAddActivity;
import com.privovio.garmebex.ui.add.GarmeBexAddBottomSheetFragment;
import com.privovio.garmebex.ui.add.GarmeBexAddInjector;
import com.privovio.garmebex.ui.choose.GarmeBexChooseActivity;
import com.privovio.garmebex.ui.choose.GarmeBexChooseModule;
import com.privovio.garmebex.ui.choose.GarmeBexChoosePresenter;
import com.privovio.garmebex.ui.choose.GarmeBexChoosePresenter_Factory;
import com.privovio.garmebex.ui.choose.GarmeBexChooseView;
import com.privovio.garmebex.ui.choose.ProvideCheckedIdsFactory;
import com.privovio.garmebex.ui.choose.ProvideIncludeBuildingFactory;
import com.privovio.garmebex.ui.choose.ProvideViewFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailActivity;
import com.privovio.garmebex.ui.detail.GarmeBexDetailController;
import com.privovio.garmebex.ui.detail.GarmeBexDetailControllerFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailControllerInjector;
import com.privovio.garmebex.ui.detail.GarmeBexDetailInjector;
import com.privovio.garmebex.ui.detail.GarmeBexDetailModule;
import com.privovio.garmebex.ui.detail.GarmeBexDetailModule_ProvideDoorFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailModule_ProvideGroupIdFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailModule_ProvideGroupNameFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailModule_ProvideGroupTypeFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailModule_ProvideSingletonFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailModule_ProvideViewFactory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailPresenter;
import com.privovio.garmebex.ui.detail.GarmeBexDetailPresenter_Factory;
import com.privovio.garmebex.ui.detail.GarmeBexDetailView;
import com.privovio.garmebex.ui.list.GarmeBexListController;
import com.privovio.garmebex.ui.list.GarmeBexListControllerFactory;
import com.privovio.garmebex.ui.list.GarmeBexListControllerInjector;
import com.privovio.garmebex.ui.list.GarmeBexListFragment;
import com.privovio.garmebex.ui.list.GarmeBexListFragmentInjector;
import com.privovio.garmebex.ui.list.GarmeBexListModule;
import com.privovio.garmebex.ui.list.GarmeBexListModuleProvideViewFactory;
import com.privovio.garmebex.ui.list.GarmeBexListPresenter;
import com.privovio.garmebex.ui.list.GarmeBexListPresenterFactory;
import com.privovio.garmebex.ui.list.GarmeBexListView;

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

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.core.common.config.ConfigStore;
import app.door.presenter.DoorFeedbackApi;

/**
 * Caches live per instance, so two components built from the same AppComponent each create their
 * own GarmeBexApi and GarmeBexRepository.
 */
public final class DaggerGarmeBexComponent implements GarmeBexComponent {
  /**
   * Kept because subcomponents call it directly for context, permissionChecker, errorToaster and
   * getNetworkManager, instead of going through the provider fields.
   */
  private final AppComponent appComponent;

  /**
   * Reads locationPreferences from AppComponent on every get, with no caching at this level.
   */
  private Provider<LocationPreferences> dataSourceProvider;

  /**
   * Feeds both the GarmeBexApi factory and the repository factory, so it must be assigned before
   * either of them.
   */
  private Provider<RetrofitManager> settingsProvider;

  /**
   * Cached: built on the first get from the module and settingsProvider, then reused by the
   * repository factory.
   */
  private Provider<GarmeBexApi> garmeBexApiProvider;

  /**
   * Shared by the detail, choose, add-fragment and list subcomponents. For example, opening the
   * list fragment and then the detail activity calls get twice, and both screens receive the
   * repository made by the first call.
   */
  private Provider<GarmeBexRepository> presenterProvider;

  /**
   * Each of these builder providers returns a new builder on every get, and each builder's create
   * returns a new subcomponent.
   */
  private Provider<GarmeBexDetailActivitySubcomponent.GarmeBexDetailActivitySubcomponentBuilder> detailActivityBuilderProvider;

  private Provider<GarmeBexChooseActivitySubcomponent.GarmeBexChooseActivitySubcomponentBuilder> chooseActivityBuilderProvider;

  private Provider<GarmeBexAddActivitySubcomponent.GarmeBexAddActivitySubcomponentBuilder> addActivityBuilderProvider;

  private Provider<GarmeBexAddFragmentSubcomponent.GarmeBexAddFragmentSubcomponentBuilder> addFragmentBuilderProvider;

  private Provider<GarmeBexListFragmentSubcomponent.GarmeBexListFragmentSubcomponentBuilder> listFragmentBuilderProvider;

  /**
   * Builds subcomponents for CreateGarmeBexFragment, not for an activity.
   */
  private Provider<OtherActivitySubcomponent.OtherActivitySubcomponentBuilder> otherActivityBuilderProvider;

  /**
   * These four delegate to AppComponent on each call. repositoryProvider supplies SessionManager,
   * configProvider supplies ErrorToaster and networkManagerProvider supplies ConfigStore.
   */
  private Provider<Context> contextProvider;

  private Provider<SessionManager> repositoryProvider;

  private Provider<ErrorToaster> configProvider;

  private Provider<ConfigStore> networkManagerProvider;

  /**
   * appComponent must be set on the returned builder before build, or build fails.
   */
  public static GarmeBexComponentBuilder builder() {
    return new GarmeBexComponentBuilder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call, with the class-keyed map and an empty
   * string-keyed map, so only the class entries are consulted. A screen class absent from the map
   * cannot be injected through it.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
    // The capacity of 6 matches the six entries. CreateGarmeBexFragment maps to the OtherActivity
    // builder, so that name does not describe its target. The double casts turn each typed builder
    // provider into the map's wildcard type.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6).put(GarmeBexDetailActivity.class, (Provider) (Provider) detailActivityBuilderProvider).put(GarmeBexChooseActivity.class, (Provider) (Provider) chooseActivityBuilderProvider).put(GarmeBexAddActivity.class, (Provider) (Provider) addActivityBuilderProvider).put(GarmeBexAddBottomSheetFragment.class, (Provider) (Provider) addFragmentBuilderProvider).put(GarmeBexListFragment.class, (Provider) (Provider) listFragmentBuilderProvider).put(CreateGarmeBexFragment.class, (Provider) (Provider) otherActivityBuilderProvider).build();
  }

  /**
   * Order matters for the cached pair: each factory captures the provider reference it is given at
   * create time. settingsProvider must therefore be set before garmeBexApiProvider, and
   * garmeBexApiProvider before presenterProvider.
   */
  private void initialize(final GarmeBexApiModule garmeBexApiModule,
      final AppComponent appComponentParam) {
    // The builder providers are anonymous classes bound to this component, so every subcomponent
    // built later can read the parent's provider fields.
    this.detailActivityBuilderProvider = new Provider<GarmeBexDetailActivitySubcomponent.GarmeBexDetailActivitySubcomponentBuilder>() {
      @Override
      public GarmeBexDetailActivitySubcomponent.GarmeBexDetailActivitySubcomponentBuilder get() {
        return new GarmeBexDetailActivitySubcomponentBuilderImpl();
      }
    };
    this.chooseActivityBuilderProvider = new Provider<GarmeBexChooseActivitySubcomponent.GarmeBexChooseActivitySubcomponentBuilder>() {
      @Override
      public GarmeBexChooseActivitySubcomponent.GarmeBexChooseActivitySubcomponentBuilder get(
          ) {
        return new GarmeBexChooseActivitySubcomponentBuilderImpl();
      }
    };
    this.addActivityBuilderProvider = new Provider<GarmeBexAddActivitySubcomponent.GarmeBexAddActivitySubcomponentBuilder>() {
      @Override
      public GarmeBexAddActivitySubcomponent.GarmeBexAddActivitySubcomponentBuilder get() {
        return new GarmeBexAddActivitySubcomponentBuilderImpl();
      }
    };
    this.addFragmentBuilderProvider = new Provider<GarmeBexAddFragmentSubcomponent.GarmeBexAddFragmentSubcomponentBuilder>() {
      @Override
      public GarmeBexAddFragmentSubcomponent.GarmeBexAddFragmentSubcomponentBuilder get() {
        return new GarmeBexAddFragmentSubcomponentBuilderImpl();
      }
    };
    this.listFragmentBuilderProvider = new Provider<GarmeBexListFragmentSubcomponent.GarmeBexListFragmentSubcomponentBuilder>() {
      @Override
      public GarmeBexListFragmentSubcomponent.GarmeBexListFragmentSubcomponentBuilder get() {
        return new GarmeBexListFragmentSubcomponentBuilderImpl();
      }
    };
    this.otherActivityBuilderProvider = new Provider<OtherActivitySubcomponent.OtherActivitySubcomponentBuilder>() {
      @Override
      public OtherActivitySubcomponent.OtherActivitySubcomponentBuilder get() {
        return new OtherActivitySubcomponentBuilderImpl();
      }
    };
    // Plain delegates to AppComponent with a null check; neither caches its value.
    this.dataSourceProvider = new DataSourceProvider(appComponentParam);
    this.settingsProvider = new SettingsProvider(appComponentParam);
    // DoubleCheck caches the first result, so one GarmeBexApi serves every screen in this
    // component.
    this.garmeBexApiProvider = DoubleCheck.provider(GarmeBexApiFactory.create(garmeBexApiModule, settingsProvider));
    // Also cached, so all screens in this component share one GarmeBexRepository and any state it
    // holds.
    this.presenterProvider = DoubleCheck.provider(GarmeBexPresenterFactory.create(dataSourceProvider, settingsProvider, garmeBexApiProvider));
    // Only the subcomponents use these four, and each reads AppComponent again on every get.
    this.contextProvider = new ContextProvider(appComponentParam);
    this.repositoryProvider = new RepositoryProvider(appComponentParam);
    this.configProvider = new ConfigProvider(appComponentParam);
    this.networkManagerProvider = new NetworkManagerProvider(appComponentParam);
  }

  /**
   * A fresh injector is built per call, but it draws on this component's own builder providers, so
   * all screens it reaches share the same cached API and repository.
   */
  private GarmeBexComponentProvider injectMembers(GarmeBexComponentProvider instance) {
    InjectionHelper.setInjector(instance, androidInjector());
    InjectionHelper.inject(instance);
    return instance;
  }

  @Override
  public void inject(GarmeBexComponentProvider garmeBexComponentProvider) {
    injectMembers(garmeBexComponentProvider);
  }

  /**
   * The first call builds the repository through GarmeBexPresenterFactory; later calls return that
   * same instance, which is also the one the screens receive.
   */
  @Override
  public GarmeBexRepository getRepository() {
    return presenterProvider.get();
  }

  /**
   * Only GarmeBexComponentBuilder.build() creates this, and it ensures that appComponent is not
   * null.
   */
  private DaggerGarmeBexComponent(GarmeBexApiModule garmeBexApiModule, AppComponent appComponent) {
    // The field is set before initialize, so it is ready by the time any subcomponent reads
    // appComponent.
    this.appComponent = appComponent;
    initialize(garmeBexApiModule, appComponent);
  }

  /**
   * Throws a NullPointerException if AppComponent returns null, rather than passing null into the
   * repository.
   */
  private static class DataSourceProvider implements Provider<LocationPreferences> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationPreferences get() {
      return Preconditions.checkNotNull(appComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its value both builds the API and is set on the repository, so a null here would stop both.
   */
  private static class SettingsProvider implements Provider<RetrofitManager> {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetrofitManager get() {
      return Preconditions.checkNotNull(appComponent.retrofitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the app Context to the detail presenter, the detail DoorFeedbackApi and the list
   * presenter.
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
   * Supplies SessionManager; only the detail presenter takes it.
   */
  private static class RepositoryProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ErrorToaster to the detail, choose and list presenters.
   */
  private static class ConfigProvider implements Provider<ErrorToaster> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorToaster get() {
      return Preconditions.checkNotNull(appComponent.errorToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ConfigStore from getNetworkManager to the choose and list presenters.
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
   * create rejects a null activity and pairs it with a new GarmeBexDetailModule, so module state
   * is per activity.
   */
  private final class GarmeBexDetailActivitySubcomponentBuilderImpl implements GarmeBexDetailActivitySubcomponent.GarmeBexDetailActivitySubcomponentBuilder {
    @Override
    public GarmeBexDetailActivitySubcomponent create(GarmeBexDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GarmeBexDetailActivitySubcomponentImpl(new GarmeBexDetailModule(), activity);
    }
  }

  /**
   * Everything built here is cached per subcomponent, so one activity gets one view, one presenter
   * and one set of activity-derived values, alongside the parent's shared repository.
   */
  private final class GarmeBexDetailActivitySubcomponentImpl implements GarmeBexDetailActivitySubcomponent {
    private Provider<GarmeBexDetailActivity> activityProvider;

    private Provider<GarmeBexDetailView> detailViewProvider;

    private Provider<GarmeBexDetailPresenter> detailPresenterProvider;

    private Provider<String> garmeBexIdProvider;

    private Provider<String> garmeBexNameProvider;

    private Provider<String> garmeBexTypeProvider;

    private Provider<Door> doorProvider;

    private Provider<DoorFeedbackApi> resourceProvider;

    private void initialize(final GarmeBexDetailModule garmeBexDetailModule,
        final GarmeBexDetailActivity activityParam) {
      // Wraps the given activity; the module factories for view, group id, name, type and door all
      // take it as input.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.detailViewProvider = DoubleCheck.provider(GarmeBexDetailModule_ProvideViewFactory.create(garmeBexDetailModule, activityProvider));
      this.garmeBexIdProvider = DoubleCheck.provider(GarmeBexDetailModule_ProvideGroupIdFactory.create(garmeBexDetailModule, activityProvider));
      this.garmeBexNameProvider = DoubleCheck.provider(GarmeBexDetailModule_ProvideGroupNameFactory.create(garmeBexDetailModule, activityProvider));
      this.garmeBexTypeProvider = DoubleCheck.provider(GarmeBexDetailModule_ProvideGroupTypeFactory.create(garmeBexDetailModule, activityProvider));
      this.doorProvider = DoubleCheck.provider(GarmeBexDetailModule_ProvideDoorFactory.create(garmeBexDetailModule, activityProvider));
      // DoorFeedbackApi is built from the app Context, not from the activity.
      this.resourceProvider = DoubleCheck.provider(GarmeBexDetailModule_ProvideSingletonFactory.create(garmeBexDetailModule, contextProvider));
      // Twelve providers go in this fixed order, with group type before group name. Both are
      // Provider<String>, so swapping them would still compile.
      this.detailPresenterProvider = DoubleCheck.provider(GarmeBexDetailPresenter_Factory.create(detailViewProvider, contextProvider, presenterProvider, activityProvider, garmeBexIdProvider, garmeBexTypeProvider, garmeBexNameProvider, dataSourceProvider, doorProvider, repositoryProvider, resourceProvider, configProvider));
    }

    private GarmeBexDetailActivity injectActivity(GarmeBexDetailActivity instance) {
      // Binds the presenter first, then a new controller, then group id and name; these are the
      // same cached strings the presenter received.
      ActivityPresenterBinder.bind(instance, detailPresenterProvider.get());
      GarmeBexDetailInjector.injectController(instance, createController());
      GarmeBexDetailInjector.injectGroupId(instance, garmeBexIdProvider.get());
      GarmeBexDetailInjector.injectGroupName(instance, garmeBexNameProvider.get());
      return instance;
    }

    private GarmeBexDetailController createController() {
      // A new controller is created on each injection; it is not cached.
      GarmeBexDetailController instance = GarmeBexDetailControllerFactory.provideController();
      injectController(instance);
      return instance;
    }

    private GarmeBexDetailController injectController(GarmeBexDetailController instance) {
      // Context and permission checker come straight from AppComponent with a null check, not
      // through the provider fields.
      GarmeBexDetailControllerInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
      GarmeBexDetailControllerInjector.injectValidator(instance, Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(GarmeBexDetailActivity activity) {
      injectActivity(activity);
    }

    private GarmeBexDetailActivitySubcomponentImpl(GarmeBexDetailModule garmeBexDetailModuleParam,
        GarmeBexDetailActivity activityParam) {

      initialize(garmeBexDetailModuleParam, activityParam);
    }
  }

  private final class GarmeBexChooseActivitySubcomponentBuilderImpl implements GarmeBexChooseActivitySubcomponent.GarmeBexChooseActivitySubcomponentBuilder {
    @Override
    public GarmeBexChooseActivitySubcomponent create(GarmeBexChooseActivity activity) {
      Preconditions.checkNotNull(activity);
      // A fresh GarmeBexChooseModule is created per activity.
      return new GarmeBexChooseActivitySubcomponentImpl(new GarmeBexChooseModule(), activity);
    }
  }

  /**
   * Caches the view, selected-id list, flag and presenter for the lifetime of this subcomponent.
   */
  private final class GarmeBexChooseActivitySubcomponentImpl implements GarmeBexChooseActivitySubcomponent {
    private Provider<GarmeBexChooseActivity> activityProvider;

    private Provider<GarmeBexChooseView> chooseViewProvider;

    private Provider<GarmeBexChoosePresenter> choosePresenterProvider;

    private Provider<ArrayList<String>> selectedListProvider;

    private Provider<Boolean> multiSelectProvider;

    private void initialize(final GarmeBexChooseModule garmeBexChooseModule,
        final GarmeBexChooseActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.chooseViewProvider = DoubleCheck.provider(ProvideViewFactory.create(garmeBexChooseModule, activityProvider));
      this.selectedListProvider = DoubleCheck.provider(ProvideCheckedIdsFactory.create(garmeBexChooseModule, activityProvider));
      // The value from ProvideIncludeBuildingFactory is passed to the presenter as its fourth
      // argument.
      this.multiSelectProvider = DoubleCheck.provider(ProvideIncludeBuildingFactory.create(garmeBexChooseModule, activityProvider));
      // Argument order: view, shared repository, selected list, flag, ErrorToaster provider,
      // ConfigStore provider.
      this.choosePresenterProvider = DoubleCheck.provider(GarmeBexChoosePresenter_Factory.create(chooseViewProvider, presenterProvider, selectedListProvider, multiSelectProvider, configProvider, networkManagerProvider));
    }

    private GarmeBexChooseActivity injectActivity(GarmeBexChooseActivity instance) {
      // Only the presenter is bound; the activity receives no other fields.
      ActivityPresenterBinder.bind(instance, choosePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(GarmeBexChooseActivity activity) {
      injectActivity(activity);
    }

    private GarmeBexChooseActivitySubcomponentImpl(GarmeBexChooseModule garmeBexChooseModuleParam,
        GarmeBexChooseActivity activityParam) {

      initialize(garmeBexChooseModuleParam, activityParam);
    }
  }

  private final class GarmeBexAddActivitySubcomponentBuilderImpl implements GarmeBexAddActivitySubcomponent.GarmeBexAddActivitySubcomponentBuilder {
    @Override
    public GarmeBexAddActivitySubcomponent create(GarmeBexAddActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module is used; the activity is null-checked and then ignored.
      return new GarmeBexAddActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Both the constructor and inject do nothing, so the add activity receives no fields from this
   * graph.
   */
  private final class GarmeBexAddActivitySubcomponentImpl implements GarmeBexAddActivitySubcomponent {
    private GarmeBexAddActivitySubcomponentImpl(GarmeBexAddActivity activity) {
    }

    @Override
    public void inject(GarmeBexAddActivity activity) {
    }
  }

  private final class GarmeBexAddFragmentSubcomponentBuilderImpl implements GarmeBexAddFragmentSubcomponent.GarmeBexAddFragmentSubcomponentBuilder {
    @Override
    public GarmeBexAddFragmentSubcomponent create(GarmeBexAddBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GarmeBexAddFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * No module and no cached providers: each inject reads the shared repository and three
   * AppComponent values anew.
   */
  private final class GarmeBexAddFragmentSubcomponentImpl implements GarmeBexAddFragmentSubcomponent {
    private GarmeBexAddFragmentSubcomponentImpl(GarmeBexAddBottomSheetFragment fragment) {
    }

    @Override
    public void inject(GarmeBexAddBottomSheetFragment fragment) {
      injectFragment(fragment);
    }

    private GarmeBexAddBottomSheetFragment injectFragment(GarmeBexAddBottomSheetFragment instance) {
      // This is the shared repository, the same instance the list and detail screens get.
      GarmeBexAddInjector.injectRepository(instance, presenterProvider.get());
      GarmeBexAddInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
      // injectPresenter receives the ErrorToaster.
      GarmeBexAddInjector.injectPresenter(instance, Preconditions.checkNotNull(appComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      GarmeBexAddInjector.injectNetworkChecker(instance, Preconditions.checkNotNull(appComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class GarmeBexListFragmentSubcomponentBuilderImpl implements GarmeBexListFragmentSubcomponent.GarmeBexListFragmentSubcomponentBuilder {
    @Override
    public GarmeBexListFragmentSubcomponent create(GarmeBexListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A fresh GarmeBexListModule is created per fragment.
      return new GarmeBexListFragmentSubcomponentImpl(new GarmeBexListModule(), fragment);
    }
  }

  /**
   * Caches the view and presenter per fragment; the controller is rebuilt on each inject.
   */
  private final class GarmeBexListFragmentSubcomponentImpl implements GarmeBexListFragmentSubcomponent {
    private Provider<GarmeBexListFragment> fragmentProvider;

    private Provider<GarmeBexListView> listViewProvider;

    private Provider<GarmeBexListPresenter> listPresenterProvider;

    private void initialize(final GarmeBexListModule garmeBexListModule,
        final GarmeBexListFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.listViewProvider = DoubleCheck.provider(GarmeBexListModuleProvideViewFactory.create(garmeBexListModule, fragmentProvider));
      // Argument order: view, fragment, ConfigStore, shared repository, ErrorToaster, Context.
      this.listPresenterProvider = DoubleCheck.provider(GarmeBexListPresenterFactory.create(listViewProvider, fragmentProvider, networkManagerProvider, presenterProvider, configProvider, contextProvider));
    }

    private GarmeBexListFragment injectFragment(GarmeBexListFragment instance) {
      // Binds the cached presenter, then sets a controller created for this injection.
      FragmentPresenterBinder.bind(instance, listPresenterProvider.get());
      GarmeBexListFragmentInjector.setController(instance, createController());
      return instance;
    }

    private GarmeBexListController createController() {
      GarmeBexListController instance = GarmeBexListControllerFactory.newInstance();
      injectController(instance);
      return instance;
    }

    private GarmeBexListController injectController(GarmeBexListController instance) {
      // The list controller gets only the permission checker, whereas the detail controller also
      // gets a Context.
      GarmeBexListControllerInjector.setValidator(instance, Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(GarmeBexListFragment fragment) {
      injectFragment(fragment);
    }

    private GarmeBexListFragmentSubcomponentImpl(GarmeBexListModule garmeBexListModuleParam,
        GarmeBexListFragment fragmentParam) {

      initialize(garmeBexListModuleParam, fragmentParam);
    }
  }

  private final class OtherActivitySubcomponentBuilderImpl implements OtherActivitySubcomponent.OtherActivitySubcomponentBuilder {
    @Override
    public OtherActivitySubcomponent create(CreateGarmeBexFragment fragment) {
      // Rejects a null fragment; there is no module to create.
      Preconditions.checkNotNull(fragment);
      return new OtherActivitySubcomponentImpl(fragment);
    }
  }

  /**
   * Target is CreateGarmeBexFragment despite the name; it receives a new DividerFactory on each
   * inject.
   */
  private final class OtherActivitySubcomponentImpl implements OtherActivitySubcomponent {
    private OtherActivitySubcomponentImpl(CreateGarmeBexFragment fragment) {
    }

    @Override
    public void inject(CreateGarmeBexFragment fragment) {
      injectOtherActivity(fragment);
    }

    private CreateGarmeBexFragment injectOtherActivity(CreateGarmeBexFragment instance) {
      DividerListenerInjector.injectListener(instance, new DividerFactory());
      return instance;
    }
  }

  /**
   * Only appComponent must be set; if no GarmeBexApiModule is given, a default one is created.
   */
  public static final class GarmeBexComponentBuilder {
    private GarmeBexApiModule garmeBexApiModule;

    /**
     * Required, and set only through appComponent(), which rejects null.
     */
    private AppComponent appComponent;

    private GarmeBexComponentBuilder() {
    }

    /**
     * Throws at once on null, so build only has to catch the case where it was never called.
     */
    public GarmeBexComponentBuilder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public GarmeBexComponent build() {
      // No setter assigns garmeBexApiModule, so this default is the only module ever used.
      if (garmeBexApiModule == null) {
        this.garmeBexApiModule = new GarmeBexApiModule();
      }
      // Fails here with an error naming AppComponent if appComponent() was never called, after the
      // module default is already in place.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new component with its own cached API and repository.
      return new DaggerGarmeBexComponent(garmeBexApiModule, appComponent);
    }
  }
}
