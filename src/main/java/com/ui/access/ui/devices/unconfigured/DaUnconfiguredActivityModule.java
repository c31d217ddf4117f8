/*
 * Hands out the activity itself as the DaUnconfiguredView, with no wrapper.
 */
package com.ui.access.ui.devices.unconfigured;

public class DaUnconfiguredActivityModule {

    DaUnconfiguredView provideView(DaUnconfiguredActivity activity) {
        return activity;
    }
}
