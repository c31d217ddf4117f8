/*
 * Supplies AccountHelper instances for dependency injection. Each get() builds a new AccountHelper
 * from the provided Context, then passes it to AuthManagerInjector, which sets its two preference
 * fields.
 */
package com.privovio.basebusiness.authentication;

import android.content.Context;

import com.privovio.basebusiness.preferences.AccountPreferences;
import com.privovio.basebusiness.preferences.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<AccountHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  public AuthManagerFactory(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public AccountHelper get() {
    // Construction must come before injection because the injector writes into the new instance's
    // fields. provideInstance on its own returns a helper whose preference fields this class has
    // not set.
    AccountHelper instance = provideInstance(contextProvider.get());
    AuthManagerInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    AuthManagerInjector.injectAccountPreferences(instance, accountPreferencesProvider.get());
    return instance;
  }

  public static AuthManagerFactory create(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    // create() only stores the providers; no Context or preference object is requested until get()
    // runs.
    return new AuthManagerFactory(contextProvider, appPreferencesProvider, accountPreferencesProvider);
  }

  public static AccountHelper provideInstance(Context context) {
    return new AccountHelper(context);
  }
}
