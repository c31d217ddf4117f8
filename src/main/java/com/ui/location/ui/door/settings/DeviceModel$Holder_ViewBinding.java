/*
 * Fills the tvName field of a DeviceModel$Holder from a row view and clears it again. A binding
 * covers one holder for one cycle: the constructor sets the field, and unbind can run only once.
 */
package com.ui.location.ui.door.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.location.ViewIds;

public class DeviceModel$Holder_ViewBinding implements Unbinder {
  private DeviceModel$Holder target;

  public DeviceModel$Holder_ViewBinding(DeviceModel$Holder target, View source) {
    this.target = target;

    // ButterKnife throws if the view is absent or not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceModel$Holder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
