package com.ui.access.ui.remotecall.twilio;

import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

/**
 * Supplies the Twilio call screen's payload and view from the activity.
 */
public class RemoteCall2Module {

    /**
     * May return null if the intent has no payload extra.
     */
    RemoteCallPayload providePayload(RemoteCall2Activity activity) {
        return activity.getIntent().getParcelableExtra("payload");
    }

    /**
     * The activity itself serves as the view.
     */
    RemoteCallView provideCallView(RemoteCall2Activity activity) {
        return activity;
    }
}
