/*
 * View model for the Wi-Fi access screen that turns user actions into repository calls adding,
 * removing, blocking or moving users between channels. Each request method reads state with
 * withState and returns early if the same request is still Loading. It runs the observable through
 * execute so that a reducer writes the Async result back into state, and completion turns loading
 * off. Construction selects channels, turns loading on and registers for EventBus user-list
 * events, which onCleared unregisters.
 */
package com.privovio.network.ui.wifi.main

import app.core.base.rx.SchedulerTransformer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.result.scheduler
import com.privovio.data.models.network.AddUsersToChannelParam
import com.privovio.data.models.network.UpdateUsersChannelParam
import com.privovio.data.models.network.WifiUser
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.holder.WifiUserListHolder
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WifiMainViewModel(
    initialState: AccessWifiViewState,
    internal val networkRepository: WifiVpnRepository
) : BaseViewModel<AccessWifiViewState>(initialState) {

    interface Factory {
        fun create(initialState: AccessWifiViewState): WifiMainViewModel
    }

    /**
     * MvRx calls this to build the view model. It assumes the hosting activity is an
     * AccessWifiActivity and fails with a cast error otherwise.
     */
    companion object : MvRxViewModelFactory<WifiMainViewModel, AccessWifiViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: AccessWifiViewState
        ): WifiMainViewModel? {
            return (viewModelContext.activity as AccessWifiActivity)
                .viewModelFactory.create(state)
        }
    }

    /**
     * Channels are picked from the initial state's wifiInfo before loading is turned on.
     * Registering here is matched by the unregister in onCleared.
     */
    init {
        logStateChanges()
        selectChannels()
        setLoading(true)
        EventBus.getDefault().register(this)
    }

    fun stopLoading() {
        setLoading(false)
    }

    fun startLoading() {
        setLoading(true)
    }

    /**
     * Builds the channel params from the existing users plus the given ids that are not yet among them.
     * Returns the params together with the number of new workers and new departments.
     */
    private fun buildAddUsersParams(
        users: List<WifiUser>,
        users_ids: List<String>,
        workGroups_ids: List<String>
    ): Triple<List<AddUsersToChannelParam>, Int, Int> {
        val userIds = users.map { it.userId }
        val addParams = mutableListOf<AddUsersToChannelParam>()
        // Ids already among users are dropped, and department ids are checked against the same
        // user ids. Example: users u1 (worker) and u9 (assigned_workers_of_company) with users_ids
        // [u1, u2] give params (u1, worker) and (u2, worker), with a new-worker count of 1.
        val selectedUser = users_ids.filter { !userIds.contains(it) }
        val selectedGroup = workGroups_ids.filter { !userIds.contains(it) }

        // keep existing users except company-assigned workers
        users.filter {
            it.userType != "assigned_workers_of_company"
        }.forEach {
            addParams.add(AddUsersToChannelParam(it.userId, it.userType))
        }

        // add users
        selectedUser.forEach {
            addParams.add(AddUsersToChannelParam(it, "worker"))
        }
        // add workGroups
        selectedGroup.forEach {
            addParams.add(AddUsersToChannelParam(it, "workers_of_department"))
        }
        return Triple(addParams, selectedUser.size, selectedGroup.size)
    }

    fun removeUsers(workerIds: List<String>, departmentsIds: List<String>) = withState {
        // While a removal is in flight, further calls return without sending anything.
        if (it.deleteUsersRequest is Loading) {
            return@withState
        }

        // With no existing users nothing is filtered out, so the params hold exactly the given
        // ids, duplicates included.
        val params = buildAddUsersParams(emptyList(), workerIds, departmentsIds)
        // This counts raw input ids, so a duplicate id is counted twice.
        val count = workerIds.size + departmentsIds.size
        val id = it.wifiInfo?.id ?: return@withState
        networkRepository.deleteUsersToChannel(id, params.first)
            .compose(SchedulerTransformer())
            .scheduler()
            .doOnComplete { setLoading(false) }
            .execute { request ->
                copy(
                    deleteUsersRequest = request,
                    addUserCount = count
                )
            }
    }

    fun addUsersAndDepartments(
        workerIds: List<String>,
        departmentsIds: List<String>
    ) = withState {
        if (it.addUsersToChannelRequest is Loading) {
            return@withState
        }
        // Sends the currently assigned users plus the new ids to the default channel, so existing
        // members are sent along with the new ones.
        val params = buildAddUsersParams(it.usersAssigned, workerIds, departmentsIds)
        networkRepository.addUsersToChannel(it.defaultChannel.id, params.first)
            .compose(SchedulerTransformer())
            .scheduler()
            .doOnComplete { setLoading(false) }
            .execute { request ->
                AddDepartmentsResultReducer(params.second, params.third, it)(this, request)
            }
    }

    fun addUsers(workerIds: List<String>) = withState {
        if (it.addUsersToChannelRequest is Loading) {
            return@withState
        }
        // This is the same merge as above, but over blocked users, into the block channel and
        // without departments.
        val params = buildAddUsersParams(it.usersBlocked, workerIds, emptyList())
        networkRepository.addUsersToChannel(it.blockChannel.id, params.first)
            .compose(SchedulerTransformer())
            .scheduler()
            .doOnComplete { setLoading(false) }
            .execute {
                // Only the new-worker count is kept, and the request lands in blockUsersRequest.
                AddUsersResultReducer(params.second)(this, it)
            }
    }

    fun updateUsersChannel(user_ids: List<String>, channel_id: String) = withState {
        if (it.updateChannelRequest is Loading) {
            return@withState
        }
        val params = UpdateUsersChannelParam(user_ids, channel_id)
        networkRepository.updateUsersChannel(params)
            .compose(SchedulerTransformer())
            .scheduler()
            .doOnComplete { setLoading(false) }
            .execute {
                UpdateChannelRequestReducer(this, it)
            }
    }

    /**
     * Unregistering before super.onCleared stops EventBus from delivering events to a cleared view
     * model.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }


    @Subscribe
    fun onWifiUserEvent(event: WifiUserListHolder) {
        // Splits only by the channel's systemKey, without checking channel ids as
        // ChannelUsersMapper does, so each user lands in exactly one of the two lists.
        val allUsers = event.wifiUsers
        val userAssigned = allUsers.filter { it.channelInfo.systemKey != "blocked" }
        val userBlocked = allUsers.filter { it.channelInfo.systemKey == "blocked" }
        setState(UsersUpdateReducer(allUsers, userAssigned, userBlocked))
    }

    // Lets reducers built outside this class update the state
    internal fun postStateUpdate(reducer: AccessWifiViewState.() -> AccessWifiViewState) {
        setState(reducer)
    }

    /**
     * Exposes execute to code outside this class, so an observable built elsewhere can write its
     * Async result into state.
     */
    internal fun <T> execute(observable: Observable<T>, stateReducer: AccessWifiViewState.(Async<T>) -> AccessWifiViewState) =
        observable.execute(stateReducer)

    private fun selectChannels() = withState {
        // Does nothing if wifiInfo or its channel list is null.
        val channels = it.wifiInfo?.channels ?: return@withState
        channels.forEach {
            // Each channel not keyed "default" or "vip" is written to blockChannel. With several
            // such channels, the last one in the list wins.
            when (it.systemKey) {
                "default" -> this.postStateUpdate(SelectDefaultChannelReducer(it))
                "vip" -> this.postStateUpdate(SelectVipChannelReducer(it))
                else -> this.postStateUpdate(SelectOtherChannelReducer(it))
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        // Hands the current state to a new WifiInfoLoader built from this view model and the flag.
        this.withState(WifiInfoLoader(this, loading))
    }
}
