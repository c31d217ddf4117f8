/*
 * Base Epoxy row for choosing a door. It holds the door, its location, a click listener and a
 * checked flag, and bind copies them into the Holder's four views, which @BindView attaches.
 */
package com.ui.access.ui.device.uah.door;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.access.AccessDrawableIds;
import com.ui.access.AccessIds;
import com.privovio.basebusiness.helpers.DoorResources;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.notification.DeviceLocation;
import com.privovio.library.ui.base.ModelClickListener;

import app.util.BaseEpoxyHolder;

public abstract class UAHDoorModel extends EpoxyModelWithHolder<UAHDoorModel.Holder>{

    Door door;

    DeviceLocation location;

    ModelClickListener<UAHDoorModel> clickListener;

    boolean checked;

    /**
     * Expects door, location and clickListener to be non-null. setModel(this) runs before the
     * listener is attached, so a tap reports this model; the check icon follows checked and the
     * door icon follows the door type.
     */
    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        holder.tvName.setText(door.getName());
        holder.tvLocation.setText(location.getName());
        clickListener.setModel(this);
        holder.getView().setOnClickListener(clickListener);
        holder.ivCheck.setImageResource(checked ? AccessDrawableIds.uum_all_checked : AccessDrawableIds.uum_check_normal);
        holder.ivDoor.setImageResource(DoorResources.getDoorIcon128(door.getDoorType()));
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(AccessIds.tvName) TextView tvName;
        @BindView(AccessIds.tvLocation) TextView tvLocation;
        @BindView(AccessIds.ivCheck) ImageView ivCheck;
        @BindView(AccessIds.ivDoor) ImageView ivDoor;
    }
}
