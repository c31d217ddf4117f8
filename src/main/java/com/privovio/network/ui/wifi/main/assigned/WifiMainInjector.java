/*
 * Static setters that each write one field of an AssignedWifiFragment: the SessionManager into
 * accountManager, the PermissionChecker into privilegeValidator and the view-model factory into
 * viewModelFactory. Each field stays unset until its setter runs.
 */
package com.privovio.network.ui.wifi.main.assigned;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class WifiMainInjector {
    public static void injectRouter(AssignedWifiFragment instance, SessionManager router) {
        instance.accountManager = router;
    }

    public static void injectRepository(AssignedWifiFragment instance, PermissionChecker repository) {
        instance.privilegeValidator = repository;
    }

    public static void injectPresenterFactory(AssignedWifiFragment instance, AssignedWifiViewModel.ViewModelFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
