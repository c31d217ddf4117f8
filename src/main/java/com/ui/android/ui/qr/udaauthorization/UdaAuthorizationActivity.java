/*
 * Shows the device authorization screen with accept and cancel buttons. Both buttons call
 * UdaAuthorizationPresenter.submitAuthorization, with "confirm" or "cancel". The presenter decides
 * on resume whether to show the success or the error state, and closes the screen through
 * onAuthorized or finishView. Views and click handlers are bound by
 * UdaAuthorizationActivity_ViewBinding, and dataManager is set by
 * UdaAuthorizationActivity_Injector.
 */
package com.ui.android.ui.qr.udaauthorization;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.log.AnalyticsTracker;
import app.mvp.MvpActivity;
import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.ui.android.component.AppComponentFactory;
import com.ui.uid.manager.R;
import com.privovio.basebusiness.helpers.ErrorToaster;

public class UdaAuthorizationActivity extends MvpActivity<UdaAuthorizationPresenter> implements UdaAuthorizationView {
    {
        AnalyticsTracker.getInstance().getLogger("ui", "UdaAuthorizationActivity");
    }
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btAccept)
    Button btAccept;


    @BindView(R.id.tvCancel)
    TextView btCancel;

    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    /**
     * Set by UdaAuthorizationActivity_Injector.
     */
    ErrorToaster dataManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uda_authorization;
    }

    @Override
    protected void initLayout() {
        AppComponentFactory.INSTANCE.inject(this);
    }


    @Override
    public void onAuthorized() {
        finish();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @OnClick
    public void cancel(View view) {
        // Cancel click, wired by the view binding to the tvCancel view.
        presenter.submitAuthorization("cancel");
    }

    @Override
    public void finishView() {
       finish();
    }

    @Override
    protected boolean isLightStatusBar() {
        // Uses light status bar styling only on API 23 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick
    public void requestAuthorize(View view) {
        // Accept click, wired by the view binding to the btAccept view.
        presenter.submitAuthorization("confirm");
    }

    @Override
    public void showError(String buildingName) {
        // Shows the content but hides both buttons, so no authorization can be submitted from this
        // state.
        statusView.showContent();
        btAccept.setVisibility(View.GONE);
        btCancel.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess(String name) {
        // Leaves both buttons as they are, so the user can still confirm or cancel.
        statusView.showContent();
    }
}
