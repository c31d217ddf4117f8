/*
 * Binds the nine views of a DoorDeviceModel row holder by view id, looking each one up from the
 * row root and casting it to its declared type, and clears them on unbind. findRequiredViewAsType
 * throws an exception naming the field when an id is missing from the layout, so the row layout
 * must contain every id listed here.
 */
package com.ui.location.ui.door.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.location.R;

public class DoorDeviceModel$Holder_ViewBinding implements Unbinder {
  private DoorDeviceModel.Holder target;

  public DoorDeviceModel$Holder_ViewBinding(DoorDeviceModel.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llCredentials = Utils.findRequiredViewAsType(source, R.id.llCredentials, "field 'llCredentials'", LinearLayout.class);
    target.tvNoneCredentials = Utils.findRequiredViewAsType(source, R.id.tvNoneCredentials, "field 'tvNoneCredentials'", TextView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.ivDevice, "field 'ivDevice'", ImageView.class);
    target.rlCredentials = Utils.findRequiredViewAsType(source, R.id.rlCredentials, "field 'rlCredentials'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DoorDeviceModel.Holder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call; every field is reset so
    // the holder no longer keeps the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMac = null;
    target.tvVersion = null;
    target.tvIp = null;
    target.tvStatus = null;
    target.llCredentials = null;
    target.tvNoneCredentials = null;
    target.ivDevice = null;
    target.rlCredentials = null;
  }
}
