/*
 * Epoxy model for the group list header, whose holder exposes the add icon.
 */
package com.privovio.user.ui.staffgroup;

import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.ViewIds;

import app.util.BaseEpoxyHolder;

public abstract class GroupHeaderModel extends EpoxyModelWithHolder<GroupHeaderModel.Holder> {
  ModelClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    // The listener goes on the whole item view, not just ivGroupAdd, so a tap anywhere on the
    // header triggers it.
    holder.getView().setOnClickListener(clickListener);
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(ViewIds.ivGroupAdd)
    ImageView ivGroupAdd;
  }
}
