/*
 * Supplies the door-selection screen's dependencies: the location and current door from the
 * activity's intent extras, the door service looked up through Router, and the activity itself as
 * its view.
 */
package com.ui.access.ui.device.uah.door;

import android.content.Context;

import com.privovio.data.models.da.Door;
import com.privovio.data.models.notification.DeviceLocation;

import app.door.presenter.DoorFeedbackApi;
import app.core.router.Router;

public class DoorSelectionModule {

    DeviceLocation provideLocation(UAHDoorSelectionActivity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_LOCATION");
    }

    Door provideDoor(UAHDoorSelectionActivity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_DOOR");
    }

    DoorFeedbackApi provideDoorService(Context context) {
        return Router.getService(DoorFeedbackApi.class, "/singleton", context);
    }

    DoorSelectionView provideView(UAHDoorSelectionActivity activity) {
        return activity;
    }
}
