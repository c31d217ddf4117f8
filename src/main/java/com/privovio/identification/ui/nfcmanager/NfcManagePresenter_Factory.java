/*
 * Dagger factory that builds NfcManagePresenter. It constructs the presenter with the view, then
 * fills its fields from six providers through NfcManagePresenterInjector. Every get() creates a
 * new presenter and calls each provider again; nothing is cached here.
 */
package com.privovio.identification.ui.nfcmanager;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.identification.data.IdentificationRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcManagePresenter_Factory implements Factory<NfcManagePresenter> {
  private final Provider<NfcManageView> viewProvider;

  private final Provider<IdentificationRepository> apiProvider;

  private final Provider<ConfigStore> connectivityProvider;

  private final Provider<LocationPreferences> siteProvider;

  /**
   * The Integer is unboxed when it is injected into the int field, so a null from this provider
   * throws a NullPointerException in get().
   */
  private final Provider<Integer> dataTypeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> toasterProvider;

  public NfcManagePresenter_Factory(Provider<NfcManageView> viewProvider,
      Provider<IdentificationRepository> apiProvider,
      Provider<ConfigStore> connectivityProvider,
      Provider<LocationPreferences> siteProvider, Provider<Integer> dataTypeProvider,
      Provider<Context> contextProvider, Provider<ErrorToaster> toasterProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.connectivityProvider = connectivityProvider;
    this.siteProvider = siteProvider;
    this.dataTypeProvider = dataTypeProvider;
    this.contextProvider = contextProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public NfcManagePresenter get() {
    // The view is the only constructor argument; the other values arrive by field injection
    // afterwards, so they are still null while the constructor runs.
    NfcManagePresenter instance = newPresenter(viewProvider.get());
    NfcManagePresenterInjector.injectApi(instance, apiProvider.get());
    NfcManagePresenterInjector.injectConnectivity(instance, connectivityProvider.get());
    NfcManagePresenterInjector.injectSiteProvider(instance, siteProvider.get());
    NfcManagePresenterInjector.injectDataType(instance, dataTypeProvider.get());
    NfcManagePresenterInjector.injectContext(instance, contextProvider.get());
    NfcManagePresenterInjector.injectToaster(instance, toasterProvider.get());
    return instance;
  }

  /**
   * Static creation entry point that only wraps the given providers.
   */
  public static NfcManagePresenter_Factory create(Provider<NfcManageView> viewProvider,
      Provider<IdentificationRepository> apiProvider,
      Provider<ConfigStore> connectivityProvider,
      Provider<LocationPreferences> siteProvider, Provider<Integer> dataTypeProvider,
      Provider<Context> contextProvider, Provider<ErrorToaster> toasterProvider) {
    return new NfcManagePresenter_Factory(viewProvider, apiProvider, connectivityProvider, siteProvider, dataTypeProvider, contextProvider, toasterProvider);
  }

  /**
   * Builds a presenter holding only the view; its fields then have to be injected separately.
   */
  public static NfcManagePresenter newPresenter(NfcManageView view) {
    return new NfcManagePresenter(view);
  }
}
