/*
 * Callbacks a choose-area presenter uses to drive the screen: loading and status states, the
 * building tree with its per-entry check map and selected count, the confirm button's enabled
 * state, and a list of workers.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.role.RoleWorkerAttrs;

import app.resources.LifecycleMarker;

import java.util.HashMap;
import java.util.List;

/**
 * Screen states the choose-area presenter drives.
 */
public interface ChooseAreaView extends LifecycleMarker {

    void showLoading();

    void hideLoading();

    void showBuildings(List<BuildingNode> data, HashMap<String, Boolean> checkStatusMap, int selectedCount);

    void showLoadingStatus();

    void showError();

    void showNoNetwork();

    void showEmpty();

    void setConfirmEnabled(boolean enabled);

    void showWorkers(List<RoleWorkerAttrs> workers);
}
