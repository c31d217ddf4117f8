/*
 * Static setters that place the controller and the view model factory into a
 * SelectTimeZoneActivity's fields; they must run on the instance before it uses either one.
 */
package com.privovio.visitor.ui.select;

/**
 * Field injection helpers for {@link SelectTimeZoneActivity}.
 */
public final class TimeZoneActivityBindings {
    public static void setController(SelectTimeZoneActivity instance,
            TimeZoneController controller) {
        instance.controller = controller;
    }

    public static void setPresenterFactory(SelectTimeZoneActivity instance,
            SelectTimeZoneViewModel.AssistedFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
