/*
 * Collects drawable resource ids used across the shared business code, so callers reach them
 * through one class. Each field is copied from R.drawable when the class initialises, so removing
 * or renaming a drawable breaks compilation here.
 */
package com.privovio.basebusiness;

/**
 * Drawable resource ids; each is the R.drawable id of the same name.
 */
public final class DrawableRes {
    public static final int ic_da_agent_udmpro = R.drawable.ic_da_agent_udmpro;
    public static final int ic_da_hub_128dp = R.drawable.ic_da_hub_128dp;
    public static final int ic_da_lite_128dp = R.drawable.ic_da_lite_128dp;
    public static final int ic_da_pro_128dp = R.drawable.ic_da_pro_128dp;
    public static final int ic_default_avatar = R.drawable.ic_default_avatar;
    /**
     * These are red and yellow variants of the same expiry icon; callers pick one by colour.
     */
    public static final int ic_expire_red = R.drawable.ic_expire_red;
    public static final int ic_expire_yellow = R.drawable.ic_expire_yellow;
    /**
     * Site-type icons, one per type named, all at the 40dp size their names state.
     */
    public static final int location_ic_site_type_hospitality_40dp = R.drawable.location_ic_site_type_hospitality_40dp;
    public static final int location_ic_site_type_office_40dp = R.drawable.location_ic_site_type_office_40dp;
    public static final int location_ic_site_type_other_40dp = R.drawable.location_ic_site_type_other_40dp;
    public static final int location_ic_site_type_school_40dp = R.drawable.location_ic_site_type_school_40dp;
    public static final int uum_list_selector = R.drawable.uum_list_selector;
    public static final int uum_loading_bg = R.drawable.uum_loading_bg;
    /**
     * The NFC card images come in big and small pairs for each state the names list, so a caller
     * that chooses by size needs both ids of a pair to exist.
     */
    public static final int uum_nfc_card_big = R.drawable.uum_nfc_card_big;
    public static final int uum_nfc_card_lost_big = R.drawable.uum_nfc_card_lost_big;
    public static final int uum_nfc_card_lost_small = R.drawable.uum_nfc_card_lost_small;
    public static final int uum_nfc_card_small = R.drawable.uum_nfc_card_small;
    public static final int uum_nfc_card_ua_big = R.drawable.uum_nfc_card_ua_big;
    public static final int uum_nfc_card_ua_lost_big = R.drawable.uum_nfc_card_ua_lost_big;
    public static final int uum_nfc_card_ua_lost_small = R.drawable.uum_nfc_card_ua_lost_small;
    public static final int uum_nfc_card_ua_small = R.drawable.uum_nfc_card_ua_small;
    public static final int uum_nfc_card_ua_unassigned_big = R.drawable.uum_nfc_card_ua_unassigned_big;
    public static final int uum_nfc_card_ua_unassigned_small = R.drawable.uum_nfc_card_ua_unassigned_small;
    public static final int uum_nfc_card_unassigned_big = R.drawable.uum_nfc_card_unassigned_big;
    public static final int uum_nfc_card_unassigned_small = R.drawable.uum_nfc_card_unassigned_small;

    /**
     * No instances are made; the class only holds constants.
     */
    private DrawableRes() {
    }
}
