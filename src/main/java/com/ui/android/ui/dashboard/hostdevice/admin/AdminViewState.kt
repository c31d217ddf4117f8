/*
 * Holds the immutable admin-screen state for one host device: its info, controllers, resources,
 * workers, flags, the admin list and three async request slots. The reducer classes copy this
 * state to make each new one. All three request slots start as Uninitialized.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.ControllerBean
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceParamArguments
import com.privovio.data.models.device.ResourceBean
import com.privovio.data.models.user.SimpleWorkerInfo

// state
data class AdminViewState(
    val hostDeviceInfo: HostDeviceParam? = null,
    val serviceId: String = "",
    val controllers: List<ControllerBean> = listOf(),
    val userResources: List<ResourceBean> = listOf(),
    val workers: List<SimpleWorkerInfo> = listOf(),
    val showLoading: Boolean = false,
    val update: Boolean = false,
    val isSuperAdmin: Boolean = false,
    val adminRequest: Async<List<HostDeviceAdminParam>> = Uninitialized,
    val hostDeviceAdmins: List<HostDeviceAdminParam> = listOf(),
    val postAdminRequest: Async<JsonResult<String>> = Uninitialized,
    val deleteAdminRequest: Async<JsonResult<String>> = Uninitialized,
) : MvRxState {
    /**
     * Builds the first state from the arguments object. serviceId falls back to empty when the
     * device has no service, and every field not set here keeps its default.
     */
    constructor(args: HostDeviceParamArguments) : this(
        hostDeviceInfo = args.param,
        serviceId = args.param.service?.unique_id ?: "",
        controllers = args.param.controllers,
    )
}
