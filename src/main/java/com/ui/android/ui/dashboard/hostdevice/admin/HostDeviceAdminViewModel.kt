/*
 * Backs the host device admin screen: it loads a service's limited and super admins, keeps the
 * chosen controller permissions and candidate workers in AdminViewState, and sends new admins or
 * removals through DashboardRepository. Each action reads the current state with withState and
 * builds an Rx call on the io scheduler. execute records the call's progress in an Async field,
 * and a Loading value in that field blocks a repeat of the same call. Adding or removing an admin
 * reloads the list when its call ends, and so does a DeviceAdminInfoChangeEvent on the EventBus.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.android.api.DashboardRepository
import com.ui.android.event.device.DeviceAdminInfoChangeEvent
import com.ui.uid.manager.R
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.helpers.PinyinConverter
import com.privovio.basebusiness.result.transform
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.AddDeviceAdminParam
import com.privovio.data.models.device.ControllerResource
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.data.models.device.ResourceBean
import com.privovio.data.models.device.SubResourceBean
import com.privovio.data.models.user.SimpleWorkerInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Collections

class HostDeviceAdminViewModel @AssistedInject constructor(
    @Assisted initialState: AdminViewState,
    private val dashboardRepository: DashboardRepository,
    private val context: Context
) : BaseViewModel<AdminViewState>(initialState) {

    /**
     * Registration here is matched by the unregister in onCleared; the default permissions are
     * built from the controllers in the initial state before the first load, which shows the
     * spinner.
     */
    init {
        logStateChanges()
        EventBus.getDefault().register(this)
        updateAdminParams()
        loadAdmins(true)
    }

    /**
     * Builds one ResourceBean per installed controller other than "access", each with one
     * sub-resource: the controller's "readonly" entry, or else a placeholder named with the
     * localized none-permission string. For example, installed controllers "access" and "door",
     * where "door" has no "readonly" entry, yield a single bean keyed "door" holding the
     * placeholder.
     */
    private fun updateAdminParams() {
        withState {
            val filter = it.controllers
                .filter { it.key != "access" && it.is_installed }
                .map {
                    val default = ControllerResource(
                        context.getString(R.string.admin_controller_permission_none),
                        "",
                        "none",
                        ""
                    )
                    val subResource = it.sub_resources?.firstOrNull { res ->
                        res.key == "readonly"
                    } ?: default
                    // A null controller key becomes an empty string, and that key is what
                    // updateResource matches on.
                    return@map ResourceBean(
                        it.key ?: "", listOf(
                            SubResourceBean(
                                subResource.name,
                                subResource.type,
                                subResource.unique_id,
                                subResource.key
                            )
                        )
                    )
                }
            // AdminParamsUpdater acts as the state reducer that receives the built list.
            setState(AdminParamsUpdater(filter))
        }
    }

    /**
     * update only decides whether showLoading is set. A call made while adminRequest is Loading
     * returns at once, so a reload asked for during a running load, such as one from doFinally or
     * an event, is dropped.
     */
    private fun loadAdmins(update: Boolean) {
        withState {
            if (it.adminRequest is Loading) return@withState

            setState {
                copy(showLoading = update)
            }

            // zipWith waits for both role queries; if either fails the whole call fails and no
            // admin lists are written. A missing data list is treated as empty.
            val call25 =
                dashboardRepository.getRoleMembers(it.serviceId, "limited_admin")
                    .transform(
                    ).zipWith(
                        dashboardRepository.getRoleMembers(
                            it.serviceId,
                            "super_admin"
                        )
                            .transform(
                            ),
                        BiFunction<JsonResult<MutableList<HostDeviceAdminParam>>, JsonResult<MutableList<HostDeviceAdminParam>>, List<HostDeviceAdminParam>> { t1, t2 ->
                            val adminSuperJsonResult: List<HostDeviceAdminParam> =
                                t2.data ?: emptyList()
                            // The flag is set on the same objects that are sorted and then placed
                            // in state.
                            adminSuperJsonResult.let {
                                it.forEach { item ->
                                    item.isSuperAdmin = true
                                }
                            }

                            val adminNormalJsonResult: List<HostDeviceAdminParam> =
                                t1.data ?: emptyList()

                            // sortAdmins sorts in place, so its return value is not needed; these
                            // lists are the results' own MutableList data viewed as List.
                            sortAdmins(adminSuperJsonResult)
                            sortAdmins(adminNormalJsonResult)

                            // The state is updated here; the zipped value itself is not used
                            setState(AdminMergeUpdater(adminSuperJsonResult, adminNormalJsonResult))

                            // adminRequest therefore ends as Success holding an empty list; the
                            // admins themselves live only in the state written above.
                            return@BiFunction emptyList()
                        }
                    )
                    .subscribeOn(Schedulers.io())

            // execute tracks the call as Loading, then Success or Fail, in adminRequest, which the
            // guard above reads.
            call25.execute { copy(adminRequest = it) }
        }
    }

    /**
     * Switches the pending permissions to each installed controller's "admin" sub-resource, with
     * the placeholder when it is missing, and sets isSuperAdmin; resetSuperAdmin clears only the
     * flag, not these resources.
     */
    fun grantAdminPermissions() {
        withState {
            val filter = it.controllers
                .filter { item -> item.key != "access" && item.is_installed }
                .map { controller ->
                    val default = ControllerResource(
                        context.getString(R.string.admin_controller_permission_none),
                        "",
                        "none",
                        ""
                    )
                    val subResource =
                        controller.sub_resources?.find { sr -> sr.key == "admin" }
                            ?: default
                    return@map ResourceBean(
                        controller.key ?: "",
                        listOf(
                            SubResourceBean(
                                subResource.name, subResource.type, subResource.unique_id,
                                subResource.key
                            )
                        )
                    )
                }
            setState {
                copy(userResources = filter, isSuperAdmin = true)
            }
        }
    }

    /**
     * Keeps only workers whose workerId is not an admin's user_id: with admins u1 and u2, workers
     * u2 and u3 leave only u3 in workers.
     */
    fun filterWorkers(list: List<SimpleWorkerInfo>) {
        withState {
            val filterList = arrayListOf<SimpleWorkerInfo>()
            val adminIds = it.hostDeviceAdmins.map { admin -> admin.user_id }
            list.forEach { worker ->
                if (!adminIds.contains(worker.workerId)) {
                    filterList.add(worker)
                }
            }
            setState {
                copy(workers = filterList)
            }
        }
    }


    /**
     * Adds each worker who is not yet an admin to the role chosen by isSuperAdmin, all with the
     * same permission groups.
     */
    fun saveAdmins() {
        withState {
            if (it.postAdminRequest is Loading) return@withState
            val adminIds = it.hostDeviceAdmins.map { admin -> admin.user_id }
            val newAdminIds = arrayListOf<String>()
            it.workers.forEach { worker ->
                if (!adminIds.contains(worker.workerId)) {
                    newAdminIds.add(worker.workerId)
                }
            }
            // Only the first sub-resource of each bean counts, and one with an empty unique_id
            // adds no group.
            val resources = arrayListOf<String>()
            it.userResources.forEach { resource ->
                val subResource = resource.sub_resources
                if (subResource?.isNotEmpty() == true && subResource[0].unique_id.isNotEmpty()) {
                    resources.add(subResource[0].unique_id)
                }
            }

            val adminParams = arrayListOf<AddDeviceAdminParam>()
            // Every param refers to the same resources list.
            newAdminIds.forEach { id ->
                adminParams.add(
                    AddDeviceAdminParam(
                        user_id = id,
                        controller_permission_groups = resources
                    )
                )
            }

            // isSuperAdmin is set by grantAdminPermissions and cleared by resetSuperAdmin.
            val roleType = if (it.isSuperAdmin) {
                "super_admin"
            } else "limited_admin"
            val addRoleMembersObservable =
                dashboardRepository.addRoleMembers(it.serviceId, roleType, adminParams)
                    .subscribeOn(Schedulers.io())

            // The list is reloaded once the add call ends (doFinally), and that reload does
            // not show the spinner.
            val call = addRoleMembersObservable.transform().doFinally { loadAdmins(false) }

            call.execute { copy(postAdminRequest = it) }
        }
    }

    /**
     * Replaces the bean whose key equals item.key with a copy of item holding the chosen resource
     * as its only sub-resource, keeping list order, or appends that copy when no key matches.
     */
    fun updateResource(item: ResourceBean, resource: ControllerResource) {
        withState {
            val updateResource = arrayListOf<ResourceBean>()
            val newResource = item.copy(
                sub_resources = listOf(
                    SubResourceBean(
                        resource.name,
                        resource.type,
                        resource.unique_id,
                        resource.key
                    )
                )
            )
            var isUpdated = false
            it.userResources.forEach { resource ->
                if (resource.key == item.key) {
                    isUpdated = true
                    updateResource.add(newResource)
                } else {
                    updateResource.add(resource)
                }
            }
            if (!isUpdated) updateResource.add(newResource)

            // Flipping update makes the new state differ from the old one even when the list
            // compares equal, so observers are notified.
            setState {
                copy(userResources = updateResource, update = !update)
            }
        }
    }

    fun resetSuperAdmin() {
        setState {
            copy(isSuperAdmin = false)
        }
    }

    /**
     * Removes the member from the "limited_admin" role, then reloads without the spinner once the
     * call ends, whether it succeeded or failed.
     */
    fun removeAdmin(admin: HostDeviceAdminParam) {
        withState {
            if (it.deleteAdminRequest is Loading) return@withState
            val call = dashboardRepository.removeRoleMember(
                it.serviceId,
                "limited_admin",
                admin.user_id
            ).subscribeOn(Schedulers.io())
                .transform(

                ).doFinally {
                    loadAdmins(false)
                }
            call.execute { copy(deleteAdminRequest = it) }
        }
    }

    /**
     * Reloads with the spinner; this does nothing while a load is running.
     */
    fun refresh() {
        loadAdmins(true)
    }

    /**
     * Pairs with the registration in init, so the bus stops holding this view model.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any DeviceAdminInfoChangeEvent reloads without the spinner; with the default thread mode
     * this runs on the thread that posted the event.
     */
    @Subscribe
    fun onDeviceAdminInfoChange(event: DeviceAdminInfoChangeEvent) {
        loadAdmins(false)
    }

    /**
     * Lets Dagger build the view model with an initial state passed in at creation, while the
     * other constructor arguments are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(initialState: AdminViewState): HostDeviceAdminViewModel
    }

    companion object : MvRxViewModelFactory<HostDeviceAdminViewModel, AdminViewState> {

        /**
         * Returns the first character as a string, or null for a null or empty name.
         */
        private fun firstLetter(str: String?): String? {
            return if (str.isNullOrEmpty()) null else str.substring(0, 1)
        }

        /**
         * True only for a non-null string made entirely of ASCII letters, so null, digits, symbols
         * and non-Latin characters all count as non-letters.
         */
        private fun isAlphabetic(c: String?): Boolean {
            return if (c == null) {
                false
            } else {
                "[a-zA-Z]+".toRegex().matches(c)
            }
        }

        fun sortAdmins(data: List<HostDeviceAdminParam>): List<HostDeviceAdminParam> {
            // Owners first, then names whose pinyin starts with a non-letter, then by pinyin
            val adminComparator: kotlin.Comparator<HostDeviceAdminParam> =
                Comparator { o1, o2 ->
                    val firstAdminName = PinyinConverter.toPinyin(o1.user_full_name)
                    val secondAdminName = PinyinConverter.toPinyin(o2.user_full_name)

                    // The owner checks come first in either position. Otherwise a name whose
                    // pinyin starts with a non-letter sorts before one starting with a letter, so
                    // "8team" comes before "anna". Two names of the same kind compare as plain
                    // strings, which is case sensitive.
                    when {
                        o1.is_ulp_owner == true -> -1
                        o2.is_ulp_owner == true -> 1
                        isAlphabetic(
                            firstLetter(
                                firstAdminName
                            )
                        ) && !isAlphabetic(
                            firstLetter(
                                secondAdminName
                            )
                        ) -> 1
                        !isAlphabetic(
                            firstLetter(
                                firstAdminName
                            )
                        ) && isAlphabetic(
                            firstLetter(
                                secondAdminName
                            )
                        ) -> -1
                        else -> firstAdminName.compareTo(secondAdminName)
                    }
                }
            // Sorts in place, so data must be mutable at run time; the same list is returned.
            Collections.sort(data, adminComparator)
            return data
        }

        /**
         * Works only when the view model is requested from a HostDeviceAdminFragment, since other
         * contexts fail the casts; the fragment's viewModelFactory builds it with the given state.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: AdminViewState
        ): HostDeviceAdminViewModel {
            val fragment: HostDeviceAdminFragment =
                (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }

        /**
         * Delegates to the default initial state lookup.
         */
        override fun initialState(viewModelContext: ViewModelContext): AdminViewState? {
            return super.initialState(viewModelContext)
        }
    }
}
