/*
 * Supplies NetworkPrefs to the dependency graph: get() takes a Context from the provider and
 * passes it to the NetworkPrefs constructor, so each call builds a new instance.
 */
package com.privovio.network.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkPrefsFactory implements Factory<NetworkPrefs> {
  private final Provider<Context> contextProvider;


  public NetworkPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkPrefsFactory create(Provider<Context> contextProvider) {
    return new NetworkPrefsFactory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build NetworkPrefs without a provider.
   */
  public static NetworkPrefs newInstance(Context context) {
    return new NetworkPrefs(context);
  }

  @Override
  public NetworkPrefs get() {
    return newInstance(contextProvider.get());
  }
}
