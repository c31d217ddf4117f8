/*
 * Builds an NfcCardDetailViewModel for a view state the caller supplies. It combines that state
 * with a Context, an IdentificationRepository and LocationPreferences taken from the three
 * providers.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import android.content.Context;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.identification.data.IdentificationRepository;

import javax.inject.Provider;

public final class NfcCardDetailPresenterBuilder implements NfcCardDetailViewModel.AssistedFactory {

  private final Provider<Context> context;
  private final Provider<IdentificationRepository> cacheRepository;
  private final Provider<LocationPreferences> settings;

  public NfcCardDetailPresenterBuilder(Provider<Context> context,
      Provider<IdentificationRepository> cacheRepository,Provider<LocationPreferences> settings) {
    this.context = context;
    this.cacheRepository = cacheRepository;
    this.settings = settings;
  }

  @Override
  public NfcCardDetailViewModel create(NfcCardDetailViewState arg) {
    // Each create call reads all three providers again, so whether view models share these
    // dependencies depends on the providers' scope. The state arg is passed through unchanged.
    return new NfcCardDetailViewModel(arg,context.get(),cacheRepository.get(),settings.get());
  }
}
