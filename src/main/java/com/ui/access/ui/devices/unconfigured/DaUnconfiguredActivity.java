/*
 * Screen that lists devices still waiting for configuration. The presenter drives it through the
 * DaUnconfiguredView methods, which switch the status view and stop the pull-to-refresh spinner.
 * Device lists go to the controller, which builds the rows and calls back through
 * DaUnconfiguredCallback. onDeviceFound opens the found-device route with request code 1, and when
 * that screen returns RESULT_OK this one finishes too and reports RESULT_OK itself. Each resume
 * after the first triggers a refresh.
 */
package com.ui.access.ui.devices.unconfigured;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.access.AccessIds;
import com.ui.access.AccessLayoutIds;
import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.da.UnConfigureDevice;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.mvp.MvpActivity;

import java.util.List;

public class DaUnconfiguredActivity extends MvpActivity<DaUnconfiguredPresenter>
        implements DaUnconfiguredView, DaUnconfiguredController.DaUnconfiguredCallback {

    @BindView(AccessIds.tvTitle)
    TextView tvTitle;
    @BindView(AccessIds.toolbar)
    Toolbar toolbar;
    @BindView(AccessIds.rvList)
    RecyclerView rvList;
    @BindView(AccessIds.statusView)
    MultipleStatusView statusView;
    @BindView(AccessIds.refreshLayout)
    SmartRefreshLayout refreshLayout;

    DaUnconfiguredController controller;
    ErrorToaster helper;
    boolean firstResume = true;

    @Override
    protected void initLayout() {
        // Fills this activity's injected members from the access component.
        AccessComponentFactory.INSTANCE.inject(this);
    }

    /**
     * Each error or empty state first stops the refresh spinner with finishRefresh(), then switches the status
     * view.
     */
    @Override
    public void showServerError() {
        refreshLayout.finishRefresh();
        statusView.showNoNetwork();
    }

    @Override
    public void showLoading() {
        // Unlike the other states, this leaves the refresh spinner as it is.
        statusView.showLoading();
    }

    @Override
    public void showNetworkError() {
        refreshLayout.finishRefresh();
        statusView.showError();
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        statusView.showEmpty();
    }

    @Override
    public void showDevices(List<UnConfigureDevice> devices) {
        // A null list is ignored entirely, so the status view and the spinner stay as they were.
        if (devices == null) {
            return;
        }
        refreshLayout.finishRefresh();
        statusView.showContent();
        // setData only stores the list; requestModelBuild is what makes the controller rebuild the
        // rows from it.
        controller.setData(devices);
        controller.requestModelBuild();
    }

    @Override
    public void onDeviceFound(UnConfigureDevice device) {
        if (device == null) {
            return;
        }

        // Passes the device's id and its controller id. Request code 1 is the value
        // onActivityResult checks for.
        RouteRequest request = Router.build("/device/found");
        request.with("EXTRA_ID", device.getDeviceData().getDeviceID());
        request.with("EXTRA_CONTROLLER_ID", device.getDeviceData().getAgentId());
        request.withRequestCode(1);
        request.navigate(this);
    }

    @Override
    public void finish() {
        // Every exit through finish(), including the back button's default handling, reports
        // RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.activity_unconfigured;
    }

    @Override
    public void onConfigureDevice(UnConfigureDevice device) {
        presenter.connectDevice(device);
    }

    @Override
    protected boolean isLightStatusBar() {
        // A light status bar is requested only on Android 6.0 (API 23) and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from the found-device screen closes this screen as well, which passes
        // RESULT_OK further up.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(StringResourceIds.access_device_unconfig_title));
        // Views are bound here, before the lines below use rvList, statusView and refreshLayout,
        // which are null until then.
        ButterKnife.bind(this);

        rvList.setLayoutManager(new LinearLayoutManager(DaUnconfiguredActivity.this));
        rvList.setAdapter(controller.getAdapter());

        statusView.setOnRetryClickListener(v -> presenter.startLoading());

        // Only pull-to-refresh is used, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> presenter.reload());

        controller.setCallback(this);
    }

    @Override
    protected void onResume() {
        // The first resume comes right after onCreate, so it skips the refresh. Later resumes,
        // such as coming back from the found-device screen, reload through autoRefresh.
        if (!firstResume) {
            refreshLayout.autoRefresh();
        }
        firstResume = false;
        super.onResume();
    }
}
