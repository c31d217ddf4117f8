/*
 * Dagger factory that exposes the batch fragment itself as its BatchReadView, after calling the
 * module's provideView with it.
 */
package com.privovio.identification.ui.register.read.batch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadCardBatchPresenterFactory implements Factory<BatchReadView> {
  private final ReadCardBatchProvider module;

  private final Provider<ReadCardBatchFragment> fragmentProvider;

  public ReadCardBatchPresenterFactory(ReadCardBatchProvider module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BatchReadView get() {
    return providePresenter(module, fragmentProvider.get());
  }

  public static ReadCardBatchPresenterFactory create(ReadCardBatchProvider module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    return new ReadCardBatchPresenterFactory(module, fragmentProvider);
  }

  public static BatchReadView providePresenter(ReadCardBatchProvider instance,
      ReadCardBatchFragment fragment) {
    // The module's return value is not used; the value handed out is the fragment passed in.
    instance.provideView(fragment);
    // A null fragment throws NullPointerException with this message, and a fragment that is not a
    // BatchReadView fails the cast with ClassCastException.
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return (BatchReadView) fragment;
  }
}
