/*
 * Builds an NfcTypeInPresenter for the card-transfer screen. get() first constructs the presenter
 * from the view supplied by presenterProvider. It then hands the presenter each remaining
 * dependency through CardTransferPresenterInjector's static field setters. Every get() call asks
 * every provider for a value again, so whether those values are shared or fresh is decided by the
 * providers, not here. The presenter's fields are filled only after its constructor returns, so
 * that constructor cannot rely on them.
 */
package com.privovio.identification.credentials.di;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.data.IdentificationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the object graph can obtain an NfcTypeInPresenter by calling
 * get().
 */
public final class CardTransferPresenterFactory implements Factory<NfcTypeInPresenter> {
  /**
   * Supplies the NfcTypeInView passed to the presenter's constructor; all other providers feed
   * fields after construction.
   */
  private final Provider<NfcTypeInView> presenterProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  /**
   * The ErrorToaster from here ends up in the presenter's toast field, settingsProvider's value in
   * apiError and accountProvider's in locationPreference, so match by type when tracing.
   */
  private final Provider<ErrorToaster> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorMessageManager> settingsProvider;

  private final Provider<LocationPreferences> accountProvider;

  private final Provider<NfcTransferResult> nfcResultProvider;

  private final Provider<String> idProvider;

  public CardTransferPresenterFactory(Provider<NfcTypeInView> presenterProvider,
      Provider<IdentificationRepository> repositoryProvider, Provider<ErrorToaster> dataProvider,
      Provider<Context> contextProvider, Provider<ErrorMessageManager> settingsProvider,
      Provider<LocationPreferences> accountProvider,
      Provider<NfcTransferResult> nfcResultProvider, Provider<String> idProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.nfcResultProvider = nfcResultProvider;
    this.idProvider = idProvider;
  }

  /**
   * Only wraps the constructor: the providers are stored, not called, so nothing is resolved until
   * get().
   */
  public static CardTransferPresenterFactory create(
      Provider<NfcTypeInView> presenterProvider,
      Provider<IdentificationRepository> repositoryProvider,
      Provider<ErrorToaster> dataProvider,
      Provider<Context> contextProvider,
      Provider<ErrorMessageManager> settingsProvider,
      Provider<LocationPreferences> accountProvider,
      Provider<NfcTransferResult> nfcResultProvider,
      Provider<String> idProvider) {
    return new CardTransferPresenterFactory(presenterProvider, repositoryProvider, dataProvider, contextProvider, settingsProvider, accountProvider, nfcResultProvider, idProvider);
  }

  /**
   * Sets only the view; a presenter made here has every injected field unset until the injectors
   * run, as get() does.
   */
  public static NfcTypeInPresenter newInstance(NfcTypeInView presenter) {
    return new NfcTypeInPresenter(presenter);
  }

  @Override
  public NfcTypeInPresenter get() {
    // Construction must come first because the injectors write fields of an existing instance; the
    // injections that follow may run in any order, since each writes a different field.
    NfcTypeInPresenter instance = newInstance(presenterProvider.get());
    CardTransferPresenterInjector.injectRepository(instance, repositoryProvider.get());
    CardTransferPresenterInjector.injectData(instance, dataProvider.get());
    CardTransferPresenterInjector.injectContext(instance, contextProvider.get());
    CardTransferPresenterInjector.injectSettings(instance, settingsProvider.get());
    CardTransferPresenterInjector.injectAccount(instance, accountProvider.get());
    CardTransferPresenterInjector.injectNfcResult(instance, nfcResultProvider.get());
    CardTransferPresenterInjector.injectId(instance, idProvider.get());
    return instance;
  }
}
