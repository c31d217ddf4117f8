/*
 * Dagger factory that supplies the Device for the batch screen by asking the ReadCardBatchProvider
 * module, passing it the fragment taken from the provider.
 */
package com.privovio.identification.ui.register.read.batch;

import com.privovio.data.models.device.Device;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardBatchDeviceFactory implements Factory<Device> {
  private final ReadCardBatchProvider module;

  private final Provider<ReadCardBatchFragment> fragmentProvider;

  public ReadCardBatchDeviceFactory(ReadCardBatchProvider module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Device get() {
    // The fragment provider is queried on each get call; nothing is cached here.
    return provideDevice(module, fragmentProvider.get());
  }

  public static ReadCardBatchDeviceFactory create(ReadCardBatchProvider module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    return new ReadCardBatchDeviceFactory(module, fragmentProvider);
  }

  /**
   * Static form for callers without a factory object; the module decides the result, which is
   * returned without a null check.
   */
  public static Device provideDevice(ReadCardBatchProvider instance, ReadCardBatchFragment fragment) {
    return instance.providedDevice(fragment);
  }
}
