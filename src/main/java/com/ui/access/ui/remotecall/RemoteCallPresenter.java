/*
 * Drives an incoming call screen on an Agora channel. fetchTokenAndJoin shows the connecting
 * state, arms a 30-second timeout and requests a token for the payload's channel. On success it
 * builds an AgoraVideoController, whose listener marks the call connected or closes the screen
 * when the remote user leaves. respondToCall sends the admin's answer separately from the media
 * connection. The timeout, the delayed finish and the leave toast share one main-looper handler,
 * and onDestroy advances tokenRequestId, clears that handler and stops the controller.
 */
package com.ui.access.ui.remotecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

import com.ui.access.StringResourceIds;
import com.ui.access.api.AccessRepository;
import com.ui.access.voip.video.agora.AgoraVideoController;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.access.CallAdminResultParam;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

/**
 * Presenter for an incoming call on an Agora channel: fetches the channel's token, joins it through
 * AgoraVideoController, closes the screen when the door leaves or nobody joins in 30 seconds, and
 * sends the accept or deny answer for the door.
 */
public class RemoteCallPresenter extends BasePresenter<RemoteCallView> {

    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "RemoteCallPresenter");

    /**
     * Set by the factory; finishActivityDelayed nulls it after finishing, so the activity is
     * finished at most once.
     */
    RemoteCallActivity activity;

    Context context;

    ApiEndpoints apiService;

    SessionManager userInfo;

    AppPreferences preferences;

    UrpcClient urpcService;

    AccessRepository remoteCallApi;

    private AgoraVideoController rtcClient;

    /**
     * Set when the first remote user joins; the timeout task checks it so that a connected call is
     * not closed.
     */
    private boolean remoteJoined;

    /**
     * Incremented for each token request and in onDestroy. A response is used only if its captured
     * id still matches, so only the newest request can join. For example, the first request gets 1
     * and a second gets 2; when response 1 arrives the counter is 2, and it is dropped.
     */
    private int tokenRequestId;

    /**
     * Main-looper handler shared by the timeout, the delayed finish and the leave toast; onDestroy
     * removes everything posted on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Cancelled when a remote user joins or the token fetch fails. If it runs while nobody has
     * joined and the view is still attached, it shows the failure toast and closes the screen.
     */
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!remoteJoined && !isViewDetached()) {
                Toast.makeText(context, context.getString(StringResourceIds.uum_remote_call_connect_failed), Toast.LENGTH_SHORT).show();
                finishActivityDelayed();
            }
        }
    };

    public RemoteCallPresenter(RemoteCallView view) {
        super(view);
    }

    /**
     * Waits one second, which leaves the toast time to appear. The null check and reset mean
     * repeated calls finish the activity only once.
     */
    void finishActivityDelayed() {
        handler.postDelayed(() -> {
            if (activity != null) {
                activity.finish();
                activity = null;
            }
        }, 1000);
    }

    /**
     * Joins the payload's channel with the token the server hands out for it.
     */
    void fetchTokenAndJoin(RemoteCallPayload payload) {
        view.showConnecting();
        // 30 * 1000 ms = 30 seconds for the whole token-and-join path; each call posts another
        // copy, and removeCallbacks drops every pending copy of this task.
        handler.postDelayed(connectTimeoutTask, 30 * 1000);
        final String channel = payload.getAgoraChannel();
        // Captured before the request so the callback can tell whether a newer request or
        // onDestroy has advanced the counter since.
        final int requestId = ++tokenRequestId;
        remoteCallApi.getTwilioTokens(channel)
                .compose(new SchedulerTransformer<>())
                .subscribe(result -> {
                    if (requestId != tokenRequestId) {
                        return;
                    }
                    // Joining needs a token. A failed result, missing data or an empty token
                    // instead cancels the timeout, since the failure is handled here, and closes
                    // the screen.
                    if (result.isSuccess() && result.data != null && !TextUtils.isEmpty(result.data.getToken())) {
                        joinChannel(channel, result.data.getToken(), result.data.getAgora_app_id());
                    } else {
                        logger.info("get token failed");
                        handler.removeCallbacks(connectTimeoutTask);
                        finishActivityDelayed();
                    }
                }, throwable -> {
                    logger.error("get token failed", throwable);
                    handler.removeCallbacks(connectTimeoutTask);
                    finishActivityDelayed();
                });
    }

    private void joinChannel(String channel, String token, String appId) {
        // Any earlier controller is stopped first so that only one is attached to a channel.
        if (rtcClient != null) {
            rtcClient.stop();
        }
        // token first, as RemoteViewPresenter passes it: the controller hands its 3rd and 4th arguments to
        // RtcEngine.joinChannel(token, channelName, ...) in that order
        rtcClient = new AgoraVideoController(context, view, token, channel, appId);
        rtcClient.setListener(new AgoraVideoController.VideoEventListener() {
            @Override
            public void onRoomFull() {
            }

            @Override
            public void onAudioVolume(int uid, int level, int total) {
            }

            @Override
            public void onStreamMessage(byte[] message) {
            }

            @Override
            public void onFirstRemoteUserJoined() {
                // Cancelling the timeout here is what keeps an answered call open past 30 seconds.
                remoteJoined = true;
                handler.removeCallbacks(connectTimeoutTask);
                if (!isViewDetached()) {
                    view.showConnected();
                }
            }

            @Override
            public void onRemoteUserLeft() {
                // Posted through the main-looper handler so the toast is shown on the main thread;
                // the finish is delayed through the same handler.
                handler.post(() -> {
                    if (context != null) {
                        Toast.makeText(context, context.getString(StringResourceIds.uum_remote_call_offline), Toast.LENGTH_SHORT).show();
                    }
                });
                finishActivityDelayed();
            }

            @Override
            public void onRemoteAudioMuteChanged(int uid, boolean muted) {
            }
        });
        rtcClient.start();
    }

    /**
     * Answering: the admin's microphone and the door's sound, muted while ringing, are opened.
     */
    void releaseRtc() {
        // Does nothing until joinChannel has built a controller.
        if (rtcClient != null) {
            rtcClient.unmuteLocalMedia();
        }
    }

    /**
     * Sends "accept" or "denied" for the payload's device and door; a failed request shows the
     * usual error toast.
     */
    void respondToCall(RemoteCallPayload payload, boolean accept) {
        // The door id is read from the payload's location, so the payload must carry a location
        // here.
        CallAdminResultParam param = new CallAdminResultParam(
                payload.getDeviceId(),
                payload.getLocation().getDoorId(),
                accept ? "accept" : "denied");
        remoteCallApi.sendCallAdminResult(param)
                .compose(new SchedulerTransformer<>())
                .subscribe(result -> {
                    // A success arriving after the view is detached is dropped; a failure still
                    // reports through the app's error toaster, which needs only the context.
                    if (isViewDetached()) {
                        return;
                    }
                    if (accept) {
                        view.showAccepted();
                    } else {
                        view.showDeclined();
                    }
                }, throwable -> {
                    logger.error("call admin result failed", throwable);
                    App.getComponent(context).errorToaster().handleError(throwable);
                });
    }

    @Override
    public void onDestroy() {
        // Advanced so that a token response still in flight fails the id check and does not build
        // a controller after teardown.
        tokenRequestId++;
        // Null removes every pending callback and message, including the timeout and the delayed
        // finish.
        handler.removeCallbacksAndMessages(null);
        if (rtcClient != null) {
            rtcClient.stop();
            rtcClient = null;
        }
        super.onDestroy();
    }
}
