/*
 * Serves the WiFi and VPN calls of ZalbeNexApi by forwarding each one to the WifiVpnRepository
 * taken from the network component for the given context. Reads and updates pass the repository's
 * Observables through unchanged. The IoT availability check instead reduces the IoT WiFi response
 * to a Boolean.
 */
package com.privovio.network.service

import android.content.Context
import app.data.resource.Resource
import app.zalbenex.ZalbeNexApi
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.network.UpdateUsersVpnParam
import com.privovio.data.models.network.UpdateUsersWifiParam
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponentProvider
import io.reactivex.Observable

class NetworkService(val context: Context) : ZalbeNexApi {
    /**
     * It is resolved once when the service is built, so every call goes through this single
     * repository reference from NetworkComponentProvider.
     */
    private val networkRepository: WifiVpnRepository = NetworkComponentProvider.getComponent(context).networkApi

    override fun getWifiListOb(): Observable<JsonPageResult<List<WifiInfo>>> {
        return networkRepository.getWifiInfoPage()
    }

    override fun getAllVpnListOb(): Observable<JsonResult<List<VpnBean>>> {
        return networkRepository.getVpnBeans()
    }

    override fun getWifiSitesOb(workerId: String): Observable<JsonResult<List<WifiInfo>>?> {
        // The cast adapts the repository's type to the nullable result type that ZalbeNexApi
        // declares for this method.
        return networkRepository.getWifisForUser(workerId) as Observable<JsonResult<List<WifiInfo>>?>
    }

    override fun getUserVpnListOb(workerId: String): Observable<JsonResult<List<VpnBean>>?> {
        return networkRepository.getVpnsForUser(workerId) as Observable<JsonResult<List<VpnBean>>?>
    }

    override fun updateUserVpns(workerId: String, param: UpdateUsersVpnParam): Observable<JsonResult<String>> {
        return networkRepository.updateUserVpns(workerId, param)
    }

    override fun updateUserWIFIs(workerId: String, param: UpdateUsersWifiParam): Observable<JsonResult<String>> {
        return networkRepository.updateWorkerWifis(workerId, param)
    }

    // Any IoT WiFi response means available; an error means unavailable
    override fun isIotWiFIAvailable(iot: Boolean): Observable<Boolean> {
        // Order matters: onErrorReturn after map catches both repository errors and mapping errors, so every
        // failure reads as unavailable.
        return networkRepository.getIotWifi(iot).map(IotWifiToTrue)
            .onErrorReturn(ErrorToFalse)
    }

    /**
     * This overload of getWifiListOb takes a worker id and returns Resource-wrapped lists rather
     * than a paged JsonPageResult. It is not part of ZalbeNexApi, because it has no override.
     */
    fun  getWifiListOb(workerId: String): Observable<Resource<List<WifiInfo>>> {
        return networkRepository.loadWorkerWifis(workerId) ;
    }


}
