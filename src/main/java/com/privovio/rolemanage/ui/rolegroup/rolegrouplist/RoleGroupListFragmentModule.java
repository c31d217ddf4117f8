/*
 * Supplies RoleGroupListView by returning the given RoleGroupListFragment itself.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

public class RoleGroupListFragmentModule {

  RoleGroupListView provideView(RoleGroupListFragment view) {
    return view;
  }
}
