/*
 * Binds the header holder's single add icon from the source view when constructed and clears it in
 * unbind, which throws if called a second time.
 */
package com.privovio.user.ui.staffgroup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class GroupHeaderModel$Holder_ViewBinding implements Unbinder {
  private GroupHeaderModel.Holder target;

  public GroupHeaderModel$Holder_ViewBinding(GroupHeaderModel.Holder target, View source) {
    this.target = target;

    // Throws if the header layout lacks this id or the view is not an ImageView.
    target.ivGroupAdd = Utils.findRequiredViewAsType(source, ViewIds.ivGroupAdd, "field 'ivGroupAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupHeaderModel.Holder target = this.target;
    // The first unbind nulls target, so a repeated call is reported rather than ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivGroupAdd = null;
  }
}
