package com.shuyu.gsyvideoplayer.render.glrender;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender (the GL render of the video view; the
 * library is not served by any registry here). Only named as a parameter type by the app.
 */
public abstract class GSYVideoGLViewBaseRender {
}
