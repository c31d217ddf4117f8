/*
 * Static setters let code in this package store the injected device, door, unlock permission and
 * permission checker directly into RemoteView2Activity's package-private fields. Each setter is a
 * plain assignment with no null check.
 */
package com.ui.access.ui.remoteview.twilio;

import app.args.ParcelablePair;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

public final class RemoteView2FieldInjector {
    public static void setDeviceInfo(RemoteView2Activity instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void setDoor(RemoteView2Activity instance, Door door) {
        instance.door = door;
    }

    public static void setUnlockPermission(RemoteView2Activity instance, ParcelablePair<Boolean, Boolean> unlockPermission) {
        instance.unlockPermission = unlockPermission;
    }

    public static void setBizHelper(RemoteView2Activity instance, PermissionChecker bizHelper) {
        instance.bizHelper = bizHelper;
    }
}
