package com.privovio.basebusiness.scheduling

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.mvp.BasePresenter
import app.mvp.MvpFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privovio.library.epoxy.MultiStatusController

/**
 * An MVP fragment whose list is drawn by a status controller: the component sets the presenter
 * and the controller (setPresenter / setController) from injectDependencies(), which runs when
 * the fragment attaches, before the presenter is needed.
 */
abstract class BaseMvpFragment<P : BasePresenter<*>, C : MultiStatusController> : MvpFragment<P>(), BaseView {

    /** What shows and hides the screen's loading dialog. */
    interface LoadingHost {
        fun showLoading()
        fun hideLoading()
    }

    lateinit var epoxyController: C

    /** Fills the fragment's members (presenter, controller, ...) through the part's component. */
    abstract fun injectDependencies()

    /** Whether a pull-to-refresh layout in the fragment's layout is enabled. */
    open fun isRefreshEnabled(): Boolean = true

    fun setPresenter(presenter: P) {
        this.presenter = presenter
    }

    fun setController(controller: C) {
        epoxyController = controller
    }

    override fun initLayout() {
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findRefreshLayout(view)?.isEnabled = isRefreshEnabled()
    }

    /** The host activity's loading dialog; nothing happens when the host is no BaseActivity. */
    fun loadingHost(): LoadingHost = object : LoadingHost {
        override fun showLoading() {
            hostActivity?.showLoading()
        }

        override fun hideLoading() {
            hostActivity?.dismissLoadingDialog()
        }
    }

    override fun showLoading() {
        epoxyController.showLoading()
    }

    override fun showEmpty() {
        epoxyController.showEmpty()
    }

    override fun showError(message: String?) {
        epoxyController.showError(message)
    }

    private fun findRefreshLayout(view: View): SwipeRefreshLayout? {
        if (view is SwipeRefreshLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRefreshLayout(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
