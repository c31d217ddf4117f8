package com.ui.android.ui.setting.pin;

import app.resources.LifecycleMarker;

/**
 * No members of its own; all contract comes from LifecycleMarker.
 */
public interface PinSettingView extends LifecycleMarker {

}
