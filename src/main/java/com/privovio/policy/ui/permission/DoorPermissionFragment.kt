/*
 * Hosts the door permission list. The presenter loads the door's policy and access groups and
 * hands them to showPermissionData. The fragment's other view methods switch the controller
 * between the loading, empty, error and content states. A tap on a group opens its detail, a tap
 * on the schedule opens schedule selection and sends the chosen Schedule back to the presenter,
 * and switch changes go to setPolicyStatus.
 */
package com.privovio.policy.ui.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.args.IdArgs
import app.core.router.Router
import app.mvp.MvpFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.data.models.da.Door
import com.privovio.data.models.permission.DoorPolicy
import com.privovio.data.models.permission.LocationPermissionGroup
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.permission.Schedule
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.di.AccessPolicyComponentProvider

/**
 * Permission tab of a door (shown by the door screen through PermissionPolicyApi): the access
 * groups that open the door and the door's unlock schedule, which can be switched on or off and
 * replaced by another schedule in edit mode.
 */
class DoorPermissionFragment : MvpFragment<DoorPermissionPresenter>(), DoorPermissionView,
    DoorPermissionController.Callback {

    internal lateinit var door: Door
    internal lateinit var errorToaster: ErrorToaster
    internal lateinit var controller: DoorPermissionController

    override fun getLayoutId(): Int = PolicyLayoutIds.fragment_door_permission

    override fun initLayout() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing flag fall back to view-only mode.
        controller.editMode = arguments?.getBoolean(EXTRA_EDIT_MODE) ?: false
        // Set on every view creation and cleared in onDestroyView, because the controller field
        // stays with the fragment.
        controller.callback = this
        // Retry makes the same reload-with-progress call as the first load.
        controller.setOnRetryClickListener(View.OnClickListener { presenter.reloadWithProgress() })
        view.findViewById<EpoxyRecyclerView>(PolicyViewIds.rvList).setController(controller)
    }

    override fun loadInitialData() {
        presenter.reloadWithProgress()
    }

    override fun showLoadingState() {
        controller.showLoading()
    }

    override fun showEmptyState() {
        controller.showEmpty()
    }

    override fun loadMoreData() {
        presenter.reloadWithDevices()
    }

    override fun onRefreshSuccess() {
        controller.showContent(true)
    }

    override fun onRefreshFailed() {
        controller.showError()
    }

    override fun showNetworkError() {
        controller.showNetworkError()
    }

    override fun showPermissionData(earlierDataFailed: Boolean, doorPolicy: DoorPolicy?, groups: LocationPermissionGroup?) {
        // The first flag fills the controller's lockOn, which decides whether the schedule can be
        // edited and whether the unlock hint shows.
        controller.setData(earlierDataFailed, doorPolicy, groups)
    }

    override fun showProgress() {
        // The loading dialog that hideProgress dismisses (the door screen's showLoading hides its tabs).
        hostActivity.showLoadingMessage(null)
    }

    override fun hideProgress() {
        hostActivity.dismissLoadingDialog()
    }

    override fun onGroupClick(group: PermissionGroup) {
        // No request code is given, so coming back from the group detail reloads nothing here.
        Router.build("/access_group/detail")
            .with("mvrx:arg", IdArgs(group.id))
            .navigate(this)
    }

    override fun onScheduleClick(doorPolicy: DoorPolicy) {
        // Passes the current schedule's uniqueId under EXTRA_ID, or null when the policy has no
        // schedule.
        Router.build("/access_group/create/select_schedule")
            .withString("EXTRA_ID", doorPolicy.data?.schedule?.uniqueId)
            .withRequestCode(REQUEST_SCHEDULE)
            .navigate(this)
    }

    override fun onStatusChanged(enabled: Boolean) {
        // Forwards each switch change straight to the presenter; the controller enables the switch
        // only when editing is allowed and lockOn is set.
        presenter.setPolicyStatus(enabled)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCHEDULE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK without an EXTRA_SCHEDULE parcel is ignored.
            data?.getParcelableExtra<Schedule>("EXTRA_SCHEDULE")?.let { presenter.updateSchedule(it) }
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment so that later controller events do not reach it.
        controller.callback = null
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_DOOR = "extra_door"
        const val EXTRA_LOCK_ON = "extra_lock_on"
        const val EXTRA_EDIT_MODE = "extra_edit_mode"
        /**
         * Checked only by this fragment's onActivityResult, against results it started itself.
         */
        const val REQUEST_SCHEDULE = 1001

        @JvmStatic
        fun newInstance(door: Door, isEditMode: Boolean): DoorPermissionFragment {
            return DoorPermissionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DOOR, door)
                    putBoolean(EXTRA_EDIT_MODE, isEditMode)
                    // The door screen's flag is its hub's lock wiring (DoorPresenter), the lock state of the first load.
                    putBoolean(EXTRA_LOCK_ON, isEditMode)
                }
            }
        }
    }
}
