/*
 * Binds and releases the five views of an NfcCardModel row holder. The constructor looks each view
 * up by id in the row's root view and assigns it to a holder field; unbind clears all five fields.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.privovio.identification.ViewIds;

public class NfcCardModel$Holder_ViewBinding implements Unbinder {
  private NfcCardModel.Holder target;

  public NfcCardModel$Holder_ViewBinding(NfcCardModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong class, and the quoted field name
    // appears in that error.
    target.ivCard = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.ivCard, "field 'ivCard'", ImageView.class);
    target.tvCard = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvCard, "field 'tvCard'", TextView.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.ivAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // redPoint is taken as a plain View, so its class is not checked.
    target.redPoint = butterknife.internal.Utils.findRequiredView(source, ViewIds.redPoint, "field 'redPoint'");
  }

  @Override
  public void unbind() {
    NfcCardModel.Holder target = this.target;
    // A second unbind fails here, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.tvCard = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.redPoint = null;
  }
}
