package com.privovio.policy.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.permission.policy.PermissionPolicyApi
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Door
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.user.WorkerPermissionGroup
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.permission.PermissionRepository
import com.privovio.policy.ui.choose.PolicyChooseFragment
import com.privovio.policy.ui.permission.DoorPermissionFragment
import io.reactivex.Observable

/**
 * What the access policy part offers other parts through the router ("/singleton"): the user's
 * access group chooser, worker groups and schedules, and the door permission tab.
 */
class PolicyServiceImpl(private val context: Context?) : PermissionPolicyApi {

    constructor() : this(null)

    private val repository: PermissionRepository
        get() = AccessPolicyComponentProvider.getComponent(requireNotNull(context) {
            "PolicyServiceImpl needs a context: get it with Router.getService(api, key, context)"
        }).getAccessPolicyRepository()

    /**
     * Shows the access groups of user [multi] as a bottom sheet; isDaPage allows changing them, and
     * the chosen groups go to the listener once saved.
     */
    override fun showUserPolicyChooseFragment(
        fragmentManager: FragmentManager,
        multi: String,
        policies: List<PermissionGroup>,
        isShowTem: Boolean,
        isDaPage: Boolean,
        policyChooserListener: PermissionPolicyApi.PolicyChooserListener
    ) {
        PolicyChooseFragment.newInstance(
            PolicyChooseFragment.PolicyChooseArgs(multi, isShowTem, !isDaPage, policies),
            policyChooserListener
        ).show(fragmentManager, PolicyChooseFragment::class.java.name)
    }

    /**
     * The access groups of a worker, of the given permission type (e.g. "door_access").
     */
    override fun getWorkerPolicy(workSpaceId: String, userId: String): Observable<JsonResult<WorkerPermissionGroup>> {
        return repository.getWorkerPermissionGroup(workSpaceId, userId)
    }

    override fun getSchedules(workSpaceId: Int): Observable<JsonResult<List<Schedule>>> {
        return repository.getSchedules(workSpaceId)
    }

    override fun getScheduleDetail(scheduleId: String): Observable<JsonResult<ScheduleDetail>> {
        return repository.getScheduleDetail(scheduleId)
    }

    override fun getDefaultSchedule(): Observable<ScheduleDetail> {
        return repository.getLatestScheduleDetail()
    }

    override fun newDoorPermissionFragment(door: Door, isEditMode: Boolean): Fragment {
        return DoorPermissionFragment.newInstance(door, isEditMode)
    }
}
