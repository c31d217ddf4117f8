/* Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer / io.github.carguo:gsyvideoplayer-java, not served by Maven Central): the members the app calls; plays nothing. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYVideoView player) { }
    public void setEnable(boolean enable) { this.enable = enable; }
    public boolean isEnable() { return enable; }
    public int backToProtVideo() { return 0; }
    public void releaseListener() { }
}
