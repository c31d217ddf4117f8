/*
 * Binds the views of a DaUnConfiguredModel row holder by id, and releases them again. The
 * constructor looks up each of the five views in source and stores it in the holder's field. A
 * missing id or a view of the wrong type makes the lookup throw, so the row layout must contain
 * all five. unbind() nulls the holder's fields and drops the stored target, so it can run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.ui.access.ui.devices.unconfigured;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.access.AccessIds;

public class DaUnConfiguredModel$Holder_ViewBinding implements Unbinder {
  private DaUnConfiguredModel.Holder target;

  public DaUnConfiguredModel$Holder_ViewBinding(DaUnConfiguredModel.Holder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, AccessIds.layout, "field 'layout'");
    target.ivDevice = Utils.findRequiredViewAsType(source, AccessIds.ivDevice, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, AccessIds.tvDevice, "field 'tvDevice'", TextView.class);
    target.tvConfig = Utils.findRequiredViewAsType(source, AccessIds.tvConfig, "field 'tvConfig'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, AccessIds.ivLocation, "field 'ivLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    DaUnConfiguredModel.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layout = null;
    target.ivDevice = null;
    target.tvDevice = null;
    target.tvConfig = null;
    target.ivLocation = null;
  }
}
