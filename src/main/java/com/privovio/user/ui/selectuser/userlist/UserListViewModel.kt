/*
 * Backs a user-selection list: it loads workers for the state's status, lets the user check
 * workers, and runs batch lifecycle operations (password expiry and reset, activate, deactivate,
 * delete, suspend, unsuspend, unlock) on the checked set. Each operation reads the current state
 * through withState and returns early if its own request is still Loading. Otherwise it maps the
 * checked users to workerIds, calls operateUserLifecycle, and writes the Async result plus the
 * batch size back through execute. Every lifecycle call posts a UserListRefreshEvent in doFinally,
 * so listeners are told after success, error or disposal alike.
 */
package com.privovio.user.ui.selectuser.userlist

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.result.handleJsonResult
import com.privovio.basebusiness.result.ioToMainThread
import com.privovio.basebusiness.result.ioToMainThreadWithLoading
import com.privovio.data.models.user.UserLifecycleOperation
import com.privovio.data.models.user.UserLifecycleOperationParam
import com.privovio.user.api.UserRepository
import com.privovio.user.worker.UserListRefreshEvent
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class UserListViewModel(
    initialState: UlSelectUserViewState,
    private val userRepository: UserRepository
) : BaseViewModel<UlSelectUserViewState>(initialState) {

    /**
     * MvRx calls create with a restored or initial state; the double cast means this view model
     * can only be built inside a SelectUserListFragment, and any other host throws
     * ClassCastException before the fragment's viewModelFactory is asked for an instance.
     */
    companion object : MvRxViewModelFactory<UserListViewModel, UlSelectUserViewState> {
        override fun create(viewModelContext: ViewModelContext, state: UlSelectUserViewState): UserListViewModel {
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as SelectUserListFragment
            return fragment.viewModelFactory.createViewModel(state)
        }
    }

    /**
     * logStateChanges() runs before the first load.
     */
    init {
        logStateChanges()
        // The first load starts during construction, so the screen requests its list as soon as
        // the view model exists.
        loadUsers()
    }

    private fun loadUsers() {
        // Each request kind is guarded by its own Async field, so repeated taps while a load is
        // Loading start no second request, but a load and a search can run at the same time.
        withState { state ->
            if (state.userRequest is Loading<*>) return@withState
            
            // The list is filtered by state.status; changing status only takes effect on the next
            // loadUsers or refresh.
            val observable = userRepository.getSimpleWorkers(state.status, false)
                .compose(userRepository.getDepartmentAndRoleTransformer(true, true))
                .subscribeOn(Schedulers.io())
            // userRequest() yields data only on Success, so while Loading or after Fail the list
            // is set to empty; a refresh therefore clears the visible list until the response
            // arrives.
            observable.execute { userRequest ->
                val oldState = this
                oldState.copy(userList = userRequest()?.data ?: emptyList(), userRequest = userRequest)
            }
        }
    }

    fun expirePasswords() {
        withState { state ->
            if (state.expirePswRequest is Loading<*>) return@withState

            // The checked list is read once here, so later selection changes do not alter an
            // operation already in flight.
            val checkList = state.userCheckList
            // batchCount stores how many users were sent, e.g. three checked users give batchCount
            // 3 next to the request's Async; an empty selection still sends an empty workerIds
            // list with batchCount 0.
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            val param = UserLifecycleOperationParam(workerIds, true, true)
            
            // handleJsonResult runs before the thread switch, and doFinally sits last in the chain
            // so the refresh event fires after the result is delivered or the stream ends with an
            // error.
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.EXPIRE_PASSWORD.value, param)
                .handleJsonResult()
                .ioToMainThread()
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { expirePswRequest ->
                val oldState = this
                oldState.copy(expirePswRequest = expirePswRequest, batchCount = checkNum)
            }
        }
    }

    /**
     * Only activation takes a FragmentManager, which ioToMainThreadWithLoading uses while the
     * request runs; the caller must pass a manager that is valid at that moment.
     */
    fun activateUsers(fragmentManager: FragmentManager) {
        withState { state ->
            if (state.activateRequest is Loading<*>) return@withState

            val checkList = state.userCheckList
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            val param = UserLifecycleOperationParam(workerIds, true)
            
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.ACTIVATE.value, param)
                .handleJsonResult()
                .ioToMainThreadWithLoading(fragmentManager)
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { activateRequest ->
                val oldState = this
                oldState.copy(activateRequest = activateRequest, batchCount = checkNum)
            }
        }
    }

    fun deactivateUsers() {
        withState { state ->
            if (state.deactivateRequest is Loading<*>) return@withState

            val checkList = state.userCheckList
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            // Deactivate, delete, suspend, unsuspend and unlock build the parameter from workerIds
            // alone, while activate and password reset pass one extra true and password expiry
            // passes two.
            val param = UserLifecycleOperationParam(workerIds)
            
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.DEACTIVATE.value, param)
                .handleJsonResult()
                .ioToMainThread()
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { deactivateRequest ->
                val oldState = this
                oldState.copy(deactivateRequest = deactivateRequest, batchCount = checkNum)
            }
        }
    }

    fun deleteUsers() {
        withState { state ->
            if (state.delRequest is Loading<*>) return@withState

            val checkList = state.userCheckList
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            val param = UserLifecycleOperationParam(workerIds)
            
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.DELETE.value, param)
                .handleJsonResult()
                .ioToMainThread()
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { delRequest ->
                val oldState = this
                oldState.copy(delRequest = delRequest, batchCount = checkNum)
            }
        }
    }

    fun suspendUsers() {
        withState { state ->
            if (state.suspendRequest is Loading<*>) return@withState

            val checkList = state.userCheckList
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            val param = UserLifecycleOperationParam(workerIds)
            
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.SUSPEND.value, param)
                .handleJsonResult()
                .ioToMainThread()
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { suspendRequest ->
                val oldState = this
                oldState.copy(suspendRequest = suspendRequest, batchCount = checkNum)
            }
        }
    }

    fun unsuspendUsers() {
        withState { state ->
            if (state.unSuspendRequest is Loading<*>) return@withState

            val checkList = state.userCheckList
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            val param = UserLifecycleOperationParam(workerIds)
            
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.UNSUSPEND.value, param)
                .handleJsonResult()
                .ioToMainThread()
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { unSuspendRequest ->
                val oldState = this
                oldState.copy(unSuspendRequest = unSuspendRequest, batchCount = checkNum)
            }
        }
    }

    fun unlockUsers() {
        withState { state ->
            if (state.unlockRequest is Loading<*>) return@withState

            val checkList = state.userCheckList
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            val param = UserLifecycleOperationParam(workerIds)
            
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.UNLOCK.value, param)
                .handleJsonResult()
                .ioToMainThread()
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { unlockRequest ->
                val oldState = this
                oldState.copy(unlockRequest = unlockRequest, batchCount = checkNum)
            }
        }
    }

    fun searchUsers(query: String) {
        withState { state ->
            if (state.searchRequest is Loading<*>) return@withState
            // An empty query returns without a request and leaves userList as it is, so clearing
            // the search box needs a separate refresh to restore the full list.
            if (TextUtils.isEmpty(query)) return@withState
            
            // Search uses the same status filter as loadUsers.
            val observable = userRepository.searchSimpleWorkers(query, state.status)
                .subscribeOn(Schedulers.io())
            (observable.ioToMainThread()).execute { searchRequest ->
                val oldState = this
                // Search results replace userList in the same field the full load writes, so
                // whichever of a running load or search finishes last decides what is shown.
                oldState.copy(userList = searchRequest()?.data ?: emptyList(), searchRequest = searchRequest)
            }
        }
    }

    fun resetPasswords() {
        withState { state ->
            if (state.resetPswRequest is Loading<*>) return@withState

            val checkList = state.userCheckList
            val checkNum = checkList.size
            val workerIds = checkList.map { it.workerId }
            val param = UserLifecycleOperationParam(workerIds, true)
            
            val observable = userRepository.operateUserLifecycle(UserLifecycleOperation.RESET_PASSWORD.value, param)
                .handleJsonResult()
                .ioToMainThread()
                .doFinally { EventBus.getDefault().post(UserListRefreshEvent()) }

            observable.execute { resetPswRequest ->
                val oldState = this
                oldState.copy(resetPswRequest = resetPswRequest, batchCount = checkNum)
            }
        }
    }

    /**
     * Refresh is ignored while a previous load is still Loading because loadUsers checks
     * userRequest first.
     */
    fun refresh() {
        loadUsers()
    }

    /**
     * With selected=true, every existing check is kept once and users not yet checked are
     * appended. With selected=false the
     * result is always empty, whatever was checked before.
     */
    fun selectAll(selected: Boolean) {
        withState { state ->
            val checkList = mutableListOf<com.privovio.data.models.user.SimpleWorkerInfo>()
            val userList = state.userList
            if (selected) checkList.addAll(state.userCheckList)
            // Example: userList [A, B, C] and checked [B] with selected=true gives [B, A, C];
            // existing checks come first, then unchecked users in list order, and checks not
            // present in userList are kept.
            for (user in userList) {
                var exist = false
                for (check in state.userCheckList) {
                    if (check.workerId == user.workerId) {
                        exist = true
                    }
                }
                if (!exist && selected) {
                    checkList.add(user)
                }
            }
            setState { copy(userCheckList = checkList) }
        }
    }

    /**
     * Compares users only by workerId; the checked list is rebuilt from the previous state and
     * replaced in a single setState.
     */
    fun updateSelection(userChecks: List<com.privovio.data.models.user.SimpleWorkerInfo>, selected: Boolean) {
        // The whole list counts as affected when the counts match; the users themselves are not
        // compared. Example: with userList [A, B, C] and checked [A, B], updateSelection([B],
        // false) keeps [A], and updateSelection([A, B, C], false) clears everything.
        withState { state ->
            val selectAll = userChecks.size == state.userList.size
            // Other checked users are kept unless the whole list is being deselected
            val checkList = state.userCheckList.filter { check ->
                selected || (!selectAll && userChecks.none { it.workerId == check.workerId })
            }.toMutableList()
            
            // Only users absent from the previous userCheckList are appended, e.g. checked [A, B]
            // plus updateSelection([C], true) gives [A, B, C]; a worker repeated within userChecks
            // itself is appended once per occurrence.
            for (userCheck in userChecks) {
                var exist = false
                for (check in state.userCheckList) {
                    if (check.workerId == userCheck.workerId) {
                        exist = true
                    }
                }
                if (!exist && selected) {
                    checkList.add(userCheck)
                }
            }
            setState { copy(userCheckList = checkList) }
        }
    }

    /**
     * Lets the companion's create obtain a view model from the fragment given only the state, with
     * the repository supplied by the implementation.
     */
    interface UserListViewModelFactory {
        fun createViewModel(state: UlSelectUserViewState): UserListViewModel
    }
}
