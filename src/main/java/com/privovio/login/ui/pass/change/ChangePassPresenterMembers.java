/*
 * Static setters that write into ChangePassPresenter fields unchecked; setNetworkService stores
 * the SessionManager in accountManager, and the other two fill context and loginRepository.
 */
package com.privovio.login.ui.pass.change;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.login.api.LoginRepository;

public final class ChangePassPresenterMembers {
  public static void setNetworkService(ChangePassPresenter instance,
      SessionManager sessionManager) {
    instance.accountManager = sessionManager;
  }

  public static void setContext(ChangePassPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setRepository(ChangePassPresenter instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
