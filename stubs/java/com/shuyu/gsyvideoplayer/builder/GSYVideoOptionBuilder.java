/* Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer / io.github.carguo:gsyvideoplayer-java, not served by Maven Central): the members the app calls; plays nothing. */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;

/** Collects a player's options; build(player) gives the player its url, title and thumbnail. */
public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private String url;
    private String videoTitle;
    private boolean cacheWithPlay;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }
    /**
     * Options whose setters drop their argument never reach the player, unlike the library's
     * builder, which stores every option and applies them all in build.
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean value) { return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean value) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { cacheWithPlay = value; return this; }
    public GSYVideoOptionBuilder setCachePath(File path) { return this; }
    public GSYVideoOptionBuilder setDismissControlTime(int millis) { return this; }
    public GSYVideoOptionBuilder setThumbPlay(boolean value) { return this; }
    public GSYVideoOptionBuilder setHideKey(boolean value) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean value) { return this; }
    public GSYVideoOptionBuilder setStartAfterPrepared(boolean value) { return this; }
    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean value) { return this; }
    public GSYVideoOptionBuilder setUrl(String value) { url = value; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String value) { videoTitle = value; return this; }
    /**
     * The callback and lock listener are dropped, so no prepare, error or fullscreen events are
     * ever delivered.
     */
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) { return this; }

    public void build(GSYVideoView player) {
        if (thumbImageView != null) player.setThumbImageView(thumbImageView);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
