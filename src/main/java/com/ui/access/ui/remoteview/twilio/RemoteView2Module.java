/*
 * Supplies the activity's dependencies: the activity itself as its RemoteView2View, and the
 * device, door and unlock-permission pair, read as Parcelable extras from the intent that started
 * it. When an extra is absent, the matching method returns null.
 */
package com.ui.access.ui.remoteview.twilio;

import app.args.ParcelablePair;

import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

public class RemoteView2Module {
    RemoteView2View provideView(RemoteView2Activity activity) {
        return activity;
    }

    ParcelablePair<Boolean, Boolean> provideUnlockPermission(RemoteView2Activity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_REMOTE_UNLOCK_PERIMISION");
    }

    DeviceInfo provideDeviceInfo(RemoteView2Activity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_DEVICE");
    }

    Door provideDoor(RemoteView2Activity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_DOOR");
    }
}
