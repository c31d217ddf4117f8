/*
 * Connects a DeviceModel.Holder to the views of an inflated device row. The constructor looks up
 * all nine views by id from the source view. ButterKnife's required lookups throw when an id is
 * missing, and the typed lookups also throw when a view is not of the expected class, so the
 * layout and the holder must stay in step. unbind nulls every field so the holder no longer points
 * at the views.
 */
package com.ui.access.ui.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.access.AccessIds;

public class DeviceModel$Holder_ViewBinding implements Unbinder {
  private DeviceModel.Holder target;

  public DeviceModel$Holder_ViewBinding(DeviceModel.Holder target, View source) {
    this.target = target;

    target.ivDevice = Utils.findRequiredViewAsType(source, AccessIds.ivDevice, "field 'ivDevice'", ImageView.class);
    target.ivUpgrade = Utils.findRequiredViewAsType(source, AccessIds.ivUpgrade, "field 'ivUpgrade'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, AccessIds.tvDevice, "field 'tvDevice'", TextView.class);
    target.tvLatestVersion = Utils.findRequiredViewAsType(source, AccessIds.tvLatestVersion, "field 'tvLatestVersion'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, AccessIds.tvAction, "field 'tvAction'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, AccessIds.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, AccessIds.tvVersion, "field 'tvVersion'", TextView.class);
    // lintView and layout are declared as plain View, so they use the untyped lookup.
    target.lintView = Utils.findRequiredView(source, AccessIds.lintView, "field 'lintView'");
    target.layout = Utils.findRequiredView(source, AccessIds.layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    DeviceModel.Holder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevice = null;
    target.ivUpgrade = null;
    target.tvDevice = null;
    target.tvLatestVersion = null;
    target.tvAction = null;
    target.tvStatus = null;
    target.tvVersion = null;
    target.lintView = null;
    target.layout = null;
  }
}
