/*
 * Builds a DaUnconfiguredController with its no-argument constructor; get and createController
 * return a new instance on every call and inject nothing.
 */
package com.ui.access.ui.devices.unconfigured;

import dagger.internal.Factory;

public final class DaUnconfiguredControllerFactory implements Factory<DaUnconfiguredController> {
  @Override
  public DaUnconfiguredController get() {
    return createController();
  }

  public static DaUnconfiguredController createController() {
    return new DaUnconfiguredController();
  }
}
