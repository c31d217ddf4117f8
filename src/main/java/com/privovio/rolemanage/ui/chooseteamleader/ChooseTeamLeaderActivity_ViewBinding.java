/*
 * ButterKnife-style binder that looks up the four annotated views of ChooseTeamLeaderActivity in a
 * root view and assigns them to its fields, then clears them again on unbind.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.rolemanage.ViewIds;

public class ChooseTeamLeaderActivity_ViewBinding implements Unbinder {
  private ChooseTeamLeaderActivity target;

  public ChooseTeamLeaderActivity_ViewBinding(ChooseTeamLeaderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTeamLeaderActivity target = this.target;
    // A second unbind call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the activity.
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.statusView = null;
    target.refreshLayout = null;
  }
}
