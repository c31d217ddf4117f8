package com.privovio.identification.ui.nfcmanager;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.identification.data.IdentificationRepository;

import app.core.common.config.ConfigStore;

/**
 * Writes package-private presenter fields directly, so those fields must keep package access.
 */
public final class NfcManagePresenterInjector {
  public static void injectToaster(NfcManagePresenter2 presenter, ErrorToaster toaster) {
    presenter.toaster = toaster;
  }

  public static void injectContext(NfcManagePresenter2 presenter, Context context) {
    presenter.context = context;
  }

  public static void injectDataType(NfcManagePresenter2 presenter, int dataType) {
    presenter.dataType = dataType;
  }

  public static void injectApi(NfcManagePresenter2 presenter, IdentificationRepository api) {
    presenter.api = api;
  }

  public static void injectSiteProvider(NfcManagePresenter2 presenter,
      LocationPreferences siteProvider) {
    presenter.siteManager = siteProvider;
  }

  public static void injectConnectivity(NfcManagePresenter2 presenter, ConfigStore connectivity) {
    presenter.connectivity = connectivity;
  }
}
