/*
 * Supplies the DeviceView binding by handing back the SelectDevicesFragment itself, after first
 * passing it to the module's toDeviceView call. The fragment is fetched again from its provider on
 * every get call.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceModuleRepositoryFactory implements Factory<DeviceView> {
  private final DeviceArgsReader module;

  private final Provider<SelectDevicesFragment> fragmentProvider;

  public DeviceModuleRepositoryFactory(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeviceModuleRepositoryFactory create(DeviceArgsReader module,
      Provider<SelectDevicesFragment> fragmentProvider) {
    return new DeviceModuleRepositoryFactory(module, fragmentProvider);
  }

  public static DeviceView provideRepository(DeviceArgsReader instance,
      SelectDevicesFragment fragment) {
    // The fragment itself serves as the view
    instance.toDeviceView(fragment);
    // A null fragment stops here with a NullPointerException carrying this message. A fragment
    // that does not implement DeviceView fails at the cast below with a ClassCastException.
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return (DeviceView) fragment;
  }

  @Override
  public DeviceView get() {
    return provideRepository(module, fragmentProvider.get());
  }
}
