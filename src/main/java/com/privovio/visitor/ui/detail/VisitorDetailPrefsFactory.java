/*
 * Supplies a LogApi for Dagger by passing the Context from its provider to the module's
 * getSystemService.
 */
package com.privovio.visitor.ui.detail;

import android.content.Context;
import app.logs.LogApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VisitorDetailPrefsFactory implements Factory<LogApi> {
  private final VisitorDetailServices module;

  private final Provider<Context> contextProvider;

  public VisitorDetailPrefsFactory(VisitorDetailServices module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static VisitorDetailPrefsFactory create(VisitorDetailServices module,
      Provider<Context> contextProvider) {
    return new VisitorDetailPrefsFactory(module, contextProvider);
  }

  /**
   * A null result from getSystemService becomes a NullPointerException with the given message, so
   * get() never returns null. Each call asks the module again.
   */
  public static LogApi providePrefs(VisitorDetailServices instance, Context context) {
    return Preconditions.checkNotNull(instance.getSystemService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogApi get() {
    return providePrefs(module, contextProvider.get());
  }
}
