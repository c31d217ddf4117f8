/*
 * Binds the title text view to TitleModel$Holder when constructed, failing if the id is missing or
 * holds another type. Unbind clears the field and its own reference, so a second call throws.
 */
package com.privovio.garmebex.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.garmebex.ViewIds;

public class TitleModel$Holder_ViewBinding implements Unbinder {
  private TitleModel$Holder target;

  public TitleModel$Holder_ViewBinding(TitleModel$Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleModel$Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
