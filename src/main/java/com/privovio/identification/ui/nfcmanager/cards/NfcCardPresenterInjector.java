/*
 * Sets the presenter's package-private repository field; the factory calls this right after
 * constructing the presenter.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import com.privovio.identification.data.IdentificationRepository;

public final class NfcCardPresenterInjector {
  public static void injectRepository(NfcCardPresenter instance,
      IdentificationRepository repository) {
    instance.repository = repository;
  }
}
