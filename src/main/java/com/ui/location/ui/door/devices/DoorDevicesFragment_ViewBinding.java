/*
 * Binds the fragment's three view fields by finding each one in the inflated layout by id and
 * type, and clears them again on unbind. If a view is missing or has the wrong type, the
 * constructor fails with the quoted field name in the message.
 */
package com.ui.location.ui.door.devices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.location.ViewIds;

public class DoorDevicesFragment_ViewBinding implements Unbinder {

  private DoorDevicesFragment target;

  public DoorDevicesFragment_ViewBinding(DoorDevicesFragment target, View source) {
    this.target = target;

    target.statusView = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoorDevicesFragment target = this.target;
    // A second unbind throws instead of clearing again, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.statusView = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
