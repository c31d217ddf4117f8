/*
 * Builds the Epoxy rows for the unconfigured-devices screen from a two-level list. Each top-level
 * entry holds devices, and each of those devices adds a location header followed by rows for its
 * hub and for its sub-devices that are not yet configured. setData only stores the list, so
 * callers must call requestModelBuild afterwards. setCallback must be called before any row is
 * clicked, because the click handlers call mCallback directly. A device model's click listener
 * reports onDeviceFound, and its location callback reports onConfigureDevice.
 */
package com.ui.access.ui.devices.unconfigured;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.da.SimpleLocation;
import com.privovio.data.models.da.UnConfigureDevice;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.ArrayList;
import java.util.List;

public class DaUnconfiguredController extends EpoxyController {

    Context mContext;
    List<UnConfigureDevice> mData;
    private DaUnconfiguredCallback mCallback;

    @Override
    protected void buildModels() {
        // With no data stored yet, no rows are built.
        if (mData == null) {
            return;
        }

        for (UnConfigureDevice d : mData) {
            if (d == null) {
                continue;
            }

            List<UnConfigureDevice> devices = d.getDevices();
            if (devices != null) {

                // index counts the headers built within one top-level entry and is appended to
                // each header's id, so headers that share a building id get distinct ids. It
                // restarts at 0 for the next top-level entry.
                int index = 0;
                for (UnConfigureDevice device : devices) {
                    if (device == null) {
                        continue;
                    }
                    SimpleLocation location = device.getLocation();
                    List<UnConfigureDevice> subDevices = device.getDevices();
                    UnConfigureDevice hubInfo = device.getUnConfiguredHubInfo();
                    List<UnConfigureDevice> readyDevices = new ArrayList<>();
                    // collect the hub and its unconfigured devices
                    if (hubInfo != null) {
                        readyDevices.add(hubInfo);
                    }
                    if (subDevices != null) {
                        for (UnConfigureDevice subDevice : subDevices) {
                            // Configured sub-devices are left out. When a hub is present, it
                            // always comes before them in the row order.
                            if (!subDevice.isConfigured()) {
                                readyDevices.add(subDevice);
                            }
                        }
                    }

                    // build ui when have data
                    if (readyDevices.isEmpty()) {
                        // A device with no hub and no unconfigured sub-devices gets neither a
                        // header nor rows, and index does not advance.
                        continue;
                    }

                    // A known location uses its building id as the base of the header id.
                    // Otherwise a placeholder location is built, and its hashCode written as a
                    // decimal string serves as the base.
                    if (location != null) {
                        index = buildLocationModel(location.getBuildingID(), index, location);
                    } else {
                        SimpleLocation rawLocation = new SimpleLocation(" Unknow door", "", "Unknow floor", "", "", "");
                        index = buildLocationModel(new Integer(rawLocation.hashCode()).toString(), index, rawLocation);
                    }

                    buildDeviceModel(readyDevices);
                }
            }

        }

    }

    private void buildDeviceModel(List<UnConfigureDevice> devices) {
        if (devices != null) {
            int size = devices.size();
            for (int i = 0; i < size; i++) {
                UnConfigureDevice device = devices.get(i);
                if (device == null) {
                    continue;
                }

                UnConfiguredDeviceEpoxyModel model = new UnConfiguredDeviceEpoxyModel();
                model.id(device.getId());
                model.setDevice(device);
                // The device row gets the number of top-level entries, the same value the location
                // headers receive.
                model.setBuildingSize(mData.size());
                model.setListener(new ModelClickListener<DaUnConfiguredModel>() {

                    @Override
                    public void handleClick(DaUnConfiguredModel model) {
                        if (model != null) {
                            // The device passed on is the one held by the clicked model, not a
                            // loop variable.
                            mCallback.onDeviceFound(model.device);
                        }
                    }
                });
                model.setCallback(new DaUnConfiguredModel.LocationClickListener() {
                    @Override
                    public void onLocationClick(UnConfigureDevice device) {
                        mCallback.onConfigureDevice(device);
                    }
                });
                model.addTo(this);
            }
        }
    }

    /**
     * The floor decides the format. ("Main", "2F") gives "Main, 2F"; ("", "2F") or (null, "2F")
     * gives "Unknown door, 2F"; an empty floor gives "Unknown door" whatever the door is.
     */
    private String getDoorName(String door, String floor) {
        String doorName;
        String floorName = floor;
        boolean noDoor = TextUtils.isEmpty(door);
        boolean noFloor = TextUtils.isEmpty(floorName);
        if (!noFloor) {
            if (!noDoor) {
                doorName = door + ", " + floorName;
            } else {
                doorName = "Unknown door, " + floorName;
            }

        } else {
            doorName = "Unknown door";
        }
        return doorName;
    }

    /**
     * Adds one header and returns index + 1, or returns index unchanged when location is null. The
     * header id is id followed by index, for example building "B7" at index 0 gives "B70".
     */
    private int buildLocationModel(String id, int index, SimpleLocation location) {
        int newIndex = index;
        if (location != null) {
            DaUnConfiguredLocationModel locationModel = new DaUnConfiguredLocationModel();
            locationModel.setNameTextValue(id + newIndex);

            String door = getDoorName(location.getDoorName(), location.getFloorName());
            locationModel.setName(door);

            locationModel.setBuildingSize(mData.size());
            locationModel.addTo(this);
            newIndex += 1;
        }
        return newIndex;
    }

    /**
     * Only stores the list, without rebuilding; the caller must request a model build.
     */
    public void setData(List<UnConfigureDevice> data) {
        mData = data;
    }

    public void setCallback(DaUnconfiguredCallback callback) {
        mCallback = callback;
    }

    interface DaUnconfiguredCallback {
        void onDeviceFound(UnConfigureDevice device);

        void onConfigureDevice(UnConfigureDevice device);
    }
}
