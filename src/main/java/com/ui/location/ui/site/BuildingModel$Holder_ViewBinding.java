/*
 * Fills the four Holder view fields from a row's root view and clears them again. Each lookup uses
 * findRequiredViewAsType, which fails when the id is missing or the view has another type, naming
 * the field in its message.
 */
package com.ui.location.ui.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.location.ViewIds;

public class BuildingModel$Holder_ViewBinding implements Unbinder {
  private BuildingModel.Holder target;

  public BuildingModel$Holder_ViewBinding(BuildingModel.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, ViewIds.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, ViewIds.tvUserCount, "field 'tvUserCount'", TextView.class);
    target.tvCustomCount = Utils.findRequiredViewAsType(source, ViewIds.tvCustomCount, "field 'tvCustomCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BuildingModel.Holder target = this.target;
    // unbind works once: the target reference is nulled here, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivChecked = null;
    target.tvUserCount = null;
    target.tvCustomCount = null;
  }
}
