package com.privovio.login.ui.pass.reset

import app.resources.LifecycleMarker

/**
 * What ResetPassPresenter drives on the reset-password screen.
 */
interface ResetPassView : LifecycleMarker {
    fun showLoading()

    fun hideLoading()

    fun onPasswordReset()
}
