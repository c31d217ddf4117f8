package com.privovio.basebusiness.di;

import com.google.gson.f_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the f_2 instance produced by the module; it has no other dependencies.
 */
public final class GsonProviderFactory implements Factory<f_2> {
  private final NetworkModule module;

  public GsonProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public f_2 get() {
    return provideGson(module);
  }

  public static GsonProviderFactory create(NetworkModule module) {
    return new GsonProviderFactory(module);
  }

  /**
   * Fails fast with NullPointerException when the module's provideGson returns null.
   */
  public static f_2 provideGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
