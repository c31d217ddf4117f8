/*
 * Drives the door-settings screen. Each action shows a loader on the view and calls a remote
 * operation, mostly through doorApi and through unlockService for unlocking. When the call ends it
 * hides the loader, shows a toast and pushes new data to the view. The door and all collaborators
 * are package-private fields filled after construction, so every method relies on them being set
 * first. doorGuards is the presenter's own copy of the guard list: loading, adding and removing
 * all rewrite it and then pass it to view.showDoorGuards.
 */
package com.ui.location.ui.door.settings;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.access.service.AccessApi;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.core.router.RouteRequest;
import app.core.router.Router;
import com.ui.location.StringResources;
import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Notice;
import com.privovio.basebusiness.model.Request;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.basebusiness.urpc.AgentResponseException;
import com.privovio.data.models.ImmutableUpdateNameParam;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.DoorGuard;
import com.privovio.data.models.building.DoorGuardResult;
import com.privovio.data.models.building.UpdateDoorGuardParam;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.data.models.user.SimpleWorkerInfo;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/* Presenter */
public class DoorSettingsPresenter extends BasePresenter<DoorSettingsView> {

    /**
     * The door being configured; its id goes into the remote calls and into the feedback route.
     */
    Door door;
    SessionManager dialogHelper;
    DoorSettingsFragment fragment;
    LocationPreferences siteInfo;
    LocationRepository doorApi;
    ErrorToaster messenger;
    Context context;
    ErrorMessageManager errorMessages;
    ConfigStore navigator;
    /**
     * Sent as EXTRA_AGENT_ID when the feedback route is opened.
     */
    String agentId;

