/*
 * Shows the schedule step of access group creation: a spacer, a row naming the current schedule
 * and a preview of that schedule, all rebuilt from SetScheduleViewModel state. Tapping the row
 * routes to a selection screen whose result comes back through onActivityResult and makes the view
 * model load the chosen detail. The next button hands the current detail's id to
 * AccessGroupCreateActivity before moving on to SetNameFragment.
 */
package com.privovio.policy.ui.create.schedule

import android.app.Activity
import android.content.Intent
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.permission.Schedule
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.create.AccessGroupCreateActivity
import com.privovio.policy.ui.create.presenter.SetNameFragment
import javax.inject.Inject
import app.core.router.Router

class SetScheduleFragment : PolicyMvRxFragment() {
    private val viewModel: SetScheduleViewModel by fragmentViewModel()

    /**
     * Read by SetScheduleViewModel's companion factory, so injectDependencies must run before
     * viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: SetScheduleViewModel.ScheduleViewModelAssistedFactory

    /**
     * Shows the loading dialog only while a detail request is loading; content is marked shown on
     * every state change, whatever the request status.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.detailRequest is Loading) {
                baseActivity.showLoading()
            } else {
                baseActivity.dismissLoadingDialog()
            }

            statusController.showContent(true)
        }
    }

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun onVisible() {
        super.onVisible()
        val activity = baseActivity as AccessGroupCreateActivity
        activity.setupNextButton(true, getString(R.string.uum_next)) {
            // Reads state at tap time, so the id passed on is null if no detail has loaded yet.
            withState(viewModel) {
                (baseActivity as AccessGroupCreateActivity).setScheduleId(it.detail?.uniqueId)
                start(SetNameFragment())
            }
        }
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_schedule
    }

    override fun epoxyController(): MvRxEpoxyController = rx(viewModel) {
        SpaceEpoxyModel().apply {
            setCharSequenceId("space")
            setHeight(AppUtils.dpToPixels(context, 40f))
        }.also(::add)

        ItemEpoxyModel().apply {
            id("work schedule")
            setDrawableId(R.drawable.ic_policy_default_schedule)
            // Falls back to a fixed label while the state holds no detail.
            setKeyValueAlt(it.detail?.name ?: "Select Schedule")
            setEditModeAlt(false)
            setListenerAlt(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel) {
                    val request = Router.build("/access_group/create/select_schedule")
                    // Passes the current detail's id, which is null before any detail has loaded.
                    request.with("EXTRA_ID", it.detail?.uniqueId)
                    request.withRequestCode(REQ_CODE_SELECT_SCHEDULE)
                    request.navigate(this@SetScheduleFragment)
                }
            })
        }.also(::add)

        // Class generated from BaseScheduleModel; a null detail makes its bind change nothing.
        BaseScheduleModel_().apply {
            id("schedule")
            schedule(it.detail)
        }.also(::add)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from this request code carrying a Schedule extra triggers a new
        // load; cancellations and missing extras are ignored.
        if (requestCode == REQ_CODE_SELECT_SCHEDULE && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Schedule>("EXTRA_SCHEDULE")?.let {
                viewModel.selectSchedule(it)
            }
        }
    }

    companion object {
        private const val REQ_CODE_SELECT_SCHEDULE = 1000
    }
}
