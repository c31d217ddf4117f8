/*
 * Connects an AccessLogsModel.Holder to its row view with ButterKnife. The constructor finds each
 * required child view by its ViewIds id and stores it in the holder's field of the same name.
 * unbind clears those fields again, and it can run only once after construction.
 */
package com.ui.systemlog.ui.logs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.systemlog.ViewIds;

public class AccessLogsModel$Holder_ViewBinding implements Unbinder {
  private AccessLogsModel.Holder target;

  public AccessLogsModel$Holder_ViewBinding(AccessLogsModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or if the view is not of the
    // given class, and the quoted field name labels that failure.
    target.ivType = Utils.findRequiredViewAsType(source, ViewIds.ivType, "field 'ivType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, ViewIds.tvType, "field 'tvType'", TextView.class);
    target.ivProvider = Utils.findRequiredViewAsType(source, ViewIds.ivProvider, "field 'ivProvider'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccessLogsModel.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvType = null;
    target.ivProvider = null;
    target.ivAvatar = null;
  }
}
