/*
 * Holds seven int menu identifiers, two of them assigned in a static initializer.
 */
package com.ui.location;

public final class MenuResourceIds {
  public static final int menu_choose_type;

  public static final int menu_confirm_check = 2131558406;

  public static final int menu_doors;

  public static final int menu_main = 2131558414;

  public static final int menu_save = 2131558419;

  public static final int menu_search = 2131558420;

  public static final int menu_staff_detail = 2131558422;

  static {
    // Assigned here, these two are not compile-time constants, so they cannot serve as switch case
    // labels.
    menu_choose_type = 2131558405;
    menu_doors = 2131558408;
  }
}
