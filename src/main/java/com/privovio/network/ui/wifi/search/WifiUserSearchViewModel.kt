/*
 * Drives a search screen over the users of one Wi-Fi channel. It loads the channel's users from
 * WifiVpnRepository, keeps only the blocked or only the unblocked ones, filters them locally by
 * name, and sends delete and move-to-channel requests. Each request starts inside withState and
 * first checks its own Async field in WifiUserSearchViewState, so a call made while that field is
 * Loading is dropped. Delete and channel updates call loadWifiUsers when they complete; that
 * reload refreshes users and trims usersSearch to the users still present.
 */
package com.privovio.network.ui.wifi.search

import android.text.TextUtils
import app.data.resource.Resource
import app.core.base.rx.SchedulerTransformer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.result.scheduler
import com.privovio.data.models.JsonResult
import com.privovio.data.models.network.AddUsersToChannelParam
import com.privovio.data.models.network.UpdateUsersChannelParam
import com.privovio.data.models.network.WifiUser
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.holder.WifiUserListHolder
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus

class WifiUserSearchViewModel(
    initialState: WifiUserSearchViewState,
    private val networkRepository: WifiVpnRepository
) : BaseViewModel<WifiUserSearchViewState>(initialState) {

    init {
        logStateChanges()
    }

    companion object : MvRxViewModelFactory<WifiUserSearchViewModel, WifiUserSearchViewState> {

        /**
         * Works only with a fragment context whose fragment is a WifiSearchFragment; any other
         * context fails the cast. Building the view model is handed to that fragment's
         * viewModelFactory.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: WifiUserSearchViewState
        ): WifiUserSearchViewModel {
            val fragment: WifiSearchFragment =
                (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.createViewModel(state)
        }
    }

    /**
     * The shape of the factory that create reaches through the fragment; createViewModel receives
     * the initial or restored state.
     */
    interface ViewModelFactory {
        fun createViewModel(viewState: WifiUserSearchViewState): WifiUserSearchViewModel
    }

    /**
     * Every selected worker id is tagged "worker" and every department id "workers_of_department",
     * workers first. The returned count covers only ids not found in userIdInWifi. With an empty
     * userIdInWifi, as deleteUsers passes, two workers and one department give three params and a
     * count of 3.
     */
    private fun collectAddUsersParams(
        userIdInWifi: List<String>,
        selectedWorkerIds: List<String>,
        selectedDepartmentIds: List<String>
    ): Pair<List<AddUsersToChannelParam>, Int> {
        val addUserList: MutableList<AddUsersToChannelParam> = mutableListOf()

        val addWorkerList = mutableListOf<String>()
        selectedWorkerIds.forEach {
            if (!userIdInWifi.contains(it)) {
                addWorkerList.add(it)
            }
        }
        val addDepartmentList = mutableListOf<String>()
        selectedDepartmentIds.forEach {
            if (!userIdInWifi.contains(it)) {
                addDepartmentList.add(it)
            }
        }
        val totalUserId = addWorkerList.size + addDepartmentList.size
        selectedWorkerIds.forEach {
            addUserList.add(AddUsersToChannelParam(it, "worker"))
        }
        selectedDepartmentIds.forEach {
            addUserList.add(
                AddUsersToChannelParam(
                    it,
                    "workers_of_department"
                )
            )
        }
        return Pair(addUserList, totalUserId)
    }

    /**
     * Starts a request only when no users request is Loading and wifiInfo is set; otherwise it
     * returns without a request.
     */
    private fun loadWifiUsers() = withState {
        if (it.usersRequest is Loading) return@withState


        val wifiInfo = it.wifiInfo ?: return@withState
        networkRepository.getWifiUsers(wifiInfo!!.id)
            .compose(SchedulerTransformer())
            .map(UsersRequestMapper::postUsersLoaded)
            .execute { request ->
                // Only a delivered result replaces the lists; while loading or after a failure
                // the shown users and search results stay.
                if (request !is Success) return@execute copy(usersRequest = request)
                val respUsers = request()?.data ?: emptyList()

                val users: MutableList<WifiUser> = arrayListOf()

                // The block tab keeps users whose channel systemKey is "blocked" and the other tab
                // keeps all the rest, so each user lands on exactly one tab.
                if (it.isBlockTab) {
                    respUsers.filterTo(users) { u -> (u.channelInfo.systemKey == "blocked") }
                } else {
                    respUsers.filterTo(users) { u -> (u.channelInfo.systemKey != "blocked") }
                }

                // Keep only search results that are still in the refreshed list
                val newUsersSearch: MutableList<WifiUser> = arrayListOf()
                // Order follows the previous search results, but each entry is swapped for the
                // refreshed object. For example, search results [A, B] with a refreshed list [B]
                // become [B].
                it.usersSearch.forEach { userSearch ->
                    val user = users.firstOrNull { newUser -> newUser.userId == userSearch.userId }
                    user?.let { u -> newUsersSearch.add(u) }
                }

                copy(
                    usersRequest = request,
                    users = users,
                    usersSearch = newUsersSearch
                )
            }
    }

    fun deleteUsers(
        workerIds: List<String>,
        departmentsIds: List<String>
    ) = withState { state ->
        if (state.deleteUsersRequest is Loading) return@withState

        val requestBody = collectAddUsersParams(emptyList(), workerIds, departmentsIds)
        val (addUsersList, totalUsersId) = requestBody
        // The addUserCount stored after the request is taken from the input sizes, not from the
        // pair above.
        val total = workerIds.size + departmentsIds.size

        // With nothing selected, no request is sent and the state does not change.
        if (total == 0) return@withState

        val wifiId = state.wifiInfo?.id ?: return@withState
        networkRepository.deleteUsersToChannel(wifiId!!, addUsersList)
            .compose(SchedulerTransformer())
            .scheduler()
            .doOnComplete {
                // The reload runs only on normal completion; an error leaves users untouched and
                // shows only in deleteUsersRequest.
                loadWifiUsers()
            }.execute {
                copy(deleteUsersRequest = it, addUserCount = total)
            }
    }

    fun searchUsers(query: String)  = withState { it ->
        if (it.searchRequest is Loading) return@withState

        // An empty query returns early, so the previous usersSearch stays on screen.
        if (TextUtils.isEmpty(query)) return@withState
        // Filtering runs over the loaded users; Single.create defers the work until execute
        // subscribes.
        val requestAsync: Single<List<WifiUser>> = Single.create { emitter ->
            val filterList: MutableList<WifiUser> = arrayListOf()
            it.users.forEach { user ->
                val nameParts = query.split(" ")
                // A two-part query matches first and last name in either order
                if (user.detail.worker_name.isNullOrEmpty() || nameParts.size != 2) {
                    // Uses detail.name when worker_name is empty.
                    val name = if (user.detail.worker_name.isEmpty()) {
                        user.detail.name
                    } else {
                        user.detail.worker_name
                    }
                    if (name.contains(query, true)) filterList.add(user)
                } else if ((user.detail.worker_last_name.contains(nameParts.get(0), true) && user.detail.worker_first_name.contains(nameParts.get(1), true)) ||
                    (user.detail.worker_first_name.contains(nameParts.get(0), true) && user.detail.worker_last_name.contains(nameParts.get(1), true))) {
                    filterList.add(user)

                }
            }
            emitter.onSuccess(filterList)
        }


        // While the request is not a Success, request() gives null, so usersSearch is empty until
        // a result arrives.
        requestAsync.execute { request ->
            copy(
                searchRequest = request,
                usersSearch = request() ?: emptyList()
            )
        }
    }

    /**
     * Moves the given users to channel_id; the reload after completion can move them off the
     * current tab.
     */
    fun updateUsersChannel(
        user_ids: List<String>,
        channel_id: String
    ) = withState { state ->
        if (state.updateChannelRequest is Loading) return@withState
        val body = UpdateUsersChannelParam(
            user_ids, channel_id
        )
        val observable = networkRepository.updateUsersChannel(body)
            .compose(SchedulerTransformer())
            .doOnComplete {
                loadWifiUsers()
            }
        // The reducer records only the request state; list changes come from the reload.
        observable.execute(UpdateChannelReducer::reduceUpdateChannelResult)
    }

    private object UsersRequestMapper {
        /**
         * Posts the loaded list on the default EventBus as a WifiUserListHolder whenever data is
         * present. It then passes the resource through unchanged, so subscribers get the full list
         * before it is filtered by tab.
         */
        fun postUsersLoaded(request: Resource<List<WifiUser>>): Resource<List<WifiUser>> {
            val listUser = request.data
            if (listUser != null) EventBus.getDefault().post(WifiUserListHolder(listUser))
            return request
        }
    }

    private object UpdateChannelReducer {
        fun reduceUpdateChannelResult(
            state: WifiUserSearchViewState,
            request: Async<JsonResult<String>>
        ): WifiUserSearchViewState {

            return state.copy(updateChannelRequest = request)
        }
    }
}
