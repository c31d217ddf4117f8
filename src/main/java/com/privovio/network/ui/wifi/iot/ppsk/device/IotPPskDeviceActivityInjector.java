/*
 * Hands the permission checker to an IotPPskDeviceActivity by writing it directly into the
 * activity's privilegeValidator field.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class IotPPskDeviceActivityInjector {
    public static void injectPrivilegeValidator(IotPPskDeviceActivity instance, PermissionChecker privilegeValidator) {
        instance.privilegeValidator = privilegeValidator;
    }
}
