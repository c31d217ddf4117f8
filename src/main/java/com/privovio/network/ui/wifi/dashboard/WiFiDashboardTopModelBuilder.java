/*
 * Chainable id setter for the top row, implemented by WiFiDashboardTopModel.
 */
package com.privovio.network.ui.wifi.dashboard;

public interface WiFiDashboardTopModelBuilder {
  WiFiDashboardTopModelBuilder setId(CharSequence id);
}
