/*
 * Writes dependencies directly into HostDeviceAdminFragment fields. The method names do not follow
 * the fields: injectService fills appToast, injectEventBus fills helper, and
 * injectPresenterCreator fills viewModelFactory, so match them by parameter type when making
 * changes.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class AdminFragmentInjector {
    public static void injectService(HostDeviceAdminFragment target, ErrorToaster appToast) {
        target.appToast = appToast;
    }

    public static void injectEventBus(HostDeviceAdminFragment target, UserChooserDialogProvider helper) {
        target.helper = helper;
    }

    public static void injectController(HostDeviceAdminFragment target, AdminController controller) {
        target.controller = controller;
    }

    public static void injectPresenterCreator(HostDeviceAdminFragment target, HostDeviceAdminViewModel.Factory presenterCreator) {
        target.viewModelFactory = presenterCreator;
    }
}
