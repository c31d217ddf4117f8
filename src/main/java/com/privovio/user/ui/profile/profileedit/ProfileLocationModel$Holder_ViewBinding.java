/*
 * Butter Knife binding for ProfileLocationModel's holder. It looks up the input layout, edit text,
 * root view and check icon in the item view, and clears all four on unbind.
 */
package com.privovio.user.ui.profile.profileedit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.privovio.user.ViewIds;

public class ProfileLocationModel$Holder_ViewBinding implements Unbinder {
  private ProfileLocationModel.Holder target;

  public ProfileLocationModel$Holder_ViewBinding(ProfileLocationModel.Holder target, View view) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout. root is kept as a plain View, so
    // no type check applies to it.
    target.inputLayout = Utils.findRequiredViewAsType(view, ViewIds.inputLayout, "field 'inputLayout'", TextInputLayout.class);
    target.etContent = Utils.findRequiredViewAsType(view, ViewIds.etContent, "field 'etContent'", EditText.class);
    target.root = Utils.findRequiredView(view, ViewIds.root, "field 'root'");
    target.ivCheck = Utils.findRequiredViewAsType(view, ViewIds.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileLocationModel.Holder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayout = null;
    target.etContent = null;
    target.root = null;
    target.ivCheck = null;
  }
}
