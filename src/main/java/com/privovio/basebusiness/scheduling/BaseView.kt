/*
 * Status contract a presenter drives: loading, empty, or an error with an optional message.
 */
package com.privovio.basebusiness.scheduling

import app.resources.LifecycleMarker

interface BaseView : LifecycleMarker {
    fun showLoading()
    fun showEmpty()
    fun showError(message: String?)
}
