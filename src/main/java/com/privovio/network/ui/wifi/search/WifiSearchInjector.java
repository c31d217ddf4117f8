/*
 * Static setters that each write one field of a WifiSearchFragment: accountManager from a
 * SessionManager, appToast from an ErrorToaster, privilegeValidator from a PermissionChecker and
 * viewModelFactory from the search view-model factory.
 */
package com.privovio.network.ui.wifi.search;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

/**
 * Holds no state; each method only assigns the value it is given, null included.
 */
public final class WifiSearchInjector {
    public static void injectRouter(WifiSearchFragment instance, SessionManager router) {
        instance.accountManager = router;
    }

    public static void injectFactory(WifiSearchFragment instance, ErrorToaster factory) {
        instance.appToast = factory;
    }

    public static void injectRepository(WifiSearchFragment instance, PermissionChecker repository) {
        instance.privilegeValidator = repository;
    }

    public static void injectPresenterFactory(WifiSearchFragment instance, WifiUserSearchViewModel.ViewModelFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
