/*
 * Writes the four collaborators an AccessWifiActivity uses directly into its fields: the error
 * toaster, the user chooser provider, the permission checker and the view model factory. Each
 * method sets one field and touches nothing else, so the order in which they run does not matter.
 */
package com.privovio.network.ui.wifi.main;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class AccessWifiActivityInjector {
    public static void injectAppToast(AccessWifiActivity instance, ErrorToaster appToast) {
        instance.appToast = appToast;
    }

    /**
     * Stores the app.user.chooser.UserChooserDialogProvider instance supplied by the injection graph.
     */
    public static void injectChooseUserService(AccessWifiActivity instance, app.user.chooser.UserChooserDialogProvider chooseUserService) {
        instance.chooseUserService = chooseUserService;
    }

    public static void injectPrivilegeValidator(AccessWifiActivity instance, PermissionChecker privilegeValidator) {
        instance.privilegeValidator = privilegeValidator;
    }

    public static void injectViewModelFactory(AccessWifiActivity instance, WifiMainViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
