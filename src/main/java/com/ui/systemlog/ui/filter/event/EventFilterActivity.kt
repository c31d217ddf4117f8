/*
 * Lets the user edit system-log event filters and sends the applied filter back to the calling
 * screen. Actions from the list controller's callback become view model calls. Each state change
 * re-renders through invalidate, which copies state into the controller and enables Apply only
 * when the state differs from what SystemLogFilterManager holds. When applyRequest succeeds, its
 * value goes into the result intent under "EXTRA_FILTER" and the activity finishes.
 */
package com.ui.systemlog.ui.filter.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.systemlog.R
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import com.ui.systemlog.ui.filter.activity.SiteDialogFragment
import com.privovio.basebusiness.result.setTextBold
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvrxActivity
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.systemlog_activity_filter.*

class EventFilterActivity : BaseMvrxActivity() {

    // Created on first use and tied to this activity's lifecycle; the initializer also subscribes
    // the activity, so each state change leads to invalidate.
    private val viewModel: ActivityLogFilterViewModel by lifecycleAwareLazy(
        this,
        ViewModelInitializer(this, ActivityLogFilterViewModel::class, ActivityLogFilterViewModel::class)
    )

    @Inject
    lateinit var controller: EventFilterController

    @Inject
    lateinit var manager: SystemLogFilterManager

    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider

    override fun getLayoutId(): Int {
        return R.layout.systemlog_activity_filter
    }

    fun needInject(): Boolean {
        return true
    }

    override fun injectDependencies() {
        SystemLogComponentFactory.inject(this)
    }

