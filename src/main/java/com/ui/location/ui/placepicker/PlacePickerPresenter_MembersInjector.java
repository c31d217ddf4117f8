package com.ui.location.ui.placepicker;

import com.privovio.basebusiness.helpers.ErrorToaster;

/**
 * Assigns the presenter's package-visible fields exactly as given, with no null checks.
 */
public final class PlacePickerPresenter_MembersInjector {
  public static void injectActivity(PlacePickerPresenter2 instance, PlacePickerActivity activity) {
    instance.activity = activity;
  }

  public static void injectService(PlacePickerPresenter2 instance, ErrorToaster component) {
    instance.component = component;
  }

  public static void injectKey(PlacePickerPresenter2 instance, String value) {
    instance.value = value;
  }
}
