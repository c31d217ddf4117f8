/*
 * Fluent setter contract for CeoSiteModel. Each call returns the builder so calls chain, and the
 * model fulfils each one by delegating to a withX method. Some setter names differ from the fields
 * they fill: setShowDoor fills showAccess, setLogRange fills period, and setOnClick fills
 * listener.
 */
package com.ui.android.ui.dashboard.ceo;

import com.privovio.data.models.log.LogEntryData;

import java.util.List;

import kotlin.Unit;

public interface CeoSiteModelBuilder {

  CeoSiteModelBuilder setShowDoor(boolean showDoor);

  CeoSiteModelBuilder setHostDeviceNum(int hostDeviceNum);

  CeoSiteModelBuilder setUserNum(int userNum);

  CeoSiteModelBuilder setLogs(List<? extends LogEntryData> logs);

  CeoSiteModelBuilder setShowWifi(boolean showWifi);

  CeoSiteModelBuilder setKey(CharSequence key);

  CeoSiteModelBuilder setName(String name);

  CeoSiteModelBuilder setShowVpn(boolean showVpn);

  CeoSiteModelBuilder setLogRange(int logRange);

  /**
   * onClick is a Kotlin function that takes no arguments and returns Unit; CeoSiteModel keeps it
   * as its listener.
   */
  CeoSiteModelBuilder setOnClick(kotlin.jvm.functions.Function0<Unit> onClick);

  CeoSiteModelBuilder setVpnRes(int vpnRes);

  CeoSiteModelBuilder setTypeRes(int typeRes);

  CeoSiteModelBuilder setAccessRes(int accessRes);

  CeoSiteModelBuilder setActivitiedNum(int activitiedNum);

  CeoSiteModelBuilder setWifiRes(int wifiRes);
}
