/*
 * Supplies the worker id String, which DeviceArgsReader.getWorkerId reads from the fragment; the
 * value is fetched again on every get call.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceModuleStringFactoryD implements Factory<String> {
  private final DeviceArgsReader module;

  private final Provider<SelectDevicesFragment> fragmentProvider;

  public DeviceModuleStringFactoryD(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeviceModuleStringFactoryD create(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    return new DeviceModuleStringFactoryD(module, fragmentProvider);
  }

  public static String provideStringD(DeviceArgsReader instance,
      SelectDevicesFragment fragment) {
    // No null check is made, so a null from the reader is passed on unchanged.
    return instance.getWorkerId(fragment);
  }

  @Override
  public String get() {
    return provideStringD(module, fragmentProvider.get());
  }
}
