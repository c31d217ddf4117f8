/*
 * Static setters that place each dependency into NfcManagePresenter's package-visible fields. They
 * perform no checks and store whatever is passed, null included.
 */
package com.privovio.identification.ui.nfcmanager;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.identification.data.IdentificationRepository;

import app.core.common.config.ConfigStore;

public final class NfcManagePresenterInjector {
  public static void injectToaster(NfcManagePresenter presenter, ErrorToaster toaster) {
    presenter.toaster = toaster;
  }

  public static void injectContext(NfcManagePresenter presenter, Context context) {
    presenter.context = context;
  }

  /**
   * dataType decides which list and search endpoint the presenter uses, so it must be set before
   * onCreate triggers the first refresh.
   */
  public static void injectDataType(NfcManagePresenter presenter, int dataType) {
    presenter.dataType = dataType;
  }

  public static void injectApi(NfcManagePresenter presenter, IdentificationRepository api) {
    presenter.api = api;
  }

  public static void injectSiteProvider(NfcManagePresenter presenter,
      LocationPreferences siteProvider) {
    // The LocationPreferences is stored in the field siteManager.
    presenter.siteManager = siteProvider;
  }

  public static void injectConnectivity(NfcManagePresenter presenter, ConfigStore connectivity) {
    presenter.connectivity = connectivity;
  }
}
