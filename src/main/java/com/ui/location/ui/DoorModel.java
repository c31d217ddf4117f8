/*
 * Epoxy row model for one door, showing its name, a status label and a type icon, and wiring a
 * shared click listener that learns which model was tapped. GeneratedDoorModel subclasses it and
 * sets door, clickListener, canAccess and status before Epoxy calls bind with a ButterKnife-bound
 * Holder.
 */
package com.ui.location.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.location.ColorIds;
import com.ui.location.StringResources;
import com.ui.location.ViewIds;
import com.privovio.basebusiness.helpers.DoorResources;
import com.privovio.data.models.da.Door;
import com.privovio.library.ui.base.ModelClickListener;
import app.util.BaseEpoxyHolder;

public abstract class DoorModel extends EpoxyModelWithHolder<DoorModel.Holder> {
  public Door door;

  public ModelClickListener<DoorModel> clickListener;
  public boolean canAccess;
  String status;

  private void bindStatus(Holder holder, Context context) {
    // Null status counts as empty; only the exact strings open and close show a label, and any
    // other value hides it with GONE so it takes no space.
    switch (status != null ? status : "") {
      case "open":
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.tvStatus.setText(StringResources.uum_door_opened);
        holder.tvStatus.setTextColor(Color.parseColor("#1cd483"));
        break;
      case "close":
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.tvStatus.setText(StringResources.uum_door_closed);
        holder.tvStatus.setTextColor(ContextCompat.getColor(context, ColorIds.light_grey_blue));
        break;
      default:
        holder.tvStatus.setVisibility(View.GONE);
    }
  }

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    Context context = holder.getView().getContext();
    holder.tvName.setText(door.getName());
    // The model is set on the listener before the listener is attached, so a click reports this
    // row; door and clickListener are both dereferenced here and must be non-null.
    clickListener.setModel(this);
    // When canAccess is false the whole row view is disabled.
    holder.getView().setEnabled(canAccess);
    holder.getView().setOnClickListener(clickListener);
    bindStatus(holder, context);
    holder.ivDoor.setImageResource(DoorResources.getDoorIcon128(door.getDoorType()));
  }

  static class Holder extends BaseEpoxyHolder {
    /**
     * Filled by DoorModel$Holder_ViewBinding, which throws if any of these views is missing.
     */
    @BindView(ViewIds.tvName)
    TextView tvName;

    @BindView(ViewIds.tvStatus)
    TextView tvStatus;

    @BindView(ViewIds.ivDoor)
    ImageView ivDoor;
  }
}
