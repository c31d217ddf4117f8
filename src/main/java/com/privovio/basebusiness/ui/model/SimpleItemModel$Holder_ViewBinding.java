/*
 * Finds the key, value, arrow and root views of a key/value row and stores them in
 * SimpleItemModel.Holder. unbind clears them and may run only once; a second call throws
 * IllegalStateException.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.basebusiness.BaseBusinessIds;

public class SimpleItemModel$Holder_ViewBinding implements Unbinder {
  private SimpleItemModel.Holder target;

  public SimpleItemModel$Holder_ViewBinding(SimpleItemModel.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvKey, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvValue, "field 'tvValue'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, BaseBusinessIds.ivArrow, "field 'ivArrow'", ImageView.class);
    // rlRoot is fetched as a plain View with no class check. A missing id still fails, with
    // 'rlRoot' named in the message.
    target.rlRoot = Utils.findRequiredView(source, BaseBusinessIds.rlRoot, "field 'rlRoot'");
  }

  @Override
  public void unbind() {
    SimpleItemModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.ivArrow = null;
    target.rlRoot = null;
  }
}
