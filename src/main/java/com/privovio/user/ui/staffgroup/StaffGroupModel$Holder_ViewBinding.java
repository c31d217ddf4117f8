/*
 * Fills the department row holder's icon, arrow, name text, info area and row container from the
 * source view, and nulls them in unbind, which throws if repeated.
 */
package com.privovio.user.ui.staffgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class StaffGroupModel$Holder_ViewBinding implements Unbinder {
  private StaffGroupModel.Holder target;

  public StaffGroupModel$Holder_ViewBinding(StaffGroupModel.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, ViewIds.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, ViewIds.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, ViewIds.tvDepartment, "field 'tvDepartment'", TextView.class);
    // flInfo and itemGroup are plain View fields, so they are looked up without a type check; a
    // missing id still throws.
    target.flInfo = Utils.findRequiredView(source, ViewIds.flInfo, "field 'flInfo'");
    target.itemGroup = Utils.findRequiredView(source, ViewIds.itemGroup, "field 'itemGroup'");
  }

  @Override
  public void unbind() {
    StaffGroupModel.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivIcon = null;
    target.ivArrow = null;
    target.tvDepartment = null;
    target.flInfo = null;
    target.itemGroup = null;
  }
}
