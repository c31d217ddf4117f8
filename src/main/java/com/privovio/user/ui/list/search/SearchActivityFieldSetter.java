/*
 * Static setters write the given values straight into four fields of a UserListSearchActivity with
 * no checks. Nulls are stored as passed, and the list reference is kept rather than copied.
 */
package com.privovio.user.ui.list.search;

import java.util.ArrayList;

public final class SearchActivityFieldSetter {
  public static void injectSelectedMemberIds(UserListSearchActivity instance,
      ArrayList<String> selectedMemberIds) {
    instance.selectedMemberIds = selectedMemberIds;
  }

  public static void injectMultiSelect(UserListSearchActivity instance, boolean multiSelect) {
    instance.multiSelect = multiSelect;
  }

  public static void injectProfileType(UserListSearchActivity instance, int profileType) {
    instance.profileType = profileType;
  }

  public static void injectUserStatus(UserListSearchActivity instance, String userStatus) {
    instance.userStatus = userStatus;
  }
}
