/*
 * Fills a building-row holder's view fields from a root view and clears them again on unbind. The
 * constructor looks up each view by id, and ButterKnife's required lookups throw if a view is
 * absent or, for the typed fields, of the wrong class.
 */
package com.ui.access.ui.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.access.AccessIds;

public class DeviceBuildingModel$Holder_ViewBinding implements Unbinder {
  private DeviceBuildingModel$Holder target;

  public DeviceBuildingModel$Holder_ViewBinding(DeviceBuildingModel$Holder target, View source) {
    this.target = target;

    target.ivArrow = Utils.findRequiredViewAsType(source, AccessIds.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, AccessIds.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvLatestVersion = Utils.findRequiredViewAsType(source, AccessIds.tvLatestVersion, "field 'tvLatestVersion'", TextView.class);
    target.divider = Utils.findRequiredView(source, AccessIds.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DeviceBuildingModel$Holder target = this.target;
    // Because target is cleared first, a second unbind finds it null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.tvDepartment = null;
    target.tvLatestVersion = null;
    target.divider = null;
  }
}
