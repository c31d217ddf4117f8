/*
 * Gives fixed integer identifiers for menus, one named constant per menu, so code can refer to
 * each menu by name instead of by a raw number.
 */
package com.privovio.rolemanage;

public final class MenuIds {

  public static final int menu_confirm_check = 2131558406;

  public static final int menu_choose_area = 2131558403;

  public static final int menu_main = 2131558414;

  public static final int menu_role_manage = 2131558418;

  public static final int menu_save = 2131558419;

  public static final int menu_role = 2131558417;

  public static final int menu_search = 2131558420;

  public static final int menu_staff_detail = 2131558422;
}
