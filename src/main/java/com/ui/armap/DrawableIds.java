/*
 * Gathers drawable resource ids from this package's R class into constants of the same names, one
 * per drawable, with a private constructor so the class is never instantiated.
 */
package com.ui.armap;

/** drawable resource ids the part's code names (R.drawable.*). */
public final class DrawableIds {
    /**
     * These seven share the armap_element_type_ic_ prefix and differ only in their suffix.
     */
    public static final int armap_element_type_ic_access = R.drawable.armap_element_type_ic_access;
    public static final int armap_element_type_ic_ap = R.drawable.armap_element_type_ic_ap;
    public static final int armap_element_type_ic_camera = R.drawable.armap_element_type_ic_camera;
    public static final int armap_element_type_ic_led = R.drawable.armap_element_type_ic_led;
    public static final int armap_element_type_ic_routing = R.drawable.armap_element_type_ic_routing;
    public static final int armap_element_type_ic_switching = R.drawable.armap_element_type_ic_switching;
    public static final int armap_element_type_ic_talk = R.drawable.armap_element_type_ic_talk;
    public static final int armap_ic_add_floor = R.drawable.armap_ic_add_floor;
    public static final int armap_ic_add_room = R.drawable.armap_ic_add_room;
    public static final int armap_ic_arrow_exit_room = R.drawable.armap_ic_arrow_exit_room;
    /**
     * Each field holds exactly the value of its R.drawable counterpart, so the two are
     * interchangeable wherever a drawable id is expected.
     */
    public static final int armap_map_content_bg = R.drawable.armap_map_content_bg;
    public static final int armap_map_exit_room_bg = R.drawable.armap_map_exit_room_bg;
    public static final int armap_map_ic_back_blue = R.drawable.armap_map_ic_back_blue;
    public static final int armap_map_room_rotate_prepare = R.drawable.armap_map_room_rotate_prepare;
    public static final int armap_map_room_rotating = R.drawable.armap_map_room_rotating;

    private DrawableIds() {
    }
}
