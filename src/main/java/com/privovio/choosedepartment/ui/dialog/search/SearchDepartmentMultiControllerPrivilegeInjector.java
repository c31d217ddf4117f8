/*
 * Sets privilegeUtils on a SearchDepartmentMultiController that already exists, so it must run
 * before the controller reads that field.
 */
package com.privovio.choosedepartment.ui.dialog.search;

import com.privovio.basebusiness.helpers.BaseContext;

public final class SearchDepartmentMultiControllerPrivilegeInjector {
    public static void injectPrivilegeUtils(SearchDepartmentMultiController instance, BaseContext privilegeUtils) {
        instance.privilegeUtils = privilegeUtils;
    }
}
