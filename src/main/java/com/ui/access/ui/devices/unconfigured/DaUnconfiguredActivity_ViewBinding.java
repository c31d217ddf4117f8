/*
 * Binds the activity's five views by id, and releases them again. The constructor finds the title,
 * toolbar, list, status view and refresh layout in source and assigns each to the activity's
 * field. A missing id or a view of the wrong type makes the lookup throw. unbind() nulls those
 * fields and drops the target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.ui.access.ui.devices.unconfigured;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.access.AccessIds;

public class DaUnconfiguredActivity_ViewBinding implements Unbinder {
  private DaUnconfiguredActivity target;

  public DaUnconfiguredActivity_ViewBinding(DaUnconfiguredActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, AccessIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, AccessIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, AccessIds.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, AccessIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, AccessIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DaUnconfiguredActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvList = null;
    target.statusView = null;
    target.refreshLayout = null;
  }
}
