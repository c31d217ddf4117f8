/*
 * Fills the tree divider holder's single divider view from the source view when constructed and
 * nulls it in unbind, which throws if called twice.
 */
package com.privovio.user.ui.staffgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class TreeDividerModel$ViewHolder_ViewBinding implements Unbinder {
  private TreeDividerModel.ViewHolder target;

  public TreeDividerModel$ViewHolder_ViewBinding(TreeDividerModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the divider layout has no view with this id.
    target.divider = Utils.findRequiredView(source, ViewIds.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    TreeDividerModel.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.divider = null;
  }
}
