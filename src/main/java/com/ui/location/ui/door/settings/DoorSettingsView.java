/*
 * Callbacks through which the presenter updates the door-settings screen: loaders, the guard list,
 * delete errors, and name, type and delete results.
 */
package com.ui.location.ui.door.settings;

import app.resources.LifecycleMarker;

import com.privovio.data.models.building.DoorGuard;

import java.util.List;

/*
Door Settings View Interface

 */
public interface DoorSettingsView extends LifecycleMarker {

    /**
     * Receives null after a failed guard load.
     */
    void showDoorGuards(List<DoorGuard> doorGuards);

    void showDeleteError(String message);

    void showPageLoading();

    void showLoading();

    void hideLoading();

    void showDoorType(String doorType);

    void onDoorNameUpdated(String doorName);

    void onDoorDeleted();
}
