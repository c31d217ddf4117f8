/*
 * Turns the current worker list into Epoxy row models and tracks check state by worker id. Check
 * state lives apart from the list, so it survives new search results. Rows either toggle checks or
 * forward taps to SearchCallback, depending on isEdit. workers is lateinit, so setWorkers must run
 * before any build.
 */
package com.privovio.user.ui.list.search

import android.text.TextUtils
import com.airbnb.epoxy.EpoxyController
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.user.ui.list.UserItemModel2_

class UserListSearchController(selectedMemberIds: ArrayList<String>?, private val userStatus: String?, private val isEdit: Boolean) : EpoxyController() {

    private lateinit var workers: List<SimpleWorkerInfo>
    private var searchKey = ""
    /**
     * Worker id to checked flag; unchecking stores false instead of removing the entry, so the
     * getters filter on the value.
     */
    private val checkedStatus = hashMapOf<String, Boolean>()
    private var callback: SearchCallback? = null

    init {
        // Pre-checked ids show as checked whenever they appear in results, and they are returned
        // by getCheckedWorkerIds even if never shown.
        selectedMemberIds?.forEach {
            checkedStatus[it] = true
        }
    }

    private fun getCheckedStatus(worker: SimpleWorkerInfo): Boolean {
        return checkedStatus[worker.workerId] ?: false
    }

    private fun putCheckedStatus(worker: SimpleWorkerInfo, status: Boolean) {
        checkedStatus[worker.workerId] = status
    }

    override fun buildModels() {
        for (worker in workers) {
            UserItemModel2_().apply {
                // The model id is the worker id, so Epoxy matches rows across rebuilds by worker.
                id(worker.workerId)
                name(worker.showName)
                firstName(worker.showFirstName)
                lastName(worker.showLastName)
                avatarUrl(worker.workerAvatar)
                email(worker.workerEmail)
                showCheckBox(isEdit)
                checked(getCheckedStatus(worker))
                // Status is shown only when a status filter was given.
                showStatus(!TextUtils.isEmpty(userStatus))
                status(worker.status)
                extraText(worker.index)
                highlight(searchKey)
                listener {
                    // In edit mode a row tap flips the check and rebuilds; otherwise it goes to
                    // the callback, and does nothing if no callback is set.
                    if (isEdit) {
                        putCheckedStatus(worker, !getCheckedStatus(worker))
                        requestModelBuild()
                    } else {
                        callback?.onWorkerSelected(worker)
                    }
                }
                checkedChangeListener { _, isChecked ->
                    putCheckedStatus(worker, isChecked)
                    requestModelBuild()
                }
                actionListener {
                    callback?.onWorkerInfoRequested(worker)
                }
            }.also {
                add(it)
            }
        }
    }

    fun getCheckedWorkerIds(): ArrayList<String> {
        val result = arrayListOf<String>()
        for (checked in checkedStatus) {
            if (checked.value) {
                result.add(checked.key)
            }
        }
        return result
    }

    /**
     * Returns only checked workers found in the current list; for example, a pre-checked id absent
     * from the results is skipped. Order follows the map, not the list.
     */
    fun getCheckedWorkers(): List<SimpleWorkerInfo> {
        val result = arrayListOf<SimpleWorkerInfo>()
        for (checked in checkedStatus) {
            if (checked.value) {
                for (worker in workers) {
                    if (worker.workerId == checked.key) {
                        result.add(worker)
                        break
                    }
                }
            }
        }
        return result
    }

    fun setCallback(callback: SearchCallback) {
        this.callback = callback
    }

    /**
     * No rebuild here; the key takes effect at the next build.
     */
    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    fun setWorkers(workers: List<SimpleWorkerInfo>) {
        this.workers = workers
        requestModelBuild()
    }

    interface SearchCallback {

        fun onWorkerSelected(worker: SimpleWorkerInfo)

        fun onWorkerInfoRequested(worker: SimpleWorkerInfo)
    }
}
