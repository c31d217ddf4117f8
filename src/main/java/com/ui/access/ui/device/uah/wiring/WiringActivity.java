/*
 * Screen that shows a device's wire states. initLayout injects dependencies through
 * AccessComponentFactory, onCreate binds the views with ButterKnife and shows the content, and the
 * presenter then calls back through the UahWiringView methods. showWires hands the configs to the
 * WireView and hides the mask view. The shrink icon closes the screen with a zoom exit animation.
 */
package com.ui.access.ui.device.uah.wiring;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.ui.access.AccessIds;
import com.ui.access.AccessLayoutIds;
import com.ui.access.AnimRes;
import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.ui.access.ui.base.widget.WireView;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.device.DeviceConfig;
import app.mvp.MvpActivity;

import java.util.List;

public class WiringActivity extends MvpActivity<UahWiringPresenter> implements UahWiringView {
    @BindView(AccessIds.wireView)
    WireView wireView;
    @BindView(AccessIds.tvName)
    TextView tvName;
    @BindView(AccessIds.statusView)
    MultipleStatusView statusView;
    @BindView(AccessIds.viewMask)
    View viewMask;
    /**
     * Set by injection; showUnsupported needs it to be non-null.
     */
    ErrorToaster messageHandler;

    @Override
    protected boolean isLightStatusBar() {
        // Uses a light status bar only on API 23 (M) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.activity_wiring;
    }

    @Override
    protected void initLayout() {
        AccessComponentFactory.INSTANCE
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        statusView.showContent();
    }

    @Override
    public void showDeviceName(String name) {
        // Fills the device name into the uum_uah_wiring string resource.
        tvName.setText(getString(StringResourceIds.uum_uah_wiring, name));
    }

    @Override
    public void showWires(String deviceName, List<DeviceConfig> wiringConfigs, boolean hideAction) {
        statusView.showContent();
        wireView.setWiringData(wiringConfigs, hideAction, false);
        // The mask is hidden only once wire data arrives; showUnsupported leaves it visible.
        viewMask.setVisibility(View.GONE);
    }

    @Override
    public void showUnsupported() {
        statusView.showContent();
        messageHandler.showResToast(StringResourceIds.uum_wiring_no_support);
    }

    @Override
    public void showProgress() {
        // Both progress callbacks map to the base activity's loading dialog.
        showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @OnClick(AccessIds.icShrink)
    void close() {
        // finish comes first. overridePendingTransition right after it replaces the closing
        // transition with no enter animation and the zoom exit.
        finish();
        overridePendingTransition(0, AnimRes.zoom_exit);
    }
}
