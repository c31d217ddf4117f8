/*
 * Creates a fresh VpnSettingController from the given Context on each call; nothing is cached or
 * shared.
 */
package com.privovio.network.ui.vpn.setting;

import android.content.Context;

public final class VpnSettingControllerFactory {
    public static VpnSettingController create(Context context) {
        return new VpnSettingController(context);
    }
}
