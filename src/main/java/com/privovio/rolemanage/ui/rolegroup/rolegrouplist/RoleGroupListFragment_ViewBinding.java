/*
 * Looks up the fragment's RecyclerView, status view and refresh layout in the given root view and
 * stores them in its fields; unbind sets them back to null. findRequiredViewAsType throws if an id
 * is absent or the view has another type, so a layout mismatch fails at binding time.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.rolemanage.ViewIds;

public class RoleGroupListFragment_ViewBinding implements Unbinder {
  private RoleGroupListFragment target;

  public RoleGroupListFragment_ViewBinding(RoleGroupListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoleGroupListFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.statusView = null;
    target.refreshLayout = null;
  }
}
