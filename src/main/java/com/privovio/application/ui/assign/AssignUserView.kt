/*
 * Callbacks the presenter drives around each assign or save request.
 */
package com.privovio.application.ui.assign

import app.resources.LifecycleMarker

interface AssignUserView : LifecycleMarker {
    fun showLoading()
    fun showError()
    fun onAssignSuccess()
    fun hideLoading()
}
