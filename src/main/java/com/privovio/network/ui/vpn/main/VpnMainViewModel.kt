/*
 * Holds the state of the VPN detail screen and runs its requests through WifiVpnRepository:
 * loading the VPN's users, searching them locally, saving or deleting users, and finding the host
 * device. Each of these requests returns early while its own Async slot in the state is Loading.
 * Otherwise it runs an Rx chain with execute and a reducer object that writes the Async back into
 * that slot. Saving and deleting send the whole resulting user list, then reload users without a
 * spinner, which also refreshes the current search results. updateState and execute wrap setState
 * and execute for helper classes outside the view model.
 */
package com.privovio.network.ui.vpn.main

import android.text.TextUtils
import app.core.base.rx.SchedulerTransformer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.errorCheck
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.network.AddUsersToChannelParam
import com.privovio.data.models.network.VpnUser
import com.privovio.network.api.WifiVpnRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VpnMainViewModel(
    state: VpnMainViewState,
    internal val networkRepository: WifiVpnRepository
) : BaseViewModel<VpnMainViewState>(state) {
    /**
     * The companion factory is given this class and ViewModelMapProvider, which supplies the map
     * from class to creator.
     */
    companion object : DaggerMvRxViewModelFactory<VpnMainViewModel, VpnMainViewState>(
        VpnMainViewModel::class.java,
        ViewModelMapProvider
    )

    init {
        logStateChanges()
    }

    internal fun loadUsers(showLoading: Boolean) {
        withState {
            if (it.usersRequest is Loading) return@withState

            // showLoading is set before the vpnBean check, so with a null vpnBean the flag still
            // changes but no request starts.
            setState {
                copy(showLoading = showLoading)
            }

            // A null bean id is sent as an empty string.
            it.vpnBean?.let { bean ->
                networkRepository.getVpnUsers(bean.id ?: "")
                    .compose(SchedulerTransformer())
                    .map { list ->
                        val users: List<VpnUser> = list.data ?: emptyList()

                        // 检查是否原始搜索用户结果 还在
                        val searchU = ArrayList<VpnUser>()
                        // Rebuilds the search results from the fresh list by userId, so users
                        // removed on the server drop out and kept users carry new data; for
                        // example, a search of [A, B] against new users [A, C] gives [A] taken
                        // from the new list.
                        it.usersSearch.forEach {
                            users.find { u -> u.userId == it.userId }?.let { u -> searchU.add(u) }
                        }

                        // allUsers and usersSearch are set inside map, before the Success reaches
                        // SetWorkersResult.
                        setState {
                            copy(
                                allUsers = users,
                                usersSearch = searchU
                            )
                        }
                        // The Resource passes through unchanged, so usersRequest holds it whole.
                        list
                    }
                    .execute(SetWorkersResult)
            }
        }
    }

    fun deleteUsers(deleteUserIds: List<String>) {
        withState { state ->
            if (state.updateUsersRequest is Loading) return@withState

            // updateVpnUsers receives the full remaining list, not the removed ids; for example,
            // users [a, b, c] with deleteUserIds [b] sends [a, c].
            val users = state.allUsers.filter {
                !deleteUserIds.contains(it.userId)
            }.map {
                AddUsersToChannelParam(it.userId, it.userType)
            }

            // Without a vpnBean id nothing is sent, and updateUsersRequest keeps its old value.
            state.vpnBean?.id?.let {
                networkRepository.updateVpnUsers(it, users)
                    .compose(SchedulerTransformer())
                    .errorCheck()
                    .doOnComplete {
                        // 更新列表、以及当前搜索结果集合
                        loadUsers(showLoading = false)
                    }
                    .execute(SetDeleteResult)
            }
        }
    }

    fun loadHostDevices() {
        withState {
            if (it.hostDeviceRequest is Loading) return@withState

            val bean = it.vpnBean
            networkRepository.getHostDevices("uid_agent,ulp")
                .subscribeOn(Schedulers.io())
                .map { result ->
                    val list: MutableList<HostDeviceParam> = ArrayList()
                    // Picks the device whose unique_id equals the bean's host_device_id and stores
                    // it in hostDevice through setState; with null data or no match, hostDevice
                    // keeps its old value.
                    result.data?.find { device ->
                        device.device.unique_id == bean?.host_device_id
                    }?.let { device ->
                        setState {
                            copy(
                                hostDevice = device
                            )
                        }
                    }
                    list
                }
                .execute(SetHostDevices)
        }
    }

    fun reloadUsers() {
        loadUsers(true)
    }

    fun searchWorkers(query: String) {
        withState {
            if (it.searchRequest is Loading) return@withState
            // An empty query returns before any state changes, so the previous search results stay
            // shown.
            if (TextUtils.isEmpty(query)) return@withState

            Single.create<List<VpnUser>> { emitter ->
                val users = ArrayList<VpnUser>()
                it.allUsers.forEach { u ->
                    val names = query.split(" ")
                    // Two-part queries match worker last and first names in either order, ignoring
                    // case; for example, "Li Wei" matches last name Li with first name Wei, or
                    // first name Li with last name Wei.
                    if (!u.detail.worker_name.isNullOrEmpty() && names.size == 2) {
                        if (u.detail.worker_last_name.contains(names[0], true)
                            && u.detail.worker_first_name.contains(names[1], true)
                            || u.detail.worker_first_name.contains(names[0], true)
                            && u.detail.worker_last_name.contains(names[1], true)
                        ) {
                            users.add(u)
                        }
                    } else if (
                        (if (u.detail.worker_name.isEmpty()) u.detail.name else u.detail.worker_name)
                            .contains(query, true)
                    ) {
                        users.add(u)
                    }
                }
                // The search runs over the allUsers snapshot read by withState, not over the
                // server.
                emitter.onSuccess(users)
            }.execute(SetSearchResult)
        }
    }

    /**
     * Flips update on every call, so the new state differs even when curEnable is unchanged.
     */
    fun setEnabled(enable: Boolean) {
        setState {
            copy(
                update = !update,
                curEnable = enable
            )
        }
    }

    /**
     * Same load as reloadUsers, but without showing the loading indicator.
     */
    fun finishLoading() {
        loadUsers(showLoading = false)
    }

    /**
     * Flips update the same way setEnabled does, here storing the new name in curName.
     */
    fun rename(reName: String) {
        setState {
            copy(
                update = !update,
                curName = reName
            )
        }
    }

    /**
     * Sends the existing users plus any worker and department ids not already a userId; for
     * example, existing [u1], workers [u1, w2] and departments [d3] send u1, w2 as "worker" and d3
     * as "workers_of_department".
     */
    fun saveUsers(workerIds: List<String>, departmentIds: List<String>) {
        withState { state ->
            if (state.updateUsersRequest is Loading) return@withState

            // associateBy keeps the last user for each userId, so existing duplicates collapse to
            // one entry.
            val existUsersMap = state.allUsers.associateBy { it.userId }
            val existUsers = existUsersMap.values.map {
                AddUsersToChannelParam(it.userId, it.userType)
            }

            // 要添加的新用户和部门（已存在的跳过）
            val users = existUsers +
                workerIds.filter { !existUsersMap.containsKey(it) }
                    .map {
                        AddUsersToChannelParam(
                            it,
                            "worker"
                        )
                    } +
                departmentIds
                    .filter { !existUsersMap.containsKey(it) }
                    .map {
                        AddUsersToChannelParam(
                            it,
                            "workers_of_department"
                        )
                    }

            state.vpnBean?.id?.let {
                networkRepository.updateVpnUsers(it, users)
                    .compose(SchedulerTransformer())
                    .errorCheck()
                    .doOnComplete {
                        // 更新列表、以及当前搜索结果集合
                        loadUsers(showLoading = false)
                    }
                    .execute(SetSaveResult)
            }
        }
    }

    /**
     * withState passes the current state to a new UpdateVpnStateHandler on each call.
     */
    fun updateVPNBean() {
        withState(UpdateVpnStateHandler(this))
    }

    /** setState and execute for UpdateVpnStateHandler and BeanNameUpdater, which run outside this class. */
    internal fun updateState(reducer: VpnMainViewState.() -> VpnMainViewState) = setState(reducer)

    /**
     * Lets code outside the view model run an Observable whose Async results are written by
     * stateReducer.
     */
    internal fun <T> execute(observable: Observable<T>, stateReducer: VpnMainViewState.(Async<T>) -> VpnMainViewState) =
        observable.execute(stateReducer)
}
