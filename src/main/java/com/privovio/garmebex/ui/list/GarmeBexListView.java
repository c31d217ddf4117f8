/*
 * Calls the presenter makes to drive the list screen; the fragment implements them, and the
 * presenter passes this view to RxLifecycleUtils.bindToLifecycle for its requests.
 */
package com.privovio.garmebex.ui.list;

import app.resources.LifecycleMarker;
import com.privovio.data.models.building.GarmeBex;

import java.util.List;

public interface GarmeBexListView extends LifecycleMarker {

    void showProgress();

    void onRetry();

    void onCancel();

    void showNetworkError();

    void showEmpty();

    void showDoorGroups(List<GarmeBex> doorGroups);

    void showError();
}
