package com.ui.location.ui.timezone;

/**
 * Sets the fields the time zone screen's component fills.
 */
public final class TimeZoneActivity_MembersInjector {

    public static void injectController(TimeZoneActivity instance, TimeZoneController controller) {
        instance.controller = controller;
    }

    private TimeZoneActivity_MembersInjector() {
    }
}
