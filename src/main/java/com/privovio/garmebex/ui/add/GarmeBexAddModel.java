/*
 * Binds one door group to a row, showing its name, an icon chosen by its type, and one of three
 * states.
 */
package com.privovio.garmebex.ui.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import com.privovio.garmebex.ViewIds;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.DrawableIds;

import app.util.BaseEpoxyHolder;

public abstract class GarmeBexAddModel extends EpoxyModelWithHolder<GarmeBexAddModel.Holder> {

  GarmeBex garmeBex;
  View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    holder.tvName.setText(garmeBex.getName());
    // Type "location" gets the system icon and any other type gets the plain one; getType must not
    // return null.
    holder.ivIcon.setImageResource(garmeBex.getType().equals("location") ? DrawableIds.ic_door_group_system_42dp : DrawableIds.ic_door_group_42dp);
    holder.ivAdd.setOnClickListener(clickListener);
    // The three states are exclusive. While adding, only the spinner shows. When checked, the add
    // button is hidden and the summary shows. Otherwise only the add button shows, so it can be
    // tapped only when the row is unchecked and idle.
    if (garmeBex.isAdding()) {
      holder.ivAdd.setVisibility(View.GONE);
      holder.tvSummary.setVisibility(View.GONE);
      holder.progress.setVisibility(View.VISIBLE);
    } else {
      holder.progress.setVisibility(View.GONE);
      if (garmeBex.isChecked()) {
        holder.tvSummary.setVisibility(View.VISIBLE);
        holder.ivAdd.setVisibility(View.GONE);
      } else {
        holder.tvSummary.setVisibility(View.GONE);
        holder.ivAdd.setVisibility(View.VISIBLE);
      }
    }

  }

  /**
   * Its views are filled by GarmeBexAddModel$Holder_ViewBinding.
   */
  static class Holder extends BaseEpoxyHolder {
    @BindView(ViewIds.ivAdd)
    ImageView ivAdd;
    @BindView(ViewIds.tvName)
    TextView tvName;
    @BindView(ViewIds.tvSummary)
    TextView tvSummary;
    @BindView(ViewIds.ivIcon)
    ImageView ivIcon;
    @BindView(ViewIds.progress)
    ProgressBar progress;
  }
}
