/*
 * Supplies the application Context by passing the Application from its provider to
 * NetworkModule.provideAppContext, which returns getApplicationContext().
 */
package com.privovio.basebusiness.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供应用Context
 */

public final class AppContextFactory implements Factory<Context> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public AppContextFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppContextFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new AppContextFactory(module, applicationProvider);
  }

  /**
   * A null result from the module is never returned; it throws a NullPointerException with the
   * message below.
   */
  public static Context provideAppContext(NetworkModule module, Application application) {
    return Preconditions.checkNotNull(module.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call re-reads the provider and calls the module again, and nothing is kept between calls.
   */
  @Override
  public Context get() {
    return provideAppContext(module, applicationProvider.get());
  }
}
