package com.shuyu.gsyvideoplayer.render.view.listener;

/**
 * Told when the GL render of the video view fails: the error text, its code, and whether changing the
 * render's effect caused it.
 */
public interface GSYVideoGLRenderErrorListener {
    public void onError(com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender render, String error, int code, boolean byChangedRenderError);
}
