/*
 * Epoxy model with a ButterKnife holder for one unconfigured device row: a name, an icon for the
 * device type, a configure action and a locate button that blinks. bind() fills the views from
 * device, wires the locate button to locationClickListener and the configure text to
 * onConfigClickListener, and sets the row's left padding from level. When device is null, only the
 * configure wiring and the padding step run.
 */
package com.ui.access.ui.devices.unconfigured;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.access.AccessIds;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.data.models.da.UnConfigureDevice;
import com.privovio.library.ui.base.ModelClickListener;
import com.ui.access.ui.devices.DeviceUpgradeUtils;

import app.util.BaseEpoxyHolder;

public abstract class DaUnConfiguredModel extends EpoxyModelWithHolder<DaUnConfiguredModel.Holder> {
    public String title;
    public String subtitle;
    public int level;
    public String modelId;
    UnConfigureDevice device;

    LocationClickListener locationClickListener;

    ModelClickListener<DaUnConfiguredModel> onConfigClickListener;

    @Override
    public void bind(Holder holder) {

        if (device != null) {

            final String deviceName = device.getDeviceData().getName();
            // TextUtils.isEmpty covers both null and "", so the text view never receives null.
            holder.tvDevice.setText(TextUtils.isEmpty(deviceName) ? "" : deviceName);

            String deviceType = device.getDeviceType();
            holder.ivDevice.setImageResource(DeviceUpgradeUtils.getDeviceIconRes(deviceType));

            holder.ivLocation.setOnClickListener(v -> {

                // A click does something only when a listener is set. It then marks the device as
                // being located, starts the blink and reports the device.
                if (locationClickListener != null) {
                    device.setLocation(true);
                    startBlink(holder.ivLocation);
                    locationClickListener.onLocationClick(device);
                }
            });

            // A recycled holder may still be blinking from an earlier row, so any running
            // animation is cancelled when this device is not being located.
            if (!device.isLocation()) {
                stopBlink(holder.ivLocation);
            }
        }

        if (onConfigClickListener != null) {
            // The listener is handed this model before it is attached to tvConfig, so a click can
            // be tied back to this row's model.
            onConfigClickListener.setModel(this);
            holder.tvConfig.setOnClickListener(onConfigClickListener);
        }

        final Context context = holder.layout.getContext();
        // Level 1 indents the row by 20dp and any other value by 42dp. Top, right and bottom
        // padding are reset to 0.
        if (level == 1) {
            holder.layout.setPadding(AppUtils.dpToPixels(context, 20), 0, 0, 0);
        } else {
            holder.layout.setPadding(AppUtils.dpToPixels(context, 42), 0, 0, 0);
        }
    }


    /**
     * Fades between full and half opacity over 300ms and repeats without end until stopBlink
     * cancels the view's animation.
     */
    private void startBlink(View v) {
        AlphaAnimation animation = new AlphaAnimation(1, 0.5F);
        animation.setDuration(300);
        animation.setRepeatCount(Animation.INFINITE);
        v.startAnimation(animation);
    }

    private void stopBlink(View v) {
        if (v.getAnimation() != null) {
            v.getAnimation().cancel();
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(AccessIds.layout)
        public View layout;
        @BindView(AccessIds.ivDevice)
        ImageView ivDevice;
        @BindView(AccessIds.tvDevice)
        TextView tvDevice;
        @BindView(AccessIds.tvConfig)
        TextView tvConfig;
        @BindView(AccessIds.ivLocation)
        ImageView ivLocation;
    }

    interface LocationClickListener {
        void onLocationClick(UnConfigureDevice device);
    }
}
