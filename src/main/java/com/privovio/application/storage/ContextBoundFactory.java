/*
 * Supplies AppTemplateStorage by constructing a new one around a Context taken from the provider
 * on every get call; create and newInstance let generated components build the factory or the
 * storage directly.
 */
package com.privovio.application.storage;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<AppTemplateStorage> {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTemplateStorage get() {
    return newInstance(contextProvider.get());
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static AppTemplateStorage newInstance(Context context) {
    return new AppTemplateStorage(context);
  }
}
