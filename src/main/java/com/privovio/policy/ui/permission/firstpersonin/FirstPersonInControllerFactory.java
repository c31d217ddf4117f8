/*
 * Creates a new FirstPersonInController on every get() from a specialDoor flag fixed when the
 * factory is built. All controllers from one factory instance therefore share that flag.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import dagger.internal.Factory;

public final class FirstPersonInControllerFactory implements Factory<FirstPersonInController> {
  private final boolean specialDoor;

  public FirstPersonInControllerFactory(boolean specialDoor) {
    this.specialDoor = specialDoor;
  }

  @Override
  public FirstPersonInController get() {
    return newInstance(specialDoor);
  }

  public static FirstPersonInController newInstance(boolean specialDoor) {
    return new FirstPersonInController(specialDoor);
  }
}
