package com.ui.location.ui.door.live;

import com.privovio.data.models.da.Door;

/**
 * The door live tab's view (the fragment) and its door (from the fragment's arguments).
 */
public class DoorLiveModule {

    DoorLiveView provideView(DoorLiveFragment fragment) {
        return fragment;
    }

    Door provideDoor(DoorLiveFragment fragment) {
        return fragment.getArguments().getParcelable("extra_door");
    }
}
