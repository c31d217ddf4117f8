/*
 * Drives the DA setup screen for the device that setupOptions marks as current, which onCreate
 * caches. On a setup click, status 0 just finishes, status 3 sends config changes through
 * setDeviceConfigs, and any other status sends a Base64-encoded DAAdoption through
 * setupAccessDevices. After a successful request it posts a Message2 event. If setupOptions has a
 * next device, that device becomes current and its options are shown; otherwise view.showLoading()
 * is called. Every collaborator field is injected after construction, so the constructor can use
 * none of them.
 */
package com.ui.access.ui.device.setup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.ui.access.StringResourceIds;
import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.model.Message2;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.basebusiness.urpc.AgentResponseException;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.access.AccessDeviceParam;
import com.privovio.data.models.access.AccessPayloadParam;
import com.privovio.data.models.access.AccessSetupParam;
import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.DASetupOptions;
import com.privovio.data.models.device.ImmutableDeviceConfigParam;
import com.privovio.proto.models.DAAdoption;

import app.core.log.AnalyticsTracker;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.immutables.value.Value;

public class DASetupPresenter extends BasePresenter<DASetupView> {

    /**
     * Its deviceStatus picks the branch in onSetupClicked, and its id, type, name and related ids
     * fill the adoption request.
     */
    private DA currentDevice;

    /**
     * This field and the ones below are assigned by DASetupPresenter_MembersInjector after the
     * constructor returns.
     */
    Context context;

    ApiEndpoints api;

    SessionManager userInfo;

    AppPreferences sharedState;

    ErrorToaster messageHelper;

    AccessRepository deviceApi;

    /**
     * Changed in place by setCurrent as devices advance, and the same object is passed to
     * view.showSetupOptions.
     */
    DASetupOptions setupOptions;

    UrpcClient agentClient;

    /**
     * Only the view is set at this point; every injected field is still null.
     */
    public DASetupPresenter(DASetupView view) {
        super(view);
        AnalyticsTracker.getInstance().getLogger("da", "UAHUdaSetupPresenter");
    }

    /**
     * Maps null or false to "no" and true to "yes".
     */
    private String toYesNo(Boolean enabled) {
        return enabled != null && enabled ? "yes" : "no";
    }

    /**
     * Needs currentDevice, which is set in onCreate. Form values and the session's company and
     * worker fill the DAAdoption message, while the device's id and name come from currentDevice
     * rather than the form.
     */
    private void submitAdoption(SetupFormData formData, DASetupCallback callback) {
        DAAdoption adoption = new DAAdoption.Builder()
                .CompanyId(userInfo.getCompanyId())
                .ControllerId(formData.controllerId())
                .CompanyName(userInfo.getCompanyName())
                .deviceId(currentDevice.deviceId)
                .DoorId(formData.doorId())
                .DoorName(formData.doorName())
                .InOrOut(formData.isDoorEntry() ? "in" : "out")
                .Name(currentDevice.deviceName)
                .open_door_bt_button(toYesNo(formData.isBtButtonEnabled()))
                .open_door_bt_shake(toYesNo(formData.isBtShakeEnabled()))
                .open_door_bt_tap(toYesNo(formData.isBtTapEnabled()))
                .open_door_face(toYesNo(formData.isFaceEnabled()))
                .open_door_password(toYesNo(formData.isPasswordEnabled()))
                .open_door_nfc(toYesNo(formData.isNfcEnabled()))
                .open_door_wave(toYesNo(formData.isWaveEnabled()))
                .message_id(formData.messageId())
                .udoorio_id(formData.udoorioId())
                .worker_id(userInfo.getWorkerId2())
                .worker_name(userInfo.getUsername2())
                .build();

        // The message is serialized with its ADAPTER and then encoded with Base64.DEFAULT, which
        // adds line breaks. The result is wrapped as payload, then device param, then a
        // one-element list, then the setup param.
        byte[] bytes = DAAdoption.ADAPTER.encode(adoption);
        String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);

        AccessPayloadParam payloadParam = new AccessPayloadParam(encoded);

        AccessDeviceParam deviceParam = new AccessDeviceParam(currentDevice.deviceType, currentDevice.deviceId, currentDevice.uahId, currentDevice.controllerId, payloadParam);

        ArrayList<AccessDeviceParam> params = new ArrayList<>();
        params.add(deviceParam);

        AccessSetupParam setupParam = new AccessSetupParam(30, params);

