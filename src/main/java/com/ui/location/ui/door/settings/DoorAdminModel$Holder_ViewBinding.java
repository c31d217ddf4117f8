/*
 * Connects the eight views of a DoorAdminModel row to its holder and releases them. The
 * constructor looks up every view by id and fails on the first one that is missing or of the wrong
 * type. unbind nulls all eight and marks the binding spent, so each instance serves one holder
 * once. The field list has to match the @BindView fields on DoorAdminModel.Holder.
 */
package com.ui.location.ui.door.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.ui.location.ViewIds;

public class DoorAdminModel$Holder_ViewBinding implements Unbinder {
  private DoorAdminModel.Holder target;

  public DoorAdminModel$Holder_ViewBinding(DoorAdminModel.Holder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, ViewIds.tvStaffName, "field 'tvStaffName'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, ViewIds.tvMail, "field 'tvMail'", TextView.class);
    // spacer is a plain View, so no cast type is passed.
    target.spacer = Utils.findRequiredView(source, ViewIds.spacer, "field 'spacer'");
    target.llDelete = Utils.findRequiredViewAsType(source, ViewIds.llDelete, "field 'llDelete'", LinearLayout.class);
    // The swipe container, which DoorAdminModel closes before handling any click.
    target.swipeLayout = Utils.findRequiredViewAsType(source, ViewIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, ViewIds.content, "field 'content'", ConstraintLayout.class);
    target.frDel = Utils.findRequiredViewAsType(source, ViewIds.frDel, "field 'frDel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoorAdminModel.Holder target = this.target;
    // After the first unbind, target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference drops the holder's links to the view tree.
    target.ivAvatar = null;
    target.tvStaffName = null;
    target.tvMail = null;
    target.spacer = null;
    target.llDelete = null;
    target.swipeLayout = null;
    target.content = null;
    target.frDel = null;
  }
}
