/*
 * Callbacks the presenter uses to drive the screen; LifecycleMarker lets its requests bind to the
 * view's lifecycle.
 */
package com.ui.android.ui.qr.loginauthorization

import app.resources.LifecycleMarker

interface LoginAuthorizationView: LifecycleMarker {
    fun onConfirmSuccess()

    fun onCancelSuccess()

    fun showLoading()

    fun hideLoading()

    fun showPlatformHint(platform: String)
}
