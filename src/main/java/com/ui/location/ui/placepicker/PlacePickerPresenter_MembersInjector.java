/*
 * Static setters that write the activity, error toaster and string key straight into
 * PlacePickerPresenter's package-visible fields; PlacePickerPresenter_Factory calls them right
 * after construction.
 */
package com.ui.location.ui.placepicker;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class PlacePickerPresenter_MembersInjector {
  public static void injectActivity(PlacePickerPresenter instance, PlacePickerActivity activity) {
    instance.activity = activity;
  }

  public static void injectService(PlacePickerPresenter instance, ErrorToaster component) {
    instance.component = component;
  }

  public static void injectKey(PlacePickerPresenter instance, String value) {
    instance.value = value;
  }
}
