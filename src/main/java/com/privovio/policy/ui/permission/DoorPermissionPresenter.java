/*
 * Loads and edits the access policy of one door and renders it through DoorPermissionView. Loading
 * chains the door's permission group, an optional device lookup that recomputes lockOn, and the
 * door policy. The group and policy are cached in fields, and setPolicyStatus and updateSchedule
 * change those cached objects only after the server accepts a change and then redraw them. The
 * presenter registers with EventBus in onCreate and unregisters in onDestroy, so reload events
 * arrive only between those two calls.
 */
package com.privovio.policy.ui.permission;

import android.content.Context;

import app.access.service.AccessApi;
import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.core.router.Router;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.WiringStateUtils;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.data.models.permission.DoorPolicy;
import com.privovio.data.models.permission.DoorPolicyParams;
import com.privovio.data.models.permission.ImmutableAddOrUpdatePermissionGroupParam;
import com.privovio.data.models.permission.ImmutableDoorPolicyParams;
import com.privovio.data.models.permission.LocationPermissionGroup;
import com.privovio.data.models.permission.Schedule;
import com.privovio.data.models.permission.ScheduleDetail;
import com.privovio.data.models.permission.UsersRevision;
import com.privovio.policy.model.base.PolicyBaseModel;
import com.privovio.policy.permission.PermissionRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoorPermissionPresenter extends BasePresenter<DoorPermissionView> {

    BaseContext resourceHelper;
    Context context;
    Door door;
    PermissionRepository policyApi;
    boolean lockOn;
    DoorPermissionFragment fragment;
    SessionManager requestHelper;
    ConfigStore networkStatus;

    public DoorPermissionPresenter(DoorPermissionView view) {
        super(view);
    }

    /**
     * These stay null until a load succeeds with data. setPolicyStatus reads doorPolicy directly,
     * so it relies on a successful load having happened.
     */
    private LocationPermissionGroup permissionGroup;
    private DoorPolicy doorPolicy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration comes before the first load, so a refresh event posted during that load
        // still triggers a reload.
        EventBus.getDefault().register(this);
        view.showLoadingState();
        //加载门禁权限组
        loadPermissions(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //加载门禁权限组
    void loadPermissions(boolean withDevices) {
        // Fetches the "door_access" permission group, then optionally refreshes lockOn from the
        // devices, then fetches the door policy. The subscriber receives the pair (group, policy),
        // and the chain is bound to the view's lifecycle.
        policyApi.getLocationPermissionGroup(door.getId(), "door_access").compose(new ResultTransformer<>()).flatMap(locationGroup -> {
            io.reactivex.Observable<Boolean> lockOnOb;
            if (withDevices) {
                lockOnOb = Router
                        .getService(AccessApi.class, "/singleton", context)
                        .getDevicesByLocation(door.getId())
                        .compose(new ResultTransformer<>())
                        .map(devices -> {
                            // Devices are scanned in order and lockOn is taken from the first one
                            // whose type is "UAH". If none matches, lockOn keeps its previous
                            // value.
                            for (DeviceInfo reader : devices.data) {
                                if ("UAH".equals(reader.getDeviceType())) {
                                    lockOn = WiringStateUtils.hasValidLockWiring(reader.getConfig());
                                    break;
                                }
                            }
                            return lockOn;
                        });
            } else {
                // Without the device lookup, the current lockOn is passed through unchanged.
                lockOnOb = io.reactivex.Observable.just(lockOn);
            }

            // Only the group half of this pair is used in the next step. The subscriber reads the
            // lockOn field, which the map above may have updated.
            io.reactivex.Observable<androidx.core.util.Pair<LocationPermissionGroup, Boolean>> pairOb =
                    lockOnOb.map(res -> new androidx.core.util.Pair<>(locationGroup.data, res));

            return pairOb;
        }).flatMap(rs -> policyApi
                .getDoorPolicy(door.getId())
                .compose(new ResultTransformer<>())
                .map(policyItemResult -> new androidx.core.util.Pair<>(rs.first, policyItemResult.data)))
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(rs -> {
                    // Shows the empty state when no group came back, or when the group has no
                    // in_permission_groups and there is no door policy. Otherwise both results are
                    // cached and rendered.
                    if (rs.first == null || (rs.first.in_permission_groups == null && rs.second == null)){
                        view.showEmptyState();
                    } else {
                        permissionGroup = rs.first;
                        doorPolicy = rs.second;
                        view.showPermissionData(lockOn, doorPolicy, permissionGroup);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // On any failure in the chain, a connected device shows a refresh failure and
                    // an offline one shows a network error.
                    if (networkStatus.isConnected()){
                        view.onRefreshFailed();
                    }else{
                        view.showNetworkError();
                    }
                });
    }

    /**
     * Reloads without the loading state so the current content stays visible, but it still
     * re-reads lockOn from the devices.
     */
    void reloadWithDevices() {
        loadPermissions(true);
    }

    void reloadWithProgress() {
        view.showLoadingState();
        loadPermissions(true);
    }

    public void setPolicyStatus(final boolean status) {
        // Sends a request only when the status actually changes. enable_first_person_in is copied
        // from the cached policy so that only the status differs, and the status is sent as the
        // string "true" or "false".
        if (doorPolicy.getStatus() != status) {
            updateDoorPolicy(ImmutableDoorPolicyParams.builder().enable_first_person_in(doorPolicy.getEnableFirstPersonIn()).status(status ? "true" : "false").build(),
                    new DoorPolicyCallback() {
                        @Override
                        public void onFailure() {
                            // The cached policy was not changed, so redrawing it returns the view
                            // to the last status the server confirmed.
                            view.showPermissionData(lockOn, doorPolicy, permissionGroup);
                        }

                        @Override
                        public void onSuccess() {
                            // The cached status is updated only after the server accepted the
                            // change.
                            doorPolicy.setStatus(status);
                            view.showPermissionData(lockOn, doorPolicy, permissionGroup);
                        }
                    });
        }
    }

    void updateSchedule(final Schedule schedule) {
        if (!isDataReady()) {
            return;
        }
        String scheduleId = "";
        if (doorPolicy.getData() != null && doorPolicy.getData().getSchedule() != null) {
            scheduleId = doorPolicy.getData().getSchedule().getUniqueId();
        }

        // The update goes out only when the policy has data and the chosen schedule's id differs
        // from the current one, so choosing the schedule that is already active does nothing.
        if (doorPolicy.getData() != null && !schedule.getUniqueId().equals(scheduleId)) {
            // Sets the permission group's schedule with type "unlock_schedule". On success, the
            // cached policy gets a ScheduleDetail built from the chosen schedule with its
            // remaining fields blank or null, and the view is redrawn. Errors go to
            // ToastSubscriber's own handling.
            policyApi
                    .updatePermissionGroup(doorPolicy.getData().getId(), ImmutableAddOrUpdatePermissionGroupParam.builder().schedule_id(schedule.getUniqueId()).permission_type("unlock_schedule").build())
                    .compose(new ResultTransformer<>()).subscribe(new ToastSubscriber<JsonResult<UsersRevision>>(context) {
                        @Override
                        public void onNext(JsonResult<UsersRevision> result) {
                            doorPolicy.getData().setSchedule(new ScheduleDetail(
                                    schedule.getUniqueId(), schedule.getName(), "", null, null, null, schedule.isDefault()
                            ));
                            view.showPermissionData(lockOn, doorPolicy, permissionGroup);
                        }
                    });
        }
    }

    @Subscribe
    public void onRefreshPermissionEvent(PolicyBaseModel event) {
        loadPermissions(true);
    }

    private boolean isDataReady() {
        return true;
    }

    private void updateDoorPolicy(DoorPolicyParams params, DoorPolicyCallback callback) {
        // Progress is shown before the request, and doFinally hides it after success, error or
        // disposal.
        view.showProgress();
        policyApi.updateDoorPolicy(door.getId(), params)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(() -> view.hideProgress()).subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // The base onError runs first, then the callback lets the caller redraw
                        // with the unchanged policy.
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onNext(JsonResult<Void> result) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    /**
     * Reports the outcome of one updateDoorPolicy request. A null callback means the outcome is
     * not reported.
     */
    abstract class DoorPolicyCallback {

        public abstract void onFailure();

        public abstract void onSuccess();
    }

}
