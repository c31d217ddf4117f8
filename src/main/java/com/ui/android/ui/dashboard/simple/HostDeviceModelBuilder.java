/*
 * Chained setters for the host device banner model. HostDeviceModel implements each one by
 * delegating to its matching apply method and returning itself.
 */
package com.ui.android.ui.dashboard.simple;

import com.privovio.data.models.device.HostDeviceParam;

import java.util.List;

public interface HostDeviceModelBuilder {
  HostDeviceModelBuilder setHostDeviceList(List<HostDeviceParam> paramList);
  
  HostDeviceModelBuilder setKey(CharSequence paramCharSequence);
  
  HostDeviceModelBuilder setOnItemClickListener(HostDeviceBannerModel.HostDeviceClickListener paramHostDeviceClickListener);
}
