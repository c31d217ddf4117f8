/*
 * Sets a ResetMfaDialogFragment's injected fields: a session manager, an error toaster and a user
 * repository. Each call copies its argument into one field as given, including null.
 */
package com.privovio.user.ui.selectuser.userlist;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.api.UserRepository;

public final class ResetMfaDialogFragment_MembersInjector {

  public static void injectAccountManager(ResetMfaDialogFragment instance, SessionManager accountManager) {
    instance.accountManager = accountManager;
  }


  public static void injectToast(ResetMfaDialogFragment instance, ErrorToaster toast) {
    instance.toast = toast;
  }

  public static void injectRepository(ResetMfaDialogFragment instance,
      UserRepository repository) {
    instance.userRepository = repository;
  }
}
