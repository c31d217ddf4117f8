/*
 * Keeps the working list of selected department ids and runs department searches for the view. The
 * list is filled from initialIds in onCreate and changed through selectDepartment. It is handed to
 * the view after each change and with each non-empty search result. The activity reads it on exit
 * through getSelectedIds.
 */
package com.privovio.choosedepartment.ui.search

import android.content.Context
import app.user.UserApi
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import app.core.base.rx.SchedulerTransformer
import app.core.router.Router
import com.privovio.data.models.user.Department
import javax.inject.Inject

class SearchDepartmentPresenter(
    searchDepartmentView: SearchDepartmentView
) : BasePresenter<SearchDepartmentView>(searchDepartmentView) {


    @Inject
    lateinit var context: Context
    @JvmField
    var initialIds: ArrayList<String>? = null
    private val selectedIds = arrayListOf<String>()

    /**
     * Returns the list itself, not a copy, so the controller's mList and the activity's result see
     * later changes.
     */
    fun getSelectedIds():ArrayList<String>{
        return selectedIds
    }

    fun selectDepartment(depart: Department, checked: Boolean) {
        if (checked) {
            // The contains check means that checking the same department twice still leaves one
            // entry.
            if (!selectedIds.contains(depart.id)) {
                selectedIds.add(depart.id)
            }
        } else {
            selectedIds.remove(depart.id)
        }
        view.updateSelection(selectedIds)
    }

    fun searchDepartments(query: String) {
        Router.getService(UserApi::class.java, "/singleton", context)
            .searchDepartment(query)
            .compose(SchedulerTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe(io.reactivex.functions.Consumer<List<Department>> {
                if (it.isEmpty()) {
                    view.showEmpty()
                } else {
                    view.showSearchResults(it, getSelectedIds())
                }
            }, io.reactivex.functions.Consumer<Throwable?> {
                it?.printStackTrace()
                view.showError()
            })
    }

    override fun onCreate() {
        super.onCreate()
        initialIds?.forEach {
            selectedIds.add(it)
        }
    }
}
