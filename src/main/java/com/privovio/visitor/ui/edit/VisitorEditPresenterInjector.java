/*
 * Static setters write each dependency straight into a VisitorEditPresenter field, so those fields
 * must be visible from this package. VisitorEditPresenterFactory calls all of them right after
 * constructing the presenter and before handing it out.
 */
package com.privovio.visitor.ui.edit;

import android.content.Context;

import app.access.service.AccessApi;
import app.device.dialog.DeviceDialogProvider;
import app.user.chooser.UserChooserDialogProvider;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.visitor.presenter.VisitorRepository;

public final class VisitorEditPresenterInjector {
  public static void injectAccessService(VisitorEditPresenter instance, AccessApi accessService) {
    instance.accessService = accessService;
  }

  /**
   * The ErrorToaster is stored under the presenter's appToast name.
   */
  public static void injectAppToast(VisitorEditPresenter instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  /**
   * A UserChooserDialogProvider is kept as chooseUserService; the presenter uses that name for it.
   */
  public static void injectChooseUserService(VisitorEditPresenter instance,
      UserChooserDialogProvider chooseUserService) {
    instance.chooseUserService = chooseUserService;
  }

  public static void injectContext(VisitorEditPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFragment(VisitorEditPresenter instance,
      VisitorEditFragment fragment) {
    instance.fragment = fragment;
  }

  public static void injectGson(VisitorEditPresenter instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  /**
   * A DeviceDialogProvider is stored as calendarService, so inside the presenter the device dialog
   * is reached through that name.
   */
  public static void injectCalendarService(VisitorEditPresenter instance, DeviceDialogProvider calendarService) {
    instance.calendarService = calendarService;
  }

  public static void injectLocationPreference(VisitorEditPresenter instance,
      LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }

  public static void injectVisitor(VisitorEditPresenter instance, Visitor visitor) {
    instance.visitor = visitor;
  }

  /**
   * The repository lands in visitorRepository, the same field name the detail presenter uses.
   */
  public static void injectRepository(VisitorEditPresenter instance, VisitorRepository repository) {
    instance.visitorRepository = repository;
  }
}
