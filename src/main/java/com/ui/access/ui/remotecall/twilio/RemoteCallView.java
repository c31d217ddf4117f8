/*
 * Screen states the presenter switches between during an incoming call.
 */
package com.ui.access.ui.remotecall.twilio;

import app.resources.LifecycleMarker;

public interface RemoteCallView extends LifecycleMarker {
    void showConnecting();

    void showAccepted();

    void showRejected();
}
