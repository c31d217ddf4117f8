/*
 * Builds DashboardController instances for dagger, taking the Context from the injected provider
 * rather than holding one itself.
 */
package com.ui.android.ui.dashboard.simple;

import android.content.Context;

public final class DashboardControllerFactory implements dagger.internal.Factory<DashboardController> {
  public static DashboardController newInstance(Context param1Context) {
    return new DashboardController(param1Context);
  }

  private final javax.inject.Provider<Context> contextProvider;

  public DashboardControllerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardController get() {
    // The provider is asked for a Context on each call, so every get() returns a new controller.
    return newInstance(contextProvider.get());
  }
}
