/*
 * Finds the fragment's three bound views by id in the inflated layout and assigns them, then
 * clears them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.privovio.garmebex.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.garmebex.ViewIds;

public class GarmeBexListFragment_ViewBinding implements Unbinder {
  private GarmeBexListFragment target;

  public GarmeBexListFragment_ViewBinding(GarmeBexListFragment target, View source) {
    this.target = target;

    target.statusView = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GarmeBexListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
