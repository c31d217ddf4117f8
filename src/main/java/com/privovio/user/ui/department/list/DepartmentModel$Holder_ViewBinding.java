/*
 * Binds the five views of a DepartmentModel.Holder from a row's root view, and clears them again
 * later. The constructor fills the holder's fields at once, and unbind() may then run at most
 * once.
 */
package com.privovio.user.ui.department.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class DepartmentModel$Holder_ViewBinding implements Unbinder {
  private DepartmentModel.Holder target;

  public DepartmentModel$Holder_ViewBinding(DepartmentModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so a mismatched layout shows up at binding time.
    target.ivArrow = Utils.findRequiredViewAsType(source, ViewIds.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, ViewIds.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, ViewIds.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.divider = Utils.findRequiredView(source, ViewIds.divider, "field 'divider'");
    target.ivDepart = Utils.findRequiredViewAsType(source, ViewIds.ivDepart, "field 'ivDepart'", ImageView.class);
  }

  @Override
  public void unbind() {
    DepartmentModel.Holder target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.tvDepartment = null;
    target.cbCheck = null;
    target.divider = null;
    target.ivDepart = null;
  }
}
