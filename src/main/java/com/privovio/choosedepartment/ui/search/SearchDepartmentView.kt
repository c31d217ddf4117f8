/*
 * Contract the presenter uses to drive the search screen: results with the current selection, an
 * empty or error state, or a new selection on its own.
 */
package com.privovio.choosedepartment.ui.search

import app.resources.LifecycleMarker
import com.privovio.data.models.user.Department

/**
 * MVP Contract
 */
interface SearchDepartmentView : LifecycleMarker {
    fun showSearchResults(nodes: List<Department>, mList: ArrayList<String>)
    fun showEmpty()
    fun showError()
    fun updateSelection(mList: ArrayList<String>)
}
