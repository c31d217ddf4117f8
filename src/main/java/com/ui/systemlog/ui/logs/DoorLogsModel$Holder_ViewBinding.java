/*
 * Connects a DoorLogsModel.Holder to its row view with ButterKnife. The constructor looks up the
 * five required child views by their ViewIds ids and stores them in the holder. unbind nulls them
 * again and is allowed only once.
 */
package com.ui.systemlog.ui.logs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.systemlog.ViewIds;

public class DoorLogsModel$Holder_ViewBinding implements Unbinder {
  private DoorLogsModel.Holder target;

  public DoorLogsModel$Holder_ViewBinding(DoorLogsModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not the
    // requested class, and the quoted field name identifies which lookup failed.
    target.ivType = Utils.findRequiredViewAsType(source, ViewIds.ivType, "field 'ivType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.ivProvider = Utils.findRequiredViewAsType(source, ViewIds.ivProvider, "field 'ivProvider'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoorLogsModel.Holder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTime = null;
    target.tvName = null;
    target.ivProvider = null;
    target.ivAvatar = null;
  }
}
