/*
 * Fills the activity's toolbar, list and status view from the source view when constructed and
 * nulls them in unbind, which throws on a second call.
 */
package com.privovio.user.ui.staffgroup;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.user.ViewIds;

public class StaffGroupActivity_ViewBinding implements Unbinder {
  private StaffGroupActivity target;

  public StaffGroupActivity_ViewBinding(StaffGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must provide all three.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    StaffGroupActivity target = this.target;
    // target is cleared on the first unbind, so repeating the call is reported here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.statusView = null;
  }
}
