/*
 * Writes a payload into RemoteCallActivity's package-private field, which onCreate checks before
 * joining the call.
 */
package com.ui.access.ui.remotecall;

import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

public final class RemoteCallPayloadInjector {
    public static void setPayload(RemoteCallActivity activity, RemoteCallPayload payload) {
        activity.payload = payload;
    }
}
