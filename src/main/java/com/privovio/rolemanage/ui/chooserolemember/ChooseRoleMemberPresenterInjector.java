/*
 * Static setters that write each dependency straight into the presenter's package-private fields.
 * ChooseRoleMemberPresenter_Factory.get calls each of them right after constructing the presenter.
 * No argument is checked, so a null is stored as given and only shows up when the presenter reads
 * that field.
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

import java.util.ArrayList;

public final class ChooseRoleMemberPresenterInjector {
  public static void setRoleService(ChooseRoleMemberPresenter instance,
      RoleRepository roleService) {
    instance.roleService = roleService;
  }

  /**
   * Fills networkMonitor, which loadWorkers asks about connectivity when the first page fails.
   */
  public static void setErrorHandler(ChooseRoleMemberPresenter instance,
      ConfigStore networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void setWorkerApi(ChooseRoleMemberPresenter instance, UserApi workerApi) {
    instance.workerApi = workerApi;
  }

  public static void setCompanyManager(ChooseRoleMemberPresenter instance,
      SessionManager companyManager) {
    instance.companyManager = companyManager;
  }

  public static void setToaster(ChooseRoleMemberPresenter instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void setContext(ChooseRoleMemberPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Role may be null; loadDisabledWorkers then returns early and loadWorkers skips fetching
   * disabled workers.
   */
  public static void setRole(ChooseRoleMemberPresenter instance, Role role) {
    instance.role = role;
  }

  /**
   * Set before onCreate, because the first buildWorkerRequest already branches on it.
   */
  public static void setPageType(ChooseRoleMemberPresenter instance, int pageType) {
    instance.pageType = pageType;
  }

  public static void setDepartment(ChooseRoleMemberPresenter instance, Department department) {
    instance.department = department;
  }

  public static void setInitialWorkers(ChooseRoleMemberPresenter instance,
      ArrayList<WorkerAttrs> initialWorkers) {
    instance.initialWorkers = initialWorkers;
  }

  public static void setInitialIds(ChooseRoleMemberPresenter instance,
      ArrayList<String> initialIds) {
    instance.initialIds = initialIds;
  }
}
