/*
 * Static setters that put a controller and a view-model factory into a
 * HolidayGroupDetailActivity's fields. Each call replaces the previous value without a null check.
 */
package com.privovio.policy.ui.holidaygroup.detail;

public final class HolidayGroupDetailActivityInjector {
    public static void injectController(HolidayGroupDetailActivity instance, HolidayGroupDetailController controller) {
        instance.controller = controller;
    }

    public static void injectPresenterFactory(HolidayGroupDetailActivity instance, HolidayGroupDetailViewModel.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
