/*
 * Static setters that write preference objects directly into an AccountHelper's fields;
 * AuthManagerFactory calls them right after construction.
 */
package com.privovio.basebusiness.authentication;

import com.privovio.basebusiness.preferences.AccountPreferences;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class AuthManagerInjector {
  public static void injectAppPreferences(AccountHelper instance, AppPreferences appPreferences) {
    // The AppPreferences object is stored in the field named tokenPreferences.
    instance.tokenPreferences = appPreferences;
  }

  public static void injectAccountPreferences(AccountHelper instance,
      AccountPreferences accountPreferences) {
    instance.accountPreferences = accountPreferences;
  }
}
