/*
 * Epoxy list row for one device attached to a door. It shows the name, MAC, firmware or upgrade
 * state, IP, online status, a device picture and the credential methods enabled in the device's
 * config. bind reads everything from the device field and runs again on recycled holders, so it
 * resets the credential container before adding badges. Credential badges come from config keys
 * whose value is yes; the entry or exit wording comes from door_entry_method; the picture and the
 * credential panel come from the device type.
 */
package com.ui.location.ui.door.devices;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.location.R;
import com.ui.location.ViewIds;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.DeviceUpgradeUtils;
import com.privovio.data.models.device.DeviceConfig;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.data.models.device.DeviceUpgradeInfo;
import com.privovio.data.models.device.Firmware;
import com.privovio.library.ui.base.ModelClickListener;

public abstract class DoorDeviceModel extends EpoxyModelWithHolder<DoorDeviceModel.Holder> {

    /**
     * Device shown by this row; it must be set before bind, which reads its name, MAC, IP, config,
     * status and type.
     */
    DeviceInfo device;

    ModelClickListener<DoorDeviceModel> clickListener;

    /**
     * Adds one credential icon with a 5-pixel left margin (raw pixels, not dp) and hides the none
     * label, since at least one credential now exists.
     */
    private void addCredentialIcon(Holder holder, int resId) {
        holder.tvNoneCredentials.setVisibility(View.GONE);
        ImageView iv = new ImageView(holder.getView().getContext());
        iv.setImageResource(resId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 5;
        holder.llCredentials.addView(iv, params);
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        Context context = holder.tvIp.getContext();
        holder.tvName.setText(device.getName());
        // getMac must not return null, because it is uppercased directly.
        holder.tvMac.setText(device.getMac().toUpperCase());
        // bindUpgradeStatus may replace this firmware text right away when an upgrade state is
        // known.
        holder.tvVersion.setText(device.getFirmware());

        bindUpgradeStatus(device.getDeviceVersionInfo(), holder.tvVersion);

        holder.tvIp.setText(device.getIp());

        // Holders are recycled, so old badges are removed and the none label is shown again; each
        // enabled credential below hides it.
        holder.llCredentials.removeAllViews();
        holder.tvNoneCredentials.setVisibility(View.VISIBLE);
        // Defaults to entry when the config has no door_entry_method key; only the value in (any
        // case) keeps entry, and any other value means exit.
        boolean isEntry = true;
        for (DeviceConfig config : device.getConfig()) {
            // Unknown keys are ignored, and only the exact value yes enables a credential; for
            // example nfc=yes adds the NFC icon, while nfc=YES adds nothing.
            switch (config.getKey()) {
                case "door_entry_method":
                    isEntry = config.getValue().equalsIgnoreCase("in");
                    break;
                case "nfc":
                    if (config.getValue().equals("yes")) {
                        addCredentialIcon(holder, R.drawable.ic_credential_nfc);
                    }
                    break;
                case "face":
                    if (config.getValue().equals("yes")) {
                        addCredentialIcon(holder, R.drawable.ic_credential_faceid);
                    }
                    break;
                case "password":
                    if (config.getValue().equals("yes")) {
                        // Password appears as a white 11sp text badge with 5dp by 1dp padding
                        // instead of an icon; bt below uses the same layout with its own
                        // background.
                        holder.tvNoneCredentials.setVisibility(View.GONE);
                        TextView tvPass = new TextView(holder.getView().getContext());
                        tvPass.setText(R.string.uum_door_device_pass);
                        tvPass.setBackgroundResource(R.drawable.uum_door_log_remote_bg);
                        tvPass.setTextColor(Color.WHITE);
                        tvPass.setTextSize(11);
                        tvPass.setPadding(AppUtils.dpToPixels(context, 5), AppUtils.dpToPixels(context, 1),
                                AppUtils.dpToPixels(context, 5), AppUtils.dpToPixels(context, 1));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = 5;
                        holder.llCredentials.addView(tvPass, params);
                    }
                    break;
                case "wave":
                    if (config.getValue().equals("yes")) {
                        addCredentialIcon(holder, R.drawable.ic_credential_hand_wave);
                    }
                    break;
                case "bt": // bluetooth
                    if (config.getValue().equals("yes")) {
                        holder.tvNoneCredentials.setVisibility(View.GONE);
                        TextView tvBT = new TextView(holder.getView().getContext());
                        tvBT.setBackgroundResource(R.drawable.uum_door_log_bt_bg);
                        tvBT.setText(R.string.uum_door_device_bt);
                        tvBT.setTextColor(Color.WHITE);
                        tvBT.setTextSize(11);
                        tvBT.setPadding(AppUtils.dpToPixels(context, 5), AppUtils.dpToPixels(context, 1),
                                AppUtils.dpToPixels(context, 5), AppUtils.dpToPixels(context, 1));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = 5;
                        holder.llCredentials.addView(tvBT, params);
                    }
                    break;
                case "bt_button":
                    if (config.getValue().equals("yes")) {
                        addCredentialIcon(holder, R.drawable.ic_credential_mobile_button);
                    }
                    break;
                case "bt_shake":
                    if (config.getValue().equals("yes")) {
                        addCredentialIcon(holder, R.drawable.ic_credential_mobile_shake);
                    }
                    break;
                case "bt_tap":
                    if (config.getValue().equals("yes")) {
                        // The tap icon depends on the type: UDA-LITE gets its own drawable, and
                        // every other type gets the generic mobile tap icon.
                        if(device.getDeviceType().equals("UDA-LITE")){
                            addCredentialIcon(holder, R.drawable.ic_credential_tap_lite);
                        }else {
                            addCredentialIcon(holder, R.drawable.ic_credential_mobile_tap);
                        }
                    }
                    break;
                case "pin_code":
                    if (config.getValue().equals("yes")) {
                        addCredentialIcon(holder, R.drawable.ic_pin_code_set24dp);
                    }
                    break;

            }
        }
        // Any runtime status other than online (ignoring case), including null, counts as offline.
        boolean online = "online".equalsIgnoreCase(device.getRuntimeStatus());
        holder.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(online ? R.drawable.uum_device_online_bg : R.drawable.uum_device_offline_bg, 0, 0, 0);
        Context statusContext = holder.tvStatus.getContext();
        String statusTxt = statusContext.getString(online ? R.string.uum_door_device_online : R.string.uum_door_device_offline);

        // UDA and UDA-LITE show the credential panel and add the entry or exit wording after the
        // status, joined by a comma. UAH hides the panel and shows the status alone. Other types
        // set none of these three views.
        switch (device.getDeviceType()) {
            case "UDA":
                holder.rlCredentials.setVisibility(View.VISIBLE);
                holder.ivDevice.setImageResource(R.drawable.ic_da_pro_128dp);
                holder.tvStatus.setText(String.format("%s, %s", statusTxt, statusContext.getString(isEntry ? R.string.uum_door_use_entry : R.string.uum_door_use_exit)));
                break;
            case "UAH":
                holder.rlCredentials.setVisibility(View.GONE);
                holder.ivDevice.setImageResource(R.drawable.ic_da_hub_128dp);
                holder.tvStatus.setText(statusTxt);
                break;
            case "UDA-LITE":
                holder.rlCredentials.setVisibility(View.VISIBLE);
                holder.ivDevice.setImageResource(R.drawable.ic_da_lite_128dp);
                holder.tvStatus.setText(String.format("%s, %s", statusTxt, statusContext.getString(isEntry ? R.string.uum_door_use_entry : R.string.uum_door_use_exit)));
                break;
        }
        // Stores this model in the listener before attaching it, so the click handler knows which
        // row was tapped.
        clickListener.setModel(this);
        holder.getView().setOnClickListener(clickListener);
    }

    /**
     * Sets the version text and color from the upgrade state. With no upgrade info or no firmware,
     * the firmware text stays and gets a fixed color. Otherwise the status code picks a message: 5
     * waiting, 0 installing and 3 new version share one color; 2 timeout and 1 failure with the
     * latest version use R.color.red. Other codes leave the text and color as they were.
     */
    private void bindUpgradeStatus(DeviceUpgradeInfo info, TextView tvVersion) {
        boolean upgraded = info == null || info.getFirmware() == null;
        Context context = tvVersion.getContext();
        Resources resources = context.getResources();
        if (upgraded) {
            tvVersion.setTextColor(Color.parseColor("#525461"));
        } else {
            Firmware firmware = info.getFirmware();
            int status = DeviceUpgradeUtils.getUpgradeStatusCode(firmware.getDeviceVersionUpgradeStatus());
            switch (status) {
                case 5:
                    tvVersion.setText(R.string.da_update_waiting);
                    tvVersion.setTextColor(Color.parseColor("#006fff"));
                    break;
                case 0:
                    tvVersion.setText(R.string.da_update_installing);
                    tvVersion.setTextColor(Color.parseColor("#006fff"));
                    break;
                case 2:
                    tvVersion.setText(R.string.da_update_timeout);
                    tvVersion.setTextColor(resources.getColor(R.color.red));
                    break;
                case 1:
                    tvVersion.setText(context.getString(R.string.da_update_fail_with_version, firmware == null ? "" : firmware.getLatestVersion()));
                    tvVersion.setTextColor(resources.getColor(R.color.red));
                    break;
                case 3:
                    tvVersion.setText(R.string.da_new_version_available);
                    tvVersion.setTextColor(Color.parseColor("#006fff"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Views of one row, filled in by DoorDeviceModel$Holder_ViewBinding.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.tvMac)
        TextView tvMac;
        @BindView(ViewIds.tvVersion)
        TextView tvVersion;
        @BindView(ViewIds.tvIp)
        TextView tvIp;
        @BindView(ViewIds.tvStatus)
        TextView tvStatus;
        @BindView(ViewIds.llCredentials)
        LinearLayout llCredentials;
        @BindView(ViewIds.tvNoneCredentials)
        TextView tvNoneCredentials;
        @BindView(ViewIds.ivDevice)
        ImageView ivDevice;
        @BindView(ViewIds.rlCredentials)
        RelativeLayout rlCredentials;
    }
}
