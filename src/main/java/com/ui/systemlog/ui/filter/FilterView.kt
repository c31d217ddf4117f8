/*
 * Contract the presenter uses to deliver filter info or a load error.
 */
package com.ui.systemlog.ui.filter

import app.resources.LifecycleMarker
import com.privovio.data.models.log.FilterInfo

interface FilterView: LifecycleMarker {
    fun showFilterInfo(filterInfo: FilterInfo)

    fun showError()
}
