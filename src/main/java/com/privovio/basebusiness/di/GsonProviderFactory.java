package com.privovio.basebusiness.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Gson instance produced by the module; it has no other dependencies.
 */
public final class GsonProviderFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonProviderFactory create(NetworkModule module) {
    return new GsonProviderFactory(module);
  }

  /**
   * Fails fast with NullPointerException when the module's provideGson returns null.
   */
  public static Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
