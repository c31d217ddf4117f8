/*
 * Writes the presenter's package-private fields directly through static setters, letting the
 * factory fill them after construction. The setters reach those fields only because they share the
 * presenter's package. Each one assigns its argument as given with no checks, so a null passed in
 * stays null in the presenter.
 */
package com.privovio.user.ui.department.list;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.notification.message.payload.StaffJoinPayload;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

import app.core.common.config.ConfigStore;

import java.util.ArrayList;

public final class DepartmentListPresenterInjector {
  public static void setDepartmentId(DepartmentListPresenter target, String departmentId) {
    target.departmentId = departmentId;
  }

  public static void setAccountManager(DepartmentListPresenter target, SessionManager accountManager) {
    target.accountManager = accountManager;
  }

  public static void setMessageHelper(DepartmentListPresenter target,
      ErrorToaster messageHelper) {
    target.messageHelper = messageHelper;
  }

  public static void setContext(DepartmentListPresenter target, Context context) {
    target.context = context;
  }

  public static void setListType(DepartmentListPresenter target, int listType) {
    target.listType = listType;
  }

  public static void setNetworkMonitor(DepartmentListPresenter target, ConfigStore networkMonitor) {
    target.networkMonitor = networkMonitor;
  }

  public static void setRole(DepartmentListPresenter target, Role role) {
    target.role = role;
  }

  /**
   * Stored by reference; when null, the presenter later creates its own list from the first
   * worker-info fetch.
   */
  public static void setOriginalDepartments(DepartmentListPresenter target,
      ArrayList<Department> originalDepartments) {
    target.originalDepartments = originalDepartments;
  }

  public static void setSiteAuthority(DepartmentListPresenter target,
      PrivilegeValidator siteAuthority) {
    target.siteAuthority = siteAuthority;
  }

  public static void setDepartmentService(DepartmentListPresenter target,
      UserRepository departmentService) {
    target.departmentService = departmentService;
  }

  /**
   * Expected comma-separated, since the presenter splits it on commas.
   */
  public static void setWorkerIds(DepartmentListPresenter target, String workerIds) {
    target.workerIds = workerIds;
  }

  public static void setStaffJoinPayload(DepartmentListPresenter target,
      StaffJoinPayload staffJoinPayload) {
    target.staffJoinPayload = staffJoinPayload;
  }
}
