/*
 * View contract for the PIN screen, adding nothing beyond LifecycleMarker.
 */
package com.raldero.watchdog.ui.pinguard

import app.resources.LifecycleMarker

interface PinGuardView : LifecycleMarker
