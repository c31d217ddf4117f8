/*
 * Log detail view contract; it declares nothing beyond the lifecycle marker.
 */
package com.ui.systemlog.ui.detail

import app.resources.LifecycleMarker

interface LogDetailView : LifecycleMarker{
}
