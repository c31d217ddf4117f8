/*
 * Drives the screen that adopts a device onto a door. onCreate takes the current device from the
 * injected setup options and starts a fresh UahSetupData. The door and location pickers report
 * back through onActivityResult under request codes 1 and 2, and checkAndSubmit sends an encoded
 * adoption payload. After a successful submit the chosen door is copied onto the location and
 * stored back into the shared setup options. Then either the flow finishes, or the next device
 * becomes current and its info is fetched before the view shows the options again.
 */
package com.ui.access.ui.device.uah.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Message2;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.urpc.AgentResponseException;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.access.AccessDeviceParam;
import com.privovio.data.models.access.AccessPayloadParam;
import com.privovio.data.models.access.AccessSetupParam;
import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.DASetupOptions;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.notification.DeviceLocation;
import com.privovio.proto.models.UAHAdoption;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UahSetupPresenter extends BasePresenter<UahSetupView> {
    final private Logger logger = AnalyticsTracker.getInstance().getLogger("da", "UAHSetupPresenter");

    /**
     * Captured from setupOptions in onCreate; moving setupOptions to its next device does not
     * reassign this field.
     */
    private DA device;
    private UahSetupData setupState;

    /**
     * These fields are assigned by UahSetupPresenter_Injector after construction, so they are
     * still null while the constructor runs.
     */
    DASetupOptions setupOptions;
    String messageId;
    Context context;
    UAHSetupFragment fragment;
    SessionManager userSession;
    ErrorToaster messageHandler;
    AccessRepository deviceApi;
    UrpcClient agent;

    public UahSetupPresenter(UahSetupView view) {
        super(view);
    }

    /**
     * Requests fresh config only when the current device's deviceStatus is 3, and stores it in
     * da.configs before showing the options. If that request fails the options are shown anyway
     * with the configs the device already had. Any other status skips the request.
     */
    private void fetchDeviceInfo() {
        final DA da = setupOptions.getCurrent();
        if (da.deviceStatus == 3) {
            view.showLoading();
            deviceApi.getDeviceInfo(da.deviceId)
                    .compose(new ResultTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .doFinally(() -> view.hideLoading())
                    .subscribe(data -> {
                        // Writes into the DA object that setupOptions holds, so the view reads the
                        // new configs through that same object.
                        da.configs = data.data.getConfig();
                        view.showSetupOptions(setupOptions);
                    }, throwable -> {
                        view.showSetupOptions(setupOptions);
                    });
        } else {
            view.showSetupOptions(setupOptions);
        }
    }

    /**
     * Builds a UAHAdoption from the device, the chosen door, the session's company and worker, and
     * the injected messageId, then encodes it with the message's ADAPTER. The door must already be
     * set, which checkAndSubmit ensures. The success path also reads the location, so a location
     * must have been chosen by then.
     */
    private void submitAdoption() {
        UAHAdoption adoption = new UAHAdoption.Builder()
                .Name(device.deviceName)
                .CompanyId(userSession.getCompanyId())
                .ControllerId(device.controllerId)
                .DoorId(setupState.getDoor().getId())
                .DoorName(setupState.getDoor().getName())
                .CompanyName(userSession.getCompanyName())
                .DeviceId(device.deviceId)
                .MessageId(messageId)
                .worker_id(userSession.getWorkerId2())
                .worker_name(userSession.getUsername2())
                .build();
        // Base64.DEFAULT wraps long output across lines; AccessPayloadParam carries this encoded
        // text.
        String payload = Base64.encodeToString(UAHAdoption.ADAPTER.encode(adoption), Base64.DEFAULT);
        ArrayList<AccessDeviceParam> deviceParams = new ArrayList<>();
        AccessDeviceParam accessDeviceParam = new AccessDeviceParam(
                device.deviceType,
                device.deviceId,
                device.uahId,
                device.controllerId,
                new AccessPayloadParam(payload));
        deviceParams.add(accessDeviceParam);
        // The request holds a list with exactly one entry, this device's parameters.
        AccessSetupParam accessSetupParam = new AccessSetupParam(30, deviceParams);
        deviceApi.setupAccessDevices(accessSetupParam)
                .compose(new SchedulerTransformer<>())
                .doFinally(() -> view.hideLoading())
                .subscribe(result -> {
                    // Posts a Message2 on the default EventBus so that other subscribers learn a
                    // setup call succeeded.
                    EventBus.getDefault().post(new Message2());
                    // Changes the same DeviceLocation object that setupState holds, giving it the
                    // door's id and name, and then stores it in setupOptions.
                    setupState.getLocation().doorId = setupState.getDoor().getId();
                    setupState.getLocation().doorName = setupState.getDoor().getName();
                    setupOptions.setLocation(setupState.getLocation());
                    // With no next device the flow ends. Otherwise the next device becomes
                    // current, and fetchDeviceInfo decides whether to load its info before the
                    // options are shown.
                    if (setupOptions.getNext() == null) {
                        view.showSetupFinished();
                    } else {
                        setupOptions.setCurrent(setupOptions.getNext());
                        fetchDeviceInfo();
                    }
                }, throwable -> {
                    logger.error("setup uah fail", throwable);
                    // Agent errors carry their own message text; any other failure shows the fixed
                    // text "setup fail".
                    if (throwable instanceof AgentResponseException) {
                        messageHandler.showToast(((AgentResponseException) throwable).getErrorMessage());
                    } else {
                        messageHandler.showToast("setup fail");
                    }
                    view.showSetupError();
                });
    }

    /**
     * Request code 1 is the door picker started by openDoorSelection, and 2 is the location picker
     * started by openLocationSelection. A result other than RESULT_OK leaves the state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Door door = data.getParcelableExtra("EXTRA_DOOR");
            // Takes the returned door when none was chosen yet, or when it is non-null and has a
            // different id. A null door, or one with the same id, keeps the current choice.
            // Example: current id A with returned id B replaces it, while returned id A keeps the
            // old object.
            if (setupState.getDoor() == null || door != null && !door.getId().equals(setupState.getDoor().getId())) {
                setupState.setDoor(door);
            }
            view.showSetupState(setupState);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setupState.setLocation(data.getParcelableExtra("EXTRA_LOCATION"));
            view.showSetupState(setupState);
        }
    }

    /**
     * Passes the given location and the door already chosen, and uses request code 1 so that the
     * answer reaches onActivityResult's first branch.
     */
    void openDoorSelection(DeviceLocation location) {
        RouteRequest req = Router.build("/uah/setup/door_selection");
        req.withParcelable("EXTRA_LOCATION", location);
        req.withParcelable("EXTRA_DOOR", setupState.getDoor());
        req.withRequestCode(1);
        req.navigate(fragment);
    }

    void openLocationSelection(DeviceLocation location) {
        Bundle bundle = new Bundle();
        // Sends every location of the device, and adds the given location's floorId as the
        // preselected id only when a location is given.
        bundle.putParcelableArrayList("EXTRA_LOCATIONS", device.locations);
        if (location != null) {
            bundle.putString("EXTRA_LOCATION_ID", location.floorId);
        }
        RouteRequest req = Router.build("/uah/setup/location_selection");
        req.withBundle(bundle);
        req.withRequestCode(2);
        req.navigate(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A device with exactly one location has it preselected; with zero or several locations
        // the user must pick one.
        device = setupOptions.getCurrent();
        setupState = new UahSetupData();
        List<DeviceLocation> locations = device.locations;
        if (locations != null && locations.size() == 1) {
            setupState.setLocation(device.locations.get(0));
        }
        setupState.setDa(device);
        // The first showSetupState is delayed by 100 ms rather than called on the view directly.
        postDelayedIfAttached(() -> view.showSetupState(setupState), 100);
    }

    /**
     * Does nothing until a door is chosen. Loading is shown first. A device with deviceStatus 0
     * gets showNotReady instead of a submit; on the submit path, the doFinally in submitAdoption
     * hides the loading.
     */
    void checkAndSubmit() {
        if (setupState.getDoor() == null) {
            return;
        }
        view.showLoading();
        if (device != null && device.deviceStatus == 0) {
            view.showNotReady();
        } else {
            submitAdoption();
        }
    }

    void release() {
    }
}
