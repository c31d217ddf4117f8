/*
 * Turns user actions on a department's select-user screen into repository calls and state updates.
 * Each action reads the current state through withState, and request actions feed their Async
 * result back through execute, either with a lambda or a reducer object. Each lifecycle action has
 * the same shape: it skips if its own request field is Loading, collects worker ids from
 * staffCheckList, calls operateUserLifecycle with an operation code, and posts
 * UserLifecycleChangedEvent on completion. Selection and search work only on the in-memory
 * staffInfoList and staffCheckList.
 */
package com.privovio.user.ui.selectuser.department

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.model.StaffListChangedEvent
import com.privovio.basebusiness.result.applyRequest
import com.privovio.basebusiness.result.applyRequestWithLoading
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.ImmutableIdsParam
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.StaffInfo
import com.privovio.data.models.user.UserLifecycleOperation
import com.privovio.data.models.user.UserLifecycleOperationParam
import com.privovio.user.api.UserRepository
import com.privovio.user.worker.UserLifecycleChangedEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus

class DepartmentUserViewModel @AssistedInject constructor(
        @Assisted initialState: SelectUserViewState,
        internal val userRepository: UserRepository
) : BaseViewModel<SelectUserViewState>(initialState) {

    /**
     * The view model is built through the hosting fragment's assisted factory. The casts throw
     * ClassCastException if the context is not a fragment context or the fragment is not a
     * SelectUserMainFragment.
     */
    companion object : MvRxViewModelFactory<DepartmentUserViewModel, SelectUserViewState> {
        override fun create(
                viewModelContext: ViewModelContext,
                state: SelectUserViewState
        ): DepartmentUserViewModel {
            return (viewModelContext as FragmentViewModelContext).let {
                (it.fragment<Fragment>() as SelectUserMainFragment).viewModelFactory.createViewModel(state)
            }
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        /**
         * Assisted injection supplies userRepository, so the caller passes only the initial state.
         */
        fun createViewModel(state: SelectUserViewState): DepartmentUserViewModel
    }

    fun expirePasswords() {
        withState {
            // This skips a second request while one is in flight. The lambda below writes
            // expirePswRequest, so the Loading value it stores is what this check sees.
            if (it.expirePswRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    // A null workerId is sent as an empty string, so the id list keeps one entry
                    // per checked staff member.
                    add(it.workerId ?: "")
                }
            }
            // The count is captured before the call, so it matches the ids that were sent even if
            // the selection changes meanwhile.
            val size = it.staffCheckList.size
            // This operation passes two true flags; activateStaff and resetPasswords pass one.
            val param = UserLifecycleOperationParam(workerIds, true, true)
            val op = UserLifecycleOperation.EXPIRE_PASSWORD.value
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applySchedulers()
                    .doOnComplete {
                        // The event is posted only on completion, since doOnComplete does not run
                        // on error.
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute {
                it -> copy(expirePswRequest = it, batchCount = size)
            }
        }
    }

    fun addStaffToDepartment(department: Department) {
        // MoveStaffHandler is passed as the withState callback, so it is invoked with the current
        // state and holds this view model and the target department.
        withState(MoveStaffHandler(this, department))
    }

    fun deleteSelectedStaff() {
        withState { state ->
            if (state.moveToUnassignedRequest is Loading) {
                return@withState
            }
            // The checked list is read once from this snapshot and is used both for the request
            // ids and for the local removals on success.
            val staffList = state.staffCheckList
            // These ids, including any empty strings, are also handed to StaffCountReducer.
            val ids = ArrayList<String>(staffList.size).apply {
                staffList.forEach {
                    add(it.workerId ?: "")
                }
            }
            val param = ImmutableIdsParam.builder()
                    .ids(ids)
                    .build()
            // With no department, the request goes out with an empty id and no local removal
            // happens, but the change event is still posted on success.
            val id = state.department?.id ?: ""

            // On success, each checked member found to be the team lead by id is flagged, then
            // every member is removed from the state's department in the repository.
            // StaffListChangedEvent is posted once afterward, and the result passes through
            // unchanged.
            userRepository.addDepartmentMembers(id, param).map {
                if (it.isSuccess) {
                    staffList.forEach { staff ->
                        // 判断用户是否是当前团队的管理者
                        val isManager = state.department?.teamLead?.let { lead -> lead.id == staff.id } ?: false
                        state.department?.let { dept ->
                            userRepository.removeStaffFromDepartment(dept, staff, isManager)
                        }
                    }
                    EventBus.getDefault().post(StaffListChangedEvent())
                }
                it
            }.applyRequest().applySchedulers().execute(StaffCountReducer(ids))
        }
    }

    fun activateStaff(fragmentManager: FragmentManager) {
        withState {
            if (it.activateRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    add(it.workerId ?: "")
                }
            }
            // Each lifecycle action hands this captured count to its own reducer class, which
            // decides what state it writes.
            val size = it.staffCheckList.size
            val param = UserLifecycleOperationParam(workerIds, true)
            val op = UserLifecycleOperation.ACTIVATE.value
            // Only this action uses applyRequestWithLoading with the given FragmentManager in
            // place of applySchedulers.
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applyRequestWithLoading(fragmentManager)
                    .doOnComplete {
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute(TransferResultReducer(size))
        }
    }

    fun deactivateStaff() {
        withState {
            if (it.deactivateRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    add(it.workerId ?: "")
                }
            }
            val size = it.staffCheckList.size
            // Deactivate, delete, suspend, unsuspend and unlock all send the id list with no extra
            // flags.
            val param = UserLifecycleOperationParam(workerIds)
            val op = UserLifecycleOperation.DEACTIVATE.value
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applySchedulers()
                    .doOnComplete {
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute(DisableResultReducer(size))
        }
    }

    fun deleteStaff() {
        withState {
            if (it.delRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    add(it.workerId ?: "")
                }
            }
            val size = it.staffCheckList.size
            val param = UserLifecycleOperationParam(workerIds)
            val op = UserLifecycleOperation.DELETE.value
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applySchedulers()
                    .doOnComplete {
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute(EnableResultReducer(size))
        }
    }

    fun suspendStaff() {
        withState {
            if (it.suspendRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    add(it.workerId ?: "")
                }
            }
            val size = it.staffCheckList.size
            val param = UserLifecycleOperationParam(workerIds)
            val op = UserLifecycleOperation.SUSPEND.value
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applySchedulers()
                    .doOnComplete {
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute(ResetResultReducer(size))
        }
    }

    fun unsuspendStaff() {
        withState {
            if (it.unSuspendRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    add(it.workerId ?: "")
                }
            }
            val size = it.staffCheckList.size
            val param = UserLifecycleOperationParam(workerIds)
            val op = UserLifecycleOperation.UNSUSPEND.value
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applySchedulers()
                    .doOnComplete {
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute(DeleteResultReducer(size))
        }
    }

    fun unlockStaff() {
        withState {
            if (it.unlockRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    add(it.workerId ?: "")
                }
            }
            val size = it.staffCheckList.size
            val param = UserLifecycleOperationParam(workerIds)
            val op = UserLifecycleOperation.UNLOCK.value
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applySchedulers()
                    .doOnComplete {
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute(ActivateResultReducer(size))
        }
    }

    fun searchStaff(query: String) {
        // An empty query returns without touching state, so searchStaffList keeps its previous
        // results. A query made while a search is Loading is dropped.
        withState { state ->
            if (state.searchRequest is Loading || TextUtils.isEmpty(query))
                return@withState
            Single.create<List<StaffInfo>> { emitter ->
                val staffList = mutableListOf<StaffInfo>()
                // Matching is a case-insensitive substring test on both name and getShowName; for
                // example, "an" matches "ANNA". Results keep staffInfoList order.
                state.staffInfoList.forEach { staff ->
                    if (staff.name.contains(query, true) ||
                            staff.getShowName().contains(query, true)) {
                        staffList.add(staff)
                    }
                }
                emitter.onSuccess(staffList)
            }.execute {
                // invoke() yields the list only on Success, so searchStaffList is set to empty
                // while Loading or on Fail.
                copy(searchRequest = it, searchStaffList = it.invoke() ?: emptyList())
            }
        }
    }

    fun resetPasswords() {
        withState {
            if (it.resetPswRequest is Loading) {
                return@withState
            }
            val workerIds = ArrayList<String>(it.staffCheckList.size).apply {
                it.staffCheckList.forEach {
                    add(it.workerId ?: "")
                }
            }
            val size = it.staffCheckList.size
            val param = UserLifecycleOperationParam(workerIds, true)
            val op = UserLifecycleOperation.RESET_PASSWORD.value
            userRepository.operateUserLifecycle(op, param)
                    .applyRequest().applySchedulers()
                    .doOnComplete {
                        EventBus.getDefault().post(UserLifecycleChangedEvent())
                    }
                    .execute(SuspendResultReducer(size))
        }
    }

    fun selectAll(isSelectAll: Boolean) {
        withState {
            val list = mutableListOf<StaffInfo>()
            // Trace: with staffInfoList [A, B, C] and checked [B2], where B2 shares B's workerId,
            // select-all gives [A, B2, C] and keeps the checked instance. Deselect-all gives an
            // empty list.
            it.staffInfoList.forEach { staff ->
                var isExtit = false
                // Every checked entry with a matching workerId is added, so duplicate workerIds in
                // the checked list carry over as duplicates.
                it.staffCheckList.forEach { checkStaff ->
                    if (checkStaff.workerId == staff.workerId) {
                        isExtit = true
                        if (isSelectAll) {
                            list.add(checkStaff)
                        }
                    }
                }
                // Checked staff whose workerId is missing from staffInfoList are dropped in both
                // modes, because the result is built only by walking staffInfoList.
                if (!isExtit && isSelectAll) {
                    list.add(staff)
                }
            }
            setState(SelectAllStaffReducer(list))
        }
    }

    fun selectStaff(staffInfo: List<StaffInfo>, isSelect: Boolean) {
        withState {
            // A whole-list action is judged by size alone, not by comparing members.
            val selectAll = staffInfo.size == it.staffInfoList.size
            // Other checked staff are kept unless the whole list is being deselected
            val list = it.staffCheckList.filter { checkStaff ->
                isSelect || (!selectAll && staffInfo.none { staff -> staff.workerId == checkStaff.workerId })
            }.toMutableList()
            // Example: with checked [A], selecting [B] gives [A, B]; with checked [A, B] out of
            // three staff, deselecting [A] gives [B]. Staff who are already checked are not
            // re-added.
            staffInfo.forEach { staff ->
                var isExtit = false
                it.staffCheckList.forEach { checkStaff ->
                    if (checkStaff.workerId == staff.workerId) {
                        isExtit = true
                    }
                }
                if (!isExtit && isSelect) {
                    list.add(staff)
                }
            }
            // The new selection is written through DeselectAllStaffReducer for both selecting and
            // deselecting.
            setState(DeselectAllStaffReducer(list))
        }
    }

    init {
        // This is called at construction, so state updates are logged from the start.
        logStateChanges()
    }
}
