/*
 * Sets a UserListViewModel factory on a SelectUserListFragment's viewModelFactory field.
 */
package com.privovio.user.ui.selectuser.userlist;

public final class UserListPresenter_MembersInjector {
  public static void injectFactory(SelectUserListFragment instance, UserListViewModel.UserListViewModelFactory factory) {
    instance.viewModelFactory=factory;
  }
}
