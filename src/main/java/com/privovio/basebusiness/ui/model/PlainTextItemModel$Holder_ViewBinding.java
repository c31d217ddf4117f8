/*
 * Finds the seven views of a plain text row in the root view and stores them in
 * PlainTextItemModel.Holder for bind to use. unbind clears them along with the stored target.
 * rlRoot and spacer are needed only as plain View, so they skip the class check that the other
 * lookups apply.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;

public class PlainTextItemModel$Holder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws IllegalStateException instead of doing
   * nothing.
   */
  private PlainTextItemModel.Holder target;

  public PlainTextItemModel$Holder_ViewBinding(PlainTextItemModel.Holder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvValue, "field 'tvValue'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, BaseBusinessIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, BaseBusinessIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvDelete, "field 'tvDelete'", TextView.class);
    // A missing id still fails here, as with the typed lookups, with 'rlRoot' named in the
    // message.
    target.rlRoot = Utils.findRequiredView(source, BaseBusinessIds.rlRoot, "field 'rlRoot'");
    target.frDel = Utils.findRequiredViewAsType(source, BaseBusinessIds.frDel, "field 'frDel'", FrameLayout.class);
    target.spacer = Utils.findRequiredView(source, BaseBusinessIds.spacer, "field 'spacer'");
  }

  @Override
  public void unbind() {
    PlainTextItemModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.ivAvatar = null;
    target.swipeLayout = null;
    target.tvDelete = null;
    target.rlRoot = null;
    target.frDel = null;
    target.spacer = null;
  }
}
