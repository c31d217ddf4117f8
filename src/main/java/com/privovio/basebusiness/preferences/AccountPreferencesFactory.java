/*
 * Supplies AccountPreferences objects for dependency injection. It sits in the same package, so it
 * can call the package-private constructor.
 */
package com.privovio.basebusiness.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountPreferencesFactory implements Factory<AccountPreferences> {
  private final Provider<Context> contextProvider;

  public AccountPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreferences get() {
    // Every get() builds a new AccountPreferences from the current Context; the factory keeps no
    // instance.
    return provideInstance(contextProvider.get());
  }

  public static AccountPreferencesFactory create(Provider<Context> contextProvider) {
    return new AccountPreferencesFactory(contextProvider);
  }

  public static AccountPreferences provideInstance(Context context) {
    return new AccountPreferences(context);
  }
}
