/*
 * Sets privilegeUtils on a SelectDepartmentController after construction. It must run before the
 * controller uses that field.
 */
package com.privovio.choosedepartment.ui.dialog.select;

import com.privovio.basebusiness.helpers.BaseContext;

public final class SelectDepartmentControllerPrivilegeInjector {
    public static void injectPrivilegeUtils(SelectDepartmentController instance, BaseContext privilegeUtils) {
        instance.privilegeUtils = privilegeUtils;
    }
}
