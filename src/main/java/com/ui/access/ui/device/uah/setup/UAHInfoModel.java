/*
 * Epoxy model for the device info row. bind writes name and mac into the holder's text views and,
 * when a listener is set, first gives the listener this model and then attaches it to the wiring
 * text, so the click handler can read this model's deviceId, name and controllerId. The fields are
 * package-visible so UAHInfoModelBuilder can set them.
 */
package com.ui.access.ui.device.uah.setup;

import com.ui.access.AccessIds;

import android.widget.TextView;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.privovio.library.ui.base.ModelClickListener;

public abstract class UAHInfoModel extends EpoxyModelWithHolder<UAHInfoModel.Holder> {

    String name;

    String mac;

    String deviceId;

    String controllerId;

    ModelClickListener<UAHInfoModel> listener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvName.setText(name);
        holder.tvMac.setText(mac);
        if (listener != null) {
            listener.setModel(this);
            holder.tvWiring.setOnClickListener(listener);
        }
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(AccessIds.tvName)
        TextView tvName;

        @BindView(AccessIds.tvMac)
        TextView tvMac;

        @BindView(AccessIds.tvWiring)
        TextView tvWiring;

    }
}
