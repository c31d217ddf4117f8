/*
 * Chainable setters for a pie row's id and entry list; WiFiDashboardPieModel implements both.
 */
package com.privovio.network.ui.wifi.dashboard;

import com.privovio.data.models.log.LogEntryData;

import java.util.List;

public interface WiFiDashboardPieModelBuilder {
  WiFiDashboardPieModelBuilder setId(CharSequence id);

  WiFiDashboardPieModelBuilder setPieList(List<? extends LogEntryData> pieList);
}
