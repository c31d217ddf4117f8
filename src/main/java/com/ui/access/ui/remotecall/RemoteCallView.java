package com.ui.access.ui.remotecall;

import app.resources.LifecycleMarker;

import com.ui.access.voip.video2.VideoRenderer2;

/**
 * View of the Agora call screen: the call states, plus the video surfaces the controller places.
 */
public interface RemoteCallView extends LifecycleMarker, VideoRenderer2 {
    void showConnecting();

    void showConnected();

    void showAccepted();

    void showDeclined();
}
