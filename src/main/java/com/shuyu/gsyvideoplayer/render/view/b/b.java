package com.shuyu.gsyvideoplayer.render.view.b;

/**
 * Single callback taking a view, an action string, an action id and a reset flag; nothing else is
 * declared.
 */
public interface b {
    public void a(com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender view, String action, int actionId, boolean isReset);
}
