/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the SDK. No Twilio service runs here: a connect with a token issued for that room
 * ("{room}.{...}", the backend stand-in's form) joins a room the door is already in; any other token fails
 * with ACCESS_TOKEN_INVALID_EXCEPTION. Either is reported on the main thread.
 */
public abstract class Video {
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        final Room room = new Room(connectOptions.getRoomName(), roomListener);
        final String name = connectOptions.getRoomName();
        final String token = connectOptions.getAccessToken();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name != null && !name.isEmpty() && token != null && token.startsWith(name + ".")) {
                room.getRemoteParticipants().add(new RemoteParticipant("door"));
                roomListener.onConnected(room);
            } else {
                roomListener.onConnectFailure(room, new TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION,
                        "Invalid Access Token"));
            }
        });
        return room;
    }
}
