/*
 * Supplies the Boolean that DeviceArgsReader.isFromLocal reads from the fragment returned by
 * fragmentProvider. The provider and the reader are asked again on every get call, so the value
 * reflects the fragment at that moment.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceModuleBooleanFactoryA implements Factory<Boolean> {
  private final DeviceArgsReader module;

  private final Provider<SelectDevicesFragment> fragmentProvider;

  public DeviceModuleBooleanFactoryA(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeviceModuleBooleanFactoryA create(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    return new DeviceModuleBooleanFactoryA(module, fragmentProvider);
  }

  public static boolean provideBooleanA(DeviceArgsReader instance,
      SelectDevicesFragment fragment) {
    return instance.isFromLocal(fragment);
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean here; the static method lets the value be
    // computed without a factory instance.
    return provideBooleanA(module, fragmentProvider.get());
  }
}
