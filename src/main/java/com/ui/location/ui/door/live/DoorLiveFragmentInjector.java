/*
 * Holds static setters, one for each injected field of DoorLiveFragment, and each writes its value
 * straight into the fragment's package-private field. The class sits in the fragment's package so
 * it can reach those fields. Its private constructor keeps it from being instantiated.
 */
package com.ui.location.ui.door.live;

import android.content.Context;

import app.core.common.config.ConfigStore;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.da.Door;

/**
 * Sets the fields the door live tab's component fills.
 */
public final class DoorLiveFragmentInjector {

    public static void setDoor(DoorLiveFragment instance, Door door) {
        instance.door = door;
    }

    public static void setNetworkHelper(DoorLiveFragment instance, ConfigStore networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void setContext(DoorLiveFragment instance, Context context) {
        instance.context = context;
    }

    public static void setConfigManager(DoorLiveFragment instance, LocationPreferences configManager) {
        instance.configManager = configManager;
    }

    public static void setDeviceManager(DoorLiveFragment instance, PermissionChecker deviceManager) {
        instance.deviceManager = deviceManager;
    }

    private DoorLiveFragmentInjector() {
    }
}
