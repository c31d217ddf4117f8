/*
 * ButterKnife binding that finds the list, the refresh layout and the edit label in the given root
 * view and assigns them to the activity's fields; unbind clears them again.
 */
package com.ui.access.ui.device.uah.location;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.access.AccessIds;

public class UAHLocationActivity_ViewBinding implements Unbinder {
  private UAHLocationActivity target;

  public UAHLocationActivity_ViewBinding(UAHLocationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, so the
    // layout must contain all three views.
    target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source,
        AccessIds.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source,
        AccessIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEdit = butterknife.internal.Utils.findRequiredViewAsType(source,
        AccessIds.tvEdit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    UAHLocationActivity target = this.target;
    // A second call to unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tvEdit = null;
  }
}
