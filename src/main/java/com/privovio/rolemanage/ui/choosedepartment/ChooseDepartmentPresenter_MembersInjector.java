/*
 * Static setters that write dependencies straight into the presenter's package-private fields,
 * called by ChooseDepartmentPresenter_Factory after construction. They do no checking, so nulls
 * are stored exactly as given.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import java.util.ArrayList;

public final class ChooseDepartmentPresenter_MembersInjector {

  /**
   * Takes a primitive, so a Boolean passed in is unboxed at the call site.
   */
  public static void setHasMore(ChooseDepartmentPresenter instance,
                                boolean b) {
    instance.hasMore = b;

  }

  public static void setToaster(ChooseDepartmentPresenter instance,
                                ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void setNetworkMonitor(ChooseDepartmentPresenter instance,
                                       ConfigStore networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void setRole(ChooseDepartmentPresenter instance, Role role) {
    instance.role = role;
  }

  public static void setRoleService(ChooseDepartmentPresenter instance,
                                    RoleRepository roleService) {
    instance.roleService = roleService;
  }

  public static void setDepartments(ChooseDepartmentPresenter instance,
                                    ArrayList<Department> departments) {
    // Stores the reference as given; a non-null list switches the presenter to local mode.
    instance.departments = departments;
  }

  public static void setSelectedIds(ChooseDepartmentPresenter instance, ArrayList<String> selectedIds) {
    instance.selectedIds = selectedIds;
  }

  public static void setLeaderWorkerId(ChooseDepartmentPresenter instance, String leaderWorkerId) {
    // This single value controls both the filtering of the leader's departments and how a pick is
    // handled.
    instance.leaderWorkerId = leaderWorkerId;
  }

  public static void setSiteFilter(ChooseDepartmentPresenter instance, BaseContext siteFilter) {
    instance.siteFilter = siteFilter;
  }
}
