/*
 * Static setters that copy the location preferences, the repository and the session into
 * EventSiteChooser's package-private fields. Each one just assigns what it is given, null
 * included, so a field holds the last value passed.
 */
package com.ui.location.ui.site.event;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.ui.location.data.LocationRepository;

/**
 * Sets the fields of an EventSiteChooser that the location component fills.
 */
public final class EventSiteChooser_MembersInjector {

    public static void injectDataService(EventSiteChooser instance, LocationPreferences dataService) {
        instance.dataService = dataService;
    }

    public static void injectRepository(EventSiteChooser instance, LocationRepository repository) {
        instance.repository = repository;
    }

    public static void injectContextProvider(EventSiteChooser instance, SessionManager contextProvider) {
        instance.contextProvider = contextProvider;
    }

    private EventSiteChooser_MembersInjector() {
    }
}
