/*
 * Drives an incoming remote video call. startRemoteCall builds a video controller on the given
 * texture view, starts a 30-second connect timeout, fetches a call token for the device and
 * connects. The controller's callbacks then record whether a remote party is present, cancel the
 * timeout, show toasts and close the activity. respondToCall reports accept or deny to the server
 * and updates the view. The remoteConnected and callRejected flags are shared between the timeout
 * task, the server response and the callbacks. Toasts and the delayed finish run through a
 * main-looper handler, and activity and context must be injected before any call method runs.
 */
package com.ui.access.ui.remotecall.twilio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

import com.twilio.video.TwilioException;
import com.twilio.video.VideoTextureView;
import com.ui.access.StringResourceIds;
import com.ui.access.api.AccessRepository;
import com.ui.access.voip.video.TwilioVideoController;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.startup.StatAnalytics;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.access.CallAdminResultParam;
import com.privovio.data.models.access.TwilloTokensResult;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

import io.reactivex.functions.Consumer;

import okhttp3.OkHttpClient;

public class RemoteCallPresenter extends BasePresenter<RemoteCallView> {

    AccessRepository remoteCallApi;

    OkHttpClient retrofitService;

    Context context;

    /**
     * Cleared by finishActivityDelayed once the activity is finished, so later scheduled finishes
     * find null and do nothing.
     */
    RemoteCall2Activity activity;

    ApiEndpoints apiService;

    SessionManager dataStore;

    UrpcClient urpcService;

    AppPreferences eventBus;

