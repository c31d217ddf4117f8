/*
 * Loads the devices attached to the current door and passes them to DoorDevicesView. onCreate
 * registers with the default EventBus, shows loading and starts a load. onRefresh, onRetry2 and
 * the two subscribed events all reload through loadDevices, and onDestroy unregisters. Each load
 * works out the online flag from the full list, then removes the UUM-AGENT entries before choosing
 * between the empty state and the device list. On failure, ConfigStore's connection check decides
 * between a generic error and the no-network state.
 */
package com.ui.location.ui.door.devices;

import com.ui.location.data.LocationRepository;
import com.ui.location.events.door.DoorAccessAdoptionEvent;
import com.ui.location.event.door.UpdateDaConfigEvent;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import java.util.Iterator;
import java.util.List;

import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.Subscribe;

public class DoorDevicesPresenter extends BasePresenter<DoorDevicesView> {

    public DoorDevicesPresenter(DoorDevicesView view) {
        super(view);
    }

    /**
     * Holds the last non-empty list that was shown. An empty or null result leaves the previous
     * value in place.
     */
    List<DeviceInfo> devices;

    /**
     * deviceRepository, door and networkChecker are set after construction by
     * DoorDevicesPresenter_Factory, so they are still null inside the constructor.
     */
    LocationRepository deviceRepository;
    Door door;
    ConfigStore networkChecker;


    private void removeAgentDevices(List<DeviceInfo> devices) {

        // Iterator.remove drops entries during the loop without a ConcurrentModificationException.
        // The caller's list is changed in place.
        for (Iterator<DeviceInfo> iterator = devices.iterator(); iterator.hasNext(); ) {
            final DeviceInfo deviceInfo = iterator.next();

            if (deviceInfo != null && "UUM-AGENT".equals(deviceInfo.getDeviceType())) {
                iterator.remove();
            }
        }
    }

    // True only when both the hub and the agent report online.
    private boolean hasOnlineDevices(List<DeviceInfo> devices) {
        boolean agentOnline = false;
        boolean uahOnline = false;
        for (DeviceInfo deviceInfo : devices) {
            // Later entries overwrite earlier ones. For example, with two UAH entries where the
            // first is online and the second is offline, uahOnline ends false.
            final String deviceType = deviceInfo.getDeviceType();
            if ("UAH".equals(deviceType)) {
                uahOnline = "online".equals(deviceInfo.getRuntimeStatus());
            } else if ("UUM-AGENT".equals(deviceType)) {
                agentOnline = "online".equals(deviceInfo.getRuntimeStatus());
            }
        }

        return agentOnline && uahOnline;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    void loadDevices() {
        deviceRepository.getDeviceInfos(door.getId())
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new Consumer<JsonResult<List<DeviceInfo>>>() {
                    @Override
                    public void accept(JsonResult<List<DeviceInfo>> listJsonResult) {
                        List<DeviceInfo> data = listJsonResult.data;
                        if (data != null) {
                            // Must run before removeAgentDevices, because the UUM-AGENT entry is
                            // what sets agentOnline, and removing it first would always make the
                            // flag false. Example: [UAH online, UUM-AGENT online, lock] gives
                            // true, and the list shown is then [UAH, lock].
                            final boolean isAgentOnline = hasOnlineDevices(data);
                            removeAgentDevices(data);
                            // A list that held only UUM-AGENT entries is empty at this point and
                            // shows the empty state.
                            if (data.isEmpty()) {
                                view.showEmpty();
                            } else {
                                devices = data;
                                view.showDevices(data, isAgentOnline);
                            }
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any throwable is reported as the no-network state whenever ConfigStore
                        // says there is no connection.
                        if (networkChecker.isConnected()) {
                            view.showError();
                        } else {
                            view.showNetworkError();
                        }
                    }
                });

    }

    void onRefresh() {
        loadDevices();
    }

    void onRetry2() {
        // Retry shows the loading state first. onRefresh does not, because the refresh layout
        // shows its own spinner.
        view.showLoading();
        loadDevices();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Undone in onDestroy, so the bus does not keep calling a destroyed presenter.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        view.showLoading();
        loadDevices();
    }


    @Subscribe
    public void onDoorAccessAdoptionEvent(DoorAccessAdoptionEvent event) {
        loadDevices();
    }

    @Subscribe
    public void onUpdateDaConfigEvent(UpdateDaConfigEvent event) {
        loadDevices();
    }
}
