/*
 * Submits the user's confirm or cancel choice for one agent and device, and picks the screen's
 * initial state. The agentId, deviceId, name and hasPermission fields hold the values read from
 * the intent, and the other fields hold services. All are set after construction, so they must be
 * in place before onResume or a click. submitAuthorization shows progress and sends the request.
 * It hides progress in doFinally, shows a toast that depends on the operation, and then closes the
 * view.
 */
package com.ui.android.ui.qr.udaauthorization;

import android.content.Context;
import android.text.TextUtils;

import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import com.ui.uid.manager.R;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.ImmutableAuthorizeParams;
import io.reactivex.functions.Action;

public class UdaAuthorizationPresenter extends BasePresenter<UdaAuthorizationView> {

    AccountRemoteSource userApi;

    ErrorToaster dataManager;

    ConfigStore loader;

    Context context;

    /**
     * Set after construction; submitAuthorization requires it to be non-empty.
     */
    String agentId;

    String deviceId;

    String name;

    /**
     * Chooses between showSuccess and showError each time the screen resumes.
     */
    boolean hasPermission;

    public UdaAuthorizationPresenter(UdaAuthorizationView view) {
        super(view);
    }


    void submitAuthorization(final String operation) {
        // Throws IllegalArgumentException if either id is null or empty, before any progress is
        // shown or a request is made.
        if (TextUtils.isEmpty(agentId) || TextUtils.isEmpty(deviceId)) throw new IllegalArgumentException();
        view.showProgress();
        ImmutableAuthorizeParams params = ImmutableAuthorizeParams.builder()
                .agent_id(agentId)
                .device_id(deviceId)
                .operation(operation)
                .build();

        // Here the lifecycle binding comes after doFinally, so progress is hidden when the request
        // finishes or when the binding disposes it.
        userApi.udaAuthorize(params)
                .compose(new ResultTransformer<>())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ToastSubscriber<JsonResult<String>>(context) {
                    @Override
                    public void onNext(JsonResult<String> result) {
                        // Any operation other than "confirm" gets the cancel toast and closes
                        // through onAuthorized; both branches end by finishing the activity.
                        if (operation.equals("confirm")) {
                            dataManager.showResToast(R.string.authorization_success);
                            view.finishView();
                        } else {
                            dataManager.showResToast(R.string.cancel_authorization);
                            view.onAuthorized();
                        }

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen state is set again each time the user returns to it.
        if (hasPermission) {
            view.showSuccess(name);
        } else {
            view.showError(name);
        }
    }
}
