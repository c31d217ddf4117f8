/*
 * Builds a DashboardController from a Context. get pulls the Context from the provider on each
 * call and hands it to createController, which makes a new controller every time.
 */
package com.ui.access.ui.dashboard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardControllerFactory implements Factory<DashboardController> {
  @Override
  public DashboardController get() {
    return createController(contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public DashboardControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DashboardController createController(Context context) {
    return new DashboardController(context);
  }
}
