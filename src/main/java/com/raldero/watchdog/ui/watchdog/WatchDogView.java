/*
 * Marks the watch dog screen's view and adds nothing to LifecycleMarker.
 */
package com.raldero.watchdog.ui.watchdog;

import app.resources.LifecycleMarker;

public interface WatchDogView extends LifecycleMarker {
}
