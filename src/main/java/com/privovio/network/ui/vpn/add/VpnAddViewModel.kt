/*
 * Loads VPN and Wi-Fi lists for the add screen when the view model is created, on refresh and on
 * search. In each fetch, the map step drops entries whose ids are in the state's default lists and
 * saves the rest with setState. Execute then hands the unfiltered list to a reducer, which records
 * it as that request's Async. That Async also acts as a guard, so a request of the same kind is
 * skipped while one is Loading. Selection works by setting isChecked on the listed items and then
 * flipping the update flag.
 */
package com.privovio.network.ui.vpn.add

import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.scheduler
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.network.api.WifiVpnRepository
import java.util.Locale

class VpnAddViewModel(
    state: AddVpnViewState,
    private val networkRepository: WifiVpnRepository
) : BaseViewModel<AddVpnViewState>(state) {

    init {
        logStateChanges()
        observeState()
    }

    /**
     * Reads the current state once. Both loads run when isVpn and isWifi are both true, and
     * neither runs when both are false.
     */
    private fun observeState() = withState {
        if (it.isVpn) loadVpns(it)
        if (it.isWifi) loadWifis(it)
    }

    private fun loadVpns(it: AddVpnViewState) {
        // Returns early while an earlier load is still in flight, so repeated refresh calls do not
        // start overlapping fetches.
        if (it.vpnRequest is Loading) return
        networkRepository.getVpns()
                .scheduler()
                .map { vpns ->
                    val allVpns = vpns.data ?: emptyList()
                    // Default ids come from the state captured when the load began, not when the
                    // response arrives. Example: fetched ids 1, 2, 3 with default ids [2] give
                    // allVPNs [1, 3], while vpnRequest receives all three.
                    val defaultIds = it.defaultVPNs.map { vpn -> vpn.id }
                    val mutableMaps = allVpns.filter { vpn -> !defaultIds.contains(vpn.id) }
                    setState { copy(allVPNs = mutableMaps) }
                    allVpns
                }
                .execute(VpnListReducer::reduceVpns)
    }

    private fun loadWifis(it: AddVpnViewState) {
        if (it.wifiRequest is Loading) return
        networkRepository.getWifiInfoPage()
                .scheduler()
                .map { wifis ->
                    val allWifis = wifis.data ?: emptyList()
                    // Excludes Wi-Fi entries the same way as VPNs, using defaultWIFIs, and stores
                    // the result in allWIFIs.
                    val defaultIds = it.defaultWIFIs.map { wifi -> wifi.id }
                    val mutableMaps = allWifis.filter { wifi -> !defaultIds.contains(wifi.id) }
                    setState { copy(allWIFIs = mutableMaps) }
                    allWifis
                }
                .execute(WifiListReducer::reduceWifis)
    }

    fun clearVpnList() = setState(ClearVpnSelection)

    fun refresh() = observeState()

    fun search(query: String) = withState {
        if (it.isVpn) {
            searchVpns(query, it)
        }
        if (it.isWifi) {
            searchWifis(query, it)
        }
    }

    fun searchVpns(query: String, it: AddVpnViewState) {
        if (it.vpnSearchRequest is Loading) return
        // Unlike Wi-Fi search, VPN matching happens in the repository through the trimmed prefix,
        // and the results are stored in searchVPNs without the defaults.
        networkRepository.getVpns(prefix = query.trim())
                .scheduler()
                .map { vpns ->
                    val allVpns = vpns.data ?: emptyList()
                    val defaultIds = it.defaultVPNs.map { vpn -> vpn.id }
                    val mutableMaps = allVpns.filter { vpn -> !defaultIds.contains(vpn.id) }
                    setState { copy(searchVPNs = mutableMaps) }
                    allVpns
                }
                .execute(SearchVpnsReducer::reduceSearchVpns)
    }

    fun searchWifis(query: String, it: AddVpnViewState) {
        if (it.wifiSearchRequest is Loading) return
        // Splitting the trimmed query on runs of spaces keeps empty terms out, so only a blank
        // query matches every site name.
        val querys = query.trim().split(Regex(" +")).map { query ->
            query.uppercase(Locale.getDefault())
        }
        networkRepository.getWifiInfoPage()
                .scheduler()
                .map { wifis ->
                    val allWifis = wifis.data ?: emptyList()
                    val defaultIds = it.defaultWIFIs.map { wifi -> wifi.id }
                    val mutableMaps = allWifis.filter { wifi -> !defaultIds.contains(wifi.id) }
                    // Keeps a network when its upper-cased site name contains any of the terms, so
                    // the terms are joined by OR. Example: the query "cafe home" gives the terms
                    // CAFE and HOME, and the site "Home Office" matches.
                    val count = mutableMaps.filter { wifi ->
                        querys.any { query ->
                            wifi.siteName.uppercase(Locale.getDefault()).contains(query)
                        }
                    }
                    setState { copy(searchWIFIs = count) }
                    allWifis
                }
                .execute(SearchWifisReducer::reduceSearchWifis)
    }

    /**
     * Updates the first item with a matching id in allVPNs and, separately, in searchVPNs. If the
     * id is in neither list nothing is marked, but the flag is still flipped.
     */
    fun setVpnChecked(vpn: VpnBean, checked: Boolean) = withState {
        it.allVPNs.find { item ->
            item.id == vpn.id
        }?.isChecked = checked

        it.searchVPNs.find { item ->
            item.id == vpn.id
        }?.isChecked = checked

        setState(ToggleVpnSelectionFlag)
    }

    fun setWifiChecked(wifiInfo: WifiInfo, checked: Boolean) = withState {
        it.allWIFIs.find { item ->
            item.id == wifiInfo.id
        }?.isChecked = checked

        it.searchWIFIs.find { item ->
            item.id == wifiInfo.id
        }?.isChecked = checked

        setState(ToggleWifiSelectionFlag)
    }

    /**
     * Creates instances through Dagger, using the creator map that VpnAddFactoryStateMapper
     * returns for the application.
     */
    companion object VpnAddViewModelFactory: DaggerMvRxViewModelFactory<VpnAddViewModel, AddVpnViewState>(
        VpnAddViewModel::class.java,
        VpnAddFactoryStateMapper
    )
}
