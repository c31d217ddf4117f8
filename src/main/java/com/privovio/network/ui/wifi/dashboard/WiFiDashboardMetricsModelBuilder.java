/*
 * Lists the property setters a caller can chain to fill one metrics row. Each setter returns the
 * builder, so calls chain as setUserNum(3).setChartColor(c). WiFiDashboardMetricsModel implements
 * it.
 */
package com.privovio.network.ui.wifi.dashboard;

import com.privovio.data.models.log.LogEntryData;

import java.util.List;

public interface WiFiDashboardMetricsModelBuilder {
  WiFiDashboardMetricsModelBuilder setUserNum(int userNum);

  WiFiDashboardMetricsModelBuilder setChartColor(int chartColor);

  WiFiDashboardMetricsModelBuilder setActivityLogs(List<? extends LogEntryData> activityLogs);

  WiFiDashboardMetricsModelBuilder setCallBack(DashboardChartModel.DashboardChartListener callBack);

  WiFiDashboardMetricsModelBuilder setId(CharSequence id);

  WiFiDashboardMetricsModelBuilder setChartRes(int chartRes);

  WiFiDashboardMetricsModelBuilder setActivitiesNum(int activitiesNum);
}
