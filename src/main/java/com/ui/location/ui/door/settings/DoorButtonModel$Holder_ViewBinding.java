/*
 * Fills the btDelete field of a DoorButtonModel$Holder and clears it again. The constructor finds
 * the button by id and fails if it is missing or not a Button. unbind can run once per instance.
 */
package com.ui.location.ui.door.settings;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.location.ViewIds;

public class DoorButtonModel$Holder_ViewBinding implements Unbinder {
  private DoorButtonModel$Holder target;

  public DoorButtonModel$Holder_ViewBinding(DoorButtonModel$Holder target, View source) {
    this.target = target;

    target.btDelete = Utils.findRequiredViewAsType(source, ViewIds.btDelete, "field 'btDelete'", Button.class);
  }

  @Override
  public void unbind() {
    DoorButtonModel$Holder target = this.target;
    // A repeat unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDelete = null;
  }
}
