/*
 * Writes privilegeUtils into a SearchDepartmentController that is already constructed. Call it
 * before the controller uses that field.
 */
package com.privovio.choosedepartment.ui.search;

import com.privovio.basebusiness.helpers.BaseContext;

public final class SearchDepartmentControllerPrivilegeInjector {
    public static void injectPrivilegeUtils(SearchDepartmentController instance, BaseContext privilegeUtils) {
        instance.privilegeUtils = privilegeUtils;
    }
}
