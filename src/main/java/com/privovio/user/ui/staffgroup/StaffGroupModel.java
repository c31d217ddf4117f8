/*
 * Binds one department row: its name, a type icon, an arrow for nodes with children, a left indent
 * that grows with tree depth, and an optional info button. Each click listener is given this model
 * before it is attached, so its handler receives the model and can reach the node.
 */
package com.privovio.user.ui.staffgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.helpers.GroupIcons;
import com.privovio.basebusiness.ui.widget.ModelViewClickListener;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.DimenIds;
import com.privovio.user.DrawableIds;
import com.privovio.user.ViewIds;

import app.core.log.AnalyticsTracker;
import app.util.BaseEpoxyHolder;

public abstract class StaffGroupModel extends EpoxyModelWithHolder<StaffGroupModel.Holder> {
  ModelClickListener<StaffGroupModel> expandClickListener;
  ModelViewClickListener<StaffGroupModel> infoClickListener;
  public boolean showArrow;
  public String name;
  public boolean expanded;
  public DepartmentNode node;
  boolean showInfo;

  static {
    AnalyticsTracker.getInstance().getLogger("ui", "StaffGroupActivity");
  }

  private void updateArrowIcon(ImageView ivArrow) {
    if (expanded) {
      ivArrow.setImageResource(DrawableIds.uum_arrow_expand);
    } else {
      ivArrow.setImageResource(DrawableIds.uum_arrow);
    }
  }

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    // The indent is level times the tree padding dimension; for example, level 2 with a 16 px
    // dimension gives 32 px. The other sides use a fixed 3 px.
    int padding = holder.ivArrow.getContext().getResources().getDimensionPixelOffset(DimenIds.department_tree_padding);
    if (showArrow) {
      holder.ivArrow.setVisibility(View.VISIBLE);
      updateArrowIcon(holder.ivArrow);
      holder.itemGroup.setOnClickListener(expandClickListener);
    } else {
      // INVISIBLE keeps the arrow's space so leaf names line up with their siblings; the row click
      // is cleared because a recycled view may still hold an earlier listener.
      holder.ivArrow.setVisibility(View.INVISIBLE);
      holder.itemGroup.setOnClickListener(null);
    }
    expandClickListener.setModel(this);
    holder.tvDepartment.setText(name);
    int offset = padding * node.getLevel();
    holder.itemGroup.setPadding(offset, 3, 3, 3);
    if (showInfo) {
      holder.flInfo.setVisibility(View.VISIBLE);
      infoClickListener.setModel(this);
      holder.flInfo.setOnClickListener(infoClickListener);
    } else {
      // GONE removes the info area entirely, unlike the arrow, which keeps its space.
      holder.flInfo.setVisibility(View.GONE);
    }
    holder.ivIcon.setImageResource(GroupIcons.getGroupIcon(node.getDepartment()));
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(ViewIds.ivIcon)
    ImageView ivIcon;
    @BindView(ViewIds.ivArrow)
    ImageView ivArrow;
    @BindView(ViewIds.tvDepartment)
    TextView tvDepartment;
    @BindView(ViewIds.flInfo)
    View flInfo;
    @BindView(ViewIds.itemGroup)
    View itemGroup;
  }
}
