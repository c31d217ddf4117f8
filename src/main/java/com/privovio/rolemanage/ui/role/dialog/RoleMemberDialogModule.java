/*
 * Derives the fragment's from string, search flag and role from its arguments bundle and supplies
 * the fragment itself as its RoleMemberView. Without a bundle they fall back to "", false and
 * null.
 */
package com.privovio.rolemanage.ui.role.dialog;

import android.os.Bundle;

import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.ui.role.RoleMemberView;

public class RoleMemberDialogModule {
  String provideFrom(RoleMemberDialogFragment fragment) {
    Bundle bundle = fragment.getArguments();
    // The "" default also covers a bundle lacking KEY_IS_FROM, so the factory's non-null check
    // holds.
    return bundle != null ? bundle.getString("KEY_IS_FROM", "") : "";
  }
  boolean provideIsSearch(RoleMemberDialogFragment fragment) {
    Bundle bundle = fragment.getArguments();
    return bundle != null ? bundle.getBoolean("KEY_IS_SEARCH") : false;
  }
  Role provideRole(RoleMemberDialogFragment fragment) {
    Bundle bundle = fragment.getArguments();
    return bundle != null ? (Role) bundle.getParcelable("KEY_ROLE") : null;
  }
  RoleMemberView provideView(RoleMemberDialogFragment fragment) {
    return fragment;
  }
}
