/*
 * Loads the door's devices and tells the view which tabs to build. onCreate shows the loading
 * state and then calls loadDevices, which needs locationRepository and door to be injected
 * beforehand. The device list is reduced to three results: whether a UDA device exists, whether a
 * hub has valid lock wiring, and a controller id. Both the success path and the error path end in
 * a single showDoorTabs call, which replaces the loading state.
 */
package com.ui.location.ui.door;

import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;

import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.helpers.WiringStateUtils;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DoorPresenter extends BasePresenter<DoorView> {

    LocationRepository locationRepository;
    Door door;

    public DoorPresenter(DoorView view) {
        super(view);
    }

    void loadDevices() {
        locationRepository.getDeviceInfos(door.getId())
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(jsonResult -> {
                    boolean existUda = false;
                    boolean uahConfiguredOk = false;
                    boolean uahOnlineConfiguredOk = false;
                    String controllerId = null;
                    List<DeviceInfo> devices = jsonResult.data;
                    // Example: devices [UDA, online UAH with valid wiring, a device with
                    // controller id c1] give existUda true, the wiring flag true and controllerId
                    // c1. A later UAH overwrites uahConfiguredOk, and the last non-empty
                    // controller id wins.
                    for (DeviceInfo device : devices) {
                        switch (device.getDeviceType()) {
                            case "UDA":
                                existUda = true;
                                break;
                            case "UAH":
                                uahConfiguredOk = WiringStateUtils.hasValidLockWiring(device.getConfig());
                                if (device.getOnline_status() == Boolean.TRUE) {
                                    uahOnlineConfiguredOk = WiringStateUtils.hasValidLockWiring(device.getConfig());
                                }
                                break;
                        }
                        if (!TextUtils.isEmpty(device.getControllerId())) {
                            controllerId = device.getControllerId();
                        }
                    }

                    // The second argument is true when either wiring flag holds; the devices are
                    // copied into an ArrayList because the view method takes one.
                    view.showDoorTabs(existUda,
                            uahOnlineConfiguredOk || uahConfiguredOk, controllerId, new ArrayList<>(devices));
                }, throwable -> {
                    throwable.printStackTrace();
                    // On error the view is still called, with no live tab, the permission flag
                    // false, no controller id and a null device list.
                    view.showDoorTabs(false, false, null, null);
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.showLoading();
        loadDevices();
    }

}
