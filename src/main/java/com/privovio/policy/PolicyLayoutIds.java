/*
 * Holds the access policy package's layout resource ids as named int constants, copied from the
 * generated R class, for its activities, fragments and list items to read instead of R.layout.
 */
package com.privovio.policy;

/**
 * Layout resource ids of the access policy screens and list items; each is the R.layout id of the
 * same name.
 */
public final class PolicyLayoutIds {
    /**
     * Fields run in alphabetical order of resource name, so ids with the activity_, fragment_ and
     * item_ prefixes come before the policy_ ones.
     */
    public static final int activity_assignment = R.layout.activity_assignment;
    public static final int activity_holiday_group_select = R.layout.activity_holiday_group_select;
    public static final int activity_policy_main = R.layout.activity_policy_main;
    public static final int activity_schedule_detail = R.layout.activity_schedule_detail;
    public static final int activity_select_schedule = R.layout.activity_select_schedule;
    public static final int fragment_door_permission = R.layout.fragment_door_permission;
    /**
     * fragment_holiday_group_list, item_policy_holiday_group and item_policy_holiday_group_picker
     * are separate resources, and each field refers only to the layout of its own name. All values
     * are plain ints, so swapping two right-hand sides would inflate the wrong view without a
     * compile error.
     */
    public static final int fragment_holiday_group_list = R.layout.fragment_holiday_group_list;
    public static final int fragment_policy_list = R.layout.fragment_policy_list;
    public static final int fragment_vpn_assign_organizations = R.layout.fragment_vpn_assign_organizations;
    public static final int fragment_vpn_assign_users = R.layout.fragment_vpn_assign_users;
    public static final int item_policy_group = R.layout.item_policy_group;
    public static final int item_policy_holiday_group = R.layout.item_policy_holiday_group;
    public static final int item_policy_holiday_group_picker = R.layout.item_policy_holiday_group_picker;
    /**
     * policy_activity_choose_policy sorts among the policy_ ids rather than the activity_ ones,
     * because the prefix comes first in its name.
     */
    public static final int policy_activity_choose_policy = R.layout.policy_activity_choose_policy;
    public static final int policy_button_item = R.layout.policy_button_item;
    public static final int policy_choose_item = R.layout.policy_choose_item;
    public static final int policy_detail_status_item = R.layout.policy_detail_status_item;
    public static final int policy_door_item = R.layout.policy_door_item;
    public static final int policy_door_permission_switch = R.layout.policy_door_permission_switch;
    public static final int policy_edit_item = R.layout.policy_edit_item;
    public static final int policy_first_person_in_desc_item = R.layout.policy_first_person_in_desc_item;
    public static final int policy_holiday_group_item = R.layout.policy_holiday_group_item;
    public static final int policy_holiday_group_template_item = R.layout.policy_holiday_group_template_item;
    public static final int policy_name_item = R.layout.policy_name_item;
    public static final int policy_schedule_holiday_item = R.layout.policy_schedule_holiday_item;
    public static final int policy_schedule_item = R.layout.policy_schedule_item;
    public static final int policy_schedule_unlock_hint = R.layout.policy_schedule_unlock_hint;
    public static final int policy_select_holiday_group_item = R.layout.policy_select_holiday_group_item;
    public static final int policy_select_item = R.layout.policy_select_item;
    public static final int policy_select_schedule_item = R.layout.policy_select_schedule_item;
    public static final int policy_set_schedule_item = R.layout.policy_set_schedule_item;
    /**
     * The plain list layout uum_list_layout, which PolicyMvRxFragment uses by default, has no
     * field here; that class reads it from R.layout directly.
     */
    public static final int policy_user_item = R.layout.policy_user_item;
}
