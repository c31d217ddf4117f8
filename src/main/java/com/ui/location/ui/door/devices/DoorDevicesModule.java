/*
 * Supplies the presenter's dependencies from the fragment: the fragment itself as the view, and
 * the door from its argument bundle under extra_door.
 */
package com.ui.location.ui.door.devices;

import com.privovio.data.models.da.Door;

public class DoorDevicesModule {

    DoorDevicesView provideView(DoorDevicesFragment fragment) {
        return fragment;
    }

    Door provideDoor(DoorDevicesFragment fragment) {
        return fragment.getArguments().getParcelable("extra_door");
    }
}
