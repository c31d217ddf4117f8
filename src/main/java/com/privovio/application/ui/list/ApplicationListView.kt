/*
 * Screen contract the list presenter calls to switch between loading, empty, error, no-network and
 * content states.
 */
package com.privovio.application.ui.list

import app.resources.LifecycleMarker
import com.privovio.data.models.idp.Application

interface ApplicationListView : LifecycleMarker {
    fun showLoading()

    fun showEmpty()

    fun showError()

    fun showApplications(applications: List<Application>)

    fun showNoNetwork()
}
