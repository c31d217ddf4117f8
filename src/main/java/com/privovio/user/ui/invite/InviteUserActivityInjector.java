/*
 * Static setters that write the toaster and departmentChecker fields of InviteUserActivity
 * directly; those fields must stay non-private for this to compile.
 */
package com.privovio.user.ui.invite;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class InviteUserActivityInjector {
    public static void injectToaster(InviteUserActivity instance, ErrorToaster toaster) {
        instance.toaster = toaster;
    }

    public static void injectDepartmentChecker(InviteUserActivity instance,
                                               PrivilegeValidator departmentChecker) {
        instance.departmentChecker = departmentChecker;
    }
}
