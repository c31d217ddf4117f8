/*
 * Static setters that fill package-visible fields of an already constructed UAHLocationPresenter;
 * UAHLocationPresenterFactory.get calls all three on each new instance, so a field added here must
 * also be wired there.
 */
package com.ui.access.ui.device.uah.location;

import app.door.presenter.DoorFeedbackApi;

import com.privovio.data.models.notification.DeviceLocation;

import java.util.ArrayList;

public final class UAHLocationInjector {
  public static void injectActivity(UAHLocationPresenter instance, UAHLocationActivity activity) {
    instance.activity = activity;
  }

  public static void injectHelper(UAHLocationPresenter instance, DoorFeedbackApi helper) {
    instance.service = helper;
  }

  public static void injectDevices(UAHLocationPresenter instance,
      ArrayList<DeviceLocation> devices) {
    instance.locations = devices;
  }
}
