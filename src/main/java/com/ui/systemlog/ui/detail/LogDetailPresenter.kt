/*
 * Log detail presenter; it only hands its view to the base presenter.
 */
package com.ui.systemlog.ui.detail

import app.mvp.BasePresenter

class LogDetailPresenter(view: LogDetailView) : BasePresenter<LogDetailView>(view) {
}
