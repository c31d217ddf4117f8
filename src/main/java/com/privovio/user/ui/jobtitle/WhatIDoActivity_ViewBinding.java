/*
 * Binds the layout's views into WhatIDoActivity's fields and clears them again. The constructor
 * looks up each view by id in source, and unbind drops those references so the activity no longer
 * holds them.
 */
package com.privovio.user.ui.jobtitle;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.privovio.user.ViewIds;

public class WhatIDoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private WhatIDoActivity target;

  public WhatIDoActivity_ViewBinding(WhatIDoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class. A layout change that removes or retypes one of these views
    // therefore fails here at bind time.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.etContent, "field 'etContent'", EditText.class);
    target.inputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.inputLayout, "field 'inputLayout'", TextInputLayout.class);
    target.etNameContent = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.etNameContent, "field 'etNameContent'", EditText.class);
    target.etCodeContent = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.etCodeContent, "field 'etCodeContent'", EditText.class);
    target.inputNameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.inputNameLayout, "field 'inputNameLayout'", TextInputLayout.class);
    target.inputCodeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.inputCodeLayout, "field 'inputCodeLayout'", TextInputLayout.class);
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WhatIDoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields a second time.
    this.target = null;

    target.toolbar = null;
    target.etContent = null;
    target.inputLayout = null;
    target.etNameContent = null;
    target.etCodeContent = null;
    target.inputNameLayout = null;
    target.inputCodeLayout = null;
    target.root = null;
  }
}
