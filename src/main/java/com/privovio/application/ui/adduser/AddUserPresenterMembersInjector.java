/*
 * Static setters that write the presenter's dependencies directly into its fields. The names
 * differ: injectService fills applicationRepository, injectSession fills appToast and injectKey
 * fills appId.
 */
package com.privovio.application.ui.adduser;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class AddUserPresenterMembersInjector {
  public static void injectService(AddUserPresenter instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  public static void injectSession(AddUserPresenter instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void injectKey(AddUserPresenter instance, String appId) {
    instance.appId = appId;
  }

  public static void injectActivity(AddUserPresenter instance, AddUserActivity addUserActivity) {
    instance.addUserActivity = addUserActivity;
  }
}
