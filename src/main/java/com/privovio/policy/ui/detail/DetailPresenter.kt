package com.privovio.policy.ui.detail

import android.content.Context
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.Location
import com.privovio.data.models.permission.ImmutableAddOrUpdatePermissionGroupParam
import com.privovio.data.models.permission.ImmutablePermissionGroupItemParam
import com.privovio.data.models.permission.ImmutablePermissionGroupUsersParam
import com.privovio.data.models.permission.PermissionDepartment
import com.privovio.data.models.permission.PermissionGroupDetail
import com.privovio.data.models.permission.PermissionGroupItem
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.data.models.permission.PermissionUsersByDepartment
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.policy.permission.PermissionRepository
import io.reactivex.schedulers.Schedulers

/**
 * View model of an access group's detail screen. It loads the group, keeps the edits (name, doors,
 * people, schedule) locally until save() sends them, and switches the group on or off at once.
 */
class DetailPresenter(
    initialState: DetailViewState,
    private val repository: PermissionRepository,
    private val privilegeValidator: PermissionChecker,
    private val accountManager: SessionManager,
    private val context: Context,
) : BaseViewModel<DetailViewState>(initialState) {

    init {
        fetchDetail()
    }

    fun fetchDetail() = withState { state ->
        if (state.detailRequest is Loading) return@withState
        repository.getPermissionGroupDetail(state.id, FORMAT)
            .compose(ResultTransformer())
            .subscribeOn(Schedulers.io())
            .map { it.data ?: throw NoSuchElementException(state.id) }
            .execute { copy(detailRequest = it, detail = it() ?: detail) }
    }

    fun updateName(name: String) = edit { it.name = name }

    /**
     * The doors chosen in the location picker replace the group's doors.
     */
    fun updateLocations(locations: List<Location>?) = edit { detail ->
        detail.items = (locations ?: emptyList()).map { location ->
            PermissionGroupItem().apply {
                item_type = location.type
                item_name = location.name
                floor_name = location.floorName
                item_id = location.id
            }
        }
    }

    fun updateSchedule(schedule: Schedule) = edit {
        it.schedule = ScheduleDetail(schedule.uniqueId, schedule.name, "", null, null, null, schedule.isDefault)
    }

    /**
     * The chosen departments and users replace the group's people; null leaves no one.
     */
    fun updateUsers(users: PermissionUsers?) = edit { it.permission_users = users ?: PermissionUsers() }

    /** Removes a door (its swipe action). */
    fun handleDoorClick(door: PermissionGroupItem) = edit { detail ->
        detail.items = detail.items.filter { it.item_id != door.item_id }
    }

    /** Removes a department (its swipe action). */
    fun handleDepartmentClick(department: PermissionDepartment) = edit { detail ->
        val byDepartments = detail.permission_users?.byDepartments ?: return@edit
        val users = copyUsers(detail.permission_users)
        users.byDepartments = PermissionUsersByDepartment().apply {
            revision = byDepartments.revision
            whole_company = byDepartments.whole_company
            departments = ArrayList(byDepartments.departments.filter { it.id != department.id })
        }
        detail.permission_users = users
    }

    /** Removes a user (its swipe action). */
    fun handleWorkerClick(worker: PermissionWorker) = edit { detail ->
        val users = copyUsers(detail.permission_users)
        users.byWorkers = ArrayList((users.byWorkers ?: arrayListOf()).filter { it.worker_id != worker.worker_id })
        detail.permission_users = users
    }

    /**
     * Switches the group on or off on the server right away; the switch shows the new value at once
     * and goes back if the call fails.
     */
    fun updateStatus(activated: Boolean) = withState { state ->
        val detail = state.detail ?: return@withState
        if (state.updateRequest is Loading || detail.activated == activated) return@withState
        val param = ImmutableAddOrUpdatePermissionGroupParam.builder()
            .company_id(accountManager.getCompanyId())
            .activated(activated)
            .build()
        repository.updatePermissionGroup(state.id, param)
            .compose(ResultTransformer())
            .subscribeOn(Schedulers.io())
            .executeObservableWithToast(context) {
                // The new value shows while the call runs, so a rebuild meanwhile never turns the
                // switch back (which would fire its listener again); a failed call puts the old one back.
                val failed = it is Fail || (it.complete && it()?.isSuccess() != true)
                copy(
                    updateRequest = it,
                    detail = copyDetail(this.detail!!).apply { this.activated = if (failed) !activated else activated }
                )
            }
    }

    /**
     * Sends the name, doors, people and schedule; a name of only spaces is not saved.
     */
    fun save() = withState { state ->
        val detail = state.detail ?: return@withState
        if (state.saveRequest is Loading) return@withState
        if (detail.name.isNullOrBlank()) {
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                android.widget.Toast.makeText(context, com.privovio.policy.R.string.policy_name_empty, android.widget.Toast.LENGTH_SHORT).show()
            }
            return@withState
        }
        val param = ImmutableAddOrUpdatePermissionGroupParam.builder()
            .company_id(accountManager.getCompanyId())
            .name(detail.name.trim())
            .permission_type("door_access")
            .activated(detail.activated)
            .schedule_id(detail.schedule?.uniqueId)
            .permission_items(detail.items.map {
                ImmutablePermissionGroupItemParam.builder()
                    .item_id(it.item_id)
                    .item_type(it.item_type)
                    .permission_name("in_and_out_permission")
                    .build()
            })
            .permission_users(
                ImmutablePermissionGroupUsersParam.builder()
                    .by_departments(detail.permission_users?.byDepartments)
                    .by_workers(detail.permission_users?.byWorkers)
                    .build()
            )
            .build()
        repository.updatePermissionGroup(state.id, param)
            .compose(ResultTransformer())
            .subscribeOn(Schedulers.io())
            .executeObservableWithToast(context) { copy(saveRequest = it) }
    }

    /**
     * Applies a change to a copy of the loaded detail, so the screen sees a new state.
     */
    private fun edit(change: (PermissionGroupDetail) -> Unit) = setState {
        val current = detail ?: return@setState this
        copy(detail = copyDetail(current).also(change))
    }

    private fun copyDetail(detail: PermissionGroupDetail) = PermissionGroupDetail().also {
        it.id = detail.id
        it.name = detail.name
        it.description = detail.description
        it.schedule = detail.schedule
        it.status = detail.status
        it.activated = detail.activated
        it.is_default = detail.is_default
        it.items = ArrayList(detail.items ?: emptyList())
        it.permission_users = copyUsers(detail.permission_users)
    }

    private fun copyUsers(users: PermissionUsers?) = PermissionUsers().also {
        it.byDepartments = users?.byDepartments
        it.byWorkers = users?.byWorkers?.let { workers -> ArrayList(workers) }
    }

    interface DetailPresenterFactory {
        fun create(initialState: DetailViewState): DetailPresenter
    }

    companion object : MvRxViewModelFactory<DetailPresenter, DetailViewState> {
        const val FORMAT = "detail"

        override fun create(viewModelContext: ViewModelContext, state: DetailViewState): DetailPresenter {
            val activity = (viewModelContext as ActivityViewModelContext).activity<DetailActivity>()
            return activity.viewModelFactory.create(state)
        }
    }
}
