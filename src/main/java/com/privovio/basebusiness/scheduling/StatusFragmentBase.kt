/*
 * Routes the same status states as BaseStatusFragment to the MultiStatusController, and adds an
 * overridable network-error state. Loading, empty, network error and error all go to the
 * controller, so the controller and preferences must be assigned before any of these calls.
 */
package com.privovio.basebusiness.scheduling

import app.mvp.BasePresenter
import app.mvp.MvpFragment
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.library.epoxy.MultiStatusController

abstract class StatusFragmentBase<P : BasePresenter<out BaseView>, C : MultiStatusController> : MvpFragment<P>(),
    BaseView {

    lateinit var controller: C

    lateinit var appPreference: AppPreferences

    override fun showLoading() {
        controller.showLoading()
    }

    override fun showEmpty() {
        controller.showEmpty()
    }

    open fun showNetworkError() {
        controller.showNetworkError()
    }

    /**
     * The message is dropped unless AppPreferences enables error detail, so the controller then
     * shows its own default error.
     */
    override fun showError(message: String?) {
        if (appPreference.isShowErrorDetail) {
            controller.showError(message)
        } else {
            controller.showError()
        }
    }
}
