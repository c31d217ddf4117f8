/*
 * Builds ChooseDepartmentPresenter for Dagger. get() constructs the presenter with the view and
 * then assigns each of the nine other dependencies through
 * ChooseDepartmentPresenter_MembersInjector, taking a new value from each Provider on every call.
 * The constructor and create() only store the ten providers, and nothing is resolved until get()
 * runs. Because every field is assigned before get() returns and get() never calls onCreate, the
 * presenter is fully populated by the time its lifecycle triggers the first load.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ChooseDepartmentPresenter_Factory implements Factory<ChooseDepartmentPresenter> {

  private final Provider<ChooseDepartmentView> viewProvider;
  private final Provider<ArrayList<Department>> departmentsProvider;
  private final Provider<ArrayList<String>> selectedIdsProvider;

  private final Provider<String> leaderWorkerIdProvider;

  private final Provider<Role> roleProvider;

  private final Provider<RoleRepository> roleServiceProvider;
  private final Provider<ErrorToaster> toasterProvider;

  private final Provider<ConfigStore> networkMonitorProvider;
  /**
   * Wraps a Boolean, but setHasMore takes a primitive, so a null from this provider would throw a
   * NullPointerException during unboxing.
   */
  private final Provider<Boolean> hasMoreProvider;

  private final Provider<BaseContext> siteFilterProvider;

  public ChooseDepartmentPresenter_Factory(Provider<ChooseDepartmentView> viewProvider, Provider<ArrayList<Department>> departmentsProvider, Provider<ArrayList<String>> selectedIdsProvider, Provider<String> leaderWorkerIdProvider, Provider<Role> roleProvider, Provider<RoleRepository> roleServiceProvider, Provider<ErrorToaster> toasterProvider, Provider<ConfigStore> networkMonitorProvider, Provider<Boolean> hasMoreProvider, Provider<BaseContext> siteFilterProvider) {
    this.viewProvider = viewProvider;
    this.departmentsProvider = departmentsProvider;
    this.selectedIdsProvider = selectedIdsProvider;
    this.leaderWorkerIdProvider = leaderWorkerIdProvider;
    this.roleProvider = roleProvider;
    this.roleServiceProvider = roleServiceProvider;
    this.toasterProvider = toasterProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.hasMoreProvider = hasMoreProvider;
    this.siteFilterProvider = siteFilterProvider;
  }

  @Override
  public ChooseDepartmentPresenter get() {
    // The view is the only constructor argument; every other dependency is set afterwards as a
    // field.
    ChooseDepartmentPresenter instance = newChooseDepartmentPresenter(viewProvider.get());
    ChooseDepartmentPresenter_MembersInjector.setDepartments(instance, departmentsProvider.get());
    ChooseDepartmentPresenter_MembersInjector.setSelectedIds(instance, selectedIdsProvider.get());
      ChooseDepartmentPresenter_MembersInjector.setLeaderWorkerId(instance, leaderWorkerIdProvider.get());
    ChooseDepartmentPresenter_MembersInjector.setRole(instance, roleProvider.get());
    ChooseDepartmentPresenter_MembersInjector.setRoleService(instance, roleServiceProvider.get());
    ChooseDepartmentPresenter_MembersInjector.setToaster(instance, toasterProvider.get());
    ChooseDepartmentPresenter_MembersInjector.setNetworkMonitor(instance, networkMonitorProvider.get());
    // The Boolean from the provider is unboxed here.
    ChooseDepartmentPresenter_MembersInjector.setHasMore(instance, hasMoreProvider.get());
    ChooseDepartmentPresenter_MembersInjector.setSiteFilter(instance, siteFilterProvider.get());
    return instance;
  }

  /**
   * A static entry point that builds a factory from the same ten providers as the constructor.
   */
  public static ChooseDepartmentPresenter_Factory create(Provider<ChooseDepartmentView> viewProvider, Provider<ArrayList<Department>> departmentsProvider, Provider<ArrayList<String>> selectedIdsProvider, Provider<String> leaderWorkerIdProvider, Provider<Role> roleProvider, Provider<RoleRepository> roleServiceProvider, Provider<ErrorToaster> toasterProvider, Provider<ConfigStore> networkMonitorProvider, Provider<Boolean> hasMoreProvider, Provider<BaseContext> siteFilterProvider) {
    return new ChooseDepartmentPresenter_Factory(viewProvider, departmentsProvider, selectedIdsProvider, leaderWorkerIdProvider, roleProvider, roleServiceProvider, toasterProvider, networkMonitorProvider, hasMoreProvider, siteFilterProvider);
  }

  /**
   * Only wraps the constructor; it injects no fields.
   */
  public static ChooseDepartmentPresenter newChooseDepartmentPresenter(
      ChooseDepartmentView view) {
    return new ChooseDepartmentPresenter(view);
  }
}
