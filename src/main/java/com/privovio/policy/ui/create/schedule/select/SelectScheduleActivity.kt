/*
 * A screen that lists schedules so one can be picked, then returns the pick to the caller. The
 * view model loads the schedules, and invalidate maps its request status onto the injected
 * controller's loading, error, empty or content display. The injected id is handed to the
 * controller to preselect a row. OK returns whatever schedule the controller has checked.
 */
package com.privovio.policy.ui.create.schedule.select

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.library.mvrx.viewModel
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import javax.inject.Inject

class SelectScheduleActivity : PolicyMvRxActivity() {

    @Inject
    lateinit var viewModelFactory: SelectScheduleViewModel.ViewModelFactory
    /**
     * The companion factory of SelectScheduleViewModel reads viewModelFactory from this activity,
     * so that field has to be injected before the view model is first used.
     */
    private val viewModel: SelectScheduleViewModel by viewModel()

    @Inject
    @JvmField
    var scheduleId: String? = null

    @Inject
    lateinit var controller: SelectScheduleController

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    fun hasBackButton() = true

    override fun getLayoutId(): Int = PolicyLayoutIds.activity_select_schedule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResources.policy_select_schedule)
        val rvList = findViewById<EpoxyRecyclerView>(PolicyViewIds.rvList)
        rvList.setController(controller)
        findViewById<Button>(PolicyViewIds.btOk).setOnClickListener {
            val intent = Intent()
            // The extra holds controller.checkedSchedule, which is null when no row is checked.
            intent.putExtra(
                "EXTRA_SCHEDULE",
                controller.checkedSchedule
            )
            setResult(RESULT_OK, intent)
            finish()
        }

        // The preselected id is passed on so the controller's first build marks that schedule as
        // checked.
        controller.id = scheduleId
        controller.setOnRetryClickListener {
            // Retry goes through refresh, which reloads from page 1.
            viewModel.refresh()
        }
    }

    override fun invalidate() {
        // An Uninitialized request falls into the empty else branch and leaves the controller as
        // it is.
        withState(viewModel) { state ->
            when (state.scheduleRequest) {
                is Loading -> {
                    controller.showLoading()
                }
                is Fail -> {
                    controller.showError()
                }
                is Success -> {
                    // An empty successful result shows the empty state, and the schedules property
                    // is not assigned.
                    if (state.schedules.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.schedules = state.schedules
                    }
                }
                else -> {}
            }
        }
    }
}
