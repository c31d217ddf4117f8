/*
 * Static setters, one per injected field of DoorSettingsPresenter, each writing straight into a
 * package-private field. That is why they live in the presenter's package.
 * DoorSettingsPresenter_Factory.get calls all of them right after construction. None of them
 * checks its argument, so a null from a provider is stored in the field unchanged.
 */
package com.ui.location.ui.door.settings;

import android.content.Context;

import app.core.common.config.ConfigStore;
import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.da.Door;

public final class DoorSettingsPresenter_MembersInjector {
  public static void setSiteInfo(DoorSettingsPresenter instance, LocationPreferences siteInfo) {
    instance.siteInfo = siteInfo;
  }

  public static void setDialogHelper(DoorSettingsPresenter instance, 
      SessionManager dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void setAgentId(DoorSettingsPresenter instance, String agentId) {
    instance.agentId = agentId;
  }

  public static void setErrorMessages(DoorSettingsPresenter instance, 
      ErrorMessageManager errorMessages) {
    instance.errorMessages = errorMessages;
  }

  public static void setMessenger(DoorSettingsPresenter instance, ErrorToaster messenger) {
    instance.messenger = messenger;
  }

  /**
   * This context backs the presenter's toasts and ToastSubscribers and the lookup of the access
   * service in onCreate.
   */
  public static void setContext(DoorSettingsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setDoor(DoorSettingsPresenter instance, Door door) {
    instance.door = door;
  }

  public static void setFragment(DoorSettingsPresenter instance, DoorSettingsFragment fragment) {
    instance.fragment = fragment;
  }

  public static void setDoorApi(DoorSettingsPresenter instance, LocationRepository doorApi) {
    instance.doorApi = doorApi;
  }

  public static void setNavigator(DoorSettingsPresenter instance, ConfigStore navigator) {
    instance.navigator = navigator;
  }
}
