/*
 * Assigns the RoleGroupController to a RoleGroupListFragment's package-visible controller field.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

public final class RoleGroupListFragment_MembersInjector {
  public static void injectController(RoleGroupListFragment instance,
      RoleGroupController controller) {
    instance.controller = controller;
  }
}
