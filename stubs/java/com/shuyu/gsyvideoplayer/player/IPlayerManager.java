/* Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer / io.github.carguo:gsyvideoplayer-java, not served by Maven Central): the members the app calls; plays nothing. */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager { }
