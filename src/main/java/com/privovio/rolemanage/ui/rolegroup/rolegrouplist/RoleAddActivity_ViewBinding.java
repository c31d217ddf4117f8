/*
 * ButterKnife binder for RoleAddActivity. The constructor finds five views in the given source and
 * writes them into the activity's fields, and unbind clears them again. findRequiredViewAsType
 * fails with an exception naming the field when a view is missing or of a different type.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.rolemanage.ViewIds;

public class RoleAddActivity_ViewBinding implements Unbinder {
    private RoleAddActivity target;

    public RoleAddActivity_ViewBinding(RoleAddActivity target, View source) {
        this.target = target;
        target.fl = Utils.findRequiredViewAsType(source, ViewIds.fl, "field 'fl'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RoleAddActivity target2 = this.target;
        if (target2 != null) {
            // The target is dropped first, so a second unbind finds null and throws instead of
            // clearing again.
            this.target = null;
            target2.fl = null;
            target2.toolbar = null;
            target2.rvList = null;
            target2.statusView = null;
            target2.refreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
