/*
 * Builds the list of selected items, with one model per department and then one per worker, each
 * given its id. Check changes from either kind of row go to callback together with their item.
 */
package com.ui.chooseuser.ui.selected

import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.modelList

class SelectedPeopleController : MultiStatusController() {

    var departments by modelList { emptyList<DepartmentNode>() }

    var workers by modelList { emptyList<SimpleWorkerInfo>() }

    /**
     * Set by the owner. While it is null, check changes from rows are dropped.
     */
    var callback: SelectionCallback? = null

    override fun buildContentModels() {
        for (department in departments) {
            SelectedDepartmentModel()
                .id(department.id)
                .department(department)
                .checkedChangeListener { callback?.onDepartmentChecked(department, it) }
                .also { add(it as SelectedDepartmentModel) }
        }
        // Workers are added after the departments, so every user row appears below all group rows.
        // Each worker's initial check state comes from worker.isChecked.
        for (worker in workers) {
            SelectedUserModel_()
                .id(worker.workerId)
                .worker(worker)
                .checked(worker.isChecked)
                .checkedChangeListener { callback?.onWorkerChecked(worker, it) }
                .also { add(it as SelectedUserModel_) }
        }
    }

    interface SelectionCallback {
        fun onWorkerChecked(workerInfo: SimpleWorkerInfo, checked: Boolean)
        fun onDepartmentChecked(departmentNode: DepartmentNode, checked: Boolean)
    }
}
