/*
 * Builds a new WiFiDashboardController from the given Context on every call; nothing is cached or
 * shared between calls.
 */
package com.privovio.network.ui.wifi.dashboard;

import android.content.Context;

public final class WiFiDashboardControllerFactory {
    public static WiFiDashboardController createController(Context context) {
        return new WiFiDashboardController(context);
    }
}
