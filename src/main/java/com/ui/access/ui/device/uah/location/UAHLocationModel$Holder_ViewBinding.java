/*
 * ButterKnife binding for a location row holder: it finds the check icon and the name label in the
 * row view and assigns them, and unbind clears both.
 */
package com.ui.access.ui.device.uah.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.access.AccessIds;

public class UAHLocationModel$Holder_ViewBinding implements Unbinder {
  private UAHLocationModel.Holder target;

  public UAHLocationModel$Holder_ViewBinding(UAHLocationModel.Holder target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or if the view found has a different type.
    target.ivCheck = butterknife.internal.Utils.findRequiredViewAsType(source,
        AccessIds.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source,
        AccessIds.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    UAHLocationModel.Holder target = this.target;
    // Unbinding twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
  }
}
