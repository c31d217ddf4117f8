/*
 * Contract the presenter uses to show and hide loading.
 */
package com.privovio.login.ui.pass.change

import app.resources.LifecycleMarker

interface ChangePassView : LifecycleMarker {
    fun showLoading()
    fun hideLoading()
}
