package com.ui.access;

/** Colour resource ids of the access screens; each is the R.color id of the same name. */
public final class ColorIds {
    public static final int red = R.color.red;
    public static final int uum_action_delete = R.color.uum_action_delete;
    public static final int uum_action_normal = R.color.uum_action_normal;
    public static final int uum_action_unable = R.color.uum_action_unable;
}
