/*
 * Supplies the edit activity as its own view and reads the from-profile flag from its intent.
 */
package com.privovio.user.ui.profile.profileedit;

import android.content.Intent;

public class ProfileEditModule {
  ProfileEditView provideView(ProfileEditActivity activity) {
    return activity;
  }

  boolean isFromProfile(ProfileEditActivity activity) {
    Intent intent = activity.getIntent();
    // A missing intent or missing extra both yield false.
    return intent != null && intent.getBooleanExtra(
        "EXTRA_FROM_PROFILE", false);
  }
}
