/*
 * Dagger factory for a Boolean taken from the single-read fragment: the ReadArguments module's
 * isAddAnother result for the fragment the provider currently holds.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardAvailableFactory implements Factory<Boolean> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardAvailableFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from provideAvailable is autoboxed to Boolean to satisfy
    // Factory<Boolean>.
    return provideAvailable(module, stateProvider.get());
  }

  public static ReadCardAvailableFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardAvailableFactory(module, stateProvider);
  }

  /**
   * Static path for callers that already hold the module and the fragment.
   */
  public static boolean provideAvailable(ReadArguments instance, NfcCardReadSingleFragment state) {
    return instance.isAddAnother(state);
  }
}
