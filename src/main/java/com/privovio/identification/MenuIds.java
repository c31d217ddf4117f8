/*
 * Integer ids for menu resources, used by code that inflates a menu or checks which menu item was
 * chosen; the class holds constants only and has no behavior.
 */
package com.privovio.identification;

public final class MenuIds {

    public static final int menu_save = 2131558419;

    public static final int menu_search = 2131558420;
    public static final int menu_confirm_check = 2131558406;


    public static final int menu_main = 2131558414;

    public static final int menu_staff_detail = 2131558422;
    public static final int menu_faceid_manage = 2131558410;
    public static final int menu_nfc_card = 2131558415;

    public static final int menu_nfc_manage = 2131558416;
}
