/*
 * Wraps a Twilio Video Room connection. connect builds ConnectOptions from the token and room name
 * and forwards the room's connect, failure, disconnect and participant events to the given
 * ControllerListener. disconnect leaves the room and forgets it. The speaker and microphone
 * switches go through the system AudioManager, and micEnabled is also kept in a field so that
 * isMicEnabled returns the last choice.
 */
package com.ui.access.voip.video;

import android.content.Context;
import android.media.AudioManager;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

import com.twilio.video.ConnectOptions;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoTextureView;

/**
 * Joins a Twilio room with a token and reports the room's events to one ControllerListener;
 * keeps the speaker and microphone switches.
 */
public class TwilioVideoController {
    private static final Logger LOG = AnalyticsTracker.getInstance().getLogger("voip", "TwilioVideoController");

    private final Context context;

    /**
     * Fetched once from the context; each audio method checks it for null, and then does nothing
     * or reports off.
     */
    private final AudioManager audioManager;

    private VideoTextureView videoView;

    private boolean cameraEnabled;

    /**
     * Starts true; setup and setMicEnabled change it, and isMicEnabled returns it without asking
     * the AudioManager.
     */
    private boolean micEnabled = true;

    /**
     * Set by connect and cleared by disconnect, so a second disconnect does nothing.
     */
    private Room room;

    public TwilioVideoController(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The view the remote video is shown in, and whether the local camera and microphone start on.
     */
    public void setup(VideoTextureView videoView, boolean cameraEnabled, boolean micEnabled) {
        this.videoView = videoView;
        this.cameraEnabled = cameraEnabled;
        this.micEnabled = micEnabled;
    }

    public void connect(String token, final String roomName, final ControllerListener listener) {
        ConnectOptions options = new ConnectOptions.Builder(token).roomName(roomName).build();
        // Video.connect returns the room at once; the listener callbacks report later whether the
        // connection succeeded.
        room = Video.connect(context, options, new Room.Listener() {
            @Override
            public void onConnected(Room room) {
                LOG.info("onConnected " + room.getName());
                // Passes the number of participants already present, so the listener can tell
                // whether the other side is there; for example, 1 means someone was in the room
                // before us.
                listener.onRoomConnected(room.getName(), room.getRemoteParticipants().size());
            }

            @Override
            public void onConnectFailure(Room room, TwilioException twilioException) {
                // Reports the room name given to connect rather than reading it from the room.
                listener.onRoomError(roomName, twilioException);
            }

            @Override
            public void onDisconnected(Room room, TwilioException twilioException) {
                // Any exception passed with the disconnect is not forwarded to the listener.
                listener.onRoomDisconnected();
            }

            @Override
            public void onParticipantConnected(Room room, RemoteParticipant remoteParticipant) {
                // A participant joining is reported as remote video being added; no track is
                // inspected.
                listener.onRemoteVideoAdded();
            }

            @Override
            public void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant) {
                listener.onRemoteParticipantLeft();
            }
        });
    }

    public void disconnect() {
        if (room != null) {
            room.disconnect();
            room = null;
        }
    }

    public void setSpeakerOn(boolean on) {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(on);
        }
    }

    public boolean isSpeakerOn() {
        // Reports off when no AudioManager is available.
        return audioManager != null && audioManager.isSpeakerphoneOn();
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
        if (audioManager != null) {
            // Mute is the inverse of enabled: enabling the microphone unmutes it, and disabling
            // mutes it.
            audioManager.setMicrophoneMute(!enabled);
        }
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public interface ControllerListener {
        void onRoomConnected(String roomName, int participantCount);

        void onRemoteVideoAdded();

        void onRemoteParticipantLeft();

        void onRoomError(String roomName, TwilioException error);

        void onRoomDisconnected();
    }
}
