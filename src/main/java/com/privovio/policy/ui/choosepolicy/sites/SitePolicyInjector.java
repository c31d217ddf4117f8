/*
 * Static setters that write an ErrorToaster and a PermissionChecker straight into a
 * SitePolicyFragment's fields; each field stays unset until its setter runs.
 */
package com.privovio.policy.ui.choosepolicy.sites;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class SitePolicyInjector {

    public static void injectUserSession(final SitePolicyFragment instance, ErrorToaster errorToaster) {
        // The ErrorToaster is stored in the field named userSession.
        instance.userSession = errorToaster;
    }

    public static void injectPrivilegeValidator(final SitePolicyFragment instance, PermissionChecker permissionChecker) {
        instance.privilegeValidator = permissionChecker;
    }

}
