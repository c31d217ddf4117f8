/*
 * Static helpers that hand dependencies to an IotWifiActivity by writing straight into its fields:
 * a PermissionChecker goes into privilegeValidator and an AppPreferences into androidInjector.
 */
package com.privovio.network.ui.wifi.iot;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class IotWifiActivityInjector {

    public static void injectViewModel(IotWifiActivity instance,
                                       PermissionChecker viewModelFactory) {
        instance.privilegeValidator = viewModelFactory;
    }

    public static void injectPresenter(IotWifiActivity instance, AppPreferences presenterFactory) {
        instance.androidInjector = presenterFactory;
    }
}
