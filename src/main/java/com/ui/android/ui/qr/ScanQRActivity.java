/*
 * Drives the QR-scanning screen by running a CaptureHelper camera decoder and passing each decoded
 * text to ScanQRPresenter. The presenter then calls back through the ScanQRView methods here. It
 * shows or hides a loading dialog, restarts decoding after a failure, or routes to the next screen
 * and closes this one. The scanManager field is created in onCreate, and each later lifecycle
 * callback forwards to it, so they depend on onCreate having run first.
 */
package com.ui.android.ui.qr;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;

import app.core.log.AnalyticsTracker;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.mvp.MvpActivity;
import butterknife.BindView;

import com.king.zxing.ViewfinderView;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.ui.android.component.AppComponentFactory;
import com.ui.uid.manager.R;

/**
 * Acts as both the capture callback and the presenter's view, so decoded text and presenter
 * results meet in this class.
 */
public class ScanQRActivity extends MvpActivity<ScanQRPresenter> implements OnCaptureCallback, ScanQRView {
    {
        // Requests the tracker's logger for this screen each time an instance is constructed,
        // before any lifecycle callback.
        AnalyticsTracker.getInstance().getLogger("ui", "ScanQRActivity");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    protected void initLayout() {
        // Dependency injection happens here, so the presenter and its collaborators are set up by
        // this component call rather than by this class.
        AppComponentFactory.INSTANCE.inject(this);
    }

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;

    @BindView(R.id.ivTorch)
    ImageView ivTorch;

    /**
     * Stays null until onCreate builds it, so showError, onPause, onResume and onDestroy rely on
     * onCreate having run.
     */
    private CaptureHelper scanManager;


    @Override
    public void showError() {
        // Called after a failed or rejected scan, so the camera decodes again and the user can try
        // another code.
        scanManager.restartPreviewAndDecode();
    }

    @Override
    public void navigateToAuthorization(String name, String deviceId, String agentId) {
        // The extra keys NAME, AGENT_ID, DEVICE_ID and HAS_PERMISSION match the keys
        // UdaAuthorizationModule reads from its intent.
        RouteRequest request = Router.build("/uda/authorization");
        request.withString("NAME", name);
        request.withString("AGENT_ID", agentId);
        request.withString("DEVICE_ID", deviceId);
        request.withBoolean("HAS_PERMISSION", true);
        request.navigate(this);
        // Finishing removes the scanner from the back stack once the next screen has been opened.
        finish();
    }

    @Override
    public void navigateToLoginConfirm(String code, String platform) {
        // Capacity 2 matches the two extras put below.
        Bundle bundle = new Bundle(2);
        bundle.putString("EXTRA_LOGIN_CODE", code);
        bundle.putString("EXTRA_LOGIN_PLATFORM", platform);
        RouteRequest request = Router.build("/request_login");
        request.withExtras(bundle);
        request.navigate(this);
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

    @Override
    public boolean onResultCallback(String result) {
        // Returns true only when the presenter recognised the text and started a request, and
        // false for empty or unrecognised content.
        return presenter.handleScanUrl(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three bound views must already be set here, so this comes after super.onCreate.
        scanManager = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch );
        scanManager.setOnCaptureCallback(this);
        scanManager.onCreate();
        // Capture helper options
        scanManager.vibrate(true);
        // Lets the helper resume decoding on its own, which showError also requests explicitly
        // after a failure.
        scanManager.autoRestartPreviewAndDecode(true);
        scanManager.supportVerticalCode(false);
        scanManager.supportLuminanceInvert(false);
        scanManager.vibrate(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the helper releases its resources as the activity goes
        // away.
        scanManager.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanManager.onResume();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }


}
