/*
 * Connects the four fields of OptionSwitchModel.ItemHolder to views in a row: the constructor
 * looks up each id in source and casts the view to the field's type, and unbind clears the fields.
 */
package com.alvavia.options.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvavia.options.base.SwitchButton;

import app.epoxy.models.ViewIds;

public class OptionSwitchModel$ItemHolder_ViewBinding implements Unbinder {
  private OptionSwitchModel.ItemHolder target;

  public OptionSwitchModel$ItemHolder_ViewBinding(OptionSwitchModel.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.cbImgIcon = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.cbImgIcon, "field 'cbImgIcon'", ImageView.class);
    target.tvItemText = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvItemText, "field 'tvItemText'", TextView.class);
    target.tvSummary = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvSummary, "field 'tvSummary'", TextView.class);
    target.swSwitch = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.swSwitch, "field 'swSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    OptionSwitchModel.ItemHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbImgIcon = null;
    target.tvItemText = null;
    target.tvSummary = null;
    target.swSwitch = null;
  }
}
