/*
 * Dagger factory that asks the RouterServices module for a DoorFeedbackApi built from a Context.
 */
package com.ui.systemlog.ui.filter.door;

import android.content.Context;
import app.door.presenter.DoorFeedbackApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorFilterDataSourceFactory implements Factory<DoorFeedbackApi> {
  private final Provider<Context> contextProvider;
  private final RouterServices module;

  public DoorFilterDataSourceFactory(RouterServices routerServices, Provider<Context> provider) {
    this.module = routerServices;
    this.contextProvider = provider;
  }

  public static DoorFilterDataSourceFactory create(RouterServices routerServices, Provider<Context> provider) {
    return new DoorFilterDataSourceFactory(routerServices, provider);
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws a NullPointerException with this
   * message rather than injecting null.
   */
  public static DoorFeedbackApi provideDataSource(RouterServices routerServices, Context context) {
    DoorFeedbackApi contextService = routerServices.getContextService(context);
    Preconditions.checkNotNull(contextService, "Cannot return null from a non-@Nullable @Provides method");
    return contextService;
  }

  @Override // javax.inject.Provider
  public DoorFeedbackApi get() {
    return provideDataSource(this.module, this.contextProvider.get());
  }
}
