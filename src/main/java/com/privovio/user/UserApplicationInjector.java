/*
 * Sets the SessionManager and StaffCache fields on a UserApplication instance, with one static
 * method per field and no checks on the values passed in.
 */
package com.privovio.user;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.factory.context.StaffCache;

public final class UserApplicationInjector {
  public static void injectBusinessComponent(UserApplication instance,
      SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserComponent(UserApplication instance, StaffCache userPreference) {
    instance.userPreference = userPreference;
  }
}
