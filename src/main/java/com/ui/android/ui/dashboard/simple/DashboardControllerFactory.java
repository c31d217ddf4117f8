package com.ui.android.ui.dashboard.simple;

import android.content.Context;

/**
 * Each call returns a new controller built from the context alone; locationPreference and
 * privilegeValidator are set afterwards by DashboardControllerMembersInjector.
 */
public final class DashboardControllerFactory implements dagger.internal.Factory<DashboardController> {
  public static DashboardController newInstance(Context param1Context) {
    return new DashboardController(param1Context);
  }
}
