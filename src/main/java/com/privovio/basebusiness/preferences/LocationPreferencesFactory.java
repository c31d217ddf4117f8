/*
 * Supplies LocationPreferences objects for dependency injection. It lives in the same package, so
 * it can reach the package-private constructor, and each get() builds a new instance.
 */
package com.privovio.basebusiness.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationPreferencesFactory implements Factory<LocationPreferences> {
  private final Provider<Context> contextProvider;

  public LocationPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPreferences get() {
    // The Context is requested from the provider on every call.
    return provideInstance(contextProvider.get());
  }

  public static LocationPreferencesFactory create(Provider<Context> contextProvider) {
    return new LocationPreferencesFactory(contextProvider);
  }

  public static LocationPreferences provideInstance(Context context) {
    return new LocationPreferences(context);
  }
}
