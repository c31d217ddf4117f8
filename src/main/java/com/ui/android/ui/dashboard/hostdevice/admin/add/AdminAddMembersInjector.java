/*
 * Static setters that put a fragment's injected values straight into its fields, one per
 * dependency, so an injector can fill an AdminAddFragment after it is created.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class AdminAddMembersInjector {

    /**
     * The toaster is stored in the field named userRepository, not in a field named after the
     * toaster.
     */
    public static void injectErrorToaster(AdminAddFragment adminAddFragment, ErrorToaster errorToaster) {
        adminAddFragment.userRepository = errorToaster;
    }

    public static void injectChooseUserService(AdminAddFragment adminAddFragment, UserChooserDialogProvider userChooserDialogProvider) {
        adminAddFragment.chooseUserService = userChooserDialogProvider;
    }

    public static void injectController(AdminAddFragment adminAddFragment, AdminAddPermissionController adminAddPermissionController) {
        adminAddFragment.controller = adminAddPermissionController;
    }
}
