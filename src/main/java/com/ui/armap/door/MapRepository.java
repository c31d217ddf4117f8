/*
 * Contract for floor data sources: the devices, doors and map model of a floor come as RxJava
 * Observables, a map can be written back, and device types map to icon resources.
 */
package com.ui.armap.door;

import com.ui.armap.bean.ar.MapModel;
import com.ui.armap.bean.data.Door;
import com.ui.armap.bean.data.DoorDevices;

import java.util.List;

import app.core.common.config.ConfigStore;
import io.reactivex.Observable;

public interface MapRepository {

    ConfigStore getNetworkManager();

    Observable<List<DoorDevices>> getFloorDevices(String floorId);

    Observable<List<Door>> getFloorDoors(String floorId, boolean update);

    Observable<MapModel> getFloorMap(String floorId);

    Observable<MapModel> putFloorMap(String floorId, MapModel mapInfo);

    int getIconResByType(String type);

}
