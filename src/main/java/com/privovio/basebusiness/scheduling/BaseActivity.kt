package com.privovio.basebusiness.scheduling

import app.mvp.BasePresenter
import app.mvp.MvpActivity
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.library.epoxy.MultiStatusController

/**
 * An MVP screen whose content is an Epoxy list with status pages: the presenter (set by the
 * part's component before onCreate), the list controller and the app preferences. The activity
 * form of [StatusFragmentBase]; the subclass injects itself in [injectDependencies].
 */
abstract class BaseActivity<P : BasePresenter<out BaseView>, C : MultiStatusController> : MvpActivity<P>(),
    BaseView {

    lateinit var controller: C

    lateinit var appPreference: AppPreferences

    abstract fun injectDependencies()

    override fun initLayout() {
        injectDependencies()
    }

    override fun showLoading() {
        controller.showLoading()
    }

    /** The status page shown while the first page of the list loads. */
    open fun showLoadingPage() {
        controller.showLoading()
    }

    /** The status page shown while the content is fetched again. */
    open fun showRefreshing() {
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

    /** The blocking progress dialog of the screen. */
    fun showLoadingDialog() {
        showLoadingMessage(null)
    }

    fun hideLoadingDialog() {
        dismissLoadingDialog()
    }
}
