/*
 * Turns a submitted note into one request and reports its outcome to the view: submit validates
 * the text, refuses a second send while one is running, and builds either an app feedback post
 * through FeedbackSender or a door or device feedback call through DoorFeedbackApi. It then shows
 * progress until the request succeeds or fails. The view supplies the extras that choose the route
 * and its ids.
 */
package com.ui.android.ui.feedback;

import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.proto.models.DeviceFeedback;
import com.privovio.proto.models.DoorFeedback;

import java.util.Collections;

import javax.inject.Provider;

import app.core.base.rx.RxLifecycleUtils;
import app.core.base.rx.SchedulerTransformer;
import app.door.presenter.DoorFeedbackApi;
import app.mvp.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Sends the note typed on the feedback screen. Opened for a door or device (EXTRA_AGENT_ID given),
 * the note goes to that door or device through the location service; otherwise it is app
 * feedback, posted to the feedback upload address.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public static final String EXTRA_AGENT_ID = "EXTRA_AGENT_ID";
    public static final String EXTRA_LOCATION_ID = "EXTRA_LOCATION_ID";
    public static final String EXTRA_SITE_ID = "EXTRA_SITE_ID";
    public static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";

    private final SessionManager sessionManager;
    private final ErrorToaster errorToaster;
    private final FeedbackSender sender;
    private final String appName;
    private final String appVersion;
    private final String userId;
    private final String uploadUrl;
    private final LocationPreferences locationPreferences;
    private final Provider<DoorFeedbackApi> doorFeedbackApi;
    /**
     * Holds the running send; a submit that finds it not yet disposed returns without sending
     * again.
     */
    private Disposable sending;

    public FeedbackPresenter(FeedbackView view, SessionManager sessionManager, ErrorToaster errorToaster,
            FeedbackSender sender, String appName, String appVersion, String userId, String uploadUrl,
            LocationPreferences locationPreferences, Provider<DoorFeedbackApi> doorFeedbackApi) {
        super(view);
        this.sessionManager = sessionManager;
        this.errorToaster = errorToaster;
        this.sender = sender;
        this.appName = appName;
        this.appVersion = appVersion;
        this.userId = userId;
        this.uploadUrl = uploadUrl;
        this.locationPreferences = locationPreferences;
        this.doorFeedbackApi = doorFeedbackApi;
    }

    public void submit(String note) {
        // A note of only spaces counts as empty: "   " trims to "", so the view flags it and
        // nothing is sent. The note is trimmed again wherever it is sent, so "  hi " goes out as
        // "hi".
        if (note == null || TextUtils.isEmpty(note.trim())) {
            view.showEmptyNote();
            return;
        }
        if (sending != null && !sending.isDisposed()) {
            return;
        }
        String agentId = view.getStringExtra(EXTRA_AGENT_ID);
        Observable<Boolean> request;
        if (TextUtils.isEmpty(agentId)) {
            // The sender's Completable is turned into an Observable that emits true on success, so
            // both routes share one request type.
            request = sender.send(uploadUrl, appName, appVersion, userId, note.trim()).toSingleDefault(true).toObservable();
        } else {
            DoorFeedbackApi api = doorFeedbackApi.get();
            // When the provider yields no service, the user sees an error and no progress is
            // shown.
            if (api == null) {
                view.showError("Door feedback is not available");
                return;
            }
            String siteId = view.getStringExtra(EXTRA_SITE_ID);
            if (TextUtils.isEmpty(siteId)) {
                // Without a site extra, the building currently chosen in the location preferences
                // is used.
                siteId = locationPreferences.getCheckedBuildingId();
            }
            String deviceId = view.getStringExtra(EXTRA_DEVICE_ID);
            String locationId = view.getStringExtra(EXTRA_LOCATION_ID);
            if (!TextUtils.isEmpty(deviceId)) {
                // A device extra selects device feedback: null location or site ids become empty
                // strings in the body, and the device id is sent as a one-item list with the type
                // "device".
                request = api.deviceFeedback(agentId, siteId, new DeviceFeedback(locationId == null ? "" : locationId,
                        note.trim(), siteId == null ? "" : siteId, Collections.singletonList(deviceId), "device"));
            } else {
                request = api.doorFeedback(agentId, siteId, new DoorFeedback(note.trim()));
            }
        }
        view.showProgress();
        sending = request
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(ok -> {
                    view.hideProgress();
                    view.onFeedbackSent();
                }, error -> {
                    view.hideProgress();
                    view.showError(error.getMessage());
                });
    }
}
