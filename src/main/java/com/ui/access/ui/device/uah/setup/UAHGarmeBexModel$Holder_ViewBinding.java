/*
 * Binds and clears the five view fields of a UAHGarmeBexModel$Holder. The constructor looks up
 * each view by id inside the given source view and casts it to the field's type; unbind sets the
 * same fields to null so the holder stops referencing the view tree.
 */
package com.ui.access.ui.device.uah.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import com.ui.access.AccessIds;

public class UAHGarmeBexModel$Holder_ViewBinding implements Unbinder {
  private UAHGarmeBexModel$Holder target;

  public UAHGarmeBexModel$Holder_ViewBinding(UAHGarmeBexModel$Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of a different type,
    // so the layout must contain all five ids.
    target.tvName = Utils.findRequiredViewAsType(source, AccessIds.tvName, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, AccessIds.ivIcon, "field 'ivIcon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, AccessIds.content, "field 'content'", ConstraintLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, AccessIds.llDelete, "field 'llDelete'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, AccessIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    UAHGarmeBexModel$Holder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;
    target.content = null;
    target.llDelete = null;
    target.swipeLayout = null;
  }
}
