package com.privovio.policy.ui.permission;

/**
 * Creates a new DoorPermissionController for each door permission tab; its context and permission
 * checker are set afterwards through DoorPermissionControllerInjector.
 */
public final class DoorPermissionControllerFactory {
    public static DoorPermissionController create() {
        return new DoorPermissionController();
    }
}
