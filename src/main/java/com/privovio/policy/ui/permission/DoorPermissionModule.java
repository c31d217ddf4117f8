/*
 * Supplies the door permission screen's dependencies from its fragment. The door and lock-on flag
 * come from the argument bundle, and the fragment itself serves as the view.
 */
package com.privovio.policy.ui.permission;

import com.privovio.data.models.da.Door;

public class DoorPermissionModule {

    Door provideDoor(DoorPermissionFragment fragment) {
        return fragment.getArguments().getParcelable("extra_door");
    }

    boolean provideLockOn(DoorPermissionFragment fragment) {
        return fragment.getArguments().getBoolean("extra_lock_on");
    }

    DoorPermissionView provideView(DoorPermissionFragment fragment) { return fragment; }
}
