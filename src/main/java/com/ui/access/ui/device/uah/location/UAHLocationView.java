/*
 * Receives the list of device locations to display; UAHLocationPresenterFactory passes an instance
 * of it to each new presenter's constructor.
 */
package com.ui.access.ui.device.uah.location;

import com.privovio.basebusiness.scheduling.BaseView;

import com.privovio.data.models.notification.DeviceLocation;

import java.util.List;

public interface UAHLocationView extends BaseView {

    void showLocations(List<DeviceLocation> locations);

}
