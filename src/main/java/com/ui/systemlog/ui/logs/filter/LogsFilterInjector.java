/*
 * Field injection for LogsFilterFragment: each static method assigns one dependency straight to a
 * fragment field, so those fields must stay non-private and visible to this package.
 */
package com.ui.systemlog.ui.logs.filter;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.ui.systemlog.ui.filter.FilterManager;

/**
 * Writes the injected dependencies of LogsFilterFragment straight into its fields.
 */
public final class LogsFilterInjector {
    public static void injectFilterManager(LogsFilterFragment instance, FilterManager manager) {
        instance.manager = manager;
    }

    public static void injectLocationPreference(LogsFilterFragment instance, LocationPreferences locationPreference) {
        instance.locationPreference = locationPreference;
    }
}
