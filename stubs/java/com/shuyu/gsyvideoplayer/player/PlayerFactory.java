/* Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer / io.github.carguo:gsyvideoplayer-java, not served by Maven Central): the members the app calls; plays nothing. */
package com.shuyu.gsyvideoplayer.player;

/** Which player implementation the video views use. */
public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) { playManager = manager; }
    public static Class<? extends IPlayerManager> getPlayManager() { return playManager; }
}
