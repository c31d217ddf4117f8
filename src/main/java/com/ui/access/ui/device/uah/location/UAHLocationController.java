/*
 * Epoxy controller that turns the location list into one checkable row per floor and reports row
 * taps to a callback. setLocations replaces the list and triggers a rebuild. The callback and the
 * checked id must be set before rows are built or tapped.
 */
package com.ui.access.ui.device.uah.location;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.privovio.data.models.notification.DeviceLocation;
import com.privovio.library.epoxy.MultiStatusController;

import java.util.ArrayList;
import java.util.List;

public class UAHLocationController extends MultiStatusController {

  private List<DeviceLocation> mLocations = new ArrayList<>();
  private LocationCallback mCallback;
  private String mCheckedLocationId;

  @Override
  public void buildContentModels() {
    for (DeviceLocation location : mLocations) {
      UAHLocationItemModel model = new UAHLocationItemModel();
      // Row keys combine the building and floor ids. For example, building "b1" with floor "f2"
      // gives the key "b1 f2", so the same floor id in two buildings still gets two distinct rows.
      model.setKey(location.buildingId + " " + location.floorId);
      model.setName(location.getName());
      // The match uses the floor id only; a null checked id marks no row.
      model.setChecked(location.floorId.equals(mCheckedLocationId));
      model.setClickListener(new OnModelClickListener<UAHLocationItemModel, UAHLocationModel.Holder>() {
        @Override
        public void onClick(UAHLocationItemModel model, UAHLocationModel.Holder viewHolder, View view, int position) {
          // The tap reports the captured DeviceLocation rather than the row model, so the callback
          // receives the full location.
          mCallback.onLocationSelected(location);
        }
      });
      model.addTo(this);
    }
  }

  public void setCallback(LocationCallback callback) {
    this.mCallback = callback;
  }

  public void setCheckedLocation(String locationId) {
    mCheckedLocationId = locationId;
  }

  public void setLocations(List<DeviceLocation> list) {
    // The list is kept by reference, not copied, and a model rebuild is requested.
    this.mLocations = list;
    requestModelBuild();
  }

  interface LocationCallback {
    void onLocationSelected(DeviceLocation location);
  }
}
