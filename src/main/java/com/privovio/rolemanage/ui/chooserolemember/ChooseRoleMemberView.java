/*
 * Screen callbacks the presenter drives: loading, the worker page with its selection map, the
 * count, and error, empty and added states.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import com.privovio.data.models.user.SimpleWorkerInfo;

import app.resources.LifecycleMarker;

import java.util.HashMap;
import java.util.List;

/**
 * Extends LifecycleMarker so RxLifecycleUtils.bindToLifecycle can tie the presenter's requests to
 * this view.
 */
public interface ChooseRoleMemberView extends LifecycleMarker {

    void showProgress();

    void hideLoading();

    void showFirstLoading();

    /**
     * hasMore receives workers.size() >= totalCount from the presenter.
     */
    void showWorkers(List<SimpleWorkerInfo> workers, HashMap<String, Boolean> selectStates, boolean hasMore);

    void updateSelectionCount(boolean isSingleSelect, int chosen);

    void showNetworkError();

    void showEmpty();

    void showLoadError();

    void showLoadMoreError();

    void onMembersAdded();
}
