/*
 * View contract for the pin screen that declares nothing beyond LifecycleMarker.
 */
package com.raldero.watchdog.ui.settingpin

import app.resources.LifecycleMarker

interface SettingPinView : LifecycleMarker {

}
