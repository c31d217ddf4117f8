/*
 * View contract for the PIN screen that adds nothing beyond the lifecycle marker.
 */
package com.raldero.watchdog.ui.pinverify

import app.resources.LifecycleMarker

interface PinVerifyView : LifecycleMarker
