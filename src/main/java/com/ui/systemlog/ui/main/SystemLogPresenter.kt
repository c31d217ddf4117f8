/*
 * A presenter for SystemLogView that adds nothing to BasePresenter.
 */
package com.ui.systemlog.ui.main

import app.mvp.BasePresenter

class SystemLogPresenter(view: SystemLogView) : BasePresenter<SystemLogView>(view) {

}
