package com.privovio.user.ui.profile.profileedit;

/**
 * Each call gives a new controller; nothing is shared between callers.
 */
public final class ProfileEditController_Factory implements dagger.internal.Factory<ProfileEditController> {
  public static ProfileEditController newInstance() {
    return new ProfileEditController();
  }
}
