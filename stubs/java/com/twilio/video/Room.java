/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class Room {
    private final String name;
    private final Listener listener;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private boolean disconnected;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() { return name; }

    /**
     * Nothing in this class adds to the list, so it stays empty unless other code fills it.
     */
    public List<RemoteParticipant> getRemoteParticipants() { return remoteParticipants; }

    /**
     * The listener is called at once, inside this call, with a null exception.
     */
    public void disconnect() {
        if (!disconnected) {
            disconnected = true;
            listener.onDisconnected(this, null);
        }
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);
    }
}
