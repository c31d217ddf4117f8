package com.privovio.application;

/**
 * Holds int identifiers for menu resources. It uses the same split as the other id classes:
 * initialized fields are inlined at compile time, and the static-block field is read from this
 * class at run time.
 */
public final class MenuResourceIds {
  /**
   * Blank final, assigned exactly once in the static block below.
   */
  public static final int application_menu_assigned;
  
  public static final int menu_confirm_check = 2131558406;
  
  public static final int menu_main = 2131558414;
  
  public static final int menu_save = 2131558419;
  
  public static final int menu_search = 2131558420;
  
  public static final int menu_staff_detail = 2131558422;
  
  // Assigned here rather than inline so the value is not a compile-time constant
  static {
    // 2131558401 is lower than every inline value here, which start at 2131558406, so the values
    // still rise with the field order.
    application_menu_assigned = 2131558401;
  }
}
