/*
 * Finds the single space view of a SpaceModel.Holder by id, throwing if it is absent, and nulls it
 * on unbind. A second unbind throws.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class SpaceModel$Holder_ViewBinding implements Unbinder {
  private SpaceModel.Holder target;

  public SpaceModel$Holder_ViewBinding(SpaceModel.Holder target, View source) {
    this.target = target;

    target.space = Utils.findRequiredView(source, ViewIds.space, "field 'space'");
  }

  @Override
  public void unbind() {
    SpaceModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
  }
}
