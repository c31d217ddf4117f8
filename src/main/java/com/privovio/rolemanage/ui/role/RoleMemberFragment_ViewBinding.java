/*
 * Fills RoleMemberFragment's list, refresh layout and status view from its root view and clears
 * them on unbind. The fragment's view fields are therefore usable only between those two calls.
 */
package com.privovio.rolemanage.ui.role;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.rolemanage.ViewIds;

public class RoleMemberFragment_ViewBinding implements Unbinder {
    private RoleMemberFragment target;

    public RoleMemberFragment_ViewBinding(RoleMemberFragment target, View view) {
        this.target = target;
        // Each lookup is required, so a layout missing any of the three views fails here instead
        // of leaving null fields.
        target.rvList = Utils.findRequiredViewAsType(view, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusView = Utils.findRequiredViewAsType(view, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        RoleMemberFragment target = this.target;
        // Unbinding twice throws, since the target reference is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvList = null;
            target.refreshLayout = null;
            target.statusView = null;
        }
    }
}
