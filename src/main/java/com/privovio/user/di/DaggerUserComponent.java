/*
 * Builds the user feature's dependency component over an AppComponent. The constructor wires
 * providers in a fixed order: plain providers that call the base component on every get, then five
 * DoubleCheck providers that create their object once and reuse it. Those five are UserApi,
 * PrivilegeValidator, StaffPreference, StaffCache and UserRepository. inject installs a
 * DispatchingAndroidInjector whose per-class map comes from UserScreenInjectors plus an entry for
 * UserApplication. Getter methods and the MvRx view-model map read the same providers, so
 * everything they return shares one UserRepository. Builder is the only way in, and it requires a
 * non-null AppComponent.
 */
package com.privovio.user.di;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.user.UserApplication;
import com.privovio.user.UserApplicationInjector;
import com.privovio.user.api.UserApi;
import com.privovio.user.api.UserPresenterFactory;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.BusinessFactory;
import com.privovio.user.factory.business.PrivilegeValidator;
import com.privovio.user.factory.context.RequestFactory;
import com.privovio.user.factory.context.SessionFactory;
import com.privovio.user.factory.context.StaffCache;
import com.privovio.user.factory.context.StaffPreference;
import com.privovio.user.ui.detail.StaffDetailActivity;
import com.privovio.user.ui.detail.dialog.LocationDialogViewModelFactory;
import com.privovio.user.ui.detail.dialog.PinCodeSetViewModel;
import com.privovio.user.ui.selectuser.reportto.ReportToViewModel;
import com.privovio.user.ui.selectuser.reportto.ReportToViewModelFactory;
import com.privovio.user.ui.tagedit.TagEditViewModel;

