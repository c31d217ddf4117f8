/*
 * Loads the devices behind one door and drives a DoorLiveView through loading, empty, list and
 * error states. The view, door and three data sources arrive through DoorLivePresenterFactory,
 * which constructs the presenter and then sets the fields, so all fields are set before onCreate.
 * onCreate registers with EventBus and starts the first load. retry, refresh and a config event
 * all reuse loadDevices. onDestroy unregisters.
 */
package com.ui.location.ui.door.live;

import android.util.Pair;

import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.data.dao.DeviceLiveHistoryDao;

import com.ui.location.data.LocationRepository;
import com.ui.location.event.door.UpdateDaConfigEvent;
import com.ui.location.event.door.UpdateRemoteViewFrameEvent;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.DeviceLiveHistory;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoorLivePresenter extends BasePresenter<DoorLiveView> {

    /**
     * Its id scopes the device query, so it must be set before onCreate triggers loadDevices.
     */
    Door door;

    LocationRepository deviceRepository;
    /**
     * Only isConnected is read, to choose which error screen to show.
     */
    ConfigStore networkMonitor;
    DeviceLiveHistoryDao historyRepository;

    public DoorLivePresenter(DoorLiveView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy limits when the two @Subscribe handlers
        // can fire.
        EventBus.getDefault().register(this);
        view.showLoading();
        loadDevices();
    }

    @Override
    public void onResume() {
        super.onResume();
        view.updateRemoteView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike refresh, this puts the view back into its loading state before reloading.
     */
    void retry() {
        view.showLoading();
        loadDevices();
    }

    void refresh() {
        loadDevices();
    }

    /**
     * Queries devices for the door, merges saved live history into each one, and splits out the
     * UDA devices. Results reach the view only while the subscription is bound to its lifecycle.
     */
    void loadDevices() {
        deviceRepository.getDeviceInfos(door.getId())
                .compose(new ResultTransformer<>())
                .map(result -> {
                    List<DeviceInfo> uda = new ArrayList<>();
                    for (DeviceInfo info : result.data) {
                        // Devices with a stored history get its cover path and last visit time;
                        // the others keep their own values.
                        DeviceLiveHistory history = historyRepository.findById(info.getUniqueId());
                        if (history != null) {
                            info.setCoverPath(history.getCoverPath());
                            info.setLastVisitTime(history.getLastVisitTime());
                        }
                        // For example, with three devices of which one has type "UDA", the
                        // filtered list has one entry and the full list has three.
                        if ("UDA".equals(info.getDeviceType())) {
                            uda.add(info);
                        }
                    }
                    // first is the UDA subset, second is every device.
                    return new Pair<>(uda, result.data);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(result -> {
                    // A door whose devices include no UDA device shows the empty state even though
                    // devices exist.
                    if (result == null || result.first.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showDevices(result.first, result.second);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A load failure while connected shows the general error; without a connection
                    // it shows the network error.
                    if (networkMonitor.isConnected()) {
                        view.showError();
                    } else {
                        view.showNetworkError();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDaConfigEvent(UpdateDaConfigEvent event) {
        loadDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemoteViewFrameEvent(UpdateRemoteViewFrameEvent event) {
        view.updateRemoteView();
    }
}
