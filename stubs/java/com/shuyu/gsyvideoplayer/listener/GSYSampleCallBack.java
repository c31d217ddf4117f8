/* Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer / io.github.carguo:gsyvideoplayer-java, not served by Maven Central): the members the app calls; plays nothing. */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override public void onPrepared(String url, Object... objects) { }
    @Override public void onPlayError(String url, Object... objects) { }
    @Override public void onQuitFullscreen(String url, Object... objects) { }
}
