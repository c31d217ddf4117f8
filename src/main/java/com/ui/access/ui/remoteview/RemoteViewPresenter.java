/*
 * Runs a remote video view of a door, plus its remote unlock. On creation it builds a title from
 * the door's floor and building. startRemoteView shows the last saved cover and requests a video
 * token under a newly generated call id. It then starts a video controller with that token and
 * arms a 30-second timeout that closes the screen unless a remote user joins. On destroy, if a
 * controller exists, a snapshot is saved, recorded in the history store, and the controller
 * stopped; rtcClient, remoteJoined, the main-thread handler and the activity reference are the
 * shared state.
 */
package com.ui.access.ui.remoteview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ui.access.StringResourceIds;
import com.ui.access.api.AccessRepository;
import com.ui.access.voip.room.RoomEvent;
import com.ui.access.voip.video.agora.AgoraVideoController;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.startup.StatAnalytics;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.LogCacheDir;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.urpc.AgentResponseException;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.DeviceLiveHistory;
import com.privovio.data.models.access.RemoteOpenDoorParam;
import com.privovio.data.models.access.RemoteViewParam;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.da.Floor;
import com.privovio.data.models.device.DeviceInfo;

import app.data.dao.BuildingDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.FloorDao;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.util.RandomStringGenerator;
import com.privovio.basebusiness.helpers.HashUtils;
import app.core.base.rx.RxLifecycleUtils;
import app.core.log.Logger;
import app.core.log.AnalyticsTracker;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class RemoteViewPresenter extends BasePresenter<RemoteViewContract> {

    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "RemoteViewPresenter");

    Context context;

    RemoteViewActivity activity;

    // 后台服务api
    ApiEndpoints apiService;
    SessionManager userInfo;
    AppPreferences session;
    UrpcClient urpcService;
    AccessRepository remoteService;

    ErrorToaster errorReporter;

    DeviceInfo deviceInfo;

    Door door;

    FloorDao floorRepository;
    BuildingDao buildingRepository;

    /**
     * Null until startRemoteView receives a usable token. setAudioMuted and setVideoMuted
     * dereference it directly, so they may only be called after setupRtc. onDestroy treats a
     * non-null value as proof that a call was set up.
     */
    private AgoraVideoController rtcClient;

    /**
     * Only ever set to true, by the first remote join; the timeout task reads it to decide whether
     * the call failed.
     */
    private boolean remoteJoined;

    DeviceLiveHistoryDao historyRepository;

    public RemoteViewPresenter(RemoteViewContract view) {
        super(view);
    }

    private void loadDoorTitle() {
        // Emits "door, floor, building", e.g. "Main Entrance, 2F, HQ", when the floor is found,
        // otherwise the door's full name. Any exception in the lookups, such as a missing
        // building, reaches the error handler, which also falls back to the full name.
        Observable.create((io.reactivex.ObservableOnSubscribe<String>) emitter -> {
            Floor floor = floorRepository.findById(door.getFloorId());
            if (floor != null) {
                Building building = buildingRepository.findById(floor.getBuildingId());
                emitter.onNext(String.format("%s, %s, %s", door.getName(), floor.getName(), building.getName()));
            } else {
                emitter.onNext(door.getFullName());
            }
        }).compose(new SchedulerTransformer<>()).subscribe(s -> view.setTitle(s), e -> view.setTitle(door.getFullName()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadDoorTitle();
    }

    @Override
    public void onDestroy() {
        // Only a presenter that started video has a frame to capture; the device's unique id keys
        // the saved cover.
        if (rtcClient != null)
            saveSnapshot(deviceInfo.getUniqueId());
        super.onDestroy();
    }

    void setAudioMuted(boolean muted) {   // 开启/关闭麦克风
        rtcClient.muteLocalAudio(muted);
    }

    void setVideoMuted(boolean muted) {    // 开启/关闭对方麦克风
        rtcClient.muteRemoteAudio(muted);
    }

    /**
     * Sends groupId and space as RemoteOpenDoorParam. Success calls view.onOpenDoorSuccess; an
     * AgentResponseException shows its own message and any other error a fixed toast. The
     * subscription ends with the view's lifecycle.
     */
    void openDoorRemotely(String callID, String groupId, String space) {
        RemoteOpenDoorParam param = new RemoteOpenDoorParam(groupId, space);
        remoteService.remoteOpenDoor(param)
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(jsonResult -> {
                    view.onOpenDoorSuccess();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (throwable instanceof AgentResponseException) {
                        errorReporter.showToast(((AgentResponseException) throwable).getErrorMessage());
                    } else {
                        errorReporter.showToast("Failed to open door");
                    }
                });
    }

    private void setupRtc(String token, String callId, String appId) {
        logger.info("setupRtc:" + callId);
        // Stops and drops any earlier controller, so at most one video session runs per presenter.
        if (rtcClient != null) {
            rtcClient.stop();
            rtcClient = null;
        }

        // Receives the view, which the contract makes a VideoRenderer2, along with the token, the
        // generated call id and the app id.
        rtcClient = new AgoraVideoController(activity.getApplicationContext(), view, token, callId, appId);
        rtcClient.setListener(new AgoraVideoController.VideoEventListener() {
            @Override
            public void onStreamMessage(byte[] data) {
                logger.info("onMessage");
            }

            @Override
            public void onRemoteAudioMuteChanged(int uid, boolean muted) {
            }

            @Override
            public void onAudioVolume(int uid, int volume, int totalVolume) {
            }

            @Override
            public void onFirstRemoteUserJoined() {  // 对方连接成功
                logger.info("onRemoteJoin");
                // Once set, the pending 30-second timeout no longer closes the screen.
                remoteJoined = true;
                StatAnalytics.getInstance().logVerifySucceeded(false);
            }

            @Override
            public void onRoomFull() {
            }

            @Override
            public void onRemoteUserLeft() {     // 对方断开连接
                logger.info("onRemoteOffline");
                RemoteViewPresenter.this.finishActivityDelayed();
            }
        });
        rtcClient.start();
    }

    /**
     * Finishes the activity 1000 ms later on the main thread. Clearing the field makes a second
     * pending post do nothing, so the activity is finished only once.
     */
    public void finishActivityDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    activity.finish();
                    activity = null;
                }
            }
        }, 1000);
    }

    /**
     * Runs 30 s after the latest successful getRemoteView response. It closes the screen, shows a
     * toast and logs a failed verification only if no remote user joined and the view is still
     * attached.
     */
    private Runnable connectionTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!remoteJoined && !isViewDetached()) {
                finishActivityDelayed();
                Toast.makeText(context, "Connection to door failed", Toast.LENGTH_SHORT).show();
                StatAnalytics.getInstance().logVerifyFailed(false);
            }
        }
    };

    /**
     * Main-looper handler, so the timeout and the delayed finish both run on the UI thread, where
     * Toast and finish are called.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    void startRemoteView(String callID, String caller, String space) {
        view.showLoading();

        Observable.create((io.reactivex.ObservableOnSubscribe<String>) emitter -> {
            // The cover lookup is keyed by callID. With no history row an empty path goes to
            // showSnapshot; lookup errors are only printed.
            DeviceLiveHistory history = historyRepository.findById(callID);
            if (history != null) {
                emitter.onNext(history.getCoverPath());
            } else {
                emitter.onNext("");
            }
            emitter.onComplete();
        }).compose(new SchedulerTransformer<>()).subscribe(path -> {
            view.showSnapshot(path);
        }, throwable -> {
            throwable.printStackTrace();
        });

        String strCallID;

        RandomStringGenerator generator = new RandomStringGenerator(4);
        // The video call id is "AG-", then the session's worker id, then a suffix from
        // RandomStringGenerator(4). It is sent in the request and reused to start the video
        // session.
        strCallID = "AG-" + userInfo.getWorkerId2() + generator.generate();

        final String finalAgoraCallID = strCallID;

        RemoteViewParam param = new RemoteViewParam(session.getClientUniqueId(), strCallID, callID, space);
        remoteService.getRemoteView(param)
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(jsonResult -> {
                    // A response marked unsuccessful is wrapped as RetrofitResponseException with
                    // its code, msg and error, reported, and the screen closed.
                    if (!jsonResult.isSuccess()) {
                        errorReporter.handleError(new RetrofitResponseException(jsonResult.code, jsonResult.msg, jsonResult.error));
                        activity.finish();
                    } else {
                        // Video starts only with a non-empty token. The timeout is armed either
                        // way, so a successful response without a token closes the screen after 30
                        // s, because no remote join can arrive.
                        if (jsonResult.data != null && jsonResult.data.getVideoToken() != null && !TextUtils.isEmpty(jsonResult.data.getVideoToken().getToken())) {
                            setupRtc(jsonResult.data.getVideoToken().getToken(), finalAgoraCallID, jsonResult.data.getVideoToken().getAgora_app_id());
                        }
                        // give up if the remote side has not joined within 30 seconds
                        handler.removeCallbacks(connectionTimeoutTask);
                        // Removing any pending copy first means repeated successful responses
                        // leave one timeout, counted from the latest.
                        handler.postDelayed(connectionTimeoutTask, 30000);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (throwable instanceof AgentResponseException) {
                        errorReporter.showToast(((AgentResponseException) throwable).getErrorMessage());
                    } else {
                        errorReporter.showToast(context.getString(StringResourceIds.uum_remote_call_connect_failed));
                    }
                    // Both error branches close the screen: agent errors show the server's
                    // message, others a localized connect-failed string.
                    activity.finish();
                });
    }

    void saveSnapshot(final String deviceID) {

        // Saves the cover at <temp dir>/<sha256 hex of deviceID>.jpg, so each device always maps
        // to the same file path. It then records that path with the current time in the history
        // store.
        Observable.just(deviceID).map(new io.reactivex.functions.Function<String, String>() {
            @Override
            public String apply(String unique_id) {
                String path = new LogCacheDir(context).getTempDir() + File.separator + HashUtils.sha256Hex(deviceID) + ".jpg";
                rtcClient.takeSnapshot(path);
                return path;
            }
        }).doOnNext(new io.reactivex.functions.Consumer<String>() {
            @Override
            public void accept(String s) {
                DeviceLiveHistory history = new DeviceLiveHistory(deviceID, s, System.currentTimeMillis());
                historyRepository.insert(history);
            }
        }).delay(100, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() {
                // subscribeOn puts takeSnapshot and the insert on the io scheduler. doFinally runs
                // only after the 100 ms delayed emission completes or fails, so the controller
                // stays alive at least that long after the snapshot request.
                if (rtcClient != null)
                    rtcClient.stop();
            }
        }).subscribe(new io.reactivex.functions.Consumer<String>() {
            @Override
            public void accept(String s) {
                // Announces the new cover on the default EventBus from the main thread; on error
                // nothing is posted and the stack trace is only printed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RoomEvent());
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
