/*
 * Static setters that fill a DetailController's context, session manager and permission checker
 * after construction. DetailControllerFactory builds the controller with no arguments and calls
 * none of these, so whatever needs these fields filled must call them itself.
 */
package com.privovio.policy.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class DetailControllerInjector {
    public static void injectContext(DetailController instance, Context context) {
        instance.context = context;
    }

    public static void injectAccountManager(DetailController instance, SessionManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectPrivilegeValidator(DetailController instance, PermissionChecker privilegeValidator) {
        instance.privilegeValidator = privilegeValidator;
    }
}
