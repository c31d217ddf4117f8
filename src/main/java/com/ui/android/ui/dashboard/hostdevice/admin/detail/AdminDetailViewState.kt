/*
 * Holds the admin detail screen's state: the host device, the admin being viewed, that admin's
 * resources and whether they are a super admin. It also holds two flags and the status of three
 * requests: change permission, delete admin and delete user.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceParamArguments
import com.privovio.data.models.device.ResourceBean

data class AdminDetailViewState(
    val hostDeviceInfo: HostDeviceParam? = null,
    val adminInfo: HostDeviceAdminParam? = null,
    val resources: List<ResourceBean> = emptyList(),
    val isSuperAdmin: Boolean = false,
    val update: Boolean = false,
    val finish: Boolean = false,
    val putPermissionRequest: Async<JsonResult<String>> = Uninitialized,
    val deleteAdminRequest: Async<JsonResult<String>> = Uninitialized,
    val deleteUserRequest: Async<JsonResult<String>> = Uninitialized
) : MvRxState {

    /**
     * Builds the first state from navigation arguments. It fills only the first four fields. If
     * adminInfo is null, the resource list is empty and isSuperAdmin is false. The two flags and
     * the three requests keep their defaults.
     */
    constructor(args: HostDeviceParamArguments): this(
        args.param,
        args.adminInfo,
        args.adminInfo?.resources ?: emptyList(),
        args.adminInfo?.isAdminBundle() ?: false
    )

}
