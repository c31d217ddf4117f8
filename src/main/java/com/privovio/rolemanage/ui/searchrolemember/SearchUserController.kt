/*
 * Renders workers as Epoxy models and keeps check state in a map keyed by worker id, seeded with
 * the preselected ids. A checkbox change updates the map and requests a rebuild, so the rows
 * follow the map. checkedIds gives the activity the ids marked true.
 */
package com.privovio.rolemanage.ui.searchrolemember

import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.MultiStatusController

class SearchUserController(private val args: SearchUserArgs?) : MultiStatusController() {

    var workers: List<SimpleWorkerInfo> by EpoxyModelProperty { emptyList() }

    private val checkStatus = hashMapOf<String, Boolean>()

    init {
        args?.ids?.forEach {
            checkStatus[it] = true
        }
    }

    /**
     * An id that is not in the map counts as unchecked.
     */
    private fun getCheckStatus(worker: SimpleWorkerInfo) = checkStatus[worker.workerId] ?: false

    internal fun setCheckStatus(worker: SimpleWorkerInfo, isChecked: Boolean) {
        if (!worker.isEnabled) {
            return
        }
        // option 1 keeps at most one worker checked
        if (args?.option == 1) {
            // For example, checking B after A clears A's entry and leaves only B. Unchecking B
            // then stores false, so checkedIds is empty.
            checkStatus.clear()
        }
        checkStatus[worker.workerId] = isChecked
        requestModelBuild()
    }

    override fun buildContentModels() {
        workers.forEach { worker ->
            SearchUserItemModel().apply {
                id(worker.workerId)
                setWorker(worker)
                checked(getCheckStatus(worker))
                setCheckedChangeListener(object : WorkerItemModel.CheckedChangeListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus(worker, checked)
                    }
                })
            }.addTo(this)
        }
    }

    /**
     * Only ids whose value is true are returned; unchecked entries stay in the map but are
     * filtered out.
     */
    val checkedIds: List<String>
        get() = checkStatus.filterValues { it }.map { it.key }
}
