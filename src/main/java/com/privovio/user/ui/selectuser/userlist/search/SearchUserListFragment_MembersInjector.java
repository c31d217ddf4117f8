/*
 * Assigns a search controller and a SearchUserListMarker presenter to a UserSearchFragment's
 * fields, one method per field.
 */
package com.privovio.user.ui.selectuser.userlist.search;

public final class SearchUserListFragment_MembersInjector {

  public static void injectController(UserSearchFragment instance,
                                      UlSearchSelectUserController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(UserSearchFragment instance,
                                     SearchUserListMarker presenter) {
    instance.presenter = presenter;
  }
}
