/*
 * Screen contract for door permissions; a DoorPermissionPresenter is constructed around one
 * implementation. That implementation shows loading, empty, progress, network-error and data
 * states, and reacts to refresh success or failure. It extends LifecycleMarker.
 */
package com.privovio.policy.ui.permission;

import app.resources.LifecycleMarker;
import com.privovio.data.models.permission.DoorPolicy;
import com.privovio.data.models.permission.LocationPermissionGroup;

public interface DoorPermissionView extends LifecycleMarker {
    void loadInitialData();

    void showLoadingState();

    void showEmptyState();

    void loadMoreData();

    void onRefreshSuccess();

    void onRefreshFailed();

    void showPermissionData(boolean earlierDataFailed, DoorPolicy doorPolicy, LocationPermissionGroup groups);

    void showNetworkError();

    void showProgress();

    void hideProgress();
}
