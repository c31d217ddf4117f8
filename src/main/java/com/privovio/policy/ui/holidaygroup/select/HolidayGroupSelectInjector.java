/*
 * Static setters that fill a HolidayGroupSelectActivity's error toaster, list controller and
 * view-model factory fields, one field per call.
 */
package com.privovio.policy.ui.holidaygroup.select;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class HolidayGroupSelectInjector {
    /**
     * Each call overwrites its field with the value as given, null included.
     */
    public static void injectAppToast(HolidayGroupSelectActivity activity, ErrorToaster appToast) {
        activity.appToast = appToast;
    }

    public static void injectController(HolidayGroupSelectActivity activity, HolidayGroupSelectController controller) {
        activity.controller = controller;
    }

    public static void injectPresenterProvider(HolidayGroupSelectActivity activity, HolidayGroupSelectViewModel.ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
