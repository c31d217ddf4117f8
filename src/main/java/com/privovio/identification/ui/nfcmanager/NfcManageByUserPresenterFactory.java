/*
 * Creates the by-user presenter from its view provider and then fills the repository field from
 * its own provider. Each get builds a new presenter.
 */
package com.privovio.identification.ui.nfcmanager;

import com.privovio.identification.data.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the by-user presenter with its view, then sets the repository field.
 */
public final class NfcManageByUserPresenterFactory implements Factory<NfcManageByUserPresenter> {
  private final Provider<?> viewProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  public NfcManageByUserPresenterFactory(Provider<?> viewProvider,
      Provider<IdentificationRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NfcManageByUserPresenter get() {
    // The view provider is untyped, so the cast throws if it supplies something other than a
    // NfcManageByUserView.
    NfcManageByUserPresenter instance = new NfcManageByUserPresenter((NfcManageByUserView) viewProvider.get());
    // The repository is assigned after the constructor returns, so onCreate is the first place the
    // presenter can use it.
    instance.repository = repositoryProvider.get();
    return instance;
  }

  public static NfcManageByUserPresenterFactory create(Provider<?> viewProvider,
      Provider<IdentificationRepository> repositoryProvider) {
    return new NfcManageByUserPresenterFactory(viewProvider, repositoryProvider);
  }
}
