/*
 * ButterKnife binding for MultipleRolemanageActivity. The constructor looks up the toolbar, list,
 * refresh layout and status view in the given root view and assigns them to the activity's fields,
 * and unbind clears them again. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, naming the field in its message. unbind may run only once; a second call throws
 * because target is already null.
 */
package com.privovio.rolemanage.ui.role.multiple;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.rolemanage.ViewIds;

public class MultipleRolemanageActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null marks the bindings as cleared.
     */
    private MultipleRolemanageActivity target;

    public MultipleRolemanageActivity_ViewBinding(MultipleRolemanageActivity multipleRolemanageActivity, View view) {
        this.target = multipleRolemanageActivity;
        multipleRolemanageActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        multipleRolemanageActivity.rvList = (RecyclerView) Utils.findRequiredViewAsType(view, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
        multipleRolemanageActivity.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        multipleRolemanageActivity.statusView = (MultipleStatusView) Utils.findRequiredViewAsType(view, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        MultipleRolemanageActivity multipleRolemanageActivity = this.target;
        if (multipleRolemanageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        multipleRolemanageActivity.toolbar = null;
        multipleRolemanageActivity.rvList = null;
        multipleRolemanageActivity.refreshLayout = null;
        multipleRolemanageActivity.statusView = null;
    }
}
