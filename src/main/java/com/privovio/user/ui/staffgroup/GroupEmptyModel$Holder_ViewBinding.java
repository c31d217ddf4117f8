/*
 * Fills the three views of an empty-state holder from the source view by id when constructed, and
 * clears them again in unbind; once unbind has run, the instance cannot be reused.
 */
package com.privovio.user.ui.staffgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class GroupEmptyModel$Holder_ViewBinding implements Unbinder {
  private GroupEmptyModel$Holder target;

  public GroupEmptyModel$Holder_ViewBinding(GroupEmptyModel$Holder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so the
    // layout must contain all three.
    target.ivEmpty = Utils.findRequiredViewAsType(source, ViewIds.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, ViewIds.tvEmptyHint, "field 'tvEmptyHint'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, ViewIds.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupEmptyModel$Holder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivEmpty = null;
    target.tvEmptyHint = null;
    target.tvEmpty = null;
  }
}
