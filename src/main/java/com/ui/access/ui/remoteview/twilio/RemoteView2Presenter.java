/*
 * Runs one remote video session with a door device and closes the screen when it fails or ends.
 * onCreate builds the TwilioVideoController and resolves a location title. startRemoteView then
 * binds the video view, shows any cached cover, and asks the server for a remote view under a
 * fresh room name; once the server accepts, connectRoom fetches a token and joins that room. The
 * remoteConnected flag, set by the controller callbacks, is what connectTimeoutTask checks 30
 * seconds later, and the closing paths after a connection attempt go through handler5 and
 * finishActivityDelayed. openDoor and saveSnapshot are separate actions on the same screen, and
 * onDestroy disconnects the controller.
 */
package com.ui.access.ui.remoteview.twilio;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.widget.Toast;

import com.twilio.video.TwilioException;
import com.twilio.video.VideoScaleType;
import com.twilio.video.VideoTextureView;
import com.ui.access.StringResourceIds;
import com.ui.access.api.AccessRepository;
import com.ui.access.voip.room.RoomEvent;
import com.ui.access.voip.video.TwilioVideoController;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.LogCacheDir;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.startup.StatAnalytics;
import com.privovio.basebusiness.urpc.AgentResponseException;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.DeviceLiveHistory;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.access.AgentResponse;
import com.privovio.data.models.access.RemoteOpenDoorParam;
import com.privovio.data.models.access.RemoteViewParam;
import com.privovio.data.models.access.TwilloTokensResult;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.da.Floor;
import com.privovio.data.models.device.DeviceInfo;

import app.data.dao.BuildingDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.FloorDao;
import app.mvp.BasePresenter;
import common.app.base.util.BitmapUtil;
import com.privovio.basebusiness.helpers.HashUtils;
import app.core.base.rx.RxLifecycleUtils;
import app.core.base.rx.SchedulerTransformer;
import app.util.RandomStringGenerator;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;

public class RemoteView2Presenter extends BasePresenter<RemoteView2View> {
    @Inject
    Context context;
    @Inject
    RemoteView2Activity activity;
    @Inject
    ApiEndpoints api;
    @Inject
    SessionManager accountManager;
    @Inject
    AppPreferences session;
    @Inject
    DeviceLiveHistoryDao liveHistoryDao;
    @Inject
    OkHttpClient httpClient;
    @Inject
    UrpcClient urpc;
    @Inject
    ErrorToaster errorHandler;
    @Inject
    DeviceInfo deviceInfo;
    @Inject
    AccessRepository remoteViewApi;
    @Inject
    Door door;
    @Inject
    FloorDao floorDao;
    @Inject
    BuildingDao buildingDao;
    /**
     * Only created in onCreate, so every method that uses it needs onCreate to have run first.
     * Otherwise it is null.
     */
    private TwilioVideoController videoManager;

