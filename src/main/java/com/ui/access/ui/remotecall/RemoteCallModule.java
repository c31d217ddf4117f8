/*
 * Supplies a RemoteCallActivity's "payload" intent extra, and the activity itself as its
 * RemoteCallView, for the call screen's factories.
 */
package com.ui.access.ui.remotecall;

import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

public class RemoteCallModule {

    RemoteCallPayload providePayload(RemoteCallActivity activity) {
        return activity.getIntent().getParcelableExtra("payload");
    }

    RemoteCallView provideCallView(RemoteCallActivity activity) {
        return activity;
    }
}
