/*
 * ButterKnife holder for an empty-state list item, with one image and two text views that the
 * matching ViewBinding class fills from the item view.
 */
package com.privovio.user.ui.staffgroup;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privovio.user.ViewIds;

import app.util.BaseEpoxyHolder;

class GroupEmptyModel$Holder extends BaseEpoxyHolder {
  @BindView(ViewIds.ivEmpty)
  ImageView ivEmpty;
  @BindView(ViewIds.tvEmptyHint)
  TextView tvEmptyHint;
  @BindView(ViewIds.tvEmpty)
  TextView tvEmpty;
}
