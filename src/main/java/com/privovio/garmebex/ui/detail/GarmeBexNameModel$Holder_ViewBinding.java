/*
 * Binds the name row's input layout, text field and icon to holder fields, and clears them in
 * unbind. A missing or wrongly typed view fails at construction, and a second unbind throws
 * because the target reference was already cleared.
 */
package com.privovio.garmebex.ui.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.privovio.garmebex.ViewIds;

public class GarmeBexNameModel$Holder_ViewBinding implements Unbinder {
  private GarmeBexNameModel.Holder target;

  public GarmeBexNameModel$Holder_ViewBinding(GarmeBexNameModel.Holder target, View source) {
    this.target = target;

    target.inputLayout = Utils.findRequiredViewAsType(source, ViewIds.inputLayout, "field 'inputLayout'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, ViewIds.etName, "field 'etName'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, ViewIds.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GarmeBexNameModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayout = null;
    target.etName = null;
    target.ivIcon = null;
  }
}
