/*
 * Loads and shows which wires of one device are active. onCreate displays the injected device name
 * and requests the wire state for the injected controller and device ids. Each returned entity
 * becomes a DeviceConfig keyed "wiring_state_" plus its name, with the value "on" or "off". The
 * resulting list goes to the view with hideAction set to true. A failure carrying the agent error
 * code shows an unsupported notice, and any other error falls back to ToastSubscriber's own
 * handling.
 */
package com.ui.access.ui.device.uah.wiring;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.access.DeviceEntitiesResult;
import com.privovio.data.models.access.DeviceWireStateResult;
import com.privovio.data.models.device.DeviceConfig;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.core.common.config.ConfigStore;

import java.util.ArrayList;
import java.util.List;

public class UahWiringPresenter extends BasePresenter<UahWiringView> {
    /**
     * These fields are assigned by UahWiringPresenter_Injector after construction and must be set
     * before onCreate runs.
     */
    String deviceId;
    String controllerId;
    String deviceName;
    UrpcClient agent;
    Context context;
    AccessRepository deviceApi;
    ConfigStore userSession;

    public UahWiringPresenter(UahWiringView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.showDeviceName(deviceName);
        loadWireState();
    }

    /**
     * True only for a RetrofitResponseException whose matchesCode accepts this code and name pair;
     * any other throwable type gives false.
     */
    private boolean isAgentError(Throwable throwable) {
        return throwable instanceof RetrofitResponseException
                && ((RetrofitResponseException) throwable).matchesCode(610001, "E_U_UID_AGENT_RETURNED_ERROR");
    }

    private void loadWireState() {
        // The progress shown here is hidden by doFinally whether the call succeeds, fails or is
        // disposed through the lifecycle binding.
        view.showProgress();
        deviceApi.getDeviceWireState(controllerId, deviceId)
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(() -> view.hideLoading())
                .subscribe(new ToastSubscriber<JsonResult<DeviceWireStateResult>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        if (isAgentError(e)) {
                            view.showUnsupported();
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(JsonResult<DeviceWireStateResult> jsonResult) {
                        // A response whose isSuccess is false updates nothing.
                        if (jsonResult.isSuccess()) {
                            List<DeviceEntitiesResult> entities = jsonResult.data.getEntities();
                            List<DeviceConfig> configList = new ArrayList<>();
                            // A null entity list still calls showWires, with an empty list, and
                            // null entries are skipped. Example: entities named A with state true
                            // and B with state false give wiring_state_A=on and
                            // wiring_state_B=off.
                            if (entities != null) {
                                for (DeviceEntitiesResult entity : entities) {
                                    if (entity == null) {
                                        continue;
                                    }
                                    DeviceConfig item = new DeviceConfig("wiring_state_" + entity.getName(), entity.getState() ? "on" : "off", "wiring_state");
                                    configList.add(item);
                                }
                            }
                            view.showWires(deviceName, configList, true);
                        }
                    }
                });
    }
}
