/*
 * Holds int identifiers for menu resources as compile-time constants, so other code can refer to
 * each menu by name rather than by its raw number.
 */
package com.privovio.network;

public final class MenuIds {
  public static final int menu_confirm_check = 2131558406;

  public static final int menu_iot_wifi = 2131558412;

  public static final int menu_main = 2131558414;

  public static final int menu_save = 2131558419;

  public static final int menu_search = 2131558420;

  public static final int menu_staff_detail = 2131558422;

  public static final int menu_vpn_dashboard = 2131558424;

  public static final int menu_vpn_main = 2131558425;

  public static final int menu_wifi = 2131558426;
}
