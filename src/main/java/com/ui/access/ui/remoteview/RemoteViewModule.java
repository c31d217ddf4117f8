/*
 * Maps the RemoteViewActivity to what the screen needs: the activity itself as the view, plus a
 * door, a device and a ParcelablePair read from its launch intent.
 */
package com.ui.access.ui.remoteview;

import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import app.args.ParcelablePair;

public class RemoteViewModule {

    RemoteViewContract provideView(RemoteViewActivity activity) {
        return activity;
    }

    Door provideDoor(RemoteViewActivity activity) {
        // getParcelableExtra returns null when the key is absent, and the generated factories turn
        // that null into a NullPointerException.
        return activity.getIntent().getParcelableExtra("EXTRA_DOOR");
    }

    DeviceInfo provideDeviceInfo(RemoteViewActivity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_DEVICE");
    }

    ParcelablePair<Boolean, Boolean> provideUnlockPermission(RemoteViewActivity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_REMOTE_UNLOCK_PERIMISION");
    }
}
