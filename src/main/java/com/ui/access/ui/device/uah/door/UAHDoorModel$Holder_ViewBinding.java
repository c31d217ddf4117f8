/*
 * Attaches UAHDoorModel.Holder's four view fields to the row's views found by id, and detaches
 * them on unbind.
 */
package com.ui.access.ui.device.uah.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.access.AccessIds;

public class UAHDoorModel$Holder_ViewBinding implements Unbinder {
  private UAHDoorModel.Holder target;

  /**
   * Each lookup fails when the id is missing or the view has another type; the quoted field name
   * goes into that error.
   */
  public UAHDoorModel$Holder_ViewBinding(UAHDoorModel.Holder target, View source) {
    this.target = target;

    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.tvName, "field 'tvName'", TextView.class);
    target.tvLocation = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.tvLocation, "field 'tvLocation'", TextView.class);
    target.ivCheck = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivDoor = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.ivDoor, "field 'ivDoor'", ImageView.class);
  }

  /**
   * Single use: target is cleared first, so a second call throws. Every view field is then nulled,
   * so the holder stops referencing the row's views.
   */
  @Override
  public void unbind() {
    UAHDoorModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLocation = null;
    target.ivCheck = null;
    target.ivDoor = null;
  }
}
