/*
 * Binds the indented divider placed before child rows. Its left padding uses the same dimension
 * times level as the item rows, so it starts where the row's content starts.
 */
package com.privovio.user.ui.staffgroup;

import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.user.DimenIds;
import com.privovio.user.ViewIds;

import app.util.BaseEpoxyHolder;

public abstract class TreeDividerModel extends EpoxyModelWithHolder<TreeDividerModel.ViewHolder> {
  int level;

  @Override
  public void bind(ViewHolder holder) {
    super.bind(holder);
    int padding = holder.getView().getContext().getResources().getDimensionPixelOffset(DimenIds.department_tree_padding);
    int offset = padding * level;
    // Only the left side is padded; a level of 0 gives no indent.
    holder.getView().setPadding(offset, 0, 0, 0);
  }

  static class ViewHolder extends BaseEpoxyHolder {
    @BindView(ViewIds.divider)
    View divider;
  }
}
