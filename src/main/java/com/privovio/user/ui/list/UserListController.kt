/*
 * Turns a list of SimpleWorkerInfo into UserItemModel2 rows, grouped under letter sections taken
 * from the pinyin of each showName, and tracks multi-selection by worker id. setWorkers stores the
 * list and the filter status and requests a build. buildModels then reads checkedStatus to set
 * each row's checkbox, while row clicks and checkbox changes write back through putCheckedStatus
 * and request a rebuild. The Callback receives row and info clicks and is told whether any id is
 * still checked. getPositionForSelection and getSelectionForPosition map between section letters
 * and positions with the same letter-or-# rule the row headers use.
 */
package com.privovio.user.ui.list

import android.content.Context
import android.text.TextUtils
import android.widget.CompoundButton
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.PinyinConverter
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.user.UserActionHelper
import java.util.Locale
import javax.inject.Inject

class UserListController(private val _context: Context) : EpoxyController() {

    interface Callback {
        fun onWorkerClick(worker: SimpleWorkerInfo)

        fun onInfoClick(worker: SimpleWorkerInfo)

        fun onNoneChecked(noneChecked: Boolean)
    }

    @Inject
    lateinit var accountManager: SessionManager
    private var workers: List<SimpleWorkerInfo> = ArrayList()
    private var multiSelected: Boolean = false
    private var status: String? = null
    private var canActionClick = false
    /**
     * Keyed by workerId. Unchecked entries stay in the map as false, and ids missing from the
     * current workers are kept, so getCheckedWorkerIds can return ids that getCheckedWorkers
     * cannot resolve.
     */
    private val checkedStatus = HashMap<String, Boolean>()
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Ids never stored read as unchecked.
     */
    internal fun getCheckedStatus(worker: SimpleWorkerInfo): Boolean {
        return checkedStatus.getOrElse(worker.workerId) { false }
    }

    /**
     * Upper-cased first letter of the pinyin form of [first], or "" if there is none.
     */
    private fun getFirstChar(first: String?): String {
        // A null name is converted as an empty string, and a null or empty pinyin result yields ""
        // so substring is never called on an empty string.
        val pinyin = PinyinConverter.toPinyin(first ?: "")
        return if (pinyin == null || pinyin.isEmpty()) "" else pinyin.substring(0, 1).uppercase(Locale.getDefault())
    }

    /**
     * Any first character outside A–Z, including none at all, falls into the "#" section; for
     * example "" becomes "#".
     */
    private fun getIndex(worker: SimpleWorkerInfo): String {
        val first = getFirstChar(worker.showName)
        return if ("[A-Z]".toRegex().matches(first)) first else "#"
    }

    internal fun putCheckedStatus(worker: SimpleWorkerInfo, checked: Boolean) {
        checkedStatus[worker.workerId] = checked
        // Reports true when no stored value is true, for example right after the last selected id
        // is unchecked.
        callback?.onNoneChecked(!checkedStatus.values.contains(true))
    }

    /**
     * Decides whether worker2, the row after worker1, opens a new section. The first branch
     * catches a case the index comparison misses: if worker1 starts with a non-letter and worker2
     * has no first character, both indexes are "#", yet a header is still shown.
     */
    private fun showIndex(worker1: SimpleWorkerInfo, worker2: SimpleWorkerInfo): Boolean {
        return if (getFirstChar(worker1.showName).isNotEmpty() && getFirstChar(
                worker2.showName
            ).isEmpty()
        ) {
            true
        } else getIndex(worker1) != getIndex(worker2)
    }

    /**
     * The header shows on the first row and wherever the index differs from the previous row, so
     * each section gets a single header only if workers arrive grouped by index. The info icon
     * needs a non-zero action count from UserActionHelper, canActionClick, and multi-select off.
     */
    override fun buildModels() {
        workers.forEachIndexed { index, worker ->
            val infoCount = UserActionHelper.getActionCodes(
                _context, worker.workerId,
                worker.status, worker.departments, worker.roles, worker.isHidePwdOpt
            ).size
            // Status labels are shown only when the status passed to setWorkers is null or empty.
            UserItemModel2_()
                .id(worker.workerId)
                .firstName(worker.showFirstName)
                .lastName(worker.showLastName)
                .name(worker.showName)
                .avatarUrl(worker.workerAvatar)
                .email(worker.workerEmail)
                .showCheckBox(multiSelected)
                .checked(getCheckedStatus(worker))
                .showStatus(TextUtils.isEmpty(status))
                .status(worker.status)
                .showExtra(if (index == 0) true else showIndex(workers[index - 1], worker))
                .extraText(getIndex(worker))
                .showInfo(!multiSelected && canActionClick && infoCount > 0)
                .listener {
                    // In multi-select a row click toggles the stored state instead of opening the
                    // worker, and the rebuild pushes the new value to the checkbox.
                    if (multiSelected) {
                        putCheckedStatus(worker, !getCheckedStatus(worker))
                        requestModelBuild()
                    } else {
                        callback?.onWorkerClick(worker)
                    }
                }
                .checkedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    putCheckedStatus(worker, isChecked)
                    requestModelBuild()
                })
                .actionListener { callback?.onInfoClick(worker) }
                .addTo(this)
        }
    }

    fun getCheckedWorkerIds(): ArrayList<String> {
        val list = ArrayList<String>()
        // The order follows HashMap iteration, not list order.
        checkedStatus.forEach { (key, value) ->
            if (value) {
                list.add(key)
            }
        }
        return list
    }

    /**
     * Returns only checked ids found in the current workers, in map iteration order; each checked
     * id scans the whole list.
     */
    fun getCheckedWorkers(): List<SimpleWorkerInfo> {
        val list = ArrayList<SimpleWorkerInfo>()
        checkedStatus.forEach { (key, value) ->
            if (value) {
                for (worker in workers) {
                    if (worker.workerId == key) {
                        list.add(worker)
                        break
                    }
                }
            }
        }
        return list
    }

    /**
     * Returns the first position whose section letter equals selection, so '#' finds the first
     * worker without an A–Z initial; returns -1 when no row is in that section.
     */
    fun getPositionForSelection(selection: Char): Int {
        val count = workers.size
        for (i in 0 until count) {
            var first = getFirstChar(workers[i].showName)
            if (!"[A-Z]".toRegex().matches(first)) {
                first = "#"
            }
            if (first == selection.toString()) {
                return i
            }
        }
        return -1
    }

    /**
     * A position at or past the end tests "#", fails the match and yields '#' without indexing
     * workers; a position in range yields that row's letter or '#'.
     */
    fun getSelectionForPosition(position: Int): Char {
        return (if ("[A-Z]".toRegex()
                .matches(if (position < workers.size) getFirstChar(workers[position].showName) else "#")
        )
            getFirstChar(
                workers[position].showName
            ) else "#")[0]
    }

    /**
     * Checked state is not reset here, so ids checked before a new list arrives stay selected.
     */
    fun setWorkers(workers: List<SimpleWorkerInfo>, status: String?, canActionClick: Boolean) {
        this.workers = workers
        this.status = status
        this.canActionClick = canActionClick
        requestModelBuild()
    }

    /**
     * Update the CheckBox Data.
     */
    fun updateCheckStatus(ids: ArrayList<String>?) {
        // Replaces the whole selection, and a null list clears it; the callback then reports
        // whether nothing is checked.
        checkedStatus.clear()
        ids?.forEach {
            checkedStatus[it] = true
        }
        requestModelBuild()
        callback?.onNoneChecked(!checkedStatus.values.contains(true))
    }
}
