/*
 * Sets a DeviceUpgradeFragment's controller field directly, for dependency injection.
 */
package com.ui.access.ui.devices.upgrade;

public final class DeviceUpgradeInjector {
    public static void injectController(DeviceUpgradeFragment fragment, DeviceUpgradeController controller) {
        fragment.controller = controller;
    }
}
