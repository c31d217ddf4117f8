/*
 * Holds the views of a title row (title text, a more icon, its frame and a spacer) for an Epoxy
 * item, with each field tied to a ViewIds id.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.privovio.rolemanage.ViewIds;

class RoleGroupTitleModel$Holder extends EpoxyHolder {
  @BindView(ViewIds.tvTitle)
  TextView tvTitle;

  @BindView(ViewIds.ivMore)
  ImageView ivMore;

  @BindView(ViewIds.flMore)
  FrameLayout flMore;

  @BindView(ViewIds.spacer)
  View spacer;

  /**
   * Calling bindView on this class throws AbstractMethodError, so a usable holder has to override
   * it.
   */
  protected void bindView(View itemView) {
    throw new AbstractMethodError();
  }
}
