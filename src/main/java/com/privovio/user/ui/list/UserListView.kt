package com.privovio.user.ui.list

import app.resources.LifecycleMarker
import com.privovio.data.models.user.SimpleWorkerInfo

/**
 * Screen contract for the user list, tied to a lifecycle through LifecycleMarker.
 */
interface UserListView : LifecycleMarker {

    /**
     * show Loading.
     */
    fun showProgress()

    /**
     * hide Loading.
     */
    fun hideLoading()

    /**
     * show Error.
     */
    fun showError()

    /**
     * show EmptyView.
     */
    fun showEmptyView()

    /**
     * @param title [CharSequence]
     */
    fun setTitle(title: CharSequence)

    /**
     * @param workers [SimpleWorkerInfo]
     */
    fun showWorkers(workers: List<SimpleWorkerInfo>)

    /**
     * @param workers [SimpleWorkerInfo]
     * @param scimUserIds [List]
     */
    fun showSelection(workers:List<SimpleWorkerInfo>, scimUserIds:List<String>)

    /**
     * Drops every current selection.
     */
    fun clearSelection()
}
