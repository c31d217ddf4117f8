/*
 * Callbacks the presenter uses for the staff selection screen: loading, empty and failure states,
 * the list, the unconfigure button, the select-all box and a confirmation carrying comma-joined
 * ids.
 */
package com.privovio.user.ui.unconfig;

import com.privovio.data.models.user.StaffInfo;

import app.resources.LifecycleMarker;

import java.util.List;

public interface UnconfigView extends LifecycleMarker {
    void showUnconfigConfirm(String ids, boolean selectAll);

    void setUnconfigEnabled(boolean enabled);
    
    void showLoading();

    void showEmptyState(boolean forceRefresh);

    void hideLoading();

    void showLoadFailure();

    void showStaffList(List<StaffInfo> staffList);

    void setSelectAllChecked(boolean selectAll);
}
