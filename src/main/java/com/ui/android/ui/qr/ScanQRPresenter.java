/*
 * Turns the decoded QR text into one of two remote requests and reports the outcome to the view.
 * handleScanUrl picks the request from the text. A desktop-login code goes through loginWithCode,
 * and anything else that carries agent and device ids goes through checkDoorAccess. Both calls
 * show progress first, hide it in doFinally on success, error or disposal, and are bound to the
 * view's lifecycle. On failure they toast through ToastSubscriber and then call showError. On
 * success they route to the login-confirm or authorization screen. The userApi and context fields
 * are set by ScanQRPresenter_MembersInjector after construction, so they are null until injection
 * completes.
 */
package com.ui.android.ui.qr;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.CheckDoorAccessManagerResult;
import io.reactivex.functions.Action;

public class ScanQRPresenter extends BasePresenter<ScanQRView> {

    /**
     * Set by field injection after the constructor runs, and used for both remote requests.
     */
    AccountRemoteSource userApi;

    Context context;

    ErrorToaster dataManager;

    public ScanQRPresenter(ScanQRView view) {
        super(view);
    }


    /**
     * Marks the scanned code on the server, then opens the login confirmation with the same code
     * and platform values that came from the QR text.
     */
    private void loginWithCode(final String code, final String platform) {
        view.showProgress();
        userApi
                .markQrCodeScanned(code)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(() -> view.hideLoading())
                .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Restarts decoding so the user can scan again after the toast.
                        view.showError();
                    }

                    @Override
                    public void onNext(JsonResult<Void> result) {
                        // The response body is ignored here; any successful result leads on to
                        // confirmation.
                        view.navigateToLoginConfirm(code, platform);
                    }
                });
    }

    /**
     * Asks whether the current user manages door access for this agent and device, and opens
     * authorization only if the answer is true.
     */
    void checkDoorAccess(final String agentId, final String deviceId) {
        view.showProgress();
        userApi.checkDoorAccessManager(agentId, deviceId)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();

                    }
                })
                .subscribe(new ToastSubscriber<JsonResult<CheckDoorAccessManagerResult>>(context) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        view.showError();

                    }

                    @Override
                    public void onNext(JsonResult<CheckDoorAccessManagerResult> result) {
                        // A false flag is treated like an error: the scanner restarts and no
                        // screen opens.
                        if (result.data.is_door_access_manager) {
                            view.navigateToAuthorization(result.data.device_resource_name, deviceId, agentId);
                        } else {
                            view.showError();
                        }
                    }
                });
    }

    public boolean handleScanUrl(String result) {
        if (!TextUtils.isEmpty(result)) {
            Uri uri = Uri.parse(result);
            Log.d("ScanQR", String.format("scheme %s,Authority %s,path %s", uri.getScheme(), uri.getAuthority(), uri.getPath()));
            // The prefix test runs on the raw string, not the parsed parts, so the scheme case
            // must match exactly.
            if (result.startsWith("uum://qrcode/desktop/login")) {
                final String code = uri.getQueryParameter("code");
                final String platform = uri.getQueryParameter("platform");
                loginWithCode(code, platform);
                return true;
            } else {
                String agentId = uri.getQueryParameter("agent_id");
                String deviceId = uri.getQueryParameter("device_id");
                // Both ids are required; if one is missing, the code falls through to return
                // false.
                if (!TextUtils.isEmpty(agentId) && !TextUtils.isEmpty(deviceId)) {
                    checkDoorAccess(agentId, deviceId);
                    return true;
                }
            }
        }

        return false;
    }
}
