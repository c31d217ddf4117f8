/* Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk, not served by Maven Central here): the members access calls; no media runs. */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * An engine that keeps the settings it is given (no network, no media). joinChannel takes a token issued for
 * that channel ("{channel}.{...}", the backend stand-in's form): the join is reported, and the door, which is
 * in the channel, is reported as joined with its first video frame; any other token is answered with
 * onError(ERR_INVALID_TOKEN) and no join. Events reach the handler through the main looper.
 */
public class RtcEngine {
    private static RtcEngine instance;
    private final IRtcEngineEventHandler handler;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;

    private RtcEngine(IRtcEngineEventHandler handler) { this.handler = handler; }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() { instance = null; }

    public static SurfaceView CreateRendererView(Context context) { return new SurfaceView(context); }

    public int enableVideo() { return 0; }
    public int enableLocalVideo(boolean enabled) { return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { return 0; }
    public int createDataStream(boolean reliable, boolean ordered) { return 1; }
    public int setAudioProfile(int profile, int scenario) { return 0; }
    public int enableAudioVolumeIndication(int interval, int smooth) { return 0; }
    public int muteLocalAudioStream(boolean muted) { localAudioMuted = muted; return 0; }
    public int muteLocalVideoStream(boolean muted) { localVideoMuted = muted; return 0; }
    public int muteAllRemoteAudioStreams(boolean muted) { remoteAudioMuted = muted; return 0; }

    /** Agora's error code for a token that is not valid for the channel. */
    static final int ERR_INVALID_TOKEN = 110;

    /** The uid the door has in the channel. */
    static final int DOOR_UID = 1001;

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        final boolean valid = channelName != null && !channelName.isEmpty() && token != null && token.startsWith(channelName + ".");
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (handler == null || instance != this) return;
            if (!valid) {
                handler.onError(ERR_INVALID_TOKEN);
                return;
            }
            handler.onJoinChannelSuccess(channelName, optionalUid, 0);
            handler.onUserJoined(DOOR_UID, 0);
            handler.onFirstRemoteVideoDecoded(DOOR_UID, 640, 360, 0);
        });
        return 0;
    }

    public int leaveChannel() { return 0; }
}
