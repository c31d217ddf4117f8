/*
 * Keeps one growing list of access groups across pages and hands the view a copy after each load
 * or delete. hasMore is true while the loaded count is below the server's total. A single loading
 * flag serialises loads, so loadData and loadMore calls made while one runs are dropped. Page 1
 * replaces the list, and later pages append only groups whose id is not already in it.
 */
package com.privovio.policy.ui.list

import android.content.Context
import app.cache.strategy.CacheStrategy
import app.core.base.rx.RxLifecycleUtils
import app.core.base.rx.SchedulerTransformer
import app.mvp.BasePresenter
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.policy.permission.PermissionRepository

/**
 * Loads the access groups of the checked site page by page (20 a page) and deletes them.
 */
class PolicyListPresenter(view: PolicyListView) : BasePresenter<PolicyListView>(view) {

    internal lateinit var repository: PermissionRepository
    internal lateinit var fragment: PolicyListFragment
    internal lateinit var errorToaster: ErrorToaster
    internal lateinit var context: Context

    private val policies = ArrayList<PermissionGroup>()
    private var page = 1
    private var total = 0
    private var loading = false

    /**
     * Loads the first page again; with showLoading the whole list is replaced by the loading view
     * until the answer comes.
     */
    fun loadData(showLoading: Boolean) {
        // The call is dropped rather than queued, so a refresh asked for during a load-more never
        // runs later.
        if (loading) return
        if (showLoading) {
            view?.showLoading()
        }
        load(1)
    }

    fun loadMore() {
        if (loading) return
        // The next page comes from the loaded count: 40 groups gives page 3. After a delete leaves
        // 39, it gives page 2 again, and the id filter drops the groups already in the list.
        load(policies.size / PAGE_SIZE + 1)
    }

    private fun load(pageToLoad: Int) {
        loading = true
        repository.getPermissionGroupsWithSiteId(PERMISSION_TYPE, pageToLoad, PAGE_SIZE, CacheStrategy.OnlyRemote)
            .compose(ResultTransformer())
            .compose(SchedulerTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe({ result ->
                loading = false
                // Clearing on page 1 makes a refresh replace the list instead of appending to it.
                if (pageToLoad == 1) {
                    policies.clear()
                }
                page = pageToLoad
                total = result.total
                // Null data counts as an empty page.
                policies.addAll((result.data ?: emptyList()).filter { item -> policies.none { it.id == item.id } })
                // Example: with a total of 45 and 40 loaded, hasMore is true; once the next page
                // brings the count to 45, it is false.
                if (policies.isEmpty()) {
                    view?.showEmpty()
                } else {
                    view?.showPolicies(ArrayList(policies), policies.size < total)
                }
            }, { error ->
                loading = false
                // With nothing loaded, the error view replaces the list. Otherwise the error is
                // toasted and the current list is shown again, which also ends the fragment's
                // refresh indicators.
                if (policies.isEmpty()) {
                    view?.showError()
                } else {
                    errorToaster.handleError(error)
                    view?.showPolicies(ArrayList(policies), policies.size < total)
                }
            })
    }

    /**
     * Deletes the group on the server; on success it leaves the list without a reload.
     */
    fun deletePolicy(policy: PermissionGroup) {
        view?.showSaving()
        repository.deletePermissionGroup(policy.id)
            .compose(ResultTransformer())
            .compose(SchedulerTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally { view?.hideSaving() }
            .subscribe({
                policies.removeAll { it.id == policy.id }
                // The total drops with the list and is floored at 0, so hasMore stays consistent:
                // 45 loaded out of 45 becomes 44 out of 44, and hasMore stays false.
                total = maxOf(0, total - 1)
                if (policies.isEmpty()) {
                    view?.showEmpty()
                } else {
                    view?.showPolicies(ArrayList(policies), policies.size < total)
                }
            }, { error -> errorToaster.handleError(error) })
    }

    companion object {
        const val PERMISSION_TYPE = "door_access"
        const val PAGE_SIZE = 20
    }
}
