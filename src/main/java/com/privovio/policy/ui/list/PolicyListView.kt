package com.privovio.policy.ui.list

import app.resources.LifecycleMarker
import com.privovio.data.models.permission.PermissionGroup

/**
 * What the access group list presenter drives.
 */
interface PolicyListView : LifecycleMarker {
    fun showLoading()

    fun showError()

    fun showEmpty()

    /**
     * All groups loaded so far; hasMore tells whether another page can be loaded.
     */
    fun showPolicies(policies: List<PermissionGroup>, hasMore: Boolean)

    fun showSaving()

    fun hideSaving()
}
