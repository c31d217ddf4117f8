/*
 * Epoxy row model for one device. The controller sets name, type and online, and bind writes them
 * into the three text views that Holder looks up once for each row view.
 */
package com.ui.location.ui.door.live;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.location.StringResources;
import com.ui.location.ViewIds;

/**
 * A device row of the door's live tab: the device name, its type and whether it is online.
 */
public abstract class DoorLiveTypeModel extends EpoxyModelWithHolder<DoorLiveTypeModel.Holder> {

    String name;

    boolean online;

    String type;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvName.setText(name);
        holder.tvType.setText(type);
        // online picks one of the two status strings. There is no third text for an unknown state.
        holder.tvStatus.setText(online ? StringResources.uum_door_device_online : StringResources.uum_door_device_offline);
    }

    public static class Holder extends EpoxyHolder {
        TextView tvName;
        TextView tvType;
        TextView tvStatus;

        @Override
        protected void bindView(View itemView) {
            tvName = itemView.findViewById(ViewIds.tvName);
            tvType = itemView.findViewById(ViewIds.tvType);
            tvStatus = itemView.findViewById(ViewIds.tvStatus);
        }
    }
}
