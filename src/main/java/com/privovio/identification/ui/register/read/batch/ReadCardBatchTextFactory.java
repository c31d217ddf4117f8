/*
 * Dagger factory for the batch screen's String binding, which is the session id the module derives
 * from the fragment.
 */
package com.privovio.identification.ui.register.read.batch;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardBatchTextFactory implements Factory<String> {
  private final ReadCardBatchProvider module;

  private final Provider<ReadCardBatchFragment> fragmentProvider;

  public ReadCardBatchTextFactory(ReadCardBatchProvider module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched fresh on each call and passed to the static provideText.
    return provideText(module, fragmentProvider.get());
  }

  public static ReadCardBatchTextFactory create(ReadCardBatchProvider module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    return new ReadCardBatchTextFactory(module, fragmentProvider);
  }

  public static String provideText(ReadCardBatchProvider instance, ReadCardBatchFragment fragment) {
    // The module's result is returned as is, with no null check.
    return instance.provideSessionId(fragment);
  }
}
