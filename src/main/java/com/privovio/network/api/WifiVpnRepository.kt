/*
 * Gathers the Wi-Fi, VPN, worker and IoT device calls of NetworkApi behind one repository with
 * field-injected dependencies. Many calls add scheduler() and errorCheck() before returning; the
 * rest hand back the raw api Observable, leaving threading and result checks to the caller. Host
 * device and IoT Wi-Fi lookups go through RxCache under keys that include the checked building id.
 * Per-Wi-Fi and per-VPN user lists use NetworkBoundResource over RxCache, and the worker's Wi-Fi
 * list uses NetworkBoundResource over WifiInfoDao. Writes that only need success are turned into
 * Completables with flatMapCompletable.
 */
package com.privovio.network.api

import android.text.TextUtils
import app.data.dao.WifiInfoDao
import app.cache.strategy.CacheStrategy
import app.data.resource.NetworkBoundResource
import app.data.resource.Resource
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.result.scheduler
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.network.AddUsersToChannelParam
import com.privovio.data.models.network.NetworkChannelCount
import com.privovio.data.models.network.UpdateUsersChannelParam
import com.privovio.data.models.network.UpdateUsersVpnParam
import com.privovio.data.models.network.UpdateUsersWifiParam
import com.privovio.data.models.network.UpdateVpnParam
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.VpnUser
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.network.WifiUser
import com.privovio.network.prefs.NetworkPrefs
import com.privovio.network.repository.models.AddIotDeviceParam
import com.privovio.network.repository.models.IotDevice
import com.privovio.network.repository.models.IotPPskDeviceBean
import com.privovio.network.repository.models.IotPPskInfoBean
import com.privovio.network.repository.models.IotWifi
import com.privovio.network.repository.models.UpdateIotDeviceParam
import com.zchu.rxcache.CacheTarget
import com.zchu.rxcache.RxCache
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class WifiVpnRepository {

    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: NetworkApi

    @Inject
    lateinit var networkStore: NetworkPrefs

    /**
     * loadWorkerWifis reads this table, and its saveCallResult clears and refills it.
     */
    @Inject
    lateinit var wifiInfoDao: WifiInfoDao

    /**
     * Its checkedBuildingId goes into the host device and IoT Wi-Fi cache keys, so each building
     * keeps separate cached data.
     */
    @Inject
    lateinit var locationPreference: LocationPreferences

    @Inject
    lateinit var accountManager: SessionManager

    /**
     * Raw api Observable, with no scheduler() or errorCheck() applied.
     */
    fun getVpnBeans(): Observable<JsonResult<List<VpnBean>>> {
        return api.getVpnList()
    }

    fun getIotDevices(wifiId: String, status: List<Int>?): Observable<List<IotDevice>> {
        // no status filter is sent when the list is null or empty
        val strStatus = if (status.isNullOrEmpty()) { null } else {
            // For status [1, 3] this yields "1,3".
            TextUtils.join(",", status)
        }
        // The literal 1 is passed through as the api's second argument; IotDeviceListMapper turns
        // a null page body into an empty list.
        return api.getIotDevices(wifiId, 1, strStatus).scheduler().errorCheck().map(IotDeviceListMapper)
    }

    /**
     * Key joins service_type and building id with no separator, e.g. "x" and "b7" give
     * "getHostDevicesxb7"; no scheduler() is applied here, unlike getIotWifi.
     */
    fun getHostDevices(service_type: String): Observable<JsonResult<List<HostDeviceParam>>> {
        return api.getHostDevices(service_type).errorCheck().compose(RxCache.getDefault().transformObservable("getHostDevices$service_type${locationPreference.checkedBuildingId}", HostDeviceListType().type, CacheStrategy.CacheAndRemote)).map(HostDeviceMapper)
    }

    fun getIotWifi(onlyRemote: Boolean = false): Observable<IotWifi> {
        val type = IotWifiType().type
        // One entry per building, e.g. building "b7" gives "iot_wifi_v2_b7"; changing this prefix
        // leaves entries under older keys unread.
        val cacheKey = "iot_wifi_v2_${locationPreference.checkedBuildingId}"
        val cacheStrategy = if (onlyRemote) CacheStrategy.OnlyRemote else CacheStrategy.CacheAndRemote
        // Only the "iot" Wi-Fi list is requested; IotWifiMapper emits its first entry or errors
        // when it is empty.
        return api.getIotWifis("iot").scheduler().errorCheck().compose(RxCache.getDefault().transformObservable(cacheKey, type, cacheStrategy)).map(IotWifiMapper)
    }

    fun getIotPPskDevices(wifiId: String): Observable<List<IotDevice>> {
        return api.getIotPpskDevices(wifiId).scheduler().errorCheck().map(IotPPskDeviceListMapper)
    }

    /**
     * Like getIotPPskInfo, this returns the checked JsonResult without unwrapping, so callers read
     * data themselves.
     */
    fun getIotPPskDevice(wifiId: String, keyId: String): Observable<JsonResult<IotPPskDeviceBean>> {
        return api.getPpskDevice(wifiId, keyId).scheduler().errorCheck()
    }

    fun getIotPPskInfo(wifiId: String): Observable<JsonResult<IotPPskInfoBean>> {
        return api.getIotPpskInfo(wifiId).scheduler().errorCheck()
    }

    /**
     * Defaults ask for page 1 with size Int.MAX_VALUE; the api takes size before current, so the
     * arguments are reordered here.
     */
    fun getVpns(current: Int = 1, size: Int = Int.MAX_VALUE, prefix: String = ""): Observable<JsonResult<List<VpnBean>>> {
        return api.getVpns(size, current, prefix)
    }

    fun updateVpn(wifiId: String, param: UpdateVpnParam): Observable<JsonResult<Void>> {
        return api.updateVpn(wifiId, param)
    }

    /**
     * Returns a plain JsonResult list from getManagedWifis, while getWifiInfoPage returns the
     * paged wrapper from getWifiList.
     */
    fun getWifiInfo(): Observable<JsonResult<List<WifiInfo>>> {
        return api.getManagedWifis()
    }

    fun getWifiInfoPage(): Observable<JsonPageResult<List<WifiInfo>>> {
        return api.getWifiList()
    }

    /**
     * Cached under "getWifiUserList" joined with the wifiId, so each Wi-Fi keeps its own cached
     * list.
     */
    fun getWifiUsers(wifiId: String): Observable<Resource<List<WifiUser>>> {
        // saveCallResult and loadFromDb share the key "getWifiUserList" + wifiId, so what one
        // writes the other reads back.
        return object : NetworkBoundResource<List<WifiUser>, JsonPageResult<List<WifiUser>>>() {
            override fun createCall(): Observable<JsonPageResult<List<WifiUser>>> {
                return api.getWifiUsers(wifiId, Int.MAX_VALUE, 1).scheduler().errorCheck()
            }

            override fun processResponse(response: JsonPageResult<List<WifiUser>>?): List<WifiUser>? {
                return response?.data
            }

            override fun saveCallResult(data: List<WifiUser>?) {
                // Stored in memory and on disk under the key loadFromDb reads.
                RxCache.getDefault().save("getWifiUserList$wifiId", data, CacheTarget.MemoryAndDisk)
            }

            override fun shouldFetch(data: List<WifiUser>?): Boolean {
                // Returns true for an empty list as well as null, so an empty cached list is
                // handled like none.
                return data == null || data.isEmpty()
            }

            override fun loadFromDb(): List<WifiUser>? {
                // The token's type tells the cache which generic list type to rebuild.
                return RxCache.getDefault().load<List<WifiUser>>("getWifiUserList$wifiId", WifiUserListToken().type)
            }

        }.asObservable()
    }

    /**
     * Same caching pattern as getWifiUsers, under "getVpnUserList" joined with the vpnId, so each
     * VPN keeps its own cached list.
     */
    fun getVpnUsers(vpnId: String): Observable<Resource<List<VpnUser>>> {
        return object : NetworkBoundResource<List<VpnUser>, JsonPageResult<List<VpnUser>>>() {
            override fun createCall(): Observable<JsonPageResult<List<VpnUser>>> {
                return api.getVpnUsers(vpnId, Int.MAX_VALUE, 1).scheduler().errorCheck()
            }

            override fun processResponse(response: JsonPageResult<List<VpnUser>>?): List<VpnUser>? {
                return response?.data
            }

            override fun saveCallResult(data: List<VpnUser>?) {
                RxCache.getDefault().save("getVpnUserList$vpnId", data, CacheTarget.MemoryAndDisk)
            }

            override fun shouldFetch(data: List<VpnUser>?): Boolean {
                // As in getWifiUsers, an empty cached list counts the same as no list.
                return data == null || data.isEmpty()
            }

            override fun loadFromDb(): List<VpnUser>? {
                return RxCache.getDefault().load<List<VpnUser>>("getVpnUserList$vpnId", VpnUserListType().type)
            }

        }.asObservable()
    }

    fun updateVpnUsers(vpnId: String, users: List<AddUsersToChannelParam>): Observable<JsonResult<Void>> {
        return api.addVpnUsers(vpnId, users)
    }

    /**
     * Same api call as updateWifiUsers; here the first argument is a Wi-Fi id, there a channel id.
     */
    fun addUsersToChannel(wifiId: String, param: List<AddUsersToChannelParam>): Observable<JsonResult<String>> {
        return api.updateChannelUsers(wifiId, param)
    }

    fun deleteUsersToChannel(wifiId: String, param: List<AddUsersToChannelParam>): Observable<JsonResult<String>> {
        return api.deleteWifiUsers(wifiId, param)
    }

    /**
     * The middle AddIotDeviceParam value is sent as an empty string; errors from the call or
     * errorCheck reach the Completable as onError.
     */
    fun addIotDevice(wifiId: String, name: String, mac: String): Completable {
        return this.api.addIotDevice(wifiId, AddIotDeviceParam(name, "", mac)).scheduler().errorCheck().flatMapCompletable(AddDeviceCompleter)
    }

    /**
     * Only name is set, so other UpdateIotDeviceParam fields keep their defaults; setDeviceEnabled
     * uses the same endpoint with only enable set.
     */
    fun renameIotDevice(deviceId: String, name: String): Completable {
        return this.api.updateIotDevice(deviceId, UpdateIotDeviceParam(name = name)).scheduler().errorCheck().flatMapCompletable(VoidResultCompleterAlt)
    }

    /**
     * Unlike renameIotDevice, this sends the caller's whole param to the PPSK update call and
     * keeps the checked JsonResult instead of a Completable.
     */
    fun updateIotDevice(deviceId: String, param: UpdateIotDeviceParam): Observable<JsonResult<Any>> {
        return this.api.updateIotPpskDevice(deviceId, param).scheduler().errorCheck()
    }

    fun setDeviceEnabled(deviceId: String, enabled: Boolean): Completable {
        return this.api.updateIotDevice(deviceId, UpdateIotDeviceParam(enable = enabled)).scheduler().errorCheck().flatMapCompletable(VoidResultCompleter)
    }

    fun deleteIotDevice(deviceId: String): Completable {
        return this.api.deleteIotDevice(deviceId).scheduler().errorCheck().flatMapCompletable(DeleteDeviceCompleter)
    }

    /**
     * Uses the PPSK delete call, while deleteIotDevice uses the plain device delete and completes
     * without a body.
     */
    fun unbindIotDevice(deviceId: String): Observable<JsonResult<Any>> {
        return this.api.deleteIotPpskDevice(deviceId).scheduler().errorCheck()
    }

    /**
     * This and the worker and channel calls up to updateUsersChannel return the api Observable as
     * is, with no scheduler() or errorCheck().
     */
    fun getChannelCounts(wifiId: String): Observable<JsonResult<List<NetworkChannelCount>>> {
        return this.api.getChannelCounts(wifiId)
    }

    fun getVpnsForUser(userId: String): Observable<JsonResult<List<VpnBean>>> {
        return this.api.getWorkerVpns(userId)
    }

    fun getWifisForUser(userId: String): Observable<JsonResult<List<WifiInfo>>> {
        return this.api.getWorkerWifiSites(userId)
    }

    fun updateWifiUsers(channelId: String, param: List<AddUsersToChannelParam>): Observable<JsonResult<String>> {
        return this.api.updateChannelUsers(channelId, param)
    }

    fun updateUserVpns(workerId: String, param: UpdateUsersVpnParam): Observable<JsonResult<String>> {
        return this.api.updateUserVpns(workerId, param)
    }

    fun updateWorkerWifis(workerId: String, param: UpdateUsersWifiParam): Observable<JsonResult<String>> {
        return this.api.updateWorkerWifiSites(workerId, param)
    }

    fun updateUsersChannel(param: UpdateUsersChannelParam): Observable<JsonResult<String>> {
        return this.api.updateWorkerChannel(param)
    }

    /**
     * The workerId default comes from accountManager.getWorkerId2(), or "" when that is null, and
     * is evaluated again at each call.
     */
    fun loadWorkerWifis(workerId: String = accountManager.getWorkerId2() ?: "", alwaysRefresh: Boolean = true): Observable<Resource<List<WifiInfo>>> {
        return object : NetworkBoundResource<List<WifiInfo>, JsonResult<List<WifiInfo>>>() {
            override fun processResponse(response: JsonResult<List<WifiInfo>>?): List<WifiInfo> {
                // Never null: a missing response or data becomes an empty list.
                return response?.data ?: emptyList()
            }

            override fun createCall(): Observable<JsonResult<List<WifiInfo>>> {
                return api.getWorkerWifis(workerId).scheduler().errorCheck()
            }

            override fun shouldFetch(data: List<WifiInfo>?): Boolean {
                // True for an empty table as well as a missing one.
                return data == null || data.isEmpty()
            }

            override fun saveCallResult(data: List<WifiInfo>?) {
                // Clearing first leaves exactly the latest rows rather than merging with older
                // ones; with null data the table stays empty.
                wifiInfoDao.deleteAll()
                if (data != null) {
                    wifiInfoDao.insertAll(data)
                }
            }

            /**
             * Returns the caller's flag, true by default.
             */
            override fun isAlwaysRefresh(): Boolean {
                return alwaysRefresh
            }

            override fun loadFromDb(): List<WifiInfo> {
                return wifiInfoDao.queryAll()
            }
        }.asObservable()
    }

    /**
     * Approve and deny both complete through their completer after errorCheck, and any error
     * arrives as onError.
     */
    fun approveIotDevice(deviceId: String): Completable {
        return api.approveIotDevice(deviceId).scheduler().errorCheck().flatMapCompletable(ApproveDeviceCompleter)
    }

    fun denyIotDevice(deviceId: String): Completable {
        return api.denyIotDevice(deviceId).scheduler().errorCheck().flatMapCompletable(DenyDeviceCompleter)
    }

}
