/*
 * Runs one video call channel on the RTC engine and reports its events. startWithUid creates the
 * engine, configures video and audio, shows a local surface, joins the channel with local video
 * off and audio muted by default, then attaches the raw-data plugin; stop leaves, destroys the
 * engine and detaches the plugin. Engine callbacks track a single remote user in remoteUid: view
 * changes are posted to the main looper through mainHandler, while listener calls run directly on
 * the callback's thread. Only the first remote user seen while remoteUid is null gets a decode
 * buffer and the first-joined event.
 */
package com.ui.access.voip.video.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

import com.ui.access.voip.video2.VideoRenderer2;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.plugin.rawdata.MediaDataObserverPlugin;
import io.agora.rtc.plugin.rawdata.MediaDataVideoObserver;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraVideoController {
    private static final Logger LOG = AnalyticsTracker.getInstance().getLogger("voip", "AgoraVideoController");

    private RtcEngine rtcEngine;

    /**
     * Last user count below 3 from onRtcStats; it is only read to suppress onRoomFull when the
     * previous count was exactly 2.
     */
    private int remoteUserCount = 0;

    /**
     * Initial mute states applied in startWithUid; both start true and no method here changes
     * them, so local audio and all remote audio begin muted.
     */
    private boolean audioMuted = true;

    private boolean remoteAudioMuted = true;

    private Context context;

    private VideoRenderer2 view;

    public final String channelName;

    private final String token;

    private final String appId;

    /**
     * Obtained from MediaDataObserverPlugin.the() only near the end of startWithUid, after
     * joinChannel, so engine callbacks arriving earlier see null here.
     */
    private MediaDataObserverPlugin mediaObserverPlugin;

    public AgoraVideoController(Context context, VideoRenderer2 view, String channel, String token, String appId) {
        this.context = context;
        this.view = view;
        this.channelName = channel;
        this.token = token;
        this.appId = appId;
    }

    private IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        /**
         * 流信息
         */
        @Override
        public void onRtcStats(RtcStats status) {
            super.onRtcStats(status);

            LOG.info("RtcStats users = " + status.users);
            int count = status.users;
            // Example: counts 1, 2, then 3 leave remoteUserCount at 2, so no onRoomFull fires; a
            // first report of 3 while remoteUserCount is still 0 fires it. Counts of 3 or more are
            // never stored.
            if (count >= 3) {
                // 房间人员超员
                if (remoteUserCount != 2 && listener != null) {
                    listener.onRoomFull();
                }
            } else {
                remoteUserCount = count;
            }
        }

        /**
         * 音量
         *
         * @param speakers 各用户的说话的音量
         * @param totalVolume 所有用户总共说话的音量
         */
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            // One listener call per speaker entry, each carrying the same totalVolume; with no
            // listener the loop does nothing.
            for (AudioVolumeInfo speaker : speakers) {
                if (listener != null) {
                    listener.onAudioVolume(speaker.uid, speaker.volume, totalVolume);
                }
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            LOG.error(String.valueOf(err));
        }

        @Override
        public void onMicrophoneEnabled(boolean enabled) {
            super.onMicrophoneEnabled(enabled);
        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            LOG.warn(String.valueOf(warn));
        }

        /**
         * 加入频道成功回调
         */
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LOG.info("onJoinChannelSuccess：" + uid);
        }

        /**
         * 用户加入时回调
         *
         * @param uid 用户id
         */
        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LOG.info("onUserJoined：" + uid);
            // 远端用户加入回调
            if (remoteUid == null) {
                // Once set, later joiners do not replace this user, and no further
                // onFirstRemoteUserJoined is sent while remoteUid stays non-null.
                remoteUid = uid;

                if (listener != null) {
                    listener.onFirstRemoteUserJoined();
                }

                // The decode buffer is added on the main thread, and only if the raw-data plugin
                // was already obtained in startWithUid.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaObserverPlugin != null) {
                            mediaObserverPlugin.addDecodeBuffer(uid);
                        }
                    }
                });
            }
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            super.onUserOffline(uid, reason);
            LOG.info("onUserOffline：" + uid + " " + reason);

            // 远端用户退出回调
            if (remoteUid != null && remoteUid == uid) {
                // Set to 0, not null: takeSnapshot treats 0 as no remote user, and onUserJoined
                // only records a new user while the value is null.
                remoteUid = 0;
                // The listener is told at once on the callback thread; hiding the view and
                // removing the decode buffer happen later on the main thread.
                if (listener != null) {
                    listener.onRemoteUserLeft();
                }

                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onRemoteUserLeft();

                        if (mediaObserverPlugin != null) {
                            mediaObserverPlugin.removeDecodeBuffer(uid);
                        }
                    }
                });
            }
        }

        /**
         * 远端首帧视频解码回调
         */
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LOG.info("onFirstRemoteVideoDecoded：" + uid);
            // Posted because showRemoteVideo builds and attaches a SurfaceView; it returns early
            // if the engine was already destroyed or a remote view is already shown.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            super.onUserMuteVideo(uid, muted);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteVideoMuteChanged(uid, muted);
                }
            });
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
            // Audio mute changes go straight to the listener without the main-thread hop that
            // video mute changes take.
            if (listener != null) {
                listener.onRemoteAudioMuteChanged(uid, muted);
            }
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);
            if (listener != null) {
                listener.onStreamMessage(data);
            }
        }
    };

    /**
     * 远端用户离开后隐藏远端画面
     */
    private void onRemoteUserLeft() {
        view.hideRemoteView();
    }

    private void showRemoteVideo(final int uid) {
        // These guards mean a second onFirstRemoteVideoDecoded while a remote view is shown
        // creates no second surface.
        if (rtcEngine == null || view.isRemoteViewShown()) return;
        final SurfaceView surfaceV = RtcEngine.CreateRendererView(context);
        surfaceV.setKeepScreenOn(true);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceV, 2, uid));
        view.showRemoteView(surfaceV, uid);
    }

    /**
     * 远端视频开关变化
     *
     * @param uid 远端id
     * @param muted 是否关闭视频
     */
    private void onRemoteVideoMuteChanged(int uid, boolean muted) {
        view.setRemoteVideoEnabled(uid, !muted);
    }

    private void runOnMainThread(Runnable runnable) {
        // mainHandler is bound to the main looper, so runnables run in posting order on the UI
        // thread.
        mainHandler.post(runnable);
    }

    private int localUid = 0;
    private Integer remoteUid;

    /**
     * 原始视频帧观察者（空实现）
     */
    private MediaDataVideoObserver videoObserver = new MediaDataVideoObserver() {
        @Override
        public void onCaptureVideoFrame(byte[] bytes, int type, int width, int height,
                int bufferLength, int yStride, int uStride, int vStride, int rotation, long renderTimeMs) {
        }

        @Override
        public void onRenderVideoFrame(int uid, byte[] bytes, int type, int width, int height,
                                       int bufferLength, int yStride, int uStride, int vStride, int rotation, long renderTimeMs) {
        }
    };

    /**
     * Requires start to have run, since rtcEngine is null before startWithUid and after stop.
     * Local capture stays as enableLocalVideo left it; only the mute flags are cleared.
     */
    public void unmuteLocalMedia() {
        rtcEngine.muteLocalVideoStream(false);
        rtcEngine.muteLocalAudioStream(false);
        rtcEngine.muteAllRemoteAudioStreams(false);
    }

    public void takeSnapshot(String outputPath) {
        // Needs a current remote user: null before anyone joined and 0 after that user left both
        // skip the snapshot.
        if (remoteUid == null || remoteUid == 0) {
            return;
        }
        if (mediaObserverPlugin != null) {
            mediaObserverPlugin.saveRenderVideoSnapshot(outputPath, remoteUid);
        }
    }

    /**
     * Like the other mute setters, this calls the engine without a null check, so it is valid only
     * between start and stop.
     */
    public void muteLocalAudio(boolean muted) {
        rtcEngine.muteLocalAudioStream(muted);
    }

    public void muteRemoteAudio(boolean muted) {
        rtcEngine.muteAllRemoteAudioStreams(muted);
    }

    /**
     * 开始运行
     */
    public void start() {
        startWithUid(0);
    }

    public void startWithUid(int uid) {
        try {
            // Any creation failure is rethrown as an unchecked exception carrying the full stack
            // trace text, so start cannot continue without an engine.
            rtcEngine = RtcEngine.create(context, appId, eventHandler);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        localUid = uid;
        // 开启视频模式
        rtcEngine.enableVideo();
        // 设置编码配置
        rtcEngine.setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_640x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
        // 初始化本地渲染对象
        final SurfaceView surfaceV = RtcEngine.CreateRendererView(context);
        view.showLocalView(surfaceV);
        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceV, 2, localUid));
        // 设置额外信息传输
        rtcEngine.createDataStream(true, true);
        rtcEngine.setAudioProfile(2, 2);
        // 禁用本地视频捕捉采集
        rtcEngine.enableLocalVideo(false);
        // 静音
        rtcEngine.muteLocalVideoStream(true);
        // Applied after disabling local video capture and muting local video, so with the default
        // flags the channel is joined sending nothing until unmuteLocalMedia or the mute setters
        // are called.
        rtcEngine.muteLocalAudioStream(audioMuted);
        rtcEngine.muteAllRemoteAudioStreams(remoteAudioMuted);

        // 每300ms回调一次音量提示
        rtcEngine.enableAudioVolumeIndication(300, 3);
        // 加入频道
        rtcEngine.joinChannel(channelName, token, "Extra Optional Data", localUid);

        // 启用原始数据插件
        mediaObserverPlugin = MediaDataObserverPlugin.the();
        // Wires the plugin into MediaPreProcessing as the callback and as owner of the five shared
        // byte buffers for video capture and the audio stages.
        MediaPreProcessing.setCallback(mediaObserverPlugin);
        MediaPreProcessing.setVideoCaptureByteBuffer(mediaObserverPlugin.byteBufferCapture);
        MediaPreProcessing.setAudioRecordByteBuffer(mediaObserverPlugin.byteBufferAudioRecord);
        MediaPreProcessing.setAudioPlayByteBuffer(mediaObserverPlugin.byteBufferAudioPlay);
        MediaPreProcessing.setBeforeAudioMixByteBuffer(mediaObserverPlugin.byteBufferBeforeAudioMix);
        MediaPreProcessing.setAudioMixByteBuffer(mediaObserverPlugin.byteBufferAudioMix);

        // 注册视频帧观察者
        mediaObserverPlugin.addVideoObserver(videoObserver);
    }

    /**
     * 停止运行
     */
    public void stop() {
        // A second stop, or stop before start, does nothing to the engine; nulling rtcEngine also
        // makes showRemoteVideo return early afterwards.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        // The plugin reference is kept after stop, but its observer and buffers are cleared; a
        // later start fetches it again.
        if (mediaObserverPlugin != null) {
            mediaObserverPlugin.removeVideoObserver(videoObserver);
            mediaObserverPlugin.removeAllBuffer();
        }
    }

    /**
     * 事件监听
     */
    private VideoEventListener listener;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * May be set or cleared at any time; every listener call in the handler is guarded by a null
     * check.
     */
    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }

    /**
     * Methods here are invoked directly from the engine handler, not posted to the main thread.
     */
    public interface VideoEventListener {
        // 频道满员
        void onRoomFull();

        /**
         * 音量回调
         * @param uid 该用户的用户id
         * @param level 该用户的音量
         * @param total 总的音量
         */
        void onAudioVolume(int uid, int level, int total);

        /**
         * 收到额外信息回调
         * @param message byte消息
         */
        void onStreamMessage(byte[] message);

        void onFirstRemoteUserJoined();

        void onRemoteUserLeft();

        void onRemoteAudioMuteChanged(int uid, boolean muted);
    }
}
