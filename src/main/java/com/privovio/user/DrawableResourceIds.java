package com.privovio.user;

/**
 * Drawable resource ids; each is the R.drawable id of the same name.
 */
public final class DrawableResourceIds {
    public static final int ic_user_assignment_network_vpn = R.drawable.ic_user_assignment_network_vpn;
    public static final int user_main_item_admin_bg = R.drawable.user_main_item_admin_bg;
    public static final int user_main_item_site_admin_bg = R.drawable.user_main_item_site_admin_bg;
    public static final int uum_list_selector = R.drawable.uum_list_selector;

    private DrawableResourceIds() {
    }
}
