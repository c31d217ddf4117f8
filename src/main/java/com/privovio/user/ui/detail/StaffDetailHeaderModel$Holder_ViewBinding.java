/*
 * Connects a header holder to its inflated views. The constructor looks up both views by id in the
 * source view and stores them in the holder, and unbind() clears them so the holder no longer
 * references those views.
 */
package com.privovio.user.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class StaffDetailHeaderModel$Holder_ViewBinding implements Unbinder {
  private StaffDetailHeaderModel$Holder target;

  public StaffDetailHeaderModel$Holder_ViewBinding(StaffDetailHeaderModel$Holder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, ViewIds.tvDepartment, "field 'tvDepartment'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffDetailHeaderModel$Holder target = this.target;
    // A second unbind() throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvDepartment = null;
  }
}
