/*
 * View contract for the add-filter screen. It declares nothing beyond LifecycleMarker.
 */
package com.ui.systemlog.ui.addfilter

import app.resources.LifecycleMarker

interface AddFilterView : LifecycleMarker {

}
