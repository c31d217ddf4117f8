/*
 * Dagger factory that supplies the Device for a single card read by asking ReadArguments for the
 * device of the fragment held by the provider.
 */
package com.privovio.identification.ui.register.read.factory;

import com.privovio.data.models.device.Device;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardDeviceFactory implements Factory<Device> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardDeviceFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Device get() {
    // The fragment is obtained on each get call; nothing is cached here.
    return provideDevice(module, stateProvider.get());
  }

  public static ReadCardDeviceFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardDeviceFactory(module, stateProvider);
  }

  /**
   * Returns the module's Device without a null check.
   */
  public static Device provideDevice(ReadArguments instance, NfcCardReadSingleFragment state) {
    return instance.getDevice(state);
  }
}
