/*
 * Field injectors for NfcTypeInPresenter: each static method writes one dependency directly into a
 * presenter field, and ReadCardPresenterFactory calls all eight right after construction.
 */
package com.privovio.identification.ui.register.read.factory;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.device.Device;
import com.privovio.identification.data.IdentificationRepository;

public final class ReadCardPresenterSetters {
  /**
   * The ErrorMessageManager lands in apiError.
   */
  public static void setAction(NfcTypeInPresenter instance, ErrorMessageManager action) {
    instance.apiError = action;
  }

  public static void setContext(NfcTypeInPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setDevice(NfcTypeInPresenter instance, Device device) {
    instance.device = device;
  }

  public static void setRepository(NfcTypeInPresenter instance,
      IdentificationRepository repository) {
    instance.identificationRepository = repository;
  }

  /**
   * LocationPreferences lands in locationPreference.
   */
  public static void setSettings(NfcTypeInPresenter instance, LocationPreferences settings) {
    instance.locationPreference = settings;
  }

  /**
   * The String given here becomes sessionId.
   */
  public static void setTitle(NfcTypeInPresenter instance, String sessionId) {
    instance.sessionId = sessionId;
  }

  /**
   * The ErrorToaster becomes the presenter's toast field.
   */
  public static void setSession(NfcTypeInPresenter instance, ErrorToaster session) {
    instance.toast = session;
  }

  /**
   * The String given here becomes workerId, so keep it apart from the one passed to setTitle.
   */
  public static void setLabel(NfcTypeInPresenter instance, String workerId) {
    instance.workerId = workerId;
  }
}
