/*
 * Supplies LocaleHolder objects for dependency injection, building a new one from the provided
 * Context each time get() is called.
 */
package com.privovio.basebusiness.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoragePreferencesFactory implements Factory<LocaleHolder> {
  private final Provider<Context> contextProvider;

  public StoragePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleHolder get() {
    return provideInstance(contextProvider.get());
  }

  /**
   * create() only stores the provider; nothing is built until get() runs.
   */
  public static StoragePreferencesFactory create(Provider<Context> contextProvider) {
    return new StoragePreferencesFactory(contextProvider);
  }

  public static LocaleHolder provideInstance(Context context) {
    return new LocaleHolder(context);
  }
}
