/*
 * Fills a RoleGroupTitleModel$Holder's four view fields from the item view by id, and nulls them
 * on unbind. The title, icon and frame lookups are type-checked; spacer is a plain View, so
 * findRequiredView only checks that it exists. A missing id throws with the field name in the
 * message.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class RoleGroupTitleModel$Holder_ViewBinding implements Unbinder {
  private RoleGroupTitleModel$Holder target;

  public RoleGroupTitleModel$Holder_ViewBinding(RoleGroupTitleModel$Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, ViewIds.ivMore, "field 'ivMore'", ImageView.class);
    target.flMore = Utils.findRequiredViewAsType(source, ViewIds.flMore, "field 'flMore'", FrameLayout.class);
    target.spacer = Utils.findRequiredView(source, ViewIds.spacer, "field 'spacer'");
  }

  @Override
  public void unbind() {
    RoleGroupTitleModel$Holder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.flMore = null;
    target.spacer = null;
  }
}