import app.core.common.config.ConfigStore;
import app.data.dao.DepartmentDao;
import app.data.dao.JoinDepartmentWithStaffDao;
import app.data.dao.JoinRoleWithStaffDao;
import app.data.dao.RoleDao;
import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * UserComponent as Dagger would generate it (no Dagger processor runs in this build): the
 * component-wide bindings (UserApi, UserRepository, PrivilegeValidator, StaffCache,
 * StaffPreference; each once per component) over the base component, and one injector per class of
 * part user that calls UserComponentProvider.inject, dispatched by class (UserScreenInjectors).
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Every provider that is not a DoubleCheck calls this component again on each get.
   */
  final AppComponent base;

  /**
   * These fields are package-visible so other classes in this package, such as
   * UserScreenInjectors, can read them.
   */
  final Provider<Context> contextProvider;
  final Provider<SessionManager> sessionManagerProvider;
  final Provider<ErrorToaster> errorToasterProvider;
  final Provider<ConfigStore> configStoreProvider;
  final Provider<AppRepository> appRepositoryProvider;
  final Provider<AppPreferences> appPreferencesProvider;
  final Provider<LocationPreferences> locationPreferencesProvider;
  final Provider<PermissionChecker> permissionCheckerProvider;
  final Provider<StaffInfoDao> staffInfoDaoProvider;
  final Provider<UserApi> userApiProvider;
  final Provider<PrivilegeValidator> privilegeValidatorProvider;
  final Provider<StaffPreference> staffPreferenceProvider;
  final Provider<StaffCache> staffCacheProvider;
  final Provider<UserRepository> userRepositoryProvider;

  private DaggerUserComponent(AppComponent base) {
    this.base = base;
    // Each lambda calls base anew on every get. Preconditions.checkNotNull throws a
    // NullPointerException when base returns null, so the failure appears on first use, not at
    // build time.
    this.contextProvider = () -> nonNull(base.context());
    this.sessionManagerProvider = () -> nonNull(base.sessionManager());
    this.errorToasterProvider = () -> nonNull(base.errorToaster());
    // The ConfigStore binding comes from base.getNetworkManager, and the StaffInfoDao below comes
    // from base.authDao.
    this.configStoreProvider = () -> nonNull(base.getNetworkManager());
    this.appRepositoryProvider = () -> nonNull(base.appRepository());
    this.appPreferencesProvider = () -> nonNull(base.appPreferences());
    this.locationPreferencesProvider = () -> nonNull(base.locationPreferences());
    this.permissionCheckerProvider = () -> nonNull(base.permissionChecker());
    this.staffInfoDaoProvider = () -> nonNull(base.authDao());
    // These providers feed only the UserRepository construction below, so they stay local instead
    // of becoming fields.
    Provider<DepartmentDao> departmentDaoProvider = () -> nonNull(base.departmentDao());
    Provider<RoleDao> roleDaoProvider = () -> nonNull(base.roleDao());
    Provider<JoinRoleWithStaffDao> joinRoleProvider = () -> nonNull(base.joinRoleWithStaffDao());
    Provider<JoinDepartmentWithStaffDao> joinDepartmentProvider = () -> nonNull(base.joinDepartmentWithStaffDao());
    Provider<SimpleWorkerInfoDao> simpleWorkerProvider = () -> nonNull(base.simpleWorkerInfoDao());
    Provider<Gson> gsonProvider = () -> nonNull(base.gson());
    // DoubleCheck.provider makes the first get create the UserApi and every later get return that
    // same instance, with locking so concurrent first calls still produce one.
    this.userApiProvider = DoubleCheck.provider(
        UserRepositoryModule.create(new UserApiModule(), () -> nonNull(base.retrofitManager())));
    // The validator gets the base component's userRepository, which is a different provider from
    // userRepositoryProvider assigned below.
    this.privilegeValidatorProvider = DoubleCheck.provider(
        BusinessFactory.create(() -> nonNull(base.userRepository())));
    // Both StaffPreference and StaffCache are built from the Context provider, each cached once by
    // DoubleCheck.
    this.staffPreferenceProvider = DoubleCheck.provider(RequestFactory.create(contextProvider));
    this.staffCacheProvider = DoubleCheck.provider(SessionFactory.create(contextProvider));
    // This assignment has to come after the fields it reads (staffCacheProvider,
    // privilegeValidatorProvider, userApiProvider, staffPreferenceProvider and others), because
    // Java rejects reading a final field before it is assigned. The fourteen providers are passed
    // positionally, so their order must match UserPresenterFactory.create.
    this.userRepositoryProvider = DoubleCheck.provider(UserPresenterFactory.create(
        departmentDaoProvider, staffInfoDaoProvider, roleDaoProvider, joinRoleProvider,
        joinDepartmentProvider, sessionManagerProvider, staffCacheProvider, gsonProvider,
        locationPreferencesProvider, appPreferencesProvider, simpleWorkerProvider,
        privilegeValidatorProvider, userApiProvider, staffPreferenceProvider));
  }

  /**
   * Gives every base-component call the same null check and message.
   */
  private static <T> T nonNull(T value) {
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    return new Builder();
  }

  /** The injector of every injectable class of part user, by class. */
  DispatchingAndroidInjector<Object> createDispatchingInjector() {
    // Each call builds a new map and a new injector. The UserApplication entry is added after the
    // screen injectors are copied in, so it replaces any entry UserScreenInjectors made for that
    // class.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>(UserScreenInjectors.create(this));
    // The application receives the SessionManager through injectBusinessComponent and the cached
    // StaffCache through injectUserComponent.
    map.put(UserApplication.class, factory((UserApplication instance) -> {
      UserApplicationInjector.injectBusinessComponent(instance, sessionManagerProvider.get());
      UserApplicationInjector.injectUserComponent(instance, staffCacheProvider.get());
    }));
    // The empty second map means no injectors are looked up by class-name string, only by Class.
    return DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
  }

  /** An injector factory running the given member injection. */
  static <T> Provider<AndroidInjector.Factory<?>> factory(MembersInjection<T> injection) {
    // The factory ignores the instance passed to create and returns an injector that runs the
    // given injection on whatever instance it is later asked to inject. The returned Provider
    // always hands back this one factory.
    AndroidInjector.Factory<T> factory = instance -> injection::inject;
    return () -> factory;
  }

  /** One class's member injection (what a generated subcomponent's inject method does). */
  interface MembersInjection<T> {
    void inject(T instance);
  }

  @Override
  public void inject(UserComponentProvider instance) {
    // Every inject call replaces the instance's injector with a newly built dispatcher. Singleton
    // bindings are still shared because the providers behind it are fields.
    InjectionHelper.setInjector(instance, createDispatchingInjector());
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getMvrxFactories() {
    // A new map is built on each call. The creators in it are new objects each time, but
    // TagEditViewModel still gets the cached UserRepository.
    Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> map = new HashMap<>();
    // PinCodeSetViewModel is created through LocationDialogViewModelFactory, which gets the
    // Context provider.
    map.put(PinCodeSetViewModel.class, new LocationDialogViewModelFactory(contextProvider));
    map.put(ReportToViewModel.class, new ReportToViewModelFactory());
    map.put(TagEditViewModel.class, (StateViewModelCreator<TagEditViewModel, com.privovio.user.ui.tagedit.TagEditViewState>)
        state -> new TagEditViewModel(state, userRepositoryProvider.get()));
    return map;
  }

  @Override
  public PrivilegeValidator getPrivilegeValidator() {
    return privilegeValidatorProvider.get();
  }

  @Override
  public LocationPreferences getLocationPreference() {
    return locationPreferencesProvider.get();
  }

  @Override
  public SessionManager getAccountManager() {
    return sessionManagerProvider.get();
  }

  public static final class Builder {
    private AppComponent baseComponent;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException here, not later in build.
     */
    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public UserComponent build() {
      // Throws an IllegalStateException if baseComponent was never called, so an unset base cannot
      // reach the constructor.
      Preconditions.checkBuilderRequirement(baseComponent, AppComponent.class);
      return new DaggerUserComponent(baseComponent);
    }
  }

  /** The staff detail screen's id, for the injectors that read it (see StaffDetailModule). */
  static String staffIdOf(StaffDetailActivity activity) {
    // Intent.getStringExtra returns null when the extra is absent, so callers get null for a
    // detail screen started without a staff id.
    return activity.getIntent().getStringExtra("EXTRA_STAFF_ID");
  }
}
