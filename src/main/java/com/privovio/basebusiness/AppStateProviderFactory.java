/*
 * Factory that returns a new ActivityTracker from every get(). The factory itself is one shared
 * instance, created by the holder class's static initializer on the first getInstance() call.
 */
package com.privovio.basebusiness;

import dagger.internal.Factory;

public final class AppStateProviderFactory implements Factory<ActivityTracker> {
  @Override
  public ActivityTracker get() {
    return createInstance();
  }

  public static AppStateProviderFactory getInstance() {
    return AppStateProviderFactory.InstanceHolder.INSTANCE;
  }

  public static ActivityTracker createInstance() {
    return new ActivityTracker();
  }

  private static final class InstanceHolder {
    private static final AppStateProviderFactory INSTANCE = new AppStateProviderFactory();
  }
}
