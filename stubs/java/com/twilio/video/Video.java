/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the SDK. No Twilio service is reachable here: every connect fails, reported on the main thread. */
public abstract class Video {
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        final Room room = new Room(connectOptions.getRoomName(), roomListener);
        new Handler(Looper.getMainLooper()).post(() -> roomListener.onConnectFailure(room,
                new TwilioException(TwilioException.ROOM_CONNECT_FAILED_EXCEPTION, "Twilio Video is not available")));
        return room;
    }
}
