/*
 * Gives callers one entry point to DashboardApi: each method passes its arguments unchanged to the
 * injected api and returns the same Observable, so the request starts only when the caller
 * subscribes.
 */
package com.ui.android.api

import com.privovio.data.models.device.AddDeviceAdminParam
import com.privovio.data.models.device.HostDeviceDeleteParam
import com.privovio.data.models.device.HostDeviceUpgradeParam
import javax.inject.Inject

class DashboardRepository {
    
    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException, so
     * every method below needs injection done first.
     */
    @Inject
    lateinit var api: DashboardApi
    
    /**
     * Always sends confirm_delete = true, so callers cannot send an unconfirmed delete through
     * this method.
     */
    fun deleteAgent(deviceId: String, param: HostDeviceDeleteParam) = api.deleteAgent(deviceId, param, true)

    fun removeRoleMember(
        serviceId: String,
        roleType: String,
        userId: String
    ) = api.removeRoleMember(serviceId, roleType, userId)

    fun getAnnouncements() = api.getAnnouncements()

    fun getRoleMembers(serviceId: String, roleType: String) = api.getRoleMembers(serviceId, roleType)
    
    fun getDevicesByServiceTypes(serviceType: String) = api.getDevicesByServiceTypes(serviceType)

    fun getLastUpgradeVersion(deviceId: String, deviceType: String) = api.getLastUpgradeVersion(deviceId, deviceType)

    fun getSiteUserCount(siteId: String, startDate: String, endDate: String) = api.getSiteUserCount(siteId, startDate, endDate)

    fun addRoleMembers(serviceId: String, roleType: String, param: MutableList<AddDeviceAdminParam>) = api.addRoleMembers(serviceId, roleType, param)

    fun updateRoleMember(serviceId: String, roleType: String, user_id: String, param: AddDeviceAdminParam) = api.updateRoleMember(serviceId, roleType, user_id, param)

    fun installUpgradeVersion(param: HostDeviceUpgradeParam) = api.installUpgradeVersion(param)
}
