/*
 * ButterKnife binding that fills the three view fields of a DoorModel.Holder from a row view and
 * clears them again on unbind.
 */
package com.ui.location.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.location.ViewIds;

public class DoorModel$Holder_ViewBinding implements Unbinder {
  private DoorModel.Holder target;

  public DoorModel$Holder_ViewBinding(DoorModel.Holder target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, throws during
    // construction.
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, ViewIds.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivDoor = Utils.findRequiredViewAsType(source, ViewIds.ivDoor, "field 'ivDoor'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoorModel.Holder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.ivDoor = null;
  }
}
