/*
 * Gathers the application part's layout resource ids under one class, so screens and list models
 * refer to each layout by a single name. Each field is read from the part's R.layout when the
 * class initialises, so renaming or deleting a layout file breaks compilation here first.
 */
package com.privovio.application;

/**
 * Layout resource ids of the application screens, fragments and list items; each is the R.layout id of the same name.
 */
public final class AppLayouts {
    public static final int application_activity_assign = R.layout.application_activity_assign;
    public static final int application_activity_assign_by_user = R.layout.application_activity_assign_by_user;
    public static final int application_activity_assign_user = R.layout.application_activity_assign_user;
    /**
     * AssignedActivity inflates this layout, so it must contain the tvTitle, viewPager, tabLayout
     * and add ids that the activity looks up.
     */
    public static final int application_activity_assigned = R.layout.application_activity_assigned;
    public static final int application_activity_list = R.layout.application_activity_list;
    public static final int application_activity_search_user = R.layout.application_activity_search_user;
    public static final int application_add_user_item = R.layout.application_add_user_item;
    public static final int application_app_assgn_item = R.layout.application_app_assgn_item;
    public static final int application_assign_user_name = R.layout.application_assign_user_name;
    public static final int application_assigned_user_item = R.layout.application_assigned_user_item;
    public static final int application_choose_role_item = R.layout.application_choose_role_item;
    public static final int application_fragment_assign_user = R.layout.application_fragment_assign_user;
    /**
     * AssignedOrganizationsFragment also inflates this layout, so it must hold the rvList and
     * refreshLayout ids that the fragment looks up.
     */
    public static final int application_fragment_assigned_users = R.layout.application_fragment_assigned_users;
    public static final int application_fragment_choose_role = R.layout.application_fragment_choose_role;
    public static final int application_list_item = R.layout.application_list_item;
    public static final int application_template_input_pwd = R.layout.application_template_input_pwd;
    public static final int application_template_select = R.layout.application_template_select;

    /**
     * No instances are made; the class only holds constants.
     */
    private AppLayouts() {
    }
}
