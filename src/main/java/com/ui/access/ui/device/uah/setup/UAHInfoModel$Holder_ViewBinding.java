/*
 * Fills the three TextView fields of UAHInfoModel.Holder from a source view and clears them on
 * unbind; unbind works once per binding, since it nulls target and a second call throws.
 */
package com.ui.access.ui.device.uah.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.access.AccessIds;

public class UAHInfoModel$Holder_ViewBinding implements Unbinder {
  private UAHInfoModel.Holder target;

  public UAHInfoModel$Holder_ViewBinding(UAHInfoModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or names a view of another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, AccessIds.tvName, "field 'tvName'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, AccessIds.tvMac, "field 'tvMac'", TextView.class);
    target.tvWiring = Utils.findRequiredViewAsType(source, AccessIds.tvWiring, "field 'tvWiring'", TextView.class);
  }

  @Override
  public void unbind() {
    UAHInfoModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMac = null;
    target.tvWiring = null;
  }
}
