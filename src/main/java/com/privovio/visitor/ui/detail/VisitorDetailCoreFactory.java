/*
 * Supplies an AccessApi for Dagger by passing the Context from its provider to the
 * VisitorDetailServices module's getAccessService.
 */
package com.privovio.visitor.ui.detail;

import android.content.Context;
import app.access.service.AccessApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VisitorDetailCoreFactory implements Factory<AccessApi> {
  private final VisitorDetailServices module;

  private final Provider<Context> contextProvider;

  public VisitorDetailCoreFactory(VisitorDetailServices module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static VisitorDetailCoreFactory create(VisitorDetailServices module,
      Provider<Context> contextProvider) {
    return new VisitorDetailCoreFactory(module, contextProvider);
  }

  /**
   * A null result from getAccessService becomes a NullPointerException with the given message, so
   * get() never hands out null. Each get() call asks the module again.
   */
  public static AccessApi provideCore(VisitorDetailServices instance, Context context) {
    return Preconditions.checkNotNull(instance.getAccessService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccessApi get() {
    return provideCore(module, contextProvider.get());
  }
}
