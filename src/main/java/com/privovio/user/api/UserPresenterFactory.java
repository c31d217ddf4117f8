/*
 * Builds a UserRepository on demand for dependency injection, holding one provider for each of its
 * fourteen dependencies. get creates an empty repository with newComponent, asks every provider
 * for a value, and writes each value in through the matching UserMembersInjector method before
 * returning the instance. Nothing is cached here, so each get call yields a new repository and
 * calls every provider once. Whether the providers hand back shared objects depends on them, not
 * on this factory.
 */
package com.privovio.user.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.user.factory.business.PrivilegeValidator;
import com.privovio.user.factory.context.StaffCache;
import com.privovio.user.factory.context.StaffPreference;

import app.data.dao.DepartmentDao;
import app.data.dao.JoinDepartmentWithStaffDao;
import app.data.dao.JoinRoleWithStaffDao;
import app.data.dao.RoleDao;
import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;

public final class UserPresenterFactory implements dagger.internal.Factory<UserRepository> {
  /**
   * Provider names differ from the repository fields they feed, and the type parameter shows the
   * target. For example, repositoryProvider feeds departmentDao through injectRepository.
   */
  private final javax.inject.Provider<DepartmentDao> repositoryProvider;

  private final javax.inject.Provider<StaffInfoDao> managerProvider;

  private final javax.inject.Provider<RoleDao> serviceProvider;

  private final javax.inject.Provider<JoinRoleWithStaffDao> configProvider;

  private final javax.inject.Provider<JoinDepartmentWithStaffDao> cacheProvider;

  private final javax.inject.Provider<SessionManager> sessionProvider;

  private final javax.inject.Provider<StaffCache> userListenerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<LocationPreferences> loaderProvider;

  private final javax.inject.Provider<AppPreferences> navigatorProvider;

  private final javax.inject.Provider<SimpleWorkerInfoDao> schedulerProvider;

  private final javax.inject.Provider<PrivilegeValidator> analyticsProvider;

  private final javax.inject.Provider<UserApi> resourcesProvider;

  private final javax.inject.Provider<StaffPreference> trackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get. Each
   * parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public UserPresenterFactory(javax.inject.Provider<DepartmentDao> repositoryProvider,
      javax.inject.Provider<StaffInfoDao> managerProvider, javax.inject.Provider<RoleDao> serviceProvider,
      javax.inject.Provider<JoinRoleWithStaffDao> configProvider,
      javax.inject.Provider<JoinDepartmentWithStaffDao> cacheProvider,
      javax.inject.Provider<SessionManager> sessionProvider, javax.inject.Provider<StaffCache> userListenerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<LocationPreferences> loaderProvider,
      javax.inject.Provider<AppPreferences> navigatorProvider,
      javax.inject.Provider<SimpleWorkerInfoDao> schedulerProvider,
      javax.inject.Provider<PrivilegeValidator> analyticsProvider, javax.inject.Provider<UserApi> resourcesProvider,
      javax.inject.Provider<StaffPreference> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.userListenerProvider = userListenerProvider;
    this.gsonProvider = gsonProvider;
    this.loaderProvider = loaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static entry point equal to the constructor; it passes the fourteen providers through in the
   * same order.
   */
  public static UserPresenterFactory create(javax.inject.Provider<DepartmentDao> repositoryProvider,
      javax.inject.Provider<StaffInfoDao> managerProvider, javax.inject.Provider<RoleDao> serviceProvider,
      javax.inject.Provider<JoinRoleWithStaffDao> configProvider,
      javax.inject.Provider<JoinDepartmentWithStaffDao> cacheProvider,
      javax.inject.Provider<SessionManager> sessionProvider, javax.inject.Provider<StaffCache> userListenerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<LocationPreferences> loaderProvider,
      javax.inject.Provider<AppPreferences> navigatorProvider,
      javax.inject.Provider<SimpleWorkerInfoDao> schedulerProvider,
      javax.inject.Provider<PrivilegeValidator> analyticsProvider, javax.inject.Provider<UserApi> resourcesProvider,
      javax.inject.Provider<StaffPreference> trackerProvider) {
    return new UserPresenterFactory(repositoryProvider, managerProvider, serviceProvider, configProvider, cacheProvider, sessionProvider, userListenerProvider, gsonProvider, loaderProvider, navigatorProvider, schedulerProvider, analyticsProvider, resourcesProvider, trackerProvider);
  }

  /**
   * Uses the no-argument constructor, so the repository has every injected field unset and is
   * fully wired only when obtained through get.
   */
  public static UserRepository newComponent() {
    return new UserRepository();
  }

  @Override
  public UserRepository get() {
    // Fields are set after construction, so the UserRepository constructor cannot rely on any of
    // them.
    UserRepository instance = newComponent();
    // Each provider is asked once per get, following the constructor's parameter order. If a
    // provider throws, the partly filled instance is never returned.
    UserMembersInjector.injectRepository(instance, repositoryProvider.get());
    UserMembersInjector.injectManager(instance, managerProvider.get());
    UserMembersInjector.injectService(instance, serviceProvider.get());
    UserMembersInjector.injectConfig(instance, configProvider.get());
    UserMembersInjector.injectCache(instance, cacheProvider.get());
    UserMembersInjector.injectSession(instance, sessionProvider.get());
    UserMembersInjector.injectUserListener(instance, userListenerProvider.get());
    // The Gson instance comes from the Gson provider and is stored as the repository's gson field.
    UserMembersInjector.injectGson(instance, gsonProvider.get());
    UserMembersInjector.injectLoader(instance, loaderProvider.get());
    UserMembersInjector.injectNavigator(instance, navigatorProvider.get());
    UserMembersInjector.injectScheduler(instance, schedulerProvider.get());
    UserMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The injector methods do not check for null, so a provider that returns null simply leaves
    // that field null.
    UserMembersInjector.injectResources(instance, resourcesProvider.get());
    UserMembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
