/*
 * Fluent setter contract for CeoMetricsModel. Each method returns the builder so calls chain, and
 * the model implements each one by delegating to its withX method, which stores the value and
 * returns the model. Several setter names differ from the fields they fill: xNum fills xCount,
 * xPer fills xMax, and setUserActiveNum fills userMax.
 */
package com.ui.android.ui.dashboard.ceo;

import com.privovio.data.models.log.LogEntryData;

import java.util.List;

public interface CeoMetricsModelBuilder {

  CeoMetricsModelBuilder setShowDoor(boolean showDoor);

  CeoMetricsModelBuilder setUserNum(int userNum);

  CeoMetricsModelBuilder setWifiPer(int wifiPer);

  CeoMetricsModelBuilder setAppNum(int appNum);

  CeoMetricsModelBuilder setShowWifi(boolean showWifi);

  CeoMetricsModelBuilder setShowApp(boolean showApp);

  CeoMetricsModelBuilder setWifiNum(int wifiNum);

  /**
   * In CeoMetricsModel, setKey sets the Epoxy id from a CharSequence and, unlike the other setters
   * here, does not pass through onMutation.
   */
  CeoMetricsModelBuilder setKey(CharSequence key);

  CeoMetricsModelBuilder setShowVpn(boolean showVpn);

  CeoMetricsModelBuilder setVpnNum(int vpnNum);

  CeoMetricsModelBuilder setVpnPer(int vpnPer);

  CeoMetricsModelBuilder setVpnLogs(List<? extends LogEntryData> vpnLogs);

  CeoMetricsModelBuilder setDoorLogs(List<? extends LogEntryData> doorLogs);

  CeoMetricsModelBuilder setCallBack(DashboardLogsModel.LogsListener callBack);

  CeoMetricsModelBuilder setDoorPer(int doorPer);

  CeoMetricsModelBuilder setAppLogs(List<? extends LogEntryData> appLogs);

  CeoMetricsModelBuilder setWifiLogs(List<? extends LogEntryData> wifiLogs);

  CeoMetricsModelBuilder setDoorNum(int doorNum);

  CeoMetricsModelBuilder setAppPer(int appPer);

  CeoMetricsModelBuilder setUserActiveNum(int userActiveNum);
}
