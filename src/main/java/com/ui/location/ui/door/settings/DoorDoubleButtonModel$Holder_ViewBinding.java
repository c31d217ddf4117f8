/*
 * Binds the feedback and update buttons of a DoorDoubleButtonModel.Holder to its fields and
 * releases them. The constructor fails on the first button that is missing or not a Button. unbind
 * nulls both fields and marks the binding used, so a second unbind throws. Its two lookups must
 * match the holder's @BindView fields.
 */
package com.ui.location.ui.door.settings;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.location.ViewIds;

public class DoorDoubleButtonModel$Holder_ViewBinding implements Unbinder {
  private DoorDoubleButtonModel.Holder target;

  public DoorDoubleButtonModel$Holder_ViewBinding(DoorDoubleButtonModel.Holder target, View source) {
    this.target = target;

    target.btFeedback = Utils.findRequiredViewAsType(source, ViewIds.btFeedback, "field 'btFeedback'", Button.class);
    target.btUpdate = Utils.findRequiredViewAsType(source, ViewIds.btUpdate, "field 'btUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DoorDoubleButtonModel.Holder target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btFeedback = null;
    target.btUpdate = null;
  }
}
