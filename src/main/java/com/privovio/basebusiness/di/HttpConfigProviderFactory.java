/*
 * Supplies a ConfigStore by passing the Context from the injected provider to
 * NetworkModule.provideCache. Each get fetches the Context and calls the module again, so this
 * factory keeps no store between calls.
 */
package com.privovio.basebusiness.di;

import android.content.Context;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpConfigProviderFactory implements Factory<ConfigStore> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public HttpConfigProviderFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigStore get() {
    return provideHttpConfig(module, contextProvider.get());
  }

  public static HttpConfigProviderFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new HttpConfigProviderFactory(module, contextProvider);
  }

  public static ConfigStore provideHttpConfig(NetworkModule instance, Context context) {
    // The module method called is provideCache; a null from it throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideCache(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
