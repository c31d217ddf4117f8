/*
 * Dagger factory that returns a new DoorFilterController on every get and keeps no instance.
 */
package com.ui.systemlog.ui.filter.door;

import dagger.internal.Factory;

public final class DoorFilterControllerFactory implements Factory<DoorFilterController> {
  @Override // javax.inject.Provider
  public DoorFilterController get() {
    return newInstance();
  }

  /**
   * The controller comes back without a context; DoorFilterControllerInjector fills that field.
   */
  public static DoorFilterController newInstance() {
    return new DoorFilterController();
  }
}
