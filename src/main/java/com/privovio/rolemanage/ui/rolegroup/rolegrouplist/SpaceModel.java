/*
 * Epoxy model for a blank spacer row whose height in pixels can be set per model. MATCH_PARENT is
 * the default and means the layout's own height is kept.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.rolemanage.ViewIds;

public abstract class SpaceModel extends EpoxyModelWithHolder<SpaceModel.Holder> {
  int height = ViewGroup.LayoutParams.MATCH_PARENT;

  @Override
  public void bind(Holder holder) {
    super.bind(holder);

    // MATCH_PARENT acts as "not set" and leaves the params alone. For example, height 24 rewrites
    // the space view's params height to 24 px before reapplying them.
    if (height != ViewGroup.LayoutParams.MATCH_PARENT) {
      ViewGroup.LayoutParams params = holder.space.getLayoutParams();
      params.height = height;
      holder.space.setLayoutParams(params);
    }
  }

  static class Holder extends EpoxyHolder {
    @BindView(ViewIds.space)
    View space;

    @Override
    protected void bindView(View itemView) {
      ButterKnife.bind(this, itemView);
    }
  }
}
