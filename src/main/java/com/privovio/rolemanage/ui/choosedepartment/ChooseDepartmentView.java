/*
 * Callbacks that ChooseDepartmentPresenter uses to drive the screen: loading, empty and error
 * states, the department list with a last-page flag, progress toggles around the admin update, and
 * onRoleAdded once a pick finishes.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import com.privovio.data.models.role.RoleWorkerAttrs;
import com.privovio.data.models.user.DepartmentNode;

import app.resources.LifecycleMarker;

import java.util.List;

public interface ChooseDepartmentView extends LifecycleMarker {
    void showContent();

    void showNetworkError();

    void showLoadError();

    void showNoMoreData();

    void showEmpty();

    void hideLoading();

    /**
     * lastPage is true when no further page should be requested.
     */
    void showDepartments(List<DepartmentNode> departments, boolean lastPage);

    void showLoading();

    void showProgress();

    void hideProgress();

    /**
     * Receives null for a role-only pick made without a leader.
     */
    void onRoleAdded(RoleWorkerAttrs roleWorkerAttrs);
}
