/*
 * Gathers the location screens' drawable ids into one class, so code can refer to DrawableIds
 * instead of R. Each field takes the R value once, when this class is initialised.
 */
package com.ui.location;

/**
 * Drawable resource ids of the location screens; each is the R.drawable id of the same name.
 */
public final class DrawableIds {
    public static final int ic_building_chooser_site = R.drawable.ic_building_chooser_site;
    public static final int ic_ceo_site_host_device = R.drawable.ic_ceo_site_host_device;
    public static final int ic_door_group_26dp = R.drawable.ic_door_group_26dp;
    public static final int ic_door_group_system_26dp = R.drawable.ic_door_group_system_26dp;
    public static final int ic_search_bg = R.drawable.ic_search_bg;
    /**
     * The four 40dp site-type icons sit together, one for each of hospitality, office, other and
     * school.
     */
    public static final int location_ic_site_type_hospitality_40dp = R.drawable.location_ic_site_type_hospitality_40dp;
    public static final int location_ic_site_type_office_40dp = R.drawable.location_ic_site_type_office_40dp;
    public static final int location_ic_site_type_other_40dp = R.drawable.location_ic_site_type_other_40dp;
    public static final int location_ic_site_type_school_40dp = R.drawable.location_ic_site_type_school_40dp;
    /**
     * Same names as the arrow pair the chooser's department rows switch between by their expand
     * state.
     */
    public static final int uum_arrow = R.drawable.uum_arrow;
    public static final int uum_arrow_expand = R.drawable.uum_arrow_expand;
}