        deviceApi.setupAccessDevices(setupParam)
                .compose(new SchedulerTransformer<>())
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(callback::onFailure)
                .subscribe(ignore -> {
                    EventBus.getDefault().post(new Message2());
                    // With no next device, the setup ends; otherwise the next device becomes
                    // current.
                    if (setupOptions.getNext() == null) {
                        view.showLoading();
                    } else {
                        setupOptions.setCurrent(setupOptions.getNext());
                        proceedToNextDevice(callback);
                    }
                }, error -> {
                    // An AgentResponseException supplies its own message, and any other error
                    // shows the fixed "setup fail" toast. In both cases hideLoading is called.
                    if (error instanceof AgentResponseException) {
                        messageHelper.showToast(((AgentResponseException) error).getErrorMessage());
                    } else {
                        messageHelper.showToast("setup fail");
                    }
                    view.hideLoading();
                });
    }

    /**
     * A status-3 device has its info fetched first and device.configs filled from it before the
     * options are shown. If the fetch fails, the options are shown anyway, with the configs left
     * as they were.
     */
    private void proceedToNextDevice(DASetupCallback callback) {
        final DA device = setupOptions.getCurrent();
        if (device.deviceStatus == 3) {
            callback.onSuccess();
            deviceApi.getDeviceInfo(device.deviceId)
                    .compose(new ResultTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .doFinally(callback::onFailure)
                    .subscribe(info -> {
                        device.configs = info.data.getConfig();
                        view.showSetupOptions(setupOptions);
                    }, ignore -> view.showSetupOptions(setupOptions));
        } else {
            view.showSetupOptions(setupOptions);
        }
    }

    /**
     * Used for status-3 devices. It sends the door direction and six flags as key/value config
     * params for currentDevice.
     */
    private void updateDeviceConfigs(SetupFormData formData, DASetupCallback callback) {
        List configParams = new ArrayList<>();

        // isDoorEntry true gives "in", false gives "out".
        configParams.add(ImmutableDeviceConfigParam.builder().key("door_entry_method").value(formData.isDoorEntry() ? "in" : "out").build());

        configParams.add(ImmutableDeviceConfigParam.builder().key("bt_button").value(toYesNo(formData.isBtButtonEnabled())).build());
        configParams.add(ImmutableDeviceConfigParam.builder().key("bt_shake").value(toYesNo(formData.isBtShakeEnabled())).build());
        configParams.add(ImmutableDeviceConfigParam.builder().key("bt_tap").value(toYesNo(formData.isBtTapEnabled())).build());
        configParams.add(ImmutableDeviceConfigParam.builder().key("face").value(toYesNo(formData.isFaceEnabled())).build());
        configParams.add(ImmutableDeviceConfigParam.builder().key("nfc").value(toYesNo(formData.isNfcEnabled())).build());
        configParams.add(ImmutableDeviceConfigParam.builder().key("wave").value(toYesNo(formData.isWaveEnabled())).build());

        deviceApi.setDeviceConfigs(currentDevice.deviceId, configParams)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(callback::onFailure)
                .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {

                    // Keeps ToastSubscriber's error handling and also hides loading.
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(JsonResult<Void> voidJsonResult) {
                        // Same advance logic as the success path in submitAdoption.
                        EventBus.getDefault().post(new Message2());
                        if (setupOptions.getNext() == null) {
                            view.showLoading();
                        } else {
                            setupOptions.setCurrent(setupOptions.getNext());
                            proceedToNextDevice(callback);
                        }
                    }
                });
    }

    /**
     * callback.onSuccess runs before any request is made. Status 0 calls onSetupFinished with no
     * request, status 3 updates the configs, and anything else, a null currentDevice included,
     * goes to submitAdoption.
     */
    void onSetupClicked(SetupFormData formData, DASetupCallback callback) {
        callback.onSuccess();
        if (currentDevice != null && currentDevice.deviceStatus == 0) {
            view.onSetupFinished();
        } else if (currentDevice != null && currentDevice.deviceStatus == 3) {
            updateDeviceConfigs(formData, callback);
        } else {
            submitAdoption(formData, callback);
        }
    }

    /**
     * Moves past the current device without sending anything; with no next device it calls
     * view.showLoading(), as the setup paths do.
     */
    void onNextClicked() {
        if (setupOptions.getNext() == null) {
            view.showLoading();
        } else {
            setupOptions.setCurrent(setupOptions.getNext());
            view.showSetupOptions(setupOptions);
        }
    }

    /**
     * An empty or null name only shows a toast and leaves the device name unchanged; otherwise the
     * name is stored on currentDevice.
     */
    void onDeviceNameChanged(String name) {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, StringResourceIds.uah_uda_name_empty_hint, Toast.LENGTH_SHORT).show();
        } else {
            currentDevice.deviceName = name;
            view.showErrorMessage(name);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // currentDevice is set here; methods using it before onCreate see null.
        currentDevice = setupOptions.getCurrent();
        view.showDevice(currentDevice);
    }

    /**
     * Form input for one device. The flag getters go through toYesNo, isDoorEntry picks "in" or
     * "out", and the id and name strings go straight into the adoption message.
     */
    @Value.Immutable
    public interface SetupFormData {
        Boolean isBtButtonEnabled();

        String udoorioId();

        String doorId();

        String messageId();

        String controllerId();

        Boolean isBtShakeEnabled();

        Boolean isWaveEnabled();

        Boolean isNfcEnabled();

        String doorName();

        boolean isDoorEntry();

        Boolean isBtTapEnabled();

        Boolean isFaceEnabled();

        Boolean isPasswordEnabled();
    }

}
