/*
 * Screen operations the search presenter drives: loading, empty and error states, result rows, and
 * the query to highlight.
 */
package com.privovio.user.ui.list.search

import app.resources.LifecycleMarker
import com.privovio.data.models.user.SimpleWorkerInfo

interface UserListSearchView : LifecycleMarker {

    fun showLoading()

    fun showEmpty()

    fun showError()

    fun showWorkers(workers: List<SimpleWorkerInfo>)

    fun onSearchKeyChanged(key: String)
}
