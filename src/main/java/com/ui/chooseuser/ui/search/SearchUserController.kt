/*
 * Builds the search result list from two lists set from outside: one row per department, then one
 * row per worker. Each row's tap goes to the callback with that row's item. If no callback is set,
 * taps do nothing.
 */
package com.ui.chooseuser.ui.search

import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

/**
 * The chooser's search results: the departments found, then the users found; a tap on a row goes
 * to the [Callback].
 */
class SearchUserController : MultiStatusController() {

    var departments: List<Department> by ModelProperty({ emptyList() })

    var workers: List<SimpleWorkerInfo> by ModelProperty({ emptyList() })

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun buildContentModels() {
        // The id prefixes keep a department and a worker with the same id from clashing, since
        // Epoxy ids must be unique in one build.
        departments.forEach { department ->
            SearchDepartmentModel()
                .id("department " + department.id)
                .department(department)
                .onClickListener { callback?.onDepartmentClick(department) }
                .let { add(it as SearchDepartmentModel) }
        }
        // Workers are added after all departments, so they always appear below them.
        workers.forEach { worker ->
            SearchUserModel()
                .id("worker " + worker.workerId)
                .worker(worker)
                .onClickListener { callback?.onWorkerClick(worker) }
                .let { add(it as SearchUserModel) }
        }
    }

    interface Callback {
        fun onDepartmentClick(department: Department)
        fun onWorkerClick(worker: SimpleWorkerInfo)
    }
}
