/*
 * Callbacks the presenter drives: showWorkers renders the flag and list, the others switch between
 * progress, empty and content states.
 */
package com.privovio.policy.ui.permission.firstpersonin

import app.resources.LifecycleMarker
import com.privovio.data.models.permission.PermissionWorker

interface FirstPersonInView : LifecycleMarker {
    fun showWorkers(enabled: Boolean, list: ArrayList<PermissionWorker>)
    fun showProgress()
    fun hideLoading()
    fun showEmpty()
    fun showContent()
}
