/*
 * Looks up the six views of an organization row in the given root view and stores them in the
 * holder's fields, so that OrganizationModel.bind can use them. unbind later drops those
 * references. The constructor must run once per holder before any bind, and unbind may be called
 * only once.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;

public class OrganizationModel$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind. It is null afterwards, which is how
   * unbind detects a repeat call.
   */
  private OrganizationModel.Holder target;

  public OrganizationModel$Holder_ViewBinding(OrganizationModel.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row layout
    // or the view has another class, so the layout must provide all six views.
    target.content = Utils.findRequiredViewAsType(source, BaseBusinessIds.content, "field 'content'", ConstraintLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvEdit, "field 'tvEdit'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, BaseBusinessIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvName, "field 'tvName'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, BaseBusinessIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.swipeLayout = null;
  }
}
