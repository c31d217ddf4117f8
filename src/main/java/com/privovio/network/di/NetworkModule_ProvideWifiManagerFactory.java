/*
 * Dagger factory for WifiManager. On each get it takes a Context from its provider and returns the
 * WifiManager the module resolves through that context's application context.
 */
package com.privovio.network.di;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class NetworkModule_ProvideWifiManagerFactory implements dagger.internal.Factory<WifiManager> {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public NetworkModule_ProvideWifiManagerFactory(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideWifiManagerFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager provideWifiManager(NetworkModule instance, Context context) {
    // If the system service lookup yields null, checkNotNull throws a NullPointerException with
    // this message instead of injecting null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WifiManager get() {
    // The Context is obtained from its provider again on every call, and nothing is cached.
    return provideWifiManager(module, contextProvider.get());
  }
}
