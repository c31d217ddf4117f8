/*
 * Calls the remote-view presenter makes on its screen, on top of lifecycle binding and video
 * rendering.
 */
package com.ui.access.ui.remoteview;

import app.resources.LifecycleMarker;
import com.ui.access.voip.video2.VideoRenderer2;

public interface RemoteViewContract extends LifecycleMarker, VideoRenderer2 {
    void onOpenDoorSuccess();

    void showSnapshot(String path);
    void setTitle(String doorName);

    void showLoading();
}
