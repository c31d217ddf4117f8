/*
 * Drives the unconfigured-devices screen. onCreate registers the presenter as the
 * UnconfiguredDeviceManager's listener and starts a fetch, and the manager's callbacks then push
 * empty, list or error states to the DaUnconfiguredView. The last non-empty result is kept in
 * deviceList, so busy signals, errors and removal events can redraw that list instead of a blank
 * screen. Its four package-level fields are set from outside after construction, and deviceManager
 * must be set before onCreate.
 */
package com.ui.access.ui.devices.unconfigured;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.core.common.config.ConfigStore;

import com.ui.access.StringResourceIds;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.UnConfigureDevice;

import java.util.List;

/**
 * unconfigured devices presenter, connect devices and fetch device list.
 */
public class DaUnconfiguredPresenter extends BasePresenter<DaUnconfiguredView> implements UnconfiguredDeviceManager.UnconfiguredDeviceListener {
    /**
     * Null until the first non-empty load; a later empty result shows the empty view but leaves
     * the earlier list here unchanged.
     */
    private List<UnConfigureDevice> deviceList;

    Context context;
    ConfigStore networkChecker;
    ErrorToaster session;
    UnconfiguredDeviceManager deviceManager;


    public DaUnconfiguredPresenter(DaUnconfiguredView view) {
        super(view);
    }

    /**
     * Does the same loading work as onCreate but does not register the listener, which happens
     * only in onCreate.
     */
    void startLoading() {
        view.showLoading();
        loadDevices();
    }

    private void loadDevices() {
        deviceManager.fetch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deviceManager.release();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is added before the fetch starts, so a result delivered right away still
        // reaches onDevicesLoaded or onError.
        deviceManager.addCallback(this);
        view.showLoading();
        loadDevices();
    }

    @Override
    public void onBusy() {
        // Null and empty both fall to the empty view; otherwise the cached list is drawn again
        // unchanged.
        if (deviceList == null || deviceList.isEmpty()) {
            view.showEmpty();
        } else {
            view.showDevices(deviceList);
        }
    }

    @Override
    public void onDeviceRemoved(String ip) {
        // Walks three levels (group, device, sub-device) and clears the location flag of the first
        // located sub-device whose device ID equals ip. The break leaves only the innermost loop,
        // so each device clears at most one match while other devices are still searched. Example:
        // device D holds sub-devices S1 (located, ID "a") and S2; onDeviceRemoved("a") clears S1
        // and stops scanning D.
        if (deviceList != null) {
            for (UnConfigureDevice deviceGroup : deviceList) {
                final List<UnConfigureDevice> devices = deviceGroup.getDevices();
                if (devices != null) {
                    for (UnConfigureDevice device : devices) {
                        final List<UnConfigureDevice> subDevices = device.getDevices();
                        if (subDevices != null) {
                            for (UnConfigureDevice subDevice : subDevices) {
                                if (subDevice.isLocation() && subDevice.getDeviceData().getDeviceID().equals(ip)) {
                                    subDevice.setLocation(false);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // update the un-configured devices list
            view.showDevices(deviceList);
        }
    }


    @Override
    public void onDevicesLoaded(JsonResult<List<UnConfigureDevice>> data) {
        if (data.data == null || data.data.isEmpty()) {
            view.showEmpty();
        } else {
            this.deviceList = data.data;
            view.showDevices(deviceList);
        }
    }


    /**
     * Shows the offline tip if the device has no WAN IP, otherwise passes its
     * device and agent ids to the device manager.
     *
     * @param device selected device object
     */
    public void connectDevice(UnConfigureDevice device) {
        // TextUtils.isEmpty is true for both a null and an empty WAN IP, so either case shows the
        // offline toast and returns before the manager is called.
        if (TextUtils.isEmpty(device.getDeviceData().getWanIp())) {
            session.showToast(context.getString(StringResourceIds.da_device_offline_tip));
            return;
        }
        // Passes the device ID first and the agent ID second.
        deviceManager.removeDevice(
                device.getDeviceData().getDeviceID(), device.getDeviceData().getAgentId());
    }

    @Override
    public void onError(Throwable error) {
        if (deviceList == null) {
            // nothing loaded yet, so an error view replaces the list
            if (networkChecker.isConnected()) {
                view.showNetworkError();
            } else {
                view.showServerError();
            }
        } else {
            // With a list already loaded, the error is reported as a toast chosen by connectivity
            // and the cached list is redrawn, so the screen keeps its content.
            if (networkChecker.isConnected()) {
                session.showLoadingError();
            } else {
                session.showNotConnectedError();
            }
            view.showDevices(deviceList);
        }
    }

    /**
     * Unlike startLoading, it fetches without switching the view to its loading state.
     */
    public void reload() {
        loadDevices();
    }
}
