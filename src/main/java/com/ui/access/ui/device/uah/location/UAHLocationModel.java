/*
 * Base row model. bind shows the name, picks the checked or normal check drawable from the checked
 * flag, and sets the click listener on the whole row.
 */
package com.ui.access.ui.device.uah.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.access.AccessDrawableIds;
import com.ui.access.AccessIds;

public abstract class UAHLocationModel extends EpoxyModelWithHolder<UAHLocationModel.Holder> {
  /**
   * These fields are package-private so that the item model subclass can set them and compare them
   * in equals.
   */
  String name;
  boolean checked;
  View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    super.bind(holder);

    holder.tvName.setText(name);
    holder.ivCheck.setImageResource(
        checked ? AccessDrawableIds.uum_all_checked : AccessDrawableIds.uum_check_normal);

    // Passing a null listener removes any listener left on a recycled row view.
    holder.getView().setOnClickListener(clickListener);
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(AccessIds.ivCheck) ImageView ivCheck;
    @BindView(AccessIds.tvName) TextView tvName;
  }
}
