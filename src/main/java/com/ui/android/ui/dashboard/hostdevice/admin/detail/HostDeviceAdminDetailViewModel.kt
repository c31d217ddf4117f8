/*
 * Backs a screen that edits one user's admin role on a host device. It holds the admin's
 * controller choices in MvRx state and turns a save into role requests on DashboardRepository. At
 * construction it takes a snapshot of two lookups from the initial state: the
 * controller-plus-sub-resource key to unique id map, and the ids the admin held at first. Later
 * saves compare against that snapshot. buildResourceList and selectResource edit the resources
 * list, and saveAdminChanges either sends one update, removes the old role and then adds the new
 * one, or just sets finish. Request progress is written back into Async fields of the state.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.android.api.DashboardRepository
import com.ui.uid.manager.R
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.result.asAsync
import com.privovio.data.models.device.AddDeviceAdminParam
import com.privovio.data.models.device.ControllerResource
import com.privovio.data.models.device.ResourceBean
import com.privovio.data.models.device.SubResourceBean
import io.reactivex.schedulers.Schedulers

class HostDeviceAdminDetailViewModel constructor(
    initialState: AdminDetailViewState,
    private val dashboardRepository: DashboardRepository,
    private val context: Context
) : BaseViewModel<AdminDetailViewState>(initialState) {

    /**
     * Maps a controller key joined to a sub-resource key (for example "lock" + "admin" gives
     * "lockadmin") to that sub-resource's unique id, so the resources list can be turned into
     * permission group ids.
     */
    private val controllerResourceKeyToUniqueMap = mutableMapOf<String, String>()
    /**
     * Holds the unique id of the first sub-resource of each initial resource; saveAdminChanges
     * compares the new selection against these ids to decide whether anything changed.
     */
    private val originalAdmins = mutableListOf<String>()
    /**
     * Reads only the state at construction, so later changes to hostDeviceInfo or resources do not
     * refresh either lookup.
     */
    private fun initMappings() {
        withState {
            it.hostDeviceInfo?.controllers?.forEach { controller ->
                controller.sub_resources?.forEach { subResource ->
                    controllerResourceKeyToUniqueMap[controller.key + subResource.key] =
                        subResource.unique_id
                }
            }

            //init original admins
            it.resources.forEach { resource ->
                if (!resource.sub_resources.isNullOrEmpty())
                    originalAdmins.add(resource.sub_resources[0].unique_id)
            }
        }
    }

    /**
     * initMappings must run here, before any save, because both lookups start empty.
     */
    init {
        logStateChanges()
        initMappings()
    }

    companion object HostDeviceAdminDetailViewModelFactory :
        MvRxViewModelFactory<HostDeviceAdminDetailViewModel, AdminDetailViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: AdminDetailViewState
        ): HostDeviceAdminDetailViewModel {
            // Hands creation to the fragment's viewModelFactory, which supplies the repository and
            // context; this needs a fragment context, since the cast throws otherwise.
            return (viewModelContext as FragmentViewModelContext).fragment<HostDeviceAdminDetailFragment>().viewModelFactory.create(
                state
            )
        }

    }

    /**
     * Rebuilds resources from scratch as one entry per installed controller other than "access".
     * Each entry holds that controller's "admin" sub-resource or, if it has none, a placeholder
     * named by the admin_controller_permission_none string.
     */
    fun buildResourceList() {
        val newResources = mutableListOf<ResourceBean>()
        withState { state ->
            state.hostDeviceInfo?.controllers?.filter { controller -> controller.key != "access" && controller.is_installed }
                ?.forEach { controller ->
                    (controller.sub_resources?.find { subResource -> subResource.key == "admin" }
                        ?: ControllerResource(
                            context.getString(R.string.admin_controller_permission_none),
                            "", "none", ""
                        ))
                        .let {
                            // Each entry holds exactly one sub-resource, which the save paths rely
                            // on when they read index 0.
                            newResources.add(
                                ResourceBean(
                                    controller.key ?: "", listOf(
                                        SubResourceBean(
                                            it.name, it.type, it.unique_id, it.key
                                        )
                                    )
                                )
                            )
                        }

                }
            // Super admin is chosen: the rebuilt list goes with it.
            setState { copy(resources = newResources, update = true, isSuperAdmin = true) }
        }
    }

    /**
     * Sets the chosen sub-resource for one controller, matched by item.key. With resources [A, B]
     * and item B the result is [A, B'], and with item C it is [A, B, C'], so order is kept and a
     * new controller goes last.
     */
    fun selectResource(item: ResourceBean, resource: ControllerResource) {
        withState { state ->
            val newResources = mutableListOf<ResourceBean>()
            val newItem = item.copy(
                sub_resources = listOf(
                    SubResourceBean(
                        resource.name,
                        resource.type,
                        resource.unique_id,
                        resource.key
                    )
                )
            )

            var hasUpdated = false
            state.resources.forEach {
                if (it.key == item.key) {
                    hasUpdated = true
                    newResources.add(newItem)
                } else
                    newResources.add(it)
            }
            if(!hasUpdated){
                newResources.add(newItem)
            }

            setState {
                copy(
                    resources = newResources
                )
            }
        }
    }

    /**
     * Clears the flags that buildResourceList sets, so a later save treats the chosen role as
     * limited unless buildResourceList runs again.
     */
    fun resetState() {
        setState { copy(update = false, isSuperAdmin = false) }
    }

    /**
     * Adds the user to the role chosen by isSuperAdmin, with permission group ids taken from
     * resources. It is called only from deleteAdmin once the old role is removed, and it reports
     * into putPermissionRequest, the same field the limited-admin update uses.
     */
    private fun postAdmin(){

        withState { state ->

            val controllerResources = mutableListOf<String>()

            state.resources.forEach forEach@{ resource ->
                if (resource.sub_resources.isNullOrEmpty())
                    return@forEach
                // An entry whose controller and sub-resource keys form no known pair adds nothing,
                // so this list can be shorter than resources.
                val id = controllerResourceKeyToUniqueMap[resource.key + resource.sub_resources[0].key]
                if (id != null)
                    controllerResources.add(id)
            }

            val service = state.hostDeviceInfo?.service?.unique_id ?: ""
            val userId = state.adminInfo?.user_id ?: ""

            val newState =
                if (state.isSuperAdmin) "super_admin" else "limited_admin"

            val asyncAction = dashboardRepository.addRoleMembers(
                serviceId = service, roleType = newState, param = mutableListOf(
                    AddDeviceAdminParam(
                        user_id = userId, controller_permission_groups = controllerResources
                    )
                )
            ).subscribeOn(Schedulers.io())

            asAsync(asyncAction).execute {
                copy(putPermissionRequest = it)
            }
        }

    }

    private fun deleteAdmin() {

        // A removal already in flight makes a second call do nothing, so the role is not removed
        // twice.
        withState { state ->
            if (state.deleteAdminRequest is Loading) {
                return@withState
            }

            val service = state.hostDeviceInfo?.service?.unique_id ?: ""
            val userId = state.adminInfo?.user_id ?: ""
            // The old role comes from the stored admin info, not from isSuperAdmin, because
            // isSuperAdmin already holds the new choice when saveAdminChanges sends control here.
            val oldState = if (state.adminInfo?.isAdminBundle() == true)
                "super_admin" else "limited_admin"

            val asyncAction = dashboardRepository.removeRoleMember(
                serviceId = service, roleType = oldState, userId = userId
            ).subscribeOn(Schedulers.io())

            // The new role is added only after the old one is removed. A failed removal never
            // reaches postAdmin, and putPermissionRequest tracks the add request.
            asAsync(asyncAction).doOnComplete {
                postAdmin()
            }.execute {
                copy(deleteAdminRequest = it)
            }
        }
    }

    /**
     * When the role is unchanged, it builds the selected permission group ids the same way
     * postAdmin does and sends an update only if they differ from originalAdmins.
     */
    fun saveAdminChanges() {

        withState { state ->
            //admin type changed: remove the old role first, then add the new one
            if ((state.adminInfo?.isAdminBundle() ?: false) != state.isSuperAdmin) {
                deleteAdmin()
                return@withState
            }

            //from limited admin to limited admin
            val controllerResources = mutableListOf<String>()

            state.resources.forEach forEach@{ resource ->
                if (resource.sub_resources.isNullOrEmpty())
                    return@forEach
                val id = controllerResourceKeyToUniqueMap[resource.key + resource.sub_resources[0].key]
                if (id != null)
                    controllerResources.add(id)
            }

            // Is true when any selected id was not held at first. Originals [x, y] and selection
            // [x, z] intersect in {x}, size 1 against 2, so this is true; selection [y, x]
            // intersects fully and gives false.
            val added = controllerResources
                .intersect(originalAdmins).size != controllerResources.size

            // A count change or a new id triggers the update, while a mere reordering of the same
            // ids falls to the else branch.
            if ((controllerResources.isEmpty() && originalAdmins.isNotEmpty())
                || controllerResources.size != originalAdmins.size || added
            ) {
                val service = state.hostDeviceInfo?.service?.unique_id ?: ""
                val userId = state.adminInfo?.user_id ?: ""

                val asyncAction = dashboardRepository.updateRoleMember(
                    serviceId = service, roleType = "limited_admin", user_id = userId,
                    param = AddDeviceAdminParam(
                        controller_permission_groups = controllerResources
                    )
                ).subscribeOn(Schedulers.io())

                asAsync(asyncAction).execute {
                    copy(putPermissionRequest = it)
                }
            } else {
                // Nothing changed, so no request is made and the sheet closes.
                setState { copy(finish = true) }
            }

        }
    }

    /**
     * Removes the user's current role outright, choosing the role the same way deleteAdmin does.
     * Progress goes into deleteUserRequest and nothing is added afterwards; a request already in
     * flight makes the call a no-op.
     */
    fun removeAdmin() {

        withState { state ->

            if (state.deleteUserRequest is Loading)
                return@withState

            val service = state.hostDeviceInfo?.service?.unique_id ?: ""
            val userId = state.adminInfo?.user_id ?: ""
            val oldState = if (state.adminInfo?.isAdminBundle() == true)
                "super_admin" else "limited_admin"

            val asyncAction = dashboardRepository.removeRoleMember(
                serviceId = service, roleType = oldState, userId = userId
            ).subscribeOn(Schedulers.io())

            asAsync(asyncAction).execute {
                copy(deleteUserRequest = it)
            }

        }
    }

    /**
     * Takes only the state, so whatever implements it supplies the repository and context; the
     * companion factory reaches create through the fragment's viewModelFactory.
     */
    interface HostDeviceAdminDetailViewModelAssistedFactory {
        fun create(state: AdminDetailViewState): HostDeviceAdminDetailViewModel
    }

}
