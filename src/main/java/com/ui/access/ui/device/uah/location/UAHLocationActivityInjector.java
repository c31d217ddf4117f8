/*
 * Static setter that writes the activity's locationId field, which is the floor id marked as
 * checked in the list.
 */
package com.ui.access.ui.device.uah.location;

public final class UAHLocationActivityInjector {
    public static void injectLocationId(UAHLocationActivity activity, String locationId) {
        activity.locationId = locationId;
    }
}
