/*
 * Named int constants for the policy module's menu resources; being static final, they are copied
 * into each class that reads them, so a changed value needs those classes recompiled.
 */
package com.privovio.policy;

public final class PolicyMenuResourceIds {
    public static final int menu_confirm_check = 2131558406;
    public static final int menu_main = 2131558414;
    public static final int menu_save = 2131558419;
    public static final int menu_search = 2131558420;
    public static final int menu_staff_detail = 2131558422;
    public static final int policy_menu_assign = 2131558427;
    public static final int policy_menu_main = 2131558428;
    public static final int policy_menu_permission_assign = 2131558429;
    public static final int policy_menu_save = 2131558430;
}
