/*
 * Assigns the presenter's five injected fields directly, one static method per field;
 * StaffListPresenter_Factory calls all five right after construction. No value is checked, so a
 * null list, selection or department is stored as null, and the presenter tests for these.
 */
package com.privovio.user.ui.list;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.api.UserRepository;

import java.util.ArrayList;

public final class StaffListPresenter_MembersInjector {
  public static void injectStaffList(StaffListPresenter instance,
      ArrayList<StaffInfo> staffList) {
    // Stored by reference, so the presenter's later removals change this same list object.
    instance.staffList = staffList;
  }

  public static void injectSelectedStaff(StaffListPresenter instance,
      StaffInfo selectedStaff) {
    instance.selectedStaff = selectedStaff;
  }

  public static void injectStaffRepository(StaffListPresenter instance,
      UserRepository staffRepository) {
    instance.staffRepository = staffRepository;
  }

  public static void injectDepartment(StaffListPresenter instance, Department department) {
    instance.department = department;
  }

  public static void injectMessageHelper(StaffListPresenter instance,
      ErrorToaster messageHelper) {
    instance.messageHelper = messageHelper;
  }
}
