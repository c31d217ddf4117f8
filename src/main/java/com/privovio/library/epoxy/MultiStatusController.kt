/*
 * Shows one of five states (content, loading, empty, error or no network) in an Epoxy list by
 * recording the current status and building only that state's models. Each show method goes
 * through performStatusChange, which records the status, requests a model build and notifies the
 * status listener. buildModels then dispatches on the recorded status. Status views span
 * totalSpanSize columns and send clicks to the shared retryClickListener.
 */
package com.privovio.library.epoxy

import android.view.View
import com.privovio.library.epoxy.status.emptyView
import com.privovio.library.epoxy.status.errorView
import com.privovio.library.epoxy.status.loadingView
import com.privovio.library.epoxy.status.netErrorView

abstract class MultiStatusController : BaseEpoxyController() {

    /**
     * When set, replaces the default empty model, and it runs with the controller as receiver so
     * it can add models directly.
     */
    var buildEmptyModelsCallback: (MultiStatusController.() -> Unit)? = null
    var retryClickListener: View.OnClickListener? = null
    var statusChangeListener: StatusChangeListener? = null
    // -1 until the first status has been applied
    private var lastStatus = -1
    /**
     * Returned as the span size of every status model, so in a 3-column grid a value of 3 makes
     * the status view fill a whole row.
     */
    var totalSpanSize: Int = 1
    private var errorText: String? = null

    private fun performStatusChange(status: Int) {
        performStatusChange(status, false)
    }

    abstract fun buildContentModels()

    // Uses the default empty model unless a custom callback is set
    open fun buildEmptyView() {
        buildEmptyModelsCallback?.let {
            it.invoke(this)
        } ?: run {
            emptyView {
                ids(STATUS_EMPTY)
                clickListener(retryClickListener)
                spanSizeOverride { _, _, _ ->
                    totalSpanSize
                }
            }
        }
    }

    open fun buildErrorView() {
        errorView {
            ids(STATUS_ERROR)
            errorText(errorText)
            clickListener(retryClickListener)
            spanSizeOverride { _, _, _ ->
                totalSpanSize
            }
        }
    }

    open fun buildLoadingView() {
        loadingView {
            ids(STATUS_LOADING)
            spanSizeOverride { _, _, _ ->
                totalSpanSize
            }
        }
    }

    /**
     * Until a show method runs, lastStatus is -1, which matches no branch, so no models are built.
     */
    final override fun buildModels() {
        when (lastStatus) {
            STATUS_CONTENT -> buildContentModels()
            STATUS_EMPTY -> buildEmptyView()
            STATUS_ERROR -> buildErrorView()
            STATUS_LOADING -> buildLoadingView()
            STATUS_NO_NETWORK -> buildNetErrorView()
        }
    }

    open fun buildNetErrorView() {
        netErrorView {
            ids(STATUS_NO_NETWORK)
            clickListener(retryClickListener)
            spanSizeOverride { _, _, _ ->
                totalSpanSize
            }
        }
    }

    override fun onClear() {
        super.onClear()
        statusChangeListener = null
    }

    fun setOnRetryClickListener(retryClickListener: View.OnClickListener) {
        this.retryClickListener = retryClickListener
    }

    fun showContent() {
        showContent(false)
    }

    fun showEmpty() {
        showEmpty(false)
    }


    fun showError() {
        performStatusChange(STATUS_ERROR)
    }

    fun showLoading() {
        performStatusChange(STATUS_LOADING)
    }

    fun showNetworkError() {
        performStatusChange(STATUS_NO_NETWORK)
    }

    private fun performStatusChange(status: Int, refresh: Boolean) {
        // A repeated status is ignored unless refresh is true, so calling showLoading twice builds
        // and notifies only once.
        if (lastStatus == status && !refresh) {
            return
        }
        lastStatus = status

        requestModelBuild()

        statusChangeListener?.onStatusChanged(lastStatus)
    }

    fun showContent(refresh: Boolean) {
        performStatusChange(STATUS_CONTENT, refresh)
    }

    fun showEmpty(refresh: Boolean) {
        performStatusChange(STATUS_EMPTY, refresh)
    }

    fun showError(error: String?) {
        // The text is stored even when the status is already error, but in that case no rebuild is
        // requested, so the text appears on the next build.
        this.errorText = error
        performStatusChange(STATUS_ERROR)
    }

    interface StatusChangeListener {
        fun onStatusChanged(status :Int)
    }

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
        const val STATUS_NO_NETWORK = 4
    }
}
