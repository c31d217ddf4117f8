/*
 * Static setters that store an ErrorToaster in appToast and a VpnUsersController in controller on
 * a VpnMainSearchActivity, replacing any earlier value without checks.
 */
package com.privovio.network.ui.vpn.search;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.network.ui.vpn.main.VpnUsersController;

public final class VpnMainSearchInjector {
    public static void setPresenter(VpnMainSearchActivity instance, ErrorToaster presenter) {
        instance.appToast = presenter;
    }

    public static void setUsersController(VpnMainSearchActivity instance, VpnUsersController usersController) {
        instance.controller = usersController;
    }
}