    private Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "RemoteView2Presenter");

    public RemoteView2Presenter(RemoteView2View view) {
        super(view);
    }

    /**
     * Builds the title "door, floor, building" when floorDao finds the door's floor, for example
     * "Main Gate, Level 2, North Wing", and falls back to door.getFullName() when it does not.
     */
    private void loadTitle() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Floor floor = floorDao.findById(door.getFloorId());
                if (floor != null) {
                    // If the building lookup returns null, getName throws inside subscribe;
                    // Observable.create passes that to the error consumer, which then shows the
                    // full door name instead.
                    Building building = buildingDao.findById(floor.getBuildingId());
                    emitter.onNext(String.format("%s, %s, %s", door.getName(), floor.getName(), building.getName()));
                } else {
                    emitter.onNext(door.getFullName());
                }
            }
        }).compose(new SchedulerTransformer<>()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                view.showLocation(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showLocation(door.getFullName());
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoManager is null only when onCreate has not run, so this guard lets onDestroy be
        // called without it.
        if (videoManager != null) {
            videoManager.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new controller replaces any earlier one without disconnecting it. Only onDestroy calls
        // disconnect.
        videoManager = new TwilioVideoController(context);
        loadTitle();
    }

    /**
     * Main-looper handler shared by the connect timeout and every delayed finish, so those
     * runnables all run on the UI thread in the order they were posted.
     */
    private Handler handler5 = new Handler(Looper.getMainLooper());

    /**
     * Closes the screen one second after the call. Repeated calls each queue a runnable, but the
     * first one to run sets activity to null, so the rest do nothing and finish() runs once.
     */
    public void finishActivityDelayed() {
        handler5.postDelayed(new Runnable() {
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
     * True only while a remote participant or remote video is present; the controller callbacks
     * write it and connectTimeoutTask reads it.
     */
    private boolean remoteConnected;

    /**
     * Posted 30000 ms after the remote view request succeeds. If no participant has joined by then
     * and the view is still attached, it shows a toast, records a failed verify and closes the
     * screen one second later, about 31 seconds in total.
     */
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!remoteConnected && !isViewDetached()) {
                finishActivityDelayed();
                Toast.makeText(context, "Connection to door failed", Toast.LENGTH_SHORT).show();
                StatAnalytics.getInstance().logVerifyFailed(true);
            }
        }
    };

    /**
     * Fetches a token for roomName and joins the room with it. The listener keeps remoteConnected
     * in step with the room, and any leave, error or disconnect closes the screen through
     * handler5.
     */
    private void connectRoom(final String roomName) {
        remoteViewApi.getTwilioTokens(roomName).compose(new SchedulerTransformer<>()).subscribe(new Consumer<JsonResult<TwilloTokensResult>>() {
            @Override
            public void accept(JsonResult<TwilloTokensResult> result) throws Exception {
                if (result.isSuccess()) {
                    logger.info("connectRoom: Successful");
                    videoManager.connect(result.data.getToken(), roomName, new TwilioVideoController.ControllerListener() {
                        @Override
                        public void onRoomConnected(String roomSid, int participantCount) {
                            // Joining a room with 0 participants leaves the flag false, so the
                            // timeout can still close the screen if nobody arrives; with 1 or more
                            // the session counts as connected at once.
                            remoteConnected = participantCount > 0;
                            if (participantCount > 0) {
                                view.showConnected();
                            }
                        }

                        @Override
                        public void onRemoteVideoAdded() {
                            logger.info("onRemoteConnected");
                            remoteConnected = true;
                            view.showConnected();
                            StatAnalytics.getInstance().logVerifySucceeded(true);
                        }

                        @Override
                        public void onRemoteParticipantLeft() {
                            remoteConnected = false;
                            // Posting through handler5 runs finishActivityDelayed on the main
                            // looper, whatever thread the callback arrives on.
                            handler5.post(() -> finishActivityDelayed());
                        }

                        @Override
                        public void onRoomError(String roomName, TwilioException error) {
                            remoteConnected = false;
                            logger.error("onConnectedFailed", error);
                            handler5.post(() -> finishActivityDelayed());
                        }

                        @Override
                        public void onRoomDisconnected() {
                            remoteConnected = false;
                            handler5.post(() -> finishActivityDelayed());
                        }
                    });
                } else {
                    // A token response that is not a success closes the screen without trying to
                    // connect.
                    remoteConnected = false;
                    handler5.post(() -> finishActivityDelayed());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A token request error is only logged; the pending connectTimeoutTask then closes
                // the screen if the view is still attached.
                remoteConnected = false;
                logger.error(throwable);
            }
        });
    }

    public void setMicEnabled(boolean isChecked) {
        videoManager.setSpeakerOn(isChecked);
    }

    boolean isMicEnabled() {
        return videoManager.isMicEnabled();
    }

    boolean isCameraEnabled() {
        return videoManager.isSpeakerOn();
    }

    void setCameraEnabled(boolean micEnabled) {
        videoManager.setMicEnabled(micEnabled);
    }

    /**
     * deviceSerialNo is not used; only the door id and hash go into the request. A failure shows
     * a toast, and the view shows "accepting" on any emitted result.
     */
    void openDoor(String deviceSerialNo, String doorId, String hash) {
        RemoteOpenDoorParam param = new RemoteOpenDoorParam(doorId, hash);
        remoteViewApi.remoteOpenDoor(param).compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new Consumer<JsonResult<String>>() {
                    @Override
                    public void accept(JsonResult<String> stringJsonResult) throws Exception {
                        view.showAccepting();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // An AgentResponseException carries its own message for the toast; any
                        // other failure gets the fixed text.
                        if (throwable instanceof AgentResponseException) {
                            errorHandler.showToast(((AgentResponseException) throwable).getErrorMessage());
                        } else {
                            errorHandler.showToast("Failed to open door");
                        }
                    }
                });
    }

    /**
     * Grabs the current frame of the given TextureView, saves it as a JPEG, records it as the
     * device's cover in liveHistoryDao and then posts a RoomEvent. The parameter view hides the
     * presenter's view field, which is why lifecycle binding uses this.view.
     */
    void saveSnapshot(String deviceId, TextureView view) {
        Observable.just(deviceId).compose(RxLifecycleUtils.bindToLifecycle(this.view)).filter(s -> {
            // When the texture is not yet available nothing passes the filter, so no file is
            // written, no history changes and no event is posted.
            return view.isAvailable();
        }).map(s -> {
            Bitmap bitmap = view.getBitmap();
            if (bitmap != null) {
                // The file name is the SHA-256 hex of deviceId, 64 characters plus ".jpg", so each
                // device has one snapshot file that every later save overwrites.
                String path = new LogCacheDir(context).getTempDir() + File.separator + HashUtils.sha256Hex(deviceId) + ".jpg";
                boolean result = BitmapUtil.saveBitmap(bitmap, path);
                logger.info(path);
                if (result) {
                    return path;
                } else {
                    throw new IllegalStateException("save bitmap fail");
                }
            } else {
                throw new IllegalStateException("get bitmap fail");
            }
        }).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Upsert: a device with no history row gets a new one stamped with the current
                // time, while an existing row gets the new cover path and visit time.
                DeviceLiveHistory historyItem = liveHistoryDao.findById(deviceId);
                if (historyItem == null) {
                    historyItem = new DeviceLiveHistory(deviceId, s, System.currentTimeMillis());
                    liveHistoryDao.insert(historyItem);
                } else {
                    historyItem.setCoverPath(s);
                    historyItem.setLastVisitTime(System.currentTimeMillis());
                    liveHistoryDao.update(historyItem);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // Runs on the main thread because of observeOn, while the bitmap, file and DAO
                // work above runs on the io scheduler. Any error thrown above skips this step and
                // is only printed.
                EventBus.getDefault().post(new RoomEvent());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Starts a session for one device: it prepares videoView, shows the cached cover and requests
     * a remote view, after which connectRoom and the timeout take over.
     */
    void startRemoteView(VideoTextureView videoView, String deviceSerialNo, String guid, String username) {
        videoView.setVideoScaleType(VideoScaleType.ASPECT_FIT);
        // Needs onCreate to have created videoManager.
        videoManager.setup(videoView, false, true);
        view.showConnecting();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits the stored cover path, or an empty string for a device with no history
                // row, so showMessage is called once either way.
                DeviceLiveHistory historyItem = liveHistoryDao.findById(deviceSerialNo);
                if (historyItem != null) {
                    emitter.onNext(historyItem.getCoverPath());
                } else {
                    emitter.onNext("");
                }
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer<>()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                view.showMessage(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });


        final String clientId = session.getClientUniqueId();


        RandomStringGenerator ranGen = new RandomStringGenerator(4);
        // room name: prefix, worker id and a random suffix
        final String roomName = "TW-" + accountManager.getWorkerId2() + ranGen.generate();
        // The same roomName goes into this request and later into connectRoom, so the request and
        // the later join use one room name.
        RemoteViewParam param = new RemoteViewParam(clientId, roomName, deviceSerialNo, username);
        remoteViewApi.getRemoteView(param).compose(new SchedulerTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(new Consumer<JsonResult<AgentResponse>>() {
            @Override
            public void accept(JsonResult<AgentResponse> stringJsonResult) throws Exception {
                if (stringJsonResult.isSuccess()) {
                    connectRoom(roomName);
                    // Removing any queued timeout first keeps a single pending connectTimeoutTask
                    // if startRemoteView runs more than once.
                    handler5.removeCallbacks(connectTimeoutTask);
                    handler5.postDelayed(connectTimeoutTask, 30000);
                } else {
                    // A rejected request closes the screen at once, without the one-second delay
                    // used after a connection ends.
                    errorHandler.handleError(new RetrofitResponseException(stringJsonResult.code, stringJsonResult.msg, stringJsonResult.error));
                    activity.finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (throwable instanceof AgentResponseException) {
                    errorHandler.showToast(((AgentResponseException) throwable).getErrorMessage());
                } else {
                    errorHandler.showToast(context.getString(StringResourceIds.uum_remote_call_connect_failed));
                }
                // A request error also closes the screen at once, right after its toast.
                activity.finish();
            }
        });
    }
}
