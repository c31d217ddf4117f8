/*
 * Dagger factory that builds a ProfileEditController with its no-argument constructor, handing out
 * a new instance on every get.
 */
package com.privovio.user.ui.profile.profileedit;

public final class ProfileEditController_Factory implements dagger.internal.Factory<ProfileEditController> {
  @Override
  public ProfileEditController get() {
    return newInstance();
  }

  public static ProfileEditController newInstance() {
    return new ProfileEditController();
  }
}
