/*
 * Creates NfcCardPresenter instances for dependency injection. get first builds a presenter from
 * the provided view, then sets its repository through NfcCardPresenterInjector, so the presenter
 * is complete only after both steps. create and newInstance are static helpers for building the
 * factory and a bare presenter.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import com.privovio.identification.data.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcCardPresenterFactory implements Factory<NfcCardPresenter> {
  private final Provider<NfcManageByCardView> viewProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  public NfcCardPresenterFactory(Provider<NfcManageByCardView> viewProvider,
      Provider<IdentificationRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NfcCardPresenter get() {
    // The presenter is constructed first because the repository is a field that can only be set on
    // an existing instance.
    NfcCardPresenter instance = newInstance(viewProvider.get());
    NfcCardPresenterInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static NfcCardPresenterFactory create(
      Provider<NfcManageByCardView> viewProvider,
      Provider<IdentificationRepository> repositoryProvider) {
    return new NfcCardPresenterFactory(viewProvider, repositoryProvider);
  }

  /**
   * Takes an Object and casts it, so a view that is not an NfcManageByCardView fails here with a
   * ClassCastException.
   */
  public static NfcCardPresenter newInstance(Object view) {
    return new NfcCardPresenter((NfcManageByCardView) view);
  }
}
