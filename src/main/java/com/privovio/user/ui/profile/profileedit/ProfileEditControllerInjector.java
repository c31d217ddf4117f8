/*
 * Static setters that put the Context and PrivilegeValidator into a ProfileEditController. The
 * context must be injected before a build with data, because buildModels reads resources from it.
 */
package com.privovio.user.ui.profile.profileedit;

import android.content.Context;

import com.privovio.user.factory.business.PrivilegeValidator;

public final class ProfileEditControllerInjector {
  public static void injectContext(ProfileEditController instance, Context context) {
    instance.mContext = context;
  }

  public static void injectPrivilegeValidator(ProfileEditController instance,
      PrivilegeValidator privilegeValidator) {
    instance.mPrivilegeValidator = privilegeValidator;
  }

}
