/*
 * Assigns StaffGroupPresenter's package-visible dependency fields one at a time;
 * StaffGroupPresenterFactory calls all five right after constructing the presenter. Each method
 * only overwrites its own field, so calling one again replaces that dependency. A field whose
 * method is never called stays null.
 */
package com.privovio.user.ui.staffgroup;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;

public final class StaffGroupPresenterInjector {
  public static void injectAccountManager(StaffGroupPresenter instance,
      SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectSessionManager(StaffGroupPresenter instance,
      ErrorToaster sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectContext(StaffGroupPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserStore(StaffGroupPresenter instance, ConfigStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectRepository(StaffGroupPresenter instance,
      UserRepository staffRepository) {
    instance.staffRepository = staffRepository;
  }
}
