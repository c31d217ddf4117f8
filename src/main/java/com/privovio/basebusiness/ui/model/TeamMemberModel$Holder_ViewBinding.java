/*
 * Finds the nine views of a team member row in the root view and stores them in
 * TeamMemberModel.Holder for bind. unbind nulls them along with the target. It may run only once,
 * because the cleared target makes a second call throw IllegalStateException.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;

public class TeamMemberModel$Holder_ViewBinding implements Unbinder {
  private TeamMemberModel.Holder target;

  public TeamMemberModel$Holder_ViewBinding(TeamMemberModel.Holder target, View source) {
    this.target = target;

    // Each typed lookup fails if the id is missing or the view has a different class, so the
    // layout must contain all of these views.
    target.ivAvatar = Utils.findRequiredViewAsType(source, BaseBusinessIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvStaffName, "field 'tvStaffName'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvMail, "field 'tvMail'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, BaseBusinessIds.ivRole, "field 'ivRole'", ImageView.class);
    // spacer and cl are fetched as plain View with no class check. A missing id still fails, with
    // the field name in the message.
    target.spacer = Utils.findRequiredView(source, BaseBusinessIds.spacer, "field 'spacer'");
    target.swipeLayout = Utils.findRequiredViewAsType(source, BaseBusinessIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvDelete, "field 'tvDelete'", TextView.class);
    target.cl = Utils.findRequiredView(source, BaseBusinessIds.cl, "field 'cl'");
    target.frDel = Utils.findRequiredViewAsType(source, BaseBusinessIds.frDel, "field 'frDel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TeamMemberModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvStaffName = null;
    target.tvMail = null;
    target.ivRole = null;
    target.spacer = null;
    target.swipeLayout = null;
    target.tvDelete = null;
    target.cl = null;
    target.frDel = null;
  }
}
