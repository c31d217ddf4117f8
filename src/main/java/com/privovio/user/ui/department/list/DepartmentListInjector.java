/*
 * Assigns dependencies directly into package-visible fields of DepartmentListActivity, with one
 * static method per field, so the activity needs no setters of its own.
 */
package com.privovio.user.ui.department.list;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.notification.message.payload.StaffJoinPayload;
import com.privovio.data.models.user.Role;

public final class DepartmentListInjector {

  /**
   * This method and injectSecondHelper both write the same toaster field, so whichever runs last
   * decides its value.
   */
  public static void injectFirstHelper(
      DepartmentListActivity instance, ErrorToaster errorToaster) {
    instance.toaster = errorToaster;
  }

  /**
   * The data type value is stored in the activity's mode field.
   */
  public static void injectPosition(DepartmentListActivity instance, int dataType) {
    instance.mode = dataType;
  }

  public static void injectRole(DepartmentListActivity instance, Role role) {
    instance.chooseRole = role;
  }

  public static void injectSecondHelper(
      DepartmentListActivity instance, ErrorToaster errorToaster) {
    instance.toaster = errorToaster;
  }

  public static void injectDepartmentId(
      DepartmentListActivity instance, String departmentId) {
    instance.selectedId = departmentId;
  }

  public static void injectPayload(
      DepartmentListActivity instance, StaffJoinPayload payload) {
    instance.joinPayload = payload;
  }
}
