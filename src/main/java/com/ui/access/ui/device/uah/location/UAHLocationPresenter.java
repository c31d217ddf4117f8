/*
 * Loads the user's buildings from the door service, flattens them into one DeviceLocation per
 * floor, caches that list and sends it to the view. onCreate, refresh, retry and the add-floor
 * dialog's callback all rerun the same load; they differ only in whether a loading state is shown
 * first. addFloor turns the cached list into AddFloor entries for the service's dialog, so a
 * finished load is what fills that dialog. The service and activity fields must be set before
 * onCreate runs.
 */
package com.ui.access.ui.device.uah.location;

import app.door.presenter.DoorFeedbackApi;
import app.door.presenter.FloorListener;
import app.mvp.BasePresenter;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.AddFloor;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Floor;
import com.privovio.data.models.notification.DeviceLocation;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UAHLocationPresenter extends BasePresenter<UAHLocationView> {
  DoorFeedbackApi service;
  UAHLocationActivity activity;
  /**
   * Holds the last flattened result for addFloor; it is null until the first load succeeds.
   */
  ArrayList<DeviceLocation> locations;

  public UAHLocationPresenter(UAHLocationView view) {
    super(view);
  }

  @Override public void onCreate() {
    super.onCreate();
    loadLocations(true);
  }

  /**
   * onCreate and retry pass true to show the loading state; refresh and the add-floor callback
   * pass false.
   */
  private void loadLocations(boolean showLoading) {
    if (showLoading) {
      view.showLoading();
    }
    service.getUserInfoLocation().compose(new ResultTransformer<>())
        .map(new Function<JsonResult<List<Building>>, List<DeviceLocation>>() {
          @Override public List<DeviceLocation> apply(JsonResult<List<Building>> buildings) {
            List<DeviceLocation> locations = new ArrayList<>();
            List<Building> buildingList = buildings.data;
            if (buildingList != null) {
              for (Building building : buildingList) {
                if (building.getFloors() != null) {
                  for (Floor floor : building.getFloors()) {
                    DeviceLocation location = new DeviceLocation();
                    location.buildingId = building.getId();
                    location.buildingName = building.getName();
                    location.floorId = floor.getId();
                    location.floorName = floor.getName();
                    locations.add(location);
                  }
                }
              }
            }
            return locations;
          }
        })
        .doOnNext(new Consumer<List<DeviceLocation>>() {
          @Override public void accept(List<DeviceLocation> deviceLocations) {
            // The cast holds because apply always builds an ArrayList.
            locations = (ArrayList<DeviceLocation>) deviceLocations;
          }
        })
        .subscribe(new Consumer<List<DeviceLocation>>() {
          @Override public void accept(List<DeviceLocation> locations) {
            view.showLocations(locations);
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) {
            // Any error in the chain reaches the view as its message text, which may be null.
            view.showError(throwable.getMessage());
          }
        });
  }

  void addFloor() {
    List<AddFloor> addFloors = new ArrayList<>();
    // If no load has finished yet, the dialog opens with an empty list.
    if (this.locations != null) {
      for (DeviceLocation location : locations) {
        addFloors.add(new AddFloor(location.floorName, location.floorId));
      }
    }
    service.showAddFloorDialog(activity.getSupportFragmentManager(),
        addFloors, new FloorListener() {
          @Override public void onFloorsAdded(List<AddFloor> addFloors) {
            // After floors are added, the list reloads without showing the loading state.
            loadLocations(false);
          }
        });
  }

  void refresh() {
    loadLocations(false);
  }

  void retry() {
    loadLocations(true);
  }
}
