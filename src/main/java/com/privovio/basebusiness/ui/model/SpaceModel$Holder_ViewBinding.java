/*
 * Finds the single space view in the row and stores it in SpaceModel.Holder. unbind clears it
 * along with the target, and a second unbind throws IllegalStateException.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.basebusiness.BaseBusinessIds;

public class SpaceModel$Holder_ViewBinding implements Unbinder {
  private SpaceModel.Holder target;

  public SpaceModel$Holder_ViewBinding(SpaceModel.Holder target, View source) {
    this.target = target;

    target.space = Utils.findRequiredView(source, BaseBusinessIds.space, "field 'space'");
  }

  @Override
  public void unbind() {
    SpaceModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
  }
}
