/*
 * Static setters that each write one dependency straight into a VisitorAddPresenter field.
 * VisitorAddMorePresenter_Factory calls all eight right after constructing the presenter. These
 * writes compile only while the fields stay reachable from this package.
 */
package com.privovio.visitor.ui.add;

import android.content.Context;
import app.access.service.AccessApi;
import app.user.chooser.UserChooserDialogProvider;
import com.google.gson.Gson;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.visitor.presenter.VisitorRepository;

public final class VisitorAddMorePresenter_MembersInjector {
  public static void setLogger(VisitorAddPresenter instance, AccessApi accessService) {
    // Writes the access service field as given, without a null check.
    instance.accessService = accessService;
  }

  public static void setCommonInfo(VisitorAddPresenter instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void setRxBus(VisitorAddPresenter instance, UserChooserDialogProvider chooseUserService) {
    instance.chooseUserService = chooseUserService;
  }

  public static void setContext(VisitorAddPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores the fragment; the factory passes its fragment provider's value here.
   */
  public static void setRepository(VisitorAddPresenter instance, VisitorAddFragment fragment) {
    instance.fragment = fragment;
  }

  public static void setGson(VisitorAddPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setUserInfo(VisitorAddPresenter instance,
      LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }

  public static void setVisitorConfig(VisitorAddPresenter instance,
      VisitorRepository visitorRepository) {
    instance.visitorRepository = visitorRepository;
  }
}
