package com.ui.access.ui.device.uah.door;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.access.AccessIds;

/**
 * Attaches the activity's list, refresh layout and status view fields to views found by id, and
 * detaches them on unbind.
 */
public class UAHDoorSelectionActivity_ViewBinding implements Unbinder {
  private UAHDoorSelectionActivity target;

  /**
   * Each lookup fails when the id is missing or the view has another type; the quoted field name
   * goes into that error.
   */
  public UAHDoorSelectionActivity_ViewBinding(UAHDoorSelectionActivity target, View source) {
    this.target = target;

    target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  /**
   * Single use: target is cleared first, so a second call throws. The three view fields are then
   * nulled, so the activity stops referencing them.
   */
  @Override
  public void unbind() {
    UAHDoorSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.statusView = null;
  }
}
