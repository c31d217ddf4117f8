/*
 * Binds the eleven view fields of a RoleModel.Holder from the row view, and releases them on
 * unbind. Every lookup is required, so any id missing from the row layout throws when the row is
 * bound, naming the field.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.rolemanage.ViewIds;

public class RoleModel$Holder_ViewBinding implements Unbinder {
  private RoleModel.Holder target;

  public RoleModel$Holder_ViewBinding(RoleModel.Holder target, View source) {
    this.target = target;

    target.tvRename = Utils.findRequiredViewAsType(source, ViewIds.tvRename, "field 'tvRename'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, ViewIds.tvDelete, "field 'tvDelete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, ViewIds.llDelete, "field 'llDelete'", LinearLayout.class);
    // spacer, itemView and masked are plain Views and get no type check.
    target.spacer = Utils.findRequiredView(source, ViewIds.spacer, "field 'spacer'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, ViewIds.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, ViewIds.tvValue, "field 'tvValue'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, ViewIds.tvKey, "field 'tvKey'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ViewIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    // The holder's itemView field takes the view with the contentView id, not the source root;
    // RoleModel's row clicks are attached to this inner view.
    target.itemView = Utils.findRequiredView(source, ViewIds.contentView, "field 'itemView'");
    target.masked = Utils.findRequiredView(source, ViewIds.masked, "field 'masked'");
  }

  @Override
  public void unbind() {
    RoleModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of silently running
    // again.
    this.target = null;

    target.tvRename = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.spacer = null;
    target.ivAvatar = null;
    target.ivArrow = null;
    target.tvValue = null;
    target.tvKey = null;
    target.swipeLayout = null;
    target.itemView = null;
    target.masked = null;
  }
}
