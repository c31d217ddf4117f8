package com.privovio.identification.ui.nfcmanager;

import com.privovio.identification.data.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the by-user presenter with its view, then sets the repository field.
 */
public final class NfcManagePresenterFactory implements Factory<NfcManagePresenter> {
  private final Provider<?> viewProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  public NfcManagePresenterFactory(Provider<?> viewProvider,
      Provider<IdentificationRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NfcManagePresenter get() {
    NfcManagePresenter instance = new NfcManagePresenter((NfcManageByUserView) viewProvider.get());
    instance.repository = repositoryProvider.get();
    return instance;
  }

  public static NfcManagePresenterFactory create(Provider<?> viewProvider,
      Provider<IdentificationRepository> repositoryProvider) {
    return new NfcManagePresenterFactory(viewProvider, repositoryProvider);
  }
}
