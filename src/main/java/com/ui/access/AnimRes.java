package com.ui.access;

/** Animation resource ids of the remote call screens; each is the R.anim id of the same name. */
public final class AnimRes {
    public static final int rotate_loading = R.anim.rotate_loading;
    public static final int zoom_enter = R.anim.zoom_enter;
    public static final int zoom_exit = R.anim.zoom_exit;
}
