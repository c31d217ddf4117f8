/*
 * Sets the presenter's package-visible collaborator fields from outside, one static method per
 * field. Each method overwrites its field without checks, so a null argument simply leaves that
 * field null.
 */
package com.privovio.user.ui.profile.profileedit;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;

public final class ProfileEditPresenterMembersInjector {
  public static void injectUserManager(ProfileEditPresenter instance, SessionManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectApiService(ProfileEditPresenter instance, AppRepository apiService) {
    instance.apiService = apiService;
  }

  public static void injectToastHelper(ProfileEditPresenter instance, ErrorToaster toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectContext(ProfileEditPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectActivity(ProfileEditPresenter instance, ProfileEditActivity activity) {
    instance.activity = activity;
  }
}
