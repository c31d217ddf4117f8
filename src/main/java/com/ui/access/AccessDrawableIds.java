/*
 * Exposes each drawable id as a public int constant named after its resource, so Java code can
 * write AccessDrawableIds.x in place of R.drawable.x. The values are read from R when the class
 * loads and are final after that. The class has no methods or other state.
 */
package com.ui.access;

/** Drawable resource ids of the access screens; each is the R.drawable id of the same name. */
public final class AccessDrawableIds {
    /**
     * Entries are sorted by name, not grouped by screen. A new entry needs a drawable of the same
     * name in the resources, or this class does not compile.
     */
    public static final int access_device_empty = R.drawable.access_device_empty;
    public static final int access_device_not_configured_bg = R.drawable.access_device_not_configured_bg;
    public static final int access_device_offline_bg = R.drawable.access_device_offline_bg;
    public static final int access_device_online_bg = R.drawable.access_device_online_bg;
    public static final int access_latest_version_bg = R.drawable.access_latest_version_bg;
    public static final int access_setup_done = R.drawable.access_setup_done;
    public static final int access_setup_ongoing = R.drawable.access_setup_ongoing;
    public static final int access_setup_un_do = R.drawable.access_setup_un_do;
    public static final int access_update_failed_bg = R.drawable.access_update_failed_bg;
    public static final int ic_da_agent_ck = R.drawable.ic_da_agent_ck;
    public static final int ic_da_agent_ckp = R.drawable.ic_da_agent_ckp;
    public static final int ic_da_agent_udm = R.drawable.ic_da_agent_udm;
    public static final int ic_da_agent_udmpro = R.drawable.ic_da_agent_udmpro;
    /**
     * The hub, lite and pro icons each come in a 128dp and a 40dp size, each with its own id;
     * ic_da_unknown has only one.
     */
    public static final int ic_da_hub_128dp = R.drawable.ic_da_hub_128dp;
    public static final int ic_da_hub_40dp = R.drawable.ic_da_hub_40dp;
    public static final int ic_da_lite_128dp = R.drawable.ic_da_lite_128dp;
    public static final int ic_da_lite_40dp = R.drawable.ic_da_lite_40dp;
    public static final int ic_da_pro_128dp = R.drawable.ic_da_pro_128dp;
    public static final int ic_da_pro_40dp = R.drawable.ic_da_pro_40dp;
    public static final int ic_da_unknown = R.drawable.ic_da_unknown;
    public static final int ic_dashboard_access = R.drawable.ic_dashboard_access;
    public static final int ic_dashboard_access_unsetup = R.drawable.ic_dashboard_access_unsetup;
    public static final int ic_light_blue = R.drawable.ic_light_blue;
    public static final int ic_stitch_left = R.drawable.ic_stitch_left;
    public static final int ic_stitch_right = R.drawable.ic_stitch_right;
    public static final int ic_upgrade_mark = R.drawable.ic_upgrade_mark;
    public static final int ic_wire_bg = R.drawable.ic_wire_bg;
    public static final int ic_wiring_power = R.drawable.ic_wiring_power;
    /**
     * ic_wiring_power and its _white variant are separate drawables with separate ids, so a caller
     * chooses between them by name.
     */
    public static final int ic_wiring_power_white = R.drawable.ic_wiring_power_white;
    public static final int systemlog_chart_fade_blue = R.drawable.systemlog_chart_fade_blue;
    public static final int uum_all_checked = R.drawable.uum_all_checked;
    public static final int uum_check_normal = R.drawable.uum_check_normal;
}
