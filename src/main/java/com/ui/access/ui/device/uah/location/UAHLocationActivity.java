/*
 * Floor-picking screen. It shows the user's building floors in a refreshable list, marks the floor
 * whose id came in the launch intent, and returns the tapped location to its caller as a result.
 * Pull-to-refresh, the retry button and the edit label each forward to the presenter, which loads
 * data and calls showLocations back. The controller renders the rows and reports taps through
 * onLocationSelected.
 */
package com.ui.access.ui.device.uah.location;

import com.ui.access.AccessIds;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.access.AccessLayoutIds;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.scheduling.BaseActivity;
import com.privovio.data.models.notification.DeviceLocation;

import java.util.List;

public class UAHLocationActivity extends BaseActivity<UAHLocationPresenter, UAHLocationController>
        implements UAHLocationView, UAHLocationController.LocationCallback {
    @BindView(AccessIds.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(AccessIds.rvList)
    RecyclerView rvList;
    @BindView(AccessIds.tvEdit)
    TextView tvEdit;

    /**
     * Set by UAHLocationActivityInjector and compared against each row's floor id; when it is
     * null, every row stays unchecked.
     */
    String locationId;

    @Override
    public void injectDependencies() {
        AccessComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public void onLocationSelected(DeviceLocation location) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_LOCATION", location);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLocations(List<DeviceLocation> locations) {
        // Switches the controller out of its loading or error state before giving it rows, then
        // stops any running pull-to-refresh animation.
        controller.showContent();
        this.controller.setLocations(locations);
        refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.activity_uah_location;
    }

    @Override
    protected boolean isLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Floor");
        // Only pull-down refresh is used; load-more paging is turned off.
        refreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter comes from the Epoxy controller, which rebuilds its rows each time
        // setLocations is called.
        rvList.setAdapter(controller.getAdapter());
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
        controller.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.retry();
            }
        });
        tvEdit.setOnClickListener(view -> presenter.addFloor());

        controller.setCallback(this);
        // The checked id is read each time the controller builds rows, so it has to be set before
        // locations arrive for the first list to show the mark.
        controller.setCheckedLocation(locationId);
    }
}
