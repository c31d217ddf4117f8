/*
 * Static setters for a SystemLogFragment: injectFilterListener stores LocationPreferences in
 * locationPreference, and injectFilterCallback stores the filter manager in manager.
 */
package com.ui.systemlog.ui.main.filter;

import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class FilterMembersInjector {
    public static void injectFilterListener(SystemLogFragment instance,
            LocationPreferences locationPreference) {
        instance.locationPreference = locationPreference;
    }

    public static void injectFilterCallback(SystemLogFragment instance,
            SystemLogFilterManager filterManager) {
        instance.manager = filterManager;
    }
}
