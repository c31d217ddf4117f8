/*
 * Republishes thirty-one drawable ids of part user in one class, grouped by name prefix: ic_
 * icons, user_action_ icons, user_mfa_ icons, user_status_ icons and uum_ check, arrow,
 * empty-state and toolbar icons. Each field is assigned once from R.drawable when the class
 * initialises, and the private constructor leaves the class with no instances.
 */
package com.privovio.user;

/**
 * Drawable resource ids; each is the R.drawable id of the same name.
 */
public final class DrawableIds {
    /**
     * Three ic_ icons: two named for admin and custom roles and one for user tags.
     */
    public static final int ic_admin_role = R.drawable.ic_admin_role;
    public static final int ic_custom_role = R.drawable.ic_custom_role;
    public static final int ic_user_tag = R.drawable.ic_user_tag;
    /**
     * The five user_action_ ids exist here only in their _black variant.
     */
    public static final int user_action_activate_black = R.drawable.user_action_activate_black;
    public static final int user_action_deactivated_black = R.drawable.user_action_deactivated_black;
    public static final int user_action_delete_black = R.drawable.user_action_delete_black;
    public static final int user_action_unlock_black = R.drawable.user_action_unlock_black;
    public static final int user_action_unsuspend_black = R.drawable.user_action_unsuspend_black;
    /**
     * Four MFA method icons: one named for Google TOTP and three with the uid_ prefix (push,
     * question, sms).
     */
    public static final int user_mfa_google_totp = R.drawable.user_mfa_google_totp;
    public static final int user_mfa_uid_push = R.drawable.user_mfa_uid_push;
    public static final int user_mfa_uid_question = R.drawable.user_mfa_uid_question;
    public static final int user_mfa_uid_sms = R.drawable.user_mfa_uid_sms;
    /**
     * Ten user_status_ icons, one per status suffix. user_status_active and user_status_normal are
     * separate ids.
     */
    public static final int user_status_active = R.drawable.user_status_active;
    public static final int user_status_deactivated = R.drawable.user_status_deactivated;
    public static final int user_status_deprovisioning = R.drawable.user_status_deprovisioning;
    public static final int user_status_expired = R.drawable.user_status_expired;
    public static final int user_status_locked = R.drawable.user_status_locked;
    public static final int user_status_normal = R.drawable.user_status_normal;
    public static final int user_status_pending = R.drawable.user_status_pending;
    public static final int user_status_recovery = R.drawable.user_status_recovery;
    public static final int user_status_staged = R.drawable.user_status_staged;
    public static final int user_status_suspended = R.drawable.user_status_suspended;
    /**
     * The uum_ ids cover check states (all_checked, check_bg, check_normal, check_unable), two
     * arrows, an empty-state image and two toolbar buttons.
     */
    public static final int uum_all_checked = R.drawable.uum_all_checked;
    public static final int uum_arrow = R.drawable.uum_arrow;
    public static final int uum_arrow_expand = R.drawable.uum_arrow_expand;
    public static final int uum_base_empty = R.drawable.uum_base_empty;
    public static final int uum_check_bg = R.drawable.uum_check_bg;
    public static final int uum_check_normal = R.drawable.uum_check_normal;
    public static final int uum_check_unable = R.drawable.uum_check_unable;
    public static final int uum_toolbar_back = R.drawable.uum_toolbar_back;
    public static final int uum_toolbar_close = R.drawable.uum_toolbar_close;

    private DrawableIds() {
    }
}
