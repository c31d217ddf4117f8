/*
 * Display side the video controller drives: places local and remote surfaces, hides or toggles
 * remote video.
 */
package com.ui.access.voip.video2;

import android.view.SurfaceView;

public interface VideoRenderer2 {
    void showRemoteView(SurfaceView remoteView, int remoteUid);

    void showLocalView(SurfaceView localView);

    void hideRemoteView();

    void setRemoteVideoEnabled(int remoteUid, boolean enabled);

    boolean isRemoteViewShown();
}
