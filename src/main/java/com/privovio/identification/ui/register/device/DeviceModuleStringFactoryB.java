/*
 * Supplies the worker avatar String, which DeviceArgsReader.getWorkerAvatar reads from the
 * fragment; the value is fetched again on every get call.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceModuleStringFactoryB implements Factory<String> {
  private final DeviceArgsReader module;

  private final Provider<SelectDevicesFragment> fragmentProvider;

  public DeviceModuleStringFactoryB(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeviceModuleStringFactoryB create(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    return new DeviceModuleStringFactoryB(module, fragmentProvider);
  }

  public static String provideStringB(DeviceArgsReader instance,
      SelectDevicesFragment fragment) {
    // No null check is made, so a null from the reader is passed on unchanged.
    return instance.getWorkerAvatar(fragment);
  }

  @Override
  public String get() {
    return provideStringB(module, fragmentProvider.get());
  }
}
