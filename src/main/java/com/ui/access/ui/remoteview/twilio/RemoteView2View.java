/*
 * Callbacks the presenter uses to drive the remote-view screen through its connection states.
 */
package com.ui.access.ui.remoteview.twilio;

import app.resources.LifecycleMarker;

public interface RemoteView2View extends LifecycleMarker {
    void showConnecting();

    void showConnected();

    void showMessage(String str);

    void showLocation(String str);

    void showAccepting();
}
