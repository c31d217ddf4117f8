/*
 * ButterKnife binding that sets, and later clears, the single tvFloor field of a
 * FloorTitleModel.Holder.
 */
package com.ui.location.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.location.ViewIds;

public class FloorTitleModel$Holder_ViewBinding implements Unbinder {
  private FloorTitleModel.Holder target;

  public FloorTitleModel$Holder_ViewBinding(FloorTitleModel.Holder target, View source) {
    this.target = target;

    // Throws if the row layout has no TextView with this id.
    target.tvFloor = Utils.findRequiredViewAsType(source, ViewIds.tvFloor, "field 'tvFloor'", TextView.class);
  }

  @Override
  public void unbind() {
    FloorTitleModel.Holder target = this.target;
    // Guards against unbinding twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFloor = null;
  }
}
