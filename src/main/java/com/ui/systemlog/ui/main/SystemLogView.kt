/*
 * A marker interface for the system log screen, extending LifecycleMarker.
 */
package com.ui.systemlog.ui.main

import app.resources.LifecycleMarker

interface SystemLogView : LifecycleMarker
