/*
 * Holds integer ids for menu resources, one compile-time constant per menu, so that other code can
 * refer to each menu by name. Java inlines these static final int values wherever they are used.
 */
package com.privovio.user;

public final class MenuResourceIds {
  public static final int menu_choose_location = 2131558404;

  public static final int menu_confirm_check = 2131558406;

  public static final int menu_department_info = 2131558407;

  public static final int menu_edit_profile = 2131558409;

  public static final int menu_job_title = 2131558413;

  public static final int menu_main = 2131558414;

  public static final int menu_save = 2131558419;

  public static final int menu_search = 2131558420;

  public static final int menu_select_staff = 2131558421;

  public static final int menu_staff_detail = 2131558422;

  public static final int menu_unconfig_staff = 2131558423;

  public static final int ucrop_menu_activity = 2131558431;
}
