/*
 * Static setters that write dependencies straight into DevicePresenter fields;
 * DeviceControllerFactory calls them right after it builds the presenter. Each call overwrites the
 * field, so calling a setter twice keeps the later value.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;
import app.access.service.AccessApi;
import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.identification.data.IdentificationRepository;

public final class DeviceControllerInjector {
  public static void injectSdk(DevicePresenter instance, AccessApi sdk) {
    instance.accessService = sdk;
  }

  public static void injectPresenter(DevicePresenter instance, SelectDevicesFragment presenter) {
    instance.activity = presenter;
  }

  public static void injectUrpc(DevicePresenter instance, UrpcClient urpc) {
    instance.urpcService = urpc;
  }

  /**
   * The ErrorToaster is stored in the field named appToast.
   */
  public static void injectPreference(DevicePresenter instance, ErrorToaster preference) {
    instance.appToast = preference;
  }

  public static void injectContext(DevicePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectRepository(DevicePresenter instance,
      IdentificationRepository repository) {
    instance.identificationRepository = repository;
  }

  public static void injectName(DevicePresenter instance, String name) {
    instance.fromSource = name;
  }

  public static void injectLocation(DevicePresenter instance,
      LocationPreferences preferences) {
    instance.locationPreference = preferences;
  }

  public static void injectHelper(DevicePresenter instance, ConfigStore manager) {
    // The ConfigStore lands in the field named networkManager.
    instance.networkManager = manager;
  }

  public static void injectStringI(DevicePresenter instance, String id) {
    // The String lands in nfcSessionId, while injectName's String lands in fromSource; both take a
    // plain String, so the compiler cannot tell the two calls apart.
    instance.nfcSessionId = id;
  }
}