    private final Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "DoorSettingsPresenter");
    /**
     * Guards last received from the server, with null entries filtered out. It starts empty, so
     * addDoorAdmins run before the first load treats every selected worker as new.
     */
    private List<DoorGuard> doorGuards = new ArrayList<>();
    /**
     * Only assigned in onCreate, so it is null before that and unlockDoor must not run earlier.
     */
    private AccessApi unlockService;

    public DoorSettingsPresenter(DoorSettingsView view) {
        super(view);
    }

    /**
     * Repeats the two steps onCreate runs: the full-page loading state, then a fresh guard fetch.
     */
    void reloadDoorGuards() {
        view.showPageLoading();
        loadDoorGuards();
    }

    /**
     * The update param carries only the new name. On success the view receives that name and a
     * Notice and a Request are posted on the default EventBus for any subscribers. On failure a
     * fixed short toast is shown rather than a server message.
     */
    void updateDoorName(String newName) {
        view.showLoading();
        doorApi.updateDoorName(door.getId(),
                ImmutableUpdateNameParam.builder()
                        .name(newName)
                        .build()).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(new Consumer<JsonResult<Void>>() {
            @Override public void accept(JsonResult<Void> voidJsonResult) {
                view.hideLoading();
                messenger.showResToast(StringResources.uum_updated);
                view.onDoorNameUpdated(newName);
                EventBus.getDefault().post(new Notice());
                EventBus.getDefault().post(new Request());
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) {
                view.hideLoading();
                Toast.makeText(context, "update fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reuses the name-update endpoint with a param that sets only door_type, so the same call
     * changes the type instead of the name. Success and failure are handled as in updateDoorName.
     */
    public void updateDoorType(final String newDoorType) {
        view.showLoading();
        doorApi.updateDoorName(door.getId(), ImmutableUpdateNameParam.builder().door_type(newDoorType).build())
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new Consumer<JsonResult<Void>>() {
                    @Override public void accept(JsonResult<Void> voidJsonResult) {
                        view.hideLoading();
                        messenger.showResToast(StringResources.uum_updated);
                        view.showDoorType(newDoorType);
                        EventBus.getDefault().post(new Notice());
                        EventBus.getDefault().post(new Request());
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) {
                        view.hideLoading();
                        Toast.makeText(context, "update fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Replaces doorGuards with the non-null user of each non-null result, then shows the list. For
     * example, three results where one is null and one has a null user leave a list of one guard.
     * A null result or null data returns early, leaving both the cache and the view as they were.
     */
    private void loadDoorGuards() {
        doorApi.getDoorGuards(door.getId()).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(
                new Consumer<JsonResult<List<DoorGuardResult>>>() {
                    @Override public void accept(JsonResult<List<DoorGuardResult>> listJsonResult) {
                        if (listJsonResult == null || listJsonResult.data == null) {
                            return;
                        }
                        List<DoorGuardResult> result = listJsonResult.data;
                        doorGuards.clear();
                        for (int idx = 0; idx < result.size(); ++idx) {
                            if (result.get(idx) != null && result.get(idx).getUser() != null) {
                                doorGuards.add(result.get(idx).getUser());
                            }
                        }
                        view.showDoorGuards(doorGuards);
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) {
                        // A RetrofitResponseException never reaches messenger.handleError,
                        // whatever its code; only other throwables do.
                        if (throwable instanceof RetrofitResponseException) {
                            RetrofitResponseException responseException = (RetrofitResponseException) throwable;
                            if (responseException.matchesCode(250003) || responseException.matchesCode(160001)) {
                                view.showDoorGuards(null);
                            }
                        } else {
                            messenger.handleError(throwable);
                        }
                        // Runs for every failure, so after an error the view always ends up with a
                        // null guard list.
                        view.showDoorGuards(null);
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any unlockDoor call, because this is the only place unlockService is
        // assigned.
        unlockService = Router.getService(AccessApi.class, "/singleton", context);
        view.showPageLoading();
        loadDoorGuards();
    }

    /**
     * Compares each selected worker to doorGuards by worker id and sends one update containing
     * only the newcomers. For example, guards {a, b} with selection {b, c} send just [c]. When
     * nothing remains, the method returns without a loader, a request or a toast.
     */
    void addDoorAdmins(String doorId, List<SimpleWorkerInfo> workerInfoList) {
        ArrayList<String> workerIds = new ArrayList<>();
        // Skip workers who are already guards of this door
        for (SimpleWorkerInfo info : workerInfoList) {
            boolean needAdd = true;
            for (int i = 0; i < doorGuards.size(); ++i) {
                if (doorGuards.get(i).getWorkerId().equals(info.getWorkerId())) {
                    needAdd = false;
                    break;
                }
            }

            if (needAdd) {
                workerIds.add(info.getWorkerId());
            }
        }
        if (workerIds.size() != 0) {
            view.showLoading();
            UpdateDoorGuardParam param = new UpdateDoorGuardParam(doorId, workerIds);
            doorApi.updateDoorGuard(param)
                    .flatMap(new Function<JsonResult<List<DoorGuardResult>>, Observable<JsonResult<List<DoorGuardResult>>>>() {
                        @Override public Observable<JsonResult<List<DoorGuardResult>>> apply(
                                JsonResult<List<DoorGuardResult>> listJsonResult) {
                            return doorApi.getDoorGuards(door.getId());
                        }
                    })
                    .compose(new ResultTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(new ToastSubscriber<JsonResult<List<DoorGuardResult>>>(context) {
                        // This chain has no doFinally, so the loader is cleared here after
                        // ToastSubscriber's default error handling.
                        @Override public void onError(Throwable e) {
                            super.onError(e);
                            view.hideLoading();
                        }

                        // Rebuilds doorGuards with the same null filtering as loadDoorGuards, then
                        // hides the loader, toasts success and shows the list.
                        @Override public void onNext(JsonResult<List<DoorGuardResult>> result) {
                            if (result == null || result.data == null) {
                                return;
                            }
                            List<DoorGuardResult> doorGuardResults = result.data;
                            doorGuards.clear();
                            for (int i = 0; i < doorGuardResults.size(); ++i) {
                                if (doorGuardResults.get(i) != null && doorGuardResults.get(i).getUser() != null) {
                                    doorGuards.add(doorGuardResults.get(i).getUser());
                                }
                            }
                            view.hideLoading();
                            Toast.makeText(context, StringResources.uum_add_door_admin_success, Toast.LENGTH_SHORT).show();
                            view.showDoorGuards(doorGuards);
                        }
                    });
        }
    }

    /**
     * Sends a one-worker param for this door. The response body is not read; on success the
     * matching guard is dropped from the local cache instead of being refetched.
     */
    void removeDoorAdmin(final String workerId) {
        view.showLoading();
        ArrayList<String> workerIds = new ArrayList<>();
        workerIds.add(workerId);
        UpdateDoorGuardParam param = new UpdateDoorGuardParam(door.getId(), workerIds);
        doorApi.queryDoorGuards(param)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(new Action() {
                    @Override public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new ToastSubscriber<JsonResult<List<DoorGuardResult>>>(context) {
                    @Override public void onNext(JsonResult<List<DoorGuardResult>> result) {
                        for (DoorGuard doorGuard : doorGuards) {
                            if (doorGuard.getWorkerId().equals(workerId)) {
                                doorGuards.remove(doorGuard);
                                // Only the first guard with that worker id is removed. Leaving the
                                // for-each right after remove keeps its iterator from advancing
                                // over a modified list, which would throw.
                                break;
                            }
                        }
                        view.showDoorGuards(doorGuards);
                    }
                });
    }

    void deleteDoor() {
        removeDoor(true);
    }

    void disableDoor() {
        removeDoor(false);
    }

    /**
     * One of two door endpoints is picked by the flag; the success and failure handling after it
     * is shared.
     */
    private void removeDoor(final boolean doDelete) {
        view.showLoading();
        Observable<JsonResult<Void>> task = null;
        if (doDelete) {
            task = doorApi.enableDoor(door.getId());
        } else {
            task = doorApi.disableDoor(door.getId());
        }
        task.compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(new Action() {
                    @Override public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        boolean found = false;
                        // A failure matching either numeric code or the bound-with-resources code
                        // is shown in the view, with a message built from errorMessages.
                        if (throwable instanceof RetrofitResponseException) {
                            RetrofitResponseException exception = (RetrofitResponseException) throwable;
                            if (exception.matchesCode(600001,
                                    600002,
                                    "E_U_LOCATION_DELETE_LOCATION_BOUND_WITH_RESOURCES")) {
                                String message = ToastSubscriber.buildErrorMessage(exception, errorMessages);
                                view.showDeleteError(message);
                                found = true;
                            }
                        }

                        // found stops the default handler from reporting an error the view already
                        // shows; any other failure falls back to ToastSubscriber.
                        if (!found) {
                            super.onError(throwable);
                        }
                    }

                    @Override
                    public void onNext(JsonResult<Void> result) {
                        messenger.showResToast(StringResources.uum_deleted);
                        view.onDoorDeleted();
                    }
                });
    }

    /**
     * Lists the door's devices, picks one controller, and asks it to update its data version with
     * the fixed argument 30. For example, the devices [offline with controller, online without
     * controller, online with controller X] pick X.
     */
    public void updateDataVersion() {
        view.showLoading();
        doorApi.getDeviceInfos(door.getId()).flatMap(new Function<JsonResult<List<DeviceInfo>>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(JsonResult<List<DeviceInfo>> listJsonResult) {
                // Use the first online device that has a controller
                if (listJsonResult.data != null && !listJsonResult.data.isEmpty()) {
                    for (DeviceInfo deviceInfo : listJsonResult.data) {
                        if (!TextUtils.isEmpty(deviceInfo.getControllerId()) && "online".equals(deviceInfo.getRuntimeStatus())) {
                            return doorApi.updateDataVersion(deviceInfo.getControllerId(), 30);
                        }
                    }
                }
                // Reached when the data is null, empty or has no qualifying device. The exception
                // thrown in the mapper is delivered as onError, so the generic fail toast appears.
                throw new NoSuchElementException();
            }
        }).compose(new SchedulerTransformer<>()).doFinally(new Action() {
            @Override
            public void run() {
                view.hideLoading();
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean aBoolean) {
                messenger.showToast("update data version successful");
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) {
                logger.error("update data version fail", throwable);
                // An AgentResponseException carries its own message, which is shown; any other
                // error, including the no-device case, gets the fixed text.
                if (throwable instanceof AgentResponseException) {
                    messenger.showToast(((AgentResponseException) throwable).getErrorMessage());
                } else {
                    messenger.showToast("update data version fail");
                }
            }
        });
    }

    public void unlockDoor() {
        view.showLoading();
        // relayUnlock returns a Completable with no value, so only completion or error is
        // reported; doFinally hides the loader in both cases.
        unlockService.relayUnlock(door.getId()).compose(RxLifecycleUtils.bindToLifecycle(view)).doFinally(new Action() {
            @Override public void run() {
                view.hideLoading();
            }
        }).subscribe(new CompletableObserver() {
            // The Disposable is not stored, so the presenter itself holds no handle to cancel this
            // call.
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onComplete() {
                messenger.showToast("Unlock Successful");
            }

            @Override public void onError(Throwable e) {
                messenger.handleError(e);
            }
        });
    }

    public void openFeedback() {
        // Passes the door id as the location id and the building currently checked in siteInfo as
        // the site id, and navigates from the fragment.
        RouteRequest request = Router.build("/feedback");
        request.withString("EXTRA_AGENT_ID", agentId);
        request.withString("EXTRA_LOCATION_ID", door.getId());
        request.withString("EXTRA_SITE_ID", siteInfo.getCheckedBuildingId());
        request.navigate(fragment);
    }
}
