package com.ui.location.ui.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c;

import com.ui.location.ViewIds;

/**
 * Binds the four Holder views by id when constructed.
 */
public class BuildingModel$Holder_ViewBinding implements Unbinder {
  private BuildingModel.Holder target;

  public BuildingModel$Holder_ViewBinding(BuildingModel.Holder target, View source) {
    this.target = target;

    target.tvName = c.d(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.ivChecked = c.d(source, ViewIds.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvUserCount = c.d(source, ViewIds.tvUserCount, "field 'tvUserCount'", TextView.class);
    target.tvCustomCount = c.d(source, ViewIds.tvCustomCount, "field 'tvCustomCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BuildingModel.Holder target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivChecked = null;
    target.tvUserCount = null;
    target.tvCustomCount = null;
  }
}