    // While filterEventRequest is Loading, only the loading view is shown. The lists and the Apply
    // button keep whatever they had from the last render.
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.filterEventRequest is Loading) {
                controller.showLoading()
            } else {
                // Runs on every render that is not loading, so Apply always reflects the
                // difference from the manager's stored filters.
                val hasChanged = hasFilterChanged(state)
                setApplyEnabled(hasChanged)
                controller.all = state.all
                controller.listFixed = state.listFixed
                // Gives the controller its own mutable copy of the list, and a null list stays
                // null.
                controller.listNotFixed = state.listNotFixed?.toMutableList()
                controller.users = state.users

                // A missing site name is shown as an empty string.
                controller.siteName = state.siteName ?: ""
                controller.setCheckList(state.checkList.toMutableList())
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationIcon(null)
        setTitle(R.string.uum_filter)
        rvList.setController(controller)
        // Each list action is forwarded to one view model call; the callback is cleared again in
        // onDestroy.
        controller.callback = object : EventFilterController.Callback {
            override fun onAddFilterClicked() {
                val dialog = AddFilterDialogFragment.newInstance()
                dialog.listener = object : AddFilterDialogFragment.OnFilterAddListener {
                    override fun onFilterAdded(key: String, value: String, operation: String) {
                        // A filter the user adds is marked as not fixed and already checked, and
                        // it is stamped with the current time.
                        val filterItem = FilterItem(
                            key = key,
                            operation = operation,
                            value = value,
                            isFixed = false,
                            isChecked = true,
                            timestamp = System.currentTimeMillis()
                        )
                        viewModel.checkFilterItem(filterItem)
                    }
                }
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                dialog.show(supportFragmentManager, "AddFilterDialogFragment")

            }

            override fun onAllItemUnchecked() {
                viewModel.toggleSelectAll()
            }


            override fun onFixedItemChecked(
                filterItem: FilterItem,
                checked: Boolean?
            ) {
                viewModel.updateFilterItem(filterItem, checked)
            }

            override fun onNotFixedItemChecked(
                filterItem: FilterItem,
                checked: Boolean?
            ) {
                viewModel.toggleFilterItem(filterItem, checked)
            }

            override fun onNotFixedItemRemoved(filterItem: FilterItem) {
                viewModel.removeFilterItem(filterItem)
            }

            override fun onSiteClicked() {
                // Reads the current site id so the dialog opens with it.
                withState(viewModel) { state ->
                    val siteSelectDialog = SiteDialogFragment.newInstance(state.siteId)
                    siteSelectDialog.listener = object :
                        SiteDialogFragment.SiteSelectListener {
                        override fun onSiteSelected(id: String, name: String) {
                            // The chosen site's id and name go to selectWorker.
                            viewModel.selectWorker(id, name)
                        }

                    }
                    siteSelectDialog.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        R.style.TranBottomSheet
                    )
                    siteSelectDialog.show(supportFragmentManager, "direction")
                }
            }

            override fun onResetClicked() {
                viewModel.clearFilters()
            }

            override fun onUsersClicked() {
                withState(viewModel) { state ->
                    chooseUserService.showChooseUserDialog(
                        supportFragmentManager,
                        ChooseUserArgs(
                            ids = state.users.map { it.workerId },
                            type = 3,
                            title = "",
                            showAll = false,
                            showSelected = true,
                            isAssign = true
                        ),
                        object : UserChooserListener {
                            override fun onUsersChosen(
                                users: List<SimpleWorkerInfo>,
                                departments: List<Department>
                            ) {
                                // Only the chosen users are kept; the departments list is ignored.
                                viewModel.setWorkers(users)

                            }

                        }
                    )

                }
            }

            override fun onUserRemoved(id: String) {
                viewModel.removeWorker(id)
            }

        }

        // Fires when applyRequest succeeds, at most once for each distinct value because of
        // uniqueOnly. It returns RESULT_OK with the value and closes the screen.
        viewModel.asyncSubscribe(EventFilterViewState::applyRequest, uniqueOnly()) {
            val intent = Intent()
            intent.putExtra("EXTRA_FILTER", it)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }

        // Cancel closes the screen without calling setResult, so the caller gets Android's default
        // canceled result.
        tvCancel.setOnClickListener {
            finish()
        }
        tvApply.setOnClickListener {
            viewModel.applyFilters()
        }

        // Apply stays disabled until a render finds a change.
        setApplyEnabled(false)
        tvApply.setTextBold()


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    // Compares the current selection with the filters stored in the manager.
    private fun hasFilterChanged(state: EventFilterViewState): Boolean {
        // Collects the values of stored extra filters keyed "actor.id" or "actor.display_name" and
        // compares them with the chosen workers' ids. For example, stored [a, b] and chosen [a, c]
        // have the same size, but the intersection {a} has 1 element instead of 2, so this reports
        // a change.
        var hasChanged =
            (manager.getExtraFilters().filter { it.key == "actor.id" || it.key == "actor.display_name" }
                .map { it.value }.run {
                    this.isEmpty() && state.users.isNotEmpty() || this.size != state.users.size
                            || this.intersect(state.users.map { it.workerId }).size != this.size
                })
        if (hasChanged.not()) {
            // The site id is compared only when the user selection is unchanged.
            hasChanged = manager.getSiteId() != state.siteId
        }

        if (hasChanged.not()) {
            // Checked items are compared as key+operation+value strings, so key "level", operation
            // "=" and value "error" become "level=error". Timestamps and flags are ignored.
            val manageFilterItems =
                manager.getCheckedItems().map { it.key + it.operation + it.value }
            val checkList = state.checkList.map { it.key + it.operation + it.value }
            hasChanged = (manageFilterItems.isEmpty() && checkList.isNotEmpty())
            if (hasChanged.not()) {
                hasChanged = manageFilterItems.size != checkList.size
            }
            if (hasChanged.not()) {
                hasChanged = manageFilterItems.intersect(checkList).size != manageFilterItems.size
            }

            // The non-fixed items are compared in the same way, with a null stored list treated as
            // empty. The checks below only ever set hasChanged to true.
            val manageUnFixedItems =
                manager.queryStoredItems()?.map { it.key + it.operation + it.value }
                    ?: emptyList()
            val notFixedCheckList = state.listNotFixed?.map { it.key + it.operation + it.value }
                ?: emptyList()
            if (manageUnFixedItems.isEmpty() && notFixedCheckList.isNotEmpty()) {
                hasChanged = true
            }
            if (hasChanged.not()) {
                hasChanged = manageUnFixedItems.size != notFixedCheckList.size
            }
            if (hasChanged.not()) {
                hasChanged =
                    manageUnFixedItems.intersect(notFixedCheckList).size != manageUnFixedItems.size
            }
        }
        return hasChanged
    }

    private fun setApplyEnabled(enabled: Boolean) {
        tvApply.isEnabled = enabled
        // A disabled Apply is drawn at half opacity.
        tvApply.alpha = if (enabled) 1.0f else 0.5f
    }

    override fun onDestroy() {
        // Drops the callback, whose anonymous object holds this activity, so the controller no
        // longer refers to a destroyed screen.
        controller.callback = null
        super.onDestroy()
    }


}
