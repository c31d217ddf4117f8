/*
 * Routes the loading, empty and error states of an MVP fragment to its MultiStatusController. Both
 * lateinit properties must be assigned before any show call, or the access throws. showError
 * passes the message only when AppPreferences enables error detail.
 */
package com.privovio.basebusiness.scheduling

import app.mvp.BasePresenter
import app.mvp.MvpFragment
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.library.epoxy.MultiStatusController

abstract class BaseStatusFragment<P : BasePresenter<out BaseView>, C : MultiStatusController> : MvpFragment<P>(), BaseView {

    lateinit var controller: C

    lateinit var appPreference: AppPreferences

    override fun showLoading() {
        controller.showLoading()
    }

    override fun showEmpty() {
        controller.showEmpty()
    }

    override fun showError(message: String?) {
        if (appPreference.isShowErrorDetail) {
            controller.showError(message)
        } else {
            controller.showError()
        }
    }
}
