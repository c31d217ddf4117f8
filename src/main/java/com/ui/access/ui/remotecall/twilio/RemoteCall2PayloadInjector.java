package com.ui.access.ui.remotecall.twilio;

import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

/**
 * Sets the Twilio call activity's package-visible payload field during injection.
 */
public final class RemoteCall2PayloadInjector {
    public static void setPayload(RemoteCall2Activity activity, RemoteCallPayload payload) {
        activity.payload = payload;
    }
}
