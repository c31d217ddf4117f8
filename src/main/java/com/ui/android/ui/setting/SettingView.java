/*
 * Contract for the settings screen that adds no methods of its own to those inherited from
 * LifecycleMarker.
 */
package com.ui.android.ui.setting;

import app.resources.LifecycleMarker;

public interface SettingView extends LifecycleMarker {
}
