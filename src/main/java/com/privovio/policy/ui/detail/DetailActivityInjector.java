/*
 * Static setters that write a DetailActivity's controller, permission checker, session manager and
 * presenter factory straight into its fields. Each call overwrites the field with no null check,
 * so those fields must be reachable from this package.
 */
package com.privovio.policy.ui.detail;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class DetailActivityInjector {
    public static void injectController(DetailActivity instance, DetailController controller) {
        instance.controller = controller;
    }

    public static void injectPrivilegeValidator(DetailActivity instance, PermissionChecker privilegeValidator) {
        instance.privilegeValidator = privilegeValidator;
    }

    public static void injectAccountManager(DetailActivity instance, SessionManager accountManager) {
        instance.accountManager = accountManager;
    }

    /**
     * The presenter factory argument is stored in the activity's viewModelFactory field.
     */
    public static void injectPresenterFactory(DetailActivity instance, DetailPresenter.DetailPresenterFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
