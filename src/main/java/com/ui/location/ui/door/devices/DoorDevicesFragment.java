/*
 * Screen that lists the devices behind one door. It builds its argument bundle from a Door and, in
 * onViewCreated, connects a RecyclerView to an inner Epoxy controller. It implements
 * DoorDevicesView, so the presenter can switch a MultipleStatusView between the loading, error,
 * empty, no-network and content states. Pull-to-refresh and the retry button both call the
 * presenter, and every show method except showLoading first ends any refresh in progress. Tapping
 * a row opens a device detail route with the device's unique id and the agent-online flag from the
 * last load.
 */
package com.ui.location.ui.door.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ui.location.LayoutIds;
import com.ui.location.di.LocationComponentProvider;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.library.ui.base.ModelClickListener;
import app.args.DeviceDetailArgs;
import app.mvp.MvpFragment;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.List;

public class DoorDevicesFragment extends MvpFragment<DoorDevicesPresenter> implements DoorDevicesView {
    /**
     * ButterKnife binds these views through DoorDevicesFragment_ViewBinding and sets them back to
     * null on unbind, so they are valid only between view creation and unbinding.
     */
    @BindView(com.ui.location.ViewIds.statusView)
    MultipleStatusView statusView;
    @BindView(com.ui.location.ViewIds.rvList)
    RecyclerView rvList;
    @BindView(com.ui.location.ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set by DoorDevicesFragmentInjector.setDoor. DoorDevicesModule reads the door from the
     * argument bundle instead.
     */
    Door door;

    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "DoorDevicesFragment");

    public static DoorDevicesFragment newInstance(Door door) {
        DoorDevicesFragment fragment = new DoorDevicesFragment();
        Bundle args = new Bundle();
        // The key must match the one DoorDevicesModule.provideDoor reads, or the door provider's
        // null check throws when the presenter is built.
        args.putParcelable("extra_door", door);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        statusView.showLoading();
    }

    @Override
    protected void initLayout() {
        // The presenter and other injected members come from here. The listeners set in
        // onViewCreated dereference presenter, so injection must happen before they can fire.
        LocationComponentProvider.INSTANCE.inject(this);
    }

    @Override
    public void showError() {
        // Stops the pull-to-refresh spinner so a failed refresh does not leave it running.
        // showEmpty, showNetworkError and showDevices follow the same pattern.
        refreshLayout.finishRefresh();
        statusView.showError();
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        statusView.showEmpty();
    }

    @Override
    public void showNetworkError() {
        refreshLayout.finishRefresh();
        statusView.showNoNetwork();
    }

    @Override
    public void showDevices(List<DeviceInfo> devices, boolean isAgentOnline) {
        refreshLayout.finishRefresh();
        // setData runs buildModels with both arguments. The status view switches to content only
        // after the models are in place.
        deviceController.setData(devices, isAgentOnline);
        statusView.showContent();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_door_devices;
    }

    /**
     * Created in onViewCreated, so showDevices may be called only after the view exists.
     */
    private DoorDeviceController deviceController;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.log("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 888 triggers an automatic refresh; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 888) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new controller is created each time the view is created, so a recreated view gets a
        // fresh adapter instead of one attached to the old RecyclerView.
        deviceController = new DoorDeviceController();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(deviceController.getAdapter());
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onRetry2();
            }
        });
        // Only pull-to-refresh is used, since the presenter loads the whole list in a single
        // request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike retry, refresh does not call showLoading, so the current list stays
                // visible while the refresh indicator runs.
                presenter.onRefresh();
            }
        });
    }


    /**
     * Rebuilds every row on each setData, and Epoxy diffs the new models against the previous set
     * by id and equals.
     */
    class DoorDeviceController extends Typed2EpoxyController<List<DeviceInfo>, Boolean> {

        @Override
        protected void buildModels(List<DeviceInfo> devices, Boolean isAgentOnline) {
            for (DeviceInfo device : devices) {
                DoorDeviceItemModel m = new DoorDeviceItemModel();
                m.setDevice(device);
                // The device's unique id becomes the model id, which keeps each row matched to the
                // same device across refreshes.
                m.setUniqueId(device.getUniqueId());
                m.setClickListener(new ModelClickListener<DoorDeviceModel>() {
                    @Override
                    public void handleClick(DoorDeviceModel model) {
                        RouteRequest request = Router.build("/access/detail");
                        // The detail route gets the device's unique id and the isAgentOnline value
                        // captured in this build, so it reflects the status at the last load.
                        request.with("mvrx:arg", new DeviceDetailArgs(model.device.getUniqueId(), isAgentOnline));
                        request.navigate(DoorDevicesFragment.this);
                    }
                });
                // addTo puts the model into the controller. All the setters above must run before
                // it, or Epoxy's mutation check rejects them.
                m.addTo(this);

            }
        }
    }
}
