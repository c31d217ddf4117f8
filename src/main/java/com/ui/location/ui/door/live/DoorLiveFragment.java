/*
 * Shows one door's devices as a list inside a status view that switches between loading, error,
 * no-network, empty and content. The presenter drives it through the DoorLiveView methods.
 * showDevices passes the list to an Epoxy controller, which builds one DoorLiveTypeModel row per
 * device, and keeps the list so updateRemoteView can rebuild the same rows later. The status
 * view's retry button calls back into the presenter.
 */
package com.ui.location.ui.door.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.config.ConfigStore;
import app.mvp.MvpFragment;

import com.airbnb.epoxy.TypedEpoxyController;
import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;
import com.ui.location.LayoutIds;
import com.ui.location.ViewIds;
import com.ui.location.di.LocationComponentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The door's live tab: the door's UDA devices (name, type, online state), loaded by the presenter;
 * loading, empty, error and no-network states in the status view, retry from there.
 */
public class DoorLiveFragment extends MvpFragment<DoorLivePresenter> implements DoorLiveView {

    Door door;

    ConfigStore networkHelper;

    Context context;

    LocationPreferences configManager;

    PermissionChecker deviceManager;

    private final DeviceController deviceController = new DeviceController();

    private List<DeviceInfo> devices = new ArrayList<>();

    /**
     * The door is stored as a parcelable under "extra_door", and DoorLiveModule.provideDoor reads
     * it back with the same key, so the two keys must stay equal.
     */
    public static DoorLiveFragment newInstance(Door door) {
        DoorLiveFragment fragment = new DoorLiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_door", door);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout() {
        // Fills this fragment's injected fields from the location component.
        LocationComponentProvider.INSTANCE.inject(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.location_fragment_door_live;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvList = view.findViewById(ViewIds.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter belongs to the controller created with the fragment, so rows appear once
        // setData is first called.
        rvList.setAdapter(deviceController.getAdapter());
        // Retry goes to the presenter, which chooses the next state to show.
        statusView().setOnRetryClickListener(v -> presenter.retry());
    }

    /**
     * Looks the view up on every call. getView() is null before onViewCreated and after the view
     * is destroyed, so the show methods below may run only while the view exists.
     */
    private MultipleStatusView statusView() {
        return getView().findViewById(ViewIds.statusView);
    }

    @Override
    public void showLoading() {
        statusView().showLoading();
    }

    @Override
    public void showError() {
        statusView().showError();
    }

    @Override
    public void showNetworkError() {
        statusView().showNoNetwork();
    }

    @Override
    public void showEmpty() {
        statusView().showEmpty();
    }

    @Override
    public void showDevices(List<DeviceInfo> filtered, List<DeviceInfo> devices) {
        // The filtered list is kept so updateRemoteView can rebuild exactly the rows shown here.
        this.devices = filtered;
        deviceController.setData(filtered);
        statusView().showContent();
    }

    @Override
    public void updateRemoteView() {
        // Rebuilds rows from the list kept by showDevices. Before any showDevices call that list
        // is empty, which gives no rows.
        deviceController.setData(devices);
    }

    class DeviceController extends TypedEpoxyController<List<DeviceInfo>> {
        @Override
        protected void buildModels(List<DeviceInfo> devices) {
            for (DeviceInfo device : devices) {
                // The device's unique id becomes the row's Epoxy id, which Epoxy uses to match
                // rows between builds. Two devices with equal ids would clash.
                new DoorLiveTypeModelBuilder()
                        .id(device.getUniqueId())
                        .name(device.getName())
                        .type(device.getDeviceType())
                        .online(device.isOnline())
                        .addTo(this);
            }
        }
    }
}
