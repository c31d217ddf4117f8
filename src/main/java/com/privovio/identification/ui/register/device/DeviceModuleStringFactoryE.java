/*
 * Supplies the worker last name, which DeviceArgsReader.getWorkerLastName reads from the fragment;
 * the value is fetched again on every get call.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceModuleStringFactoryE implements Factory<String> {
  private final DeviceArgsReader module;

  private final Provider<SelectDevicesFragment> fragmentProvider;

  public DeviceModuleStringFactoryE(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeviceModuleStringFactoryE create(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    return new DeviceModuleStringFactoryE(module, fragmentProvider);
  }

  public static String provideStringE(DeviceArgsReader instance,
      SelectDevicesFragment fragment) {
    // No null check is made, so a null from the reader is passed on unchanged.
    return instance.getWorkerLastName(fragment);
  }

  @Override
  public String get() {
    return provideStringE(module, fragmentProvider.get());
  }
}
