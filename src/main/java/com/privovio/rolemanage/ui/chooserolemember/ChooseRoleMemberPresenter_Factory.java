/*
 * Creates ChooseRoleMemberPresenter instances for Dagger's Factory interface. The constructor
 * keeps one javax.inject Provider per dependency, and each get() call builds a new presenter.
 * get() creates the presenter with the view from its provider, then asks every other provider for
 * its value and passes it to the matching ChooseRoleMemberPresenterInjector setter. The presenter
 * reads these fields from onCreate onward, so get() has to finish before the presenter's lifecycle
 * begins.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import android.content.Context;

import app.user.UserApi;
import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ChooseRoleMemberPresenter_Factory implements Factory<ChooseRoleMemberPresenter> {
  private final Provider<ChooseRoleMemberView> viewProvider;

  private final Provider<RoleRepository> roleServiceProvider;

  private final Provider<ConfigStore> networkMonitorProvider;

  private final Provider<UserApi> workerApiProvider;

  private final Provider<ErrorToaster> toasterProvider;

  private final Provider<SessionManager> companyManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Role> roleProvider;

  /**
   * Boxed so it can be provided like the others; setPageType unboxes it, so a null from this
   * provider throws NullPointerException in get().
   */
  private final Provider<Integer> pageTypeProvider;

  private final Provider<Department> departmentProvider;

  /**
   * May provide null, which makes the presenter fetch the disabled workers itself.
   */
  private final Provider<ArrayList<WorkerAttrs>> initialWorkersProvider;

  private final Provider<ArrayList<String>> initialIdsProvider;

  public ChooseRoleMemberPresenter_Factory(Provider<ChooseRoleMemberView> viewProvider,
      Provider<RoleRepository> roleServiceProvider,
      Provider<ConfigStore> networkMonitorProvider, Provider<UserApi> workerApiProvider,
      Provider<ErrorToaster> toasterProvider, Provider<SessionManager> companyManagerProvider,
      Provider<Context> contextProvider, Provider<Role> roleProvider,
      Provider<Integer> pageTypeProvider, Provider<Department> departmentProvider,
      Provider<ArrayList<WorkerAttrs>> initialWorkersProvider,
      Provider<ArrayList<String>> initialIdsProvider) {
    this.viewProvider = viewProvider;
    this.roleServiceProvider = roleServiceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.workerApiProvider = workerApiProvider;
    this.toasterProvider = toasterProvider;
    this.companyManagerProvider = companyManagerProvider;
    this.contextProvider = contextProvider;
    this.roleProvider = roleProvider;
    this.pageTypeProvider = pageTypeProvider;
    this.departmentProvider = departmentProvider;
    this.initialWorkersProvider = initialWorkersProvider;
    this.initialIdsProvider = initialIdsProvider;
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor.
   */
  public static ChooseRoleMemberPresenter_Factory create(Provider<ChooseRoleMemberView> viewProvider,
      Provider<RoleRepository> roleServiceProvider,
      Provider<ConfigStore> networkMonitorProvider, Provider<UserApi> workerApiProvider,
      Provider<ErrorToaster> toasterProvider, Provider<SessionManager> companyManagerProvider,
      Provider<Context> contextProvider, Provider<Role> roleProvider,
      Provider<Integer> pageTypeProvider, Provider<Department> departmentProvider,
      Provider<ArrayList<WorkerAttrs>> initialWorkersProvider,
      Provider<ArrayList<String>> initialIdsProvider) {
    return new ChooseRoleMemberPresenter_Factory(viewProvider, roleServiceProvider, networkMonitorProvider, workerApiProvider, toasterProvider, companyManagerProvider, contextProvider, roleProvider, pageTypeProvider, departmentProvider, initialWorkersProvider, initialIdsProvider);
  }

  /**
   * Takes only the view, because the presenter's constructor needs nothing else; all other fields
   * are set afterwards through the injector.
   */
  public static ChooseRoleMemberPresenter newPresenter(ChooseRoleMemberView view) {
    return new ChooseRoleMemberPresenter(view);
  }

  @Override
  public ChooseRoleMemberPresenter get() {
    // The view must come first, since it is the only constructor argument.
    ChooseRoleMemberPresenter instance = newPresenter(viewProvider.get());
    ChooseRoleMemberPresenterInjector.setRoleService(instance, roleServiceProvider.get());
    ChooseRoleMemberPresenterInjector.setErrorHandler(instance, networkMonitorProvider.get());
    ChooseRoleMemberPresenterInjector.setWorkerApi(instance, workerApiProvider.get());
    ChooseRoleMemberPresenterInjector.setToaster(instance, toasterProvider.get());
    ChooseRoleMemberPresenterInjector.setCompanyManager(instance, companyManagerProvider.get());
    ChooseRoleMemberPresenterInjector.setContext(instance, contextProvider.get());
    ChooseRoleMemberPresenterInjector.setRole(instance, roleProvider.get());
    // Unboxes the Integer from the provider here.
    ChooseRoleMemberPresenterInjector.setPageType(instance, pageTypeProvider.get());
    ChooseRoleMemberPresenterInjector.setDepartment(instance, departmentProvider.get());
    ChooseRoleMemberPresenterInjector.setInitialWorkers(instance, initialWorkersProvider.get());
    ChooseRoleMemberPresenterInjector.setInitialIds(instance, initialIdsProvider.get());
    // Every field is set by this point, so the caller gets a presenter ready for onCreate.
    return instance;
  }
}
