/* Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer / io.github.carguo:gsyvideoplayer-java, not served by Maven Central): the members the app calls; plays nothing. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);
    void onPlayError(String url, Object... objects);
    void onQuitFullscreen(String url, Object... objects);
}
