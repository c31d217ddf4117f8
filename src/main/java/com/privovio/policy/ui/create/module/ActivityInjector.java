/*
 * Static helpers that write a SetUserFragment's fields directly: the chooser service, the
 * PermissionChecker stored as privilegeValidator, and the view-model factory. Until these run,
 * those fields keep whatever values they held before.
 */
package com.privovio.policy.ui.create.module;

import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class ActivityInjector {
    public static void injectEventHandler(SetUserFragment instance, UserChooserDialogProvider handler) {
        instance.chooseUserService = handler;
    }

    public static void injectNavigator(SetUserFragment instance, PermissionChecker navigator) {
        instance.privilegeValidator = navigator;
    }

    public static void injectCallback(SetUserFragment instance, SetUserViewModel.Factory callback) {
        instance.viewModelFactory = callback;
    }
}
