package com.ui.location.ui.site.event;

/**
 * Makes an EventSiteChooser (its fields are set by EventSiteChooser_MembersInjector).
 */
public final class EventSiteChooser_Factory {

    public static EventSiteChooser create() {
        return new EventSiteChooser();
    }

    private EventSiteChooser_Factory() {
    }
}
