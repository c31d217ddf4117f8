/*
 * The step takes its device from options.getCurrent() and its door from getLocation. When the
 * host's Next button passes in a DASetupCallback, setCallback checks that a door is chosen, reads
 * every switch into DASetupParams and hands both to the presenter. The presenter answers through
 * the DASetupView methods: showSetupOptions marks this device DONE and starts a new step for the
 * options it gets, and onSetupFinished closes the host.
 */
package com.ui.access.ui.device.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.mvp.MvpFragment;

import com.ui.access.AccessLayoutIds;
import com.ui.access.R;
import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.DASetupOptions;
import com.privovio.data.models.notification.DeviceLocation;

/**
 * One setup step for a door device: its door (from the hub's step or the device), entry or exit,
 * and the ways it opens the door; Next (the host's button) submits them through the presenter.
 */
public class DASetupFragment extends MvpFragment<DASetupPresenter> implements DASetupView {

    PrivilegeChecker featureChecker;

    AppPreferences baseHelper;

    /**
     * Read by onViewCreated and setCallback without a null check, so it must be set before the
     * view is created.
     */
    DASetupOptions options;

    /**
     * Set by showDevice; showSetupOptions marks a device DONE only when this is non-null.
     */
    private DA device;

    private TextView tvDeviceName;

    private TextView tvLocation;

    public static DASetupFragment newInstance(DASetupOptions setupOptions) {
        DASetupFragment fragment = new DASetupFragment();
        Bundle args = new Bundle();
        args.putParcelable("options", setupOptions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout() {
        AccessComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.access_fragment_da_setup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tvDeviceName = view.findViewById(R.id.tvDeviceName);
        tvLocation = view.findViewById(R.id.tvLocation);
        super.onViewCreated(view, savedInstanceState);
        DeviceLocation location = getLocation();
        tvLocation.setText(location != null ? location.getFullName() : "");
        ((DASetupActivity) getHostActivity()).setEntityStatus(options.getCurrent().deviceId, DASetupStatus.ONGOING);
        ((DASetupActivity) getHostActivity()).setNextEnabled(true);
        getHostActivity().setTitle(StringResourceIds.uum_da_setup_use);
    }

    private DeviceLocation getLocation() {
        DA current = options.getCurrent();
        // The current device's own location wins. When it has none, or there is no current device,
        // the options' location is used, and that may also be null.
        return current != null && current.location != null ? current.location : options.getLocation();
    }

    private Boolean isChecked(int id) {
        // Needs the fragment's view to exist and the id to name a CompoundButton in it, or this
        // throws.
        return ((CompoundButton) getView().findViewById(id)).isChecked();
    }

    @Override
    public void setCallback(DASetupCallback callback) {
        DeviceLocation location = getLocation();
        // With no door chosen, the callback is never passed on, so neither onSuccess nor onFailure
        // runs and Next stays as it was.
        if (location == null || TextUtils.isEmpty(location.doorId)) {
            Toast.makeText(getContext(), StringResourceIds.uah_choose_location, Toast.LENGTH_SHORT).show();
            return;
        }
        DA current = options.getCurrent();
        // Null ids and names become empty strings. Each switch is read when Next is pressed, so a
        // checked swDoorEntry gives setIn(true).
        DASetupParams params = DASetupParams.builder()
                .setControllerId(current.controllerId != null ? current.controllerId : "")
                .setNotificationId(options.getNotificationId() != null ? options.getNotificationId() : "")
                .setLocationId(location.doorId)
                .setLocationName(location.doorName != null ? location.doorName : "")
                .setIn(isChecked(R.id.swDoorEntry))
                .setOpenByBtButton(isChecked(R.id.swBtButton))
                .setOpenByBtShake(isChecked(R.id.swBtShake))
                .setOpenByBtTap(isChecked(R.id.swBtTap))
                .setOpenByPass(isChecked(R.id.swPassword))
                .setOpenByNfc(isChecked(R.id.swNfc))
                .setOpenByFace(isChecked(R.id.swFace))
                .setOpenByWave(isChecked(R.id.swWave))
                .setUahId(current.uahId != null ? current.uahId : "")
                .setName(current.deviceName != null ? current.deviceName : "")
                .build();
        presenter.onSetupClicked(params, callback);
    }

    @Override
    public void showDevice(DA device) {
        this.device = device;
        if (device != null) {
            tvDeviceName.setText(device.deviceName);
        }
    }

    @Override
    public void showSetupOptions(DASetupOptions options) {
        if (device != null) {
            ((DASetupActivity) getHostActivity()).setEntityStatus(device.deviceId, DASetupStatus.DONE);
        }
        // The new step is a fresh fragment for the given options; which device it shows depends on
        // options.getCurrent().
        start(DASetupFragment.newInstance(options));
    }

    /**
     * Shows the device's new name.
     */
    @Override
    public void showErrorMessage(String msg) {
        tvDeviceName.setText(msg);
    }

    @Override
    public void onSetupFinished() {
        // Ends the whole setup screen, not just this step.
        getHostActivity().finish();
    }

    /**
     * The presenter calls this when no device is left: the setup ends.
     */
    @Override
    public void showLoading() {
        onSetupFinished();
    }

    @Override
    public void hideLoading() {
        getHostActivity().dismissLoadingDialog();
    }
}
