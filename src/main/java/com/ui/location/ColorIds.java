package com.ui.location;

/**
 * Colour resource ids of the location screens; each is the R.color id of the same name.
 */
public final class ColorIds {
    public static final int light_grey_blue = R.color.light_grey_blue;
    public static final int location_door_action_delete = R.color.location_door_action_delete;
    public static final int location_door_action_normal = R.color.location_door_action_normal;
    public static final int location_door_action_unable = R.color.location_door_action_unable;
}
