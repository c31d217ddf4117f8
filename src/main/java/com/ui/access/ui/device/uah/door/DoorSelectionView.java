package com.ui.access.ui.device.uah.door;

import app.resources.LifecycleMarker;
import com.privovio.data.models.da.Door;

import java.util.List;

/**
 * Screen contract for door selection; showProgress is called before each floor load.
 */
public interface DoorSelectionView extends LifecycleMarker {
    void showDoors(List<Door> doors);

    void showDoor(Door door);

    void showProgress();

    void showEmpty();

    void showNoPermission();
}
