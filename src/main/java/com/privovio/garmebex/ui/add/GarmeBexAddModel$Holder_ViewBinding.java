/*
 * Fills a row holder's five views from an inflated row and clears them on unbind. Each lookup
 * throws an exception naming the field when the view is missing or of another type.
 */
package com.privovio.garmebex.ui.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.garmebex.ViewIds;

public class GarmeBexAddModel$Holder_ViewBinding implements Unbinder {

  private GarmeBexAddModel.Holder holder;

  public GarmeBexAddModel$Holder_ViewBinding(GarmeBexAddModel.Holder target, View source) {
    holder = target;

    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, ViewIds.tvSummary, "field 'tvSummary'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, ViewIds.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, ViewIds.ivAdd, "field 'ivAdd'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, ViewIds.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GarmeBexAddModel.Holder target = holder;
    // Unbinding twice throws, because the first call sets holder to null. After unbind the
    // holder's fields are null, and any bind using that holder would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    holder = null;
    target.tvName = null;
    target.tvSummary = null;
    target.ivIcon = null;
    target.ivAdd = null;
    target.progress = null;
  }
}
