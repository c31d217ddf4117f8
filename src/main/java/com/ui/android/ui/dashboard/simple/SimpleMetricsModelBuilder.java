/*
 * Chained setters for the metrics card model: logs, counts and totals for door, Wi-Fi and VPN,
 * user figures, visibility flags, a key and a LogsCallbacks listener. SimpleMetricsModel
 * implements each one by calling the matching apply method and returning itself, so calls can be
 * chained in any order before the model is added.
 */
package com.ui.android.ui.dashboard.simple;

import com.privovio.data.models.log.LogEntryData;

import java.util.List;

public interface SimpleMetricsModelBuilder {
  SimpleMetricsModelBuilder setCallback(LogsModel.LogsCallbacks paramLogsCallbacks);
  
  SimpleMetricsModelBuilder setDoorLogs(List<? extends LogEntryData> paramList);
  
  SimpleMetricsModelBuilder setDoorNum(int paramInt);
  
  SimpleMetricsModelBuilder setDoorPer(int paramInt);
  
  SimpleMetricsModelBuilder setKey(CharSequence paramCharSequence);
  
  SimpleMetricsModelBuilder setUserActiveNum(int paramInt);
  
  SimpleMetricsModelBuilder setUserNum(int paramInt);
  
  SimpleMetricsModelBuilder setVpnLogs(List<? extends LogEntryData> paramList);
  
  SimpleMetricsModelBuilder setVpnNum(int paramInt);
  
  SimpleMetricsModelBuilder setVpnPer(int paramInt);
  
  SimpleMetricsModelBuilder setWifiLogs(List<? extends LogEntryData> paramList);
  
  SimpleMetricsModelBuilder setWifiNum(int paramInt);
  
  SimpleMetricsModelBuilder setWifiPer(int paramInt);
  
  SimpleMetricsModelBuilder showDoor(boolean paramBoolean);
  
  SimpleMetricsModelBuilder showVpn(boolean paramBoolean);
  
  SimpleMetricsModelBuilder showWifi(boolean paramBoolean);
}
