/*
 * Implements the map module's MapRepository by delegation. Every floor call is forwarded unchanged
 * to the ArMapRemoteRepository taken from the bridge component for the given context. The
 * ConfigStore from that same component is exposed through getNetworkManager, and door icons are
 * resolved locally from DoorResources.
 */
package com.ui.bridgeimpl.armap

import android.content.Context
import app.core.common.config.ConfigStore
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.bean.data.Door
import com.ui.armap.bean.data.DoorDevices
import com.ui.armap.door.MapRepository
import com.ui.bridgeimpl.di.BridgeComponentFactory
import com.privovio.basebusiness.helpers.DoorResources
import io.reactivex.Observable

class ArMapRepositoryImpl(context: Context) : MapRepository {
    private val armapRepository: ArMapRemoteRepository

    private val networkManager: ConfigStore

    override fun getNetworkManager(): ConfigStore = networkManager

    /**
     * Both fields are filled from the component looked up for this context, with one lookup per
     * field, so later calls reuse the same instances.
     */
    init {
        armapRepository = BridgeComponentFactory.getComponent(context).getMapComponent()
        networkManager = BridgeComponentFactory.getComponent(context).getNetworkManager()
    }

    override fun getFloorDevices(floorId: String): Observable<List<DoorDevices>> {
        return armapRepository.getFloorDevices(floorId)
    }

    override fun getFloorDoors(floorId: String, fromCache: Boolean): Observable<List<Door>> {
        // fromCache is forwarded exactly as the caller gives it.
        return armapRepository.getFloorDoors(floorId, fromCache)
    }

    override fun getFloorMap(floorId: String): Observable<MapModel> {
        return armapRepository.getFloorMap(floorId)
    }

    /**
     * Passes the type straight to DoorResources.getDoorIcon26, including null, and returns the
     * resource id it gives.
     */
    override fun getIconResByType(type: String?): Int {
        return DoorResources.getDoorIcon26(type)
    }

    override fun putFloorMap(floorId: String, mapModel: MapModel): Observable<MapModel> {
        return armapRepository.putFloorMap(floorId, mapModel)
    }
}
