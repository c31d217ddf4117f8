/*
 * Supplies the location screen's dependencies: the activity as its view, the checked floor id and
 * the location list from the launch intent's extras, and the door service through the Router.
 */
package com.ui.access.ui.device.uah.location;

import android.content.Context;

import app.door.presenter.DoorFeedbackApi;
import app.core.router.Router;
import com.privovio.data.models.notification.DeviceLocation;

import java.util.ArrayList;

public class UAHLocationModule {
  UAHLocationView provideView(UAHLocationActivity activity) {
    return activity;
  }

  String provideLocationId(UAHLocationActivity activity) {
    // Returns null when the intent has no "EXTRA_LOCATION_ID" extra.
    return activity.getIntent().getStringExtra("EXTRA_LOCATION_ID");
  }

  ArrayList<DeviceLocation> provideLocations(UAHLocationActivity activity) {
    return activity.getIntent().getParcelableArrayListExtra("EXTRA_LOCATIONS");
  }

  DoorFeedbackApi provideService(Context context) {
    return Router.getService(DoorFeedbackApi.class, "/singleton", context);
  }
}
