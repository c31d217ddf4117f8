/*
 * Contract for the site-choosing screen: state switches (content, empty, error, network error,
 * loading), control of the refresh and loading indicators, and delivery of buildings and worker
 * attributes to display.
 */
package com.privovio.rolemanage.ui.choosesite;

import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.role.RoleWorkerAttrs;

import app.resources.LifecycleMarker;

import java.util.HashMap;
import java.util.List;

public interface ChooseSiteView extends LifecycleMarker {

  void showContent();

  void showEmpty();

  void showError();

  void showNetworkError();

  void showLoading();

  void stopRefreshing();

  void setLoadingVisible(boolean visible);

  /**
   * The map is keyed by id with a Boolean flag per entry; the two ints are passed through as the
   * caller computed them.
   */
  void showBuildings(List<BuildingNode> data, HashMap<String, Boolean> selectedIds, int unableCount, int totalSeat);

  void showWorkerAttrs(List<RoleWorkerAttrs> workerAttrs);
}
