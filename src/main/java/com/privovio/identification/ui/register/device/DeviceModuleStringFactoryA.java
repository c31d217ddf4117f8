/*
 * Supplies the fromSource String, which DeviceArgsReader.getFromSource reads from the fragment;
 * the value is fetched again on every get call.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceModuleStringFactoryA implements Factory<String> {
  private final DeviceArgsReader module;

  private final Provider<SelectDevicesFragment> fragmentProvider;

  public DeviceModuleStringFactoryA(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeviceModuleStringFactoryA create(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    return new DeviceModuleStringFactoryA(module, fragmentProvider);
  }

  public static String provideStringA(DeviceArgsReader instance,
      SelectDevicesFragment fragment) {
    // No null check is made, so a null from the reader is passed on unchanged.
    return instance.getFromSource(fragment);
  }

  @Override
  public String get() {
    return provideStringA(module, fragmentProvider.get());
  }
}
