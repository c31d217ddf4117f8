/*
 * Field injectors for NfcBatchReadPresenter, each writing one dependency directly into a presenter
 * field; ReadCardBatchViewFactory calls all seven right after constructing the presenter.
 */
package com.privovio.identification.ui.register.read.batch;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.device.Device;
import com.privovio.identification.data.IdentificationRepository;

public final class ReadCardBatchViewSetters {
  /**
   * The ErrorMessageManager is stored in apiError.
   */
  public static void setAction(NfcBatchReadPresenter instance, ErrorMessageManager action) {
    instance.apiError = action;
  }

  public static void setContext(NfcBatchReadPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setDevice(NfcBatchReadPresenter instance, Device device) {
    instance.device = device;
  }

  public static void setRepository(NfcBatchReadPresenter instance,
      IdentificationRepository repository) {
    instance.identificationRepository = repository;
  }

  /**
   * LocationPreferences goes into locationPreference.
   */
  public static void setSettings(NfcBatchReadPresenter instance, LocationPreferences settings) {
    instance.locationPreference = settings;
  }

  /**
   * Writes the given String into sessionId.
   */
  public static void setTitle(NfcBatchReadPresenter instance, String sessionId) {
    instance.sessionId = sessionId;
  }

  /**
   * The ErrorToaster is stored in toast.
   */
  public static void setSession(NfcBatchReadPresenter instance, ErrorToaster session) {
    instance.toast = session;
  }
}
