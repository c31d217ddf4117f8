/*
 * Screen callbacks that MfaPresenter drives: loading state, permission dialogs, opening main and
 * closing.
 */
package com.privovio.login.ui.mfa

import app.resources.LifecycleMarker

interface MfaView : LifecycleMarker {
    fun navigateToMain()

    fun showRetryDialog()

    fun showConfirmDialog()

    fun closeView()

    fun showLoading()

    fun hideLoading()
}
