/*
 * Supplies the activity itself as the DoorView, and the Door parcelled in its intent under
 * EXTRA_DOOR.
 */
package com.ui.location.ui.door;

import com.privovio.data.models.da.Door;

public class DoorModule {
    DoorView provideView(DoorActivity activity) {
        return activity;
    }

    Door provideDoor(DoorActivity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_DOOR");
    }
}
