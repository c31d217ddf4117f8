/*
 * View contract that MapActivity implements: loading, no-network, error, empty and map states, the
 * setup doors and devices for the map, and a save callback whose flag says whether to close
 * afterwards.
 */
package com.ui.armap.ui.map;

import app.resources.LifecycleMarker;

import com.ui.armap.bean.ar.MapModel;
import com.ui.armap.bean.data.Door;
import com.ui.armap.bean.data.DoorDevices;

import java.util.List;

public interface MapView extends LifecycleMarker {

    void setLoading(boolean isLoading);

    void showNoNetwork();

    void showProgress();

    void showRequestError();

    void showEmpty();

    void showMap(MapModel mapModel);

    void setSetupDevices(List<DoorDevices> setupDevices);

    void setSetupDoors(List<Door> doors);

    void onSaved(boolean isBackward);
}
