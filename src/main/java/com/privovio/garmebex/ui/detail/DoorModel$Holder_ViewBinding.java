/*
 * Binds the four views of one door row to its holder fields when constructed, and clears them in
 * unbind. Unbind nulls its own reference first, so it can run once; a second call finds no target
 * and throws instead of clearing twice.
 */
package com.privovio.garmebex.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.garmebex.ViewIds;

public class DoorModel$Holder_ViewBinding implements Unbinder {
  private DoorModel.Holder target;

  public DoorModel$Holder_ViewBinding(DoorModel.Holder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the row layout lacks the id or holds a view of another
    // type, so every field is non-null once this returns.
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, ViewIds.llDelete, "field 'llDelete'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ViewIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, ViewIds.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoorModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llDelete = null;
    target.swipeLayout = null;
    target.ivIcon = null;
  }
}
