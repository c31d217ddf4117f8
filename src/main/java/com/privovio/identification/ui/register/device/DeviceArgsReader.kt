/*
 * Reads launch options from a SelectDevicesFragment's arguments bundle, so callers never handle
 * the bundle keys themselves. It also returns the fragment as its DeviceView and looks up an
 * AccessApi through Router. Each getter works without a bundle: the boolean flags fall back to
 * false and the string getters return null.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import app.access.service.AccessApi
import app.core.router.Router

class DeviceArgsReader {

    /**
     * The same fragment instance is returned as the view, which compiles only because
     * SelectDevicesFragment is a DeviceView.
     */
    fun toDeviceView(activity: SelectDevicesFragment): DeviceView {
        return activity
    }

    fun getAccessService(context: Context): AccessApi {
        return Router.getService(AccessApi::class.java, "/singleton", context)
    }

    fun isFromLocal(activity: SelectDevicesFragment): Boolean {
        return activity.arguments?.getBoolean("FROM_LOCAL", false) ?: false
    }

    fun isFromAddVisitor(activity: SelectDevicesFragment): Boolean {
        return activity.arguments?.getBoolean("FROM_ADD_VISTOR", false) ?: false
    }

    fun getFromSource(activity: SelectDevicesFragment) : String? {
        return activity.arguments?.getString("EXTRA_IS_FROM")
    }

    fun isOnlyReturnNfcInfo(fragment: SelectDevicesFragment) : Boolean {
        // No default is passed here, but Bundle.getBoolean already yields false for an absent key;
        // the Elvis covers a null bundle.
        return fragment.arguments?.getBoolean("EXTRA_ONLY_RETURN_NFC_INFO") ?: false
    }

    fun getWorkerAvatar(activity: SelectDevicesFragment) : String? {
        return activity.arguments?.getString("EXTRA_WORKER_AVATAR")
    }

    fun getWorkerFirstName(activity: SelectDevicesFragment) : String? {
        return activity.arguments?.getString("EXTRA_WORKER_FIRST_NAME")
    }

    fun getWorkerId(activity: SelectDevicesFragment) : String? {
        return activity.arguments?.getString("EXTRA_WORKER_ID")
    }

    fun getWorkerLastName(activity: SelectDevicesFragment) : String? {
        return activity.arguments?.getString("EXTRA_WORKER_LAST_NAME")
    }
}
