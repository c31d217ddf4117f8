/*
 * Both create and get hand out a new SelectDevicesController with no dependencies. Its context and
 * location preferences are not set here; SelectDevicesControllerInjector has the setters for them.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;

/**
 * Factory for {@link SelectDevicesController} used for dependency injection.
 */
public final class SelectDevicesControllerFactory implements Factory<SelectDevicesController> {
  public static SelectDevicesController create() {
    return new SelectDevicesController();
  }

  @Override
  public SelectDevicesController get() {
    return new SelectDevicesController();
  }
}
