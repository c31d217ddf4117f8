/*
 * Groups named int constants for menus; being static final primitives, they are copied into
 * callers at compile time, so callers must be rebuilt after a change.
 */
package com.privovio.visitor;

public final class MenuIds {
    public static final int menu_confirm_check = 2131558406;
    public static final int menu_main = 2131558414;
    public static final int menu_save = 2131558419;
    public static final int menu_search = 2131558420;
    public static final int menu_staff_detail = 2131558422;

    public static final int visitor_menu_check = 2131558432;
    public static final int visitor_menu_list = 2131558433;
}
