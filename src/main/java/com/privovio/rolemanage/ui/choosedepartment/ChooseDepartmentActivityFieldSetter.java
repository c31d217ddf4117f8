/*
 * Static setters that assign ChooseDepartmentActivity's controller, multiple-manage flag and error
 * toaster by direct field writes, which works because those fields are package-visible and this
 * class shares their package.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class ChooseDepartmentActivityFieldSetter {
    public static void setDepartmentController(ChooseDepartmentActivity instance, ChooseDepartmentController controller) {
        instance.controller = controller;
    }

    public static void setMultipleManage(ChooseDepartmentActivity instance, boolean multipleManage) {
        instance.multipleManage = multipleManage;
    }

    public static void setErrorToaster(ChooseDepartmentActivity instance, ErrorToaster errorToaster) {
        instance.errorToaster = errorToaster;
    }
}
