/*
 * Supplies the worker first name, which DeviceArgsReader.getWorkerFirstName reads from the
 * fragment; the value is fetched again on every get call.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceModuleStringFactoryC implements Factory<String> {
  private final DeviceArgsReader module;

  private final Provider<SelectDevicesFragment> fragmentProvider;

  public DeviceModuleStringFactoryC(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeviceModuleStringFactoryC create(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    return new DeviceModuleStringFactoryC(module, fragmentProvider);
  }

  public static String provideStringC(DeviceArgsReader instance,
      SelectDevicesFragment fragment) {
    // No null check is made, so a null from the reader is passed on unchanged.
    return instance.getWorkerFirstName(fragment);
  }

  @Override
  public String get() {
    return provideStringC(module, fragmentProvider.get());
  }
}
