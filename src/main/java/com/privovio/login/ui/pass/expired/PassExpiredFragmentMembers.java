/*
 * Each setter assigns one field of PassExpiredFragment: the factory that creates its
 * PassExpiredViewModel, and the handler kept as loginResultUtils.
 */
package com.privovio.login.ui.pass.expired;

import com.privovio.login.ui.LoginResultHandler;

/**
 * Static setters LoginComponent uses to fill PassExpiredFragment's injected fields.
 */
public final class PassExpiredFragmentMembers {
  public static void injectDependencies(PassExpiredFragment instance,
      PassExpiredViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResultHandler(PassExpiredFragment instance,
      LoginResultHandler loginResultUtils) {
    instance.loginResultUtils = loginResultUtils;
  }
}
