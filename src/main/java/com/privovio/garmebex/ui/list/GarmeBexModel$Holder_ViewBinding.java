/*
 * Fills a row holder's six view fields from the inflated row by id and clears them on unbind. Each
 * lookup is required: a missing id or a view of another class throws, naming the field in the
 * message.
 */
package com.privovio.garmebex.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.garmebex.ViewIds;

public class GarmeBexModel$Holder_ViewBinding implements Unbinder {
  private GarmeBexModel.Holder target;

  public GarmeBexModel$Holder_ViewBinding(GarmeBexModel.Holder target, View source) {
    this.target = target;

    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.tvSummary = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvSummary, "field 'tvSummary'", TextView.class);
    target.llDelete = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.llDelete, "field 'llDelete'", LinearLayout.class);
    target.content = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.content, "field 'content'", ConstraintLayout.class);
    // ViewIds.swipeLayout is also the id the controller returns from getSwipeLayoutResourceId, so
    // both refer to this same view.
    target.swipeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.ivIcon = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GarmeBexModel.Holder target = this.target;
    // A second unbind throws, because the first one set target to null; the fields are then
    // cleared so the holder drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSummary = null;
    target.llDelete = null;
    target.content = null;
    target.swipeLayout = null;
    target.ivIcon = null;
  }
}