    /**
     * True only after remote video arrives, or after the room connects with at least one remote
     * participant. connectTimeoutTask reads it to decide whether the call failed.
     */
    private boolean remoteConnected;
    /**
     * Stays null until startRemoteCall runs initRemoteVideo, which is why disconnectRoom and
     * onDestroy check it first.
     */
    private TwilioVideoController videoCallManager;

    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "RemoteCall2Presenter");
    public RemoteCallPresenter(RemoteCallView view) {
        super(view);
    }

    /**
     * startRemoteCall calls this before requesting a token because the token callback calls
     * connect on videoCallManager. A second call replaces the previous controller without
     * disconnecting it.
     */
    private void initRemoteVideo(final VideoTextureView videoTextureView) {
        videoCallManager = new TwilioVideoController(activity);
        videoCallManager.setup(videoTextureView, false, true);
    }

    void disconnectRoom() {
        // Does nothing when no call has been started.
        if (videoCallManager != null) {
            videoCallManager.setSpeakerOn(true);
        }
    }

    /**
     * Set only when a "denied" response succeeds and never reset. It is read when the remote
     * participant leaves, to skip the offline toast.
     */
    private boolean callRejected = false;

    /**
     * Runs 30 s after startRemoteCall unless a controller callback or the token failure path
     * removes it first. It gives up only if no remote party is present and the view is still
     * attached. In that case it schedules the finish, shows the connect-failed toast and records a
     * failed send.
     */
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!remoteConnected) {
                if (!isViewDetached()) {
                    finishActivityDelayed();
                    Toast.makeText(context, activity.getString(StringResourceIds.uum_remote_call_connect_failed), Toast.LENGTH_SHORT).show();

                    StatAnalytics.getInstance().logSendFailed(true);

                }
            }
        }
    };

    /**
     * Bound to the main looper, so posted toasts and finishes run on the UI thread whichever
     * thread delivers the controller callbacks.
     */
    private Handler handler3 = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the call when the presenter is destroyed, so the controller does not keep the
        // room open after the screen is gone.
        if (videoCallManager != null) {
            videoCallManager.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finishes 1000 ms after the call. Several callbacks can schedule it, but the null check plus
     * clearing activity means only the first run finishes anything.
     */
    void finishActivityDelayed() {
        handler3.postDelayed(() -> {
            if (activity != null) {
                activity.finish();
                activity = null;
            }
        }, 1000);
    }

    /**
     * Sends "accept" or "denied" for the payload's device and door. The view changes only on a
     * response; a failed request shows the usual error toast. A rejection sets callRejected, which
     * suppresses the offline toast when the remote side then drops.
     */
    void respondToCall(RemoteCallPayload remoteCallPayload, boolean accept) {
        // The door id comes from the payload's location, and the decision is sent as the literal
        // string "accept" or "denied".
        CallAdminResultParam callAdminResultParam = new CallAdminResultParam(
                remoteCallPayload.getDeviceId(),
                remoteCallPayload.getLocation().getDoorId(),
                accept ? "accept" : "denied");
        remoteCallApi.sendCallAdminResult(callAdminResultParam)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Consumer<JsonResult<String>>() {
                    @Override
                    public void accept(JsonResult<String> callAdminResponse) {
                        if (accept) {
                            view.showAccepted();
                        } else {
                            callRejected = true;
                            view.showRejected();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        App.getComponent(context).errorToaster().handleError(throwable);
                    }
                });
    }

    /**
     * The order matters. The controller is set up, the view shows connecting, and the timeout
     * starts before the token request, so a slow token fetch counts toward the 30 s (30 * 1000 =
     * 30000 ms).
     */
    void startRemoteCall(final String deviceId, VideoTextureView mRemoteVideoView) {
        initRemoteVideo(mRemoteVideoView);

        view.showConnecting();
        logger.debug("setupRemoteView");

        // Timeout after 30 seconds for connecting.
        handler3.postDelayed(connectTimeoutTask, 30 * 1000);

        remoteCallApi.getTwilioTokens(deviceId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Consumer<JsonResult<TwilloTokensResult>>() {
                    @Override
                    public void accept(JsonResult<TwilloTokensResult> getTwilioResponse) {
                        // An unsuccessful result skips connect and ends the screen without a
                        // toast.
                        if (getTwilioResponse.isSuccess()) {
                            // Initiate Remote Call
                            videoCallManager.connect(getTwilioResponse.data.getToken(), deviceId, new TwilioVideoController.ControllerListener() {
                                @Override
                                public void onRemoteVideoAdded() {
                                    // Remote video is the first firm sign of success, so the
                                    // timeout is cancelled and a successful send is recorded.
                                    remoteConnected = true;
                                    handler3.removeCallbacks(connectTimeoutTask);

                                    StatAnalytics.getInstance().logSendSucceeded(true);
                                    logger.debug("onRemoteConnected");
                                }

                                @Override
                                public void onRoomError(String roomName, TwilioException e) {
                                    // Each ending callback clears the flag and cancels the
                                    // timeout. The finish is posted to the main thread, so it
                                    // lands about 1 s later.
                                    remoteConnected = false;
                                    handler3.removeCallbacks(connectTimeoutTask);
                                    handler3.post(() -> finishActivityDelayed());
                                    logger.error("onConnectedFailed", e);
                                }

                                @Override
                                public void onRemoteParticipantLeft() {
                                    remoteConnected = false;
                                    handler3.removeCallbacks(connectTimeoutTask);
                                    handler3.post(() -> finishActivityDelayed());

                                    // Posted after the finish is scheduled, so the toast appears
                                    // while the activity is still open for its last second.
                                    handler3.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!callRejected) {
                                                Toast.makeText(context, context.getString(StringResourceIds.uum_remote_call_offline), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                    logger.debug("onRemoteDisconnected");
                                }

                                @Override
                                public void onRoomDisconnected() {
                                    remoteConnected = false;
                                    handler3.removeCallbacks(connectTimeoutTask);
                                    handler3.post(() -> finishActivityDelayed());

                                    logger.debug("onDisconnected");
                                }

                                @Override
                                public void onRoomConnected(String roomName, int remoteParticipantsSize) {
                                    // The remote participant count picks the outcome. With 0
                                    // participants the call was cancelled, and a toast is followed
                                    // by a finish. With 1 the call proceeds, and remoteConnected
                                    // is true. With 2 or more someone already answered, so
                                    // remoteConnected is true but the screen still toasts and
                                    // finishes.
                                    remoteConnected = remoteParticipantsSize > 0;
                                    handler3.removeCallbacks(connectTimeoutTask);

                                    logger.debug("connected");

                                    if (remoteParticipantsSize > 1) {
                                        // Already answered
                                        handler3.post(() -> {
                                            Toast.makeText(context, activity.getString(StringResourceIds.uum_remote_call_has_answered), Toast.LENGTH_LONG).show();
                                            finishActivityDelayed();
                                        });
                                    } else {
                                        // Cancelled
                                        if (!remoteConnected) {
                                            handler3.post(() -> {
                                                Toast.makeText(context, activity.getString(StringResourceIds.uum_remote_call_cancelled), Toast.LENGTH_LONG).show();
                                                finishActivityDelayed();
                                            });
                                        }
                                    }
                                }
                            });

                        } else {
                            // This path runs when the token request returned a failure result.
                            logger.info("get token failed");
                            remoteConnected = false;
                            handler3.removeCallbacks(connectTimeoutTask);
                            handler3.post(() -> finishActivityDelayed());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A request error ends the screen the same way as a failure result, with
                        // no toast or log here.
                        remoteConnected = false;
                        handler3.removeCallbacks(connectTimeoutTask);
                        handler3.post(() -> finishActivityDelayed());

                    }
                });
    }


}
