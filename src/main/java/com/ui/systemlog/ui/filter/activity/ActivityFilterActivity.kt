/*
 * Runs a filter-editing screen whose list is drawn by an injected controller and whose state lives
 * in an MvRx view model. The controller reports user actions through its callback, and each action
 * either opens a picker dialog or calls a view model mutator. Each state change leads to
 * invalidate, which copies the state into the controller and enables Apply only when the edited
 * state differs from what the injected FilterManager holds. Apply starts the view model's
 * applyRequest, and on success the result goes back to the caller as EXTRA_FILTER with RESULT_OK
 * before the screen finishes.
 */
package com.ui.systemlog.ui.filter.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.systemlog.R
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.FilterManager
import com.ui.systemlog.ui.filter.event.AddFilterDialogFragment
import com.privovio.data.models.log.ActivityCategory
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.TopicData
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.systemlog_activity_filter.*

class ActivityFilterActivity : BaseMvrxActivity() {

    // Activity-scoped view model that re-renders this screen on every state change
    private val viewModel: ActivityFilterViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = ActivityFilterViewModel::class
        // The view model is keyed by its class name within this activity's context, so a recreated
        // activity can get the same instance back.
        MvRxViewModelProvider.get(
                viewModelClass.java,
                ActivityFilterViewState::class.java,
                ActivityViewModelContext(this, _activityArgsProvider()),
                viewModelClass.java.name
        ).apply {
            // The subscription is tied to this activity's lifecycle, and every emitted state
            // schedules a postInvalidate rather than rendering inline.
            subscribe(this@ActivityFilterActivity, subscriber = { postInvalidate() })
        }
    }

    // These lateinit fields are filled by SystemLogComponentFactory.inject in injectDependencies,
    // and reading one before that throws.
    @Inject
    lateinit var manager: FilterManager

    @Inject
    lateinit var controller: ActivityFilterController

    @Inject
    lateinit var viewModelFactory: ActivityFilterViewModel.Factory

    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider
    override fun getLayoutId(): Int = R.layout.systemlog_activity_filter

    override fun hasCustomToolbar(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a cancelled picker, is dropped before the request code is
        // even checked.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            1000 -> {
                // The list is null when the result has no data or no such extra, and it is passed
                // to setWorkers unchanged.
                val users = data?.getParcelableArrayListExtra<SimpleWorkerInfo>("EXTRA_CHOOSE_MEMBERS")
                viewModel.setWorkers(users)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a navigation icon, the Cancel text button is the screen's own way out.
        toolbar.navigationIcon = null
        setTitle(R.string.uum_filter)
        rvList.run {
            setController(controller)
        }
        controller.callback = object : ActivityFilterController.Callback {
            override fun onUsersClick() {
                // withState reads one snapshot, so the picker is preselected with the worker ids
                // chosen at the moment of the click.
                withState(viewModel) { state ->
                    chooseUserService.showChooseUserDialog(
                            supportFragmentManager,
                            ChooseUserArgs(ids = state.users.map { user -> user.workerId },
                                    type = 3,
                                    title = "",
                                    showAll = false,
                                    showSelected = true, isAssign = true), object : UserChooserListener {
                        override fun onUsersChosen(users: List<SimpleWorkerInfo>, teams: List<Department>) {
                            viewModel.setWorkers(users)
                        }
                    })
                }
            }

            override fun onUserRemoved(id: String) {
                viewModel.removeWorker(id)
            }

            override fun onResetClick() {
                viewModel.clearFilters()
            }

            override fun onCategoryChanged(category: String, categories: List<TopicData>) {
                // The dialog's answer goes to selectCategory as a category plus its filter string.
                val categoryDialogFragment = CategoryDialogFragment.create(category, categories)
                categoryDialogFragment.listener = object : CategoryDialogFragment.DirectionChangeListener {
                    override fun onDirectionChanged(category: String, categoryFilter: String) {
                        viewModel.selectCategory(category, categoryFilter)
                    }
                }
                categoryDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                categoryDialogFragment.show(supportFragmentManager, "direction")
            }

            override fun onSiteClick() {
                withState(viewModel) { state ->
                    val siteDialogFragment = SiteDialogFragment.newInstance(state.siteId)
                    siteDialogFragment.listener = object : SiteDialogFragment.SiteSelectListener {
                        override fun onSiteSelected(id: String, name: String) {
                            // The chosen site's id and name are handed to addWorker as they are.
                            viewModel.addWorker(id, name)
                        }
                    }
                    siteDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    // This dialog uses the same fragment tag as the category dialog.
                    siteDialogFragment.show(supportFragmentManager, "direction")
                }
            }

            override fun onItemClick(filter: FilterItem) {
                viewModel.removeFilter(filter)
            }

            override fun onAllUnchecked() {
                viewModel.toggleFlag()
            }

            override fun onItemChecked(filter: FilterItem, checked: Boolean?) {
                viewModel.setFilterChecked(filter, checked)
            }

            override fun onAddFilterClick() {
                val addFilterDialog = AddFilterDialogFragment.newInstance()
                addFilterDialog.listener = object : AddFilterDialogFragment.OnFilterAddListener {
                    override fun onFilterAdded(key: String, value: String, operation: String) {
                        // A filter added by the user is never fixed, starts checked and is stamped
                        // with the current time.
                        val filterItem = FilterItem(key, operation, value, isFixed = false, isChecked = true, timestamp = System.currentTimeMillis(), filterType = "users_type")
                        viewModel.updateFilter(filterItem)
                    }
                }
                addFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                addFilterDialog.show(supportFragmentManager, "AddFilterDialogFragment")
            }
        }

        // uniqueOnly delivers each distinct successful applyRequest value once, so returning to
        // the screen does not finish it again with an old result.
        viewModel.asyncSubscribe(ActivityFilterViewState::applyRequest, uniqueOnly()) {
            val intent = Intent().apply {
                putExtra("EXTRA_FILTER", it)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        tvCancel.setOnClickListener {
            finish()
        }
        tvApply.setOnClickListener {
            viewModel.applyFilters()
        }

        // Apply starts disabled, and invalidate later enables it only when hasFilterChanged finds
        // a difference.
        updateApplyButton(false)
    }

    override fun injectDependencies() {
        SystemLogComponentFactory.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.filterRequest is Loading) {
                controller.showLoading()
            } else {
                val isChanged = hasFilterChanged(state)
                updateApplyButton(isChanged)
                controller.users = state.users
                controller.enable = true
                controller.category = state.activityCategory
                controller.siteName = state.siteName.orEmpty()
                controller.categories = state.categories
                controller.all = state.all
                controller.listNotFixed = state.listNotFixed
                controller.setCheckList(state.checkList)
            }
        }
    }

    // Compares the edited state with the filters the manager currently applies
    private fun hasFilterChanged(it: ActivityFilterViewState): Boolean {
        // Applied workers are read from the values of secondary items keyed actor.id or
        // actor.display_name. For example, if the manager holds [a, b] and the state holds [b, a],
        // the sizes match and the intersection has 2 items, so nothing changed; if the state holds
        // [a, c], the intersection has 1 item, so something changed.
        val selectedWorkerIds = manager.secondaryItems.filter { item -> item.key == "actor.id" || item.key == "actor.display_name" }.map { item -> item.value }
        val findWorkerIds = it.users.map { u -> u.workerId }
        // && binds tighter than ||, so the empty-versus-non-empty test is one clause, and the size
        // and overlap tests are the others.
        var hasChanged =
                selectedWorkerIds.isEmpty() && findWorkerIds.isNotEmpty() || selectedWorkerIds.size != findWorkerIds.size || selectedWorkerIds.intersect(findWorkerIds).size != selectedWorkerIds.size
        if (!hasChanged) {
            // When the manager has no category item, ActivityCategory.ALL is the baseline the
            // edited category is compared with.
            hasChanged = manager.getCategoryFilterItem() != null && manager.getCategoryFilterItem()?.value != it.activityCategory ||
                    manager.getCategoryFilterItem() == null && ActivityCategory.ALL.value != it.activityCategory
        }
        if (!hasChanged) {
            hasChanged = manager.siteId != it.siteId
        }
        if (!hasChanged) {
            // Filters are compared as key, operation and value strings run together, so a change
            // to only the checked flag or the timestamp is not seen here. For example, key level,
            // operation = and value warn give "level=warn".
            val selectedFilterItems = manager.selectedItems.map { item -> "${item.key}${item.operation}${item.value}" }
            val currentFilterItems = it.checkList.map { item -> "${item.key}${item.operation}${item.value}" }
            hasChanged = selectedFilterItems.isEmpty() && currentFilterItems.isNotEmpty() ||
                    selectedFilterItems.size != currentFilterItems.size || selectedFilterItems.intersect(currentFilterItems).size != selectedFilterItems.size
            // A null result from loadItems counts as an empty list, so any unfixed item in the
            // state then marks the screen as changed.
            val loadedFIlterItems = manager.loadItems()?.map { item -> "${item.key}${item.operation}${item.value}" } ?: emptyList()
            val currentNotFixedItems = it.listNotFixed?.map { item -> "${item.key}${item.operation}${item.value}" } ?: emptyList()
            if (!hasChanged) {
                // This check runs only when the checked-filter comparison found no difference.
                hasChanged =
                        loadedFIlterItems.isEmpty() && currentNotFixedItems.isNotEmpty() || loadedFIlterItems.size != currentNotFixedItems.size || loadedFIlterItems.intersect(currentNotFixedItems).size != loadedFIlterItems.size
            }
        }
        return hasChanged
    }

    private fun updateApplyButton(hasChanged: Boolean) {
        // Besides being disabled, the button is drawn at half opacity so its state is visible.
        tvApply.isEnabled = hasChanged
        tvApply.alpha = if (hasChanged) 1.0f else 0.5f
    }

}
