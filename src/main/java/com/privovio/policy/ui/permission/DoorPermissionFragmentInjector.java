package com.privovio.policy.ui.permission;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.da.Door;

/**
 * Static setters for the fields of a DoorPermissionFragment (its presenter is bound with
 * app.mvp.FragmentPresenterBinder).
 */
public final class DoorPermissionFragmentInjector {
    public static void injectDoor(DoorPermissionFragment instance, Door door) {
        instance.door = door;
    }

    public static void injectErrorToaster(DoorPermissionFragment instance, ErrorToaster errorToaster) {
        instance.errorToaster = errorToaster;
    }

    public static void injectController(DoorPermissionFragment instance, DoorPermissionController controller) {
        instance.controller = controller;
    }
}
