/*
 * Binds the count text view of DeviceUnConfiguredModel$Holder from a root view, throwing if the id
 * is missing or the view is not a TextView, and nulls it on unbind.
 */
package com.ui.access.ui.devices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.access.AccessIds;

public class DeviceUnConfiguredModel$Holder_ViewBinding implements Unbinder {
  private DeviceUnConfiguredModel$Holder target;

  public DeviceUnConfiguredModel$Holder_ViewBinding(DeviceUnConfiguredModel$Holder target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, AccessIds.device_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceUnConfiguredModel$Holder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
