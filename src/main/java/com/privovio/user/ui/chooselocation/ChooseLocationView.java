/*
 * Screen contract the presenter drives: loading, the building list, empty and error states, a
 * saving indicator, and closing once the location is saved.
 */
package com.privovio.user.ui.chooselocation;

import com.privovio.data.models.building.BuildingNode;

import java.util.HashMap;
import java.util.List;

import app.resources.LifecycleMarker;

public interface ChooseLocationView extends LifecycleMarker {
  void showLoading();

  void showBuildings(List<BuildingNode> buildings, HashMap<String, Boolean> checkedIds, int checkedLocations);

  void showEmpty();

  void showError();

  void showNetworkError();

  void showSaving();

  void hideSaving();

  void finishSelection();
}
