/*
 * Binds five views of FetchIdpFragment from the given root view on construction and clears them in
 * unbind. The fragment's view fields are only set between those two calls.
 */
package com.privovio.login.ui.idp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.privovio.login.R;

public final class FetchIdpFragment_ViewBinding implements Unbinder {
  private FetchIdpFragment target;

  public FetchIdpFragment_ViewBinding(FetchIdpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if an id is missing from the
    // layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.btLogin, "field 'btLogin'", Button.class);
    target.tvSignInHelp = Utils.findRequiredViewAsType(source, R.id.tvSignInHelp, "field 'tvSignInHelp'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    FetchIdpFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btLogin = null;
    target.tvSignInHelp = null;
    target.tvPrivacyPolicy = null;
    target.etMail = null;
  }
}
